/*
 * Adds a blank, non-selectable header as soon as it is built, before any adapter is set.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 所有商品列表：自带一个空表头，条目位置比数据下标大 1
 */
public class MyListView extends ListView {

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		addHeaderView(new View(context), null, false);
	}
}
