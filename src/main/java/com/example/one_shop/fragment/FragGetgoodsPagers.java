/*
 * Reuses the record pager's tab and page wiring, supplying five get-goods fragments titled from
 * the get_goods array.
 */
package com.example.one_shop.fragment;

import com.example.one_shop.R;

/**
 * 获得商品的五个标签页
 */
public class FragGetgoodsPagers extends FragRecordPager {

	@Override
	public void init() {
		setPages(R.array.get_goods, new FragGetGoods0(), new FragGetGoods1(), new FragGetGoods2(), new FragGetGoods3(), new FragGetGoods4());
	}
}
