/*
 * Delegates to EmptyUtil, so both null and "" count as empty.
 */
package com.example.one_shop.utils;

public class StringUtils {
	public static boolean isEmpty(String s) {
		return EmptyUtil.isEmpty(s);
	}
}
