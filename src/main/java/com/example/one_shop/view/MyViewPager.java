/*
 * A plain ViewPager subclass that only adds the XML constructor and changes no behaviour.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 主界面各页、引导页用的 ViewPager
 */
public class MyViewPager extends ViewPager {

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
