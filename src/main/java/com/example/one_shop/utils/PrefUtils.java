/*
 * Reads and writes strings and booleans in one private preferences file. Writes use commit, so
 * each one finishes synchronously before returning.
 */
package com.example.one_shop.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用唯一的 SharedPreferences 文件
 */
public class PrefUtils {
	private static SharedPreferences sp(Context ctx) {
		return ctx.getSharedPreferences("one_shop", Context.MODE_PRIVATE);
	}

	public static String getString(Context ctx, String key, String defValue) {
		return sp(ctx).getString(key, defValue);
	}

	public static void setString(Context ctx, String key, String value) {
		sp(ctx).edit().putString(key, value).commit();
	}

	public static void setBoolean(Context ctx, String key, boolean value) {
		sp(ctx).edit().putBoolean(key, value).commit();
	}
}
