/*
 * Null-or-empty tests for text, through TextUtils, and for collections.
 */
package com.example.one_shop.utils;

import android.text.TextUtils;

import java.util.Collection;

public class EmptyUtil {
	public static boolean isEmpty(CharSequence s) {
		return TextUtils.isEmpty(s);
	}

	public static boolean isEmpty(Collection<?> c) {
		return c == null || c.isEmpty();
	}
}
