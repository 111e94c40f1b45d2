/*
 * A shared instance that sets an image, then animates it to 180 degrees when its rotation is 0 and
 * back to 0 otherwise.
 */
package com.example.one_shop.utils;

import android.widget.ImageView;

/**
 * 下拉箭头：设置图片并翻转 180 度
 */
public class RotateUtil {
	private static final RotateUtil instance = new RotateUtil();

	public static RotateUtil getInitRotate() {
		return instance;
	}

	public void setRotate(ImageView iv, int resId) {
		iv.setImageResource(resId);
		iv.animate().rotation(iv.getRotation() == 0 ? 180 : 0);
	}
}
