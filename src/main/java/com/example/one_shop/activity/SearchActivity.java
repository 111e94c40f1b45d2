/*
 * A search screen whose only wired behaviour is the back button: findView registers the activity
 * as its click listener, any click finishes the screen, and init does nothing.
 */
package com.example.one_shop.activity;

import android.view.View;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.utils.V;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity {

	@Override
	public int layoutResID() {
		return R.layout.activity_search;
	}

	@Override
	public void findView() {
		V.f(this, R.id.search_back_imgbt).setOnClickListener(this);
	}

	@Override
	public void init() {
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
