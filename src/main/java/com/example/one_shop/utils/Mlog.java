/*
 * Debug logging with the default tag Mlog; a null message is logged as "null".
 */
package com.example.one_shop.utils;

import android.util.Log;

public class Mlog {
	public static void d(String msg) {
		d("Mlog", msg);
	}

	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
