/*
 * A typed findViewById for activities and views. The cast is unchecked, so a wrong target type
 * fails where the result is assigned.
 */
package com.example.one_shop.utils;

import android.app.Activity;
import android.view.View;

/**
 * findViewById 的泛型写法
 */
@SuppressWarnings("unchecked")
public class V {
	public static <T extends View> T f(Activity act, int id) {
		return (T) act.findViewById(id);
	}

	public static <T extends View> T f(View parent, int id) {
		return (T) parent.findViewById(id);
	}
}
