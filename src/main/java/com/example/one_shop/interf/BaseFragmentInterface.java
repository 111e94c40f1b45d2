/*
 * Declares two callbacks: initView sets up a given view, and initData loads data.
 */
package com.example.one_shop.interf;

import android.view.View;

public interface BaseFragmentInterface {
	void initData();

	void initView(View view);
}
