/*
 * Draws dividers between list items, passing the context and orientation straight to the support
 * library's DividerItemDecoration.
 */
package com.example.one_shop.cainiaowo;

import android.content.Context;

/**
 * 列表分隔线，orientation 1 为竖直列表
 */
public class DividerItemDecoration extends android.support.v7.widget.DividerItemDecoration {
	public DividerItemDecoration(Context context, int orientation) {
		super(context, orientation);
	}
}
