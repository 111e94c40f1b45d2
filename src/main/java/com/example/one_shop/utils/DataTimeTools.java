/*
 * Formats a Unix-seconds string as local date-and-time text; for example, "0" gives the epoch in
 * the device time zone.
 */
package com.example.one_shop.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataTimeTools {
	/** Unix 秒 -> "yyyy-MM-dd HH:mm:ss"；空文本返回 ""，非数字原样返回 */
	public static String time2(String seconds) {
		if (EmptyUtil.isEmpty(seconds)) {
			return "";
		}
		try {
			// The seconds are multiplied by 1000 because Date takes milliseconds.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new Date(Long.parseLong(seconds) * 1000));
		} catch (NumberFormatException e) {
			return seconds;
		}
	}
}
