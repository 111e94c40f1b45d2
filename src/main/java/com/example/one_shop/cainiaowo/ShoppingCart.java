/*
 * A cart row that CartProvider stores as JSON. It adds a count and a checked flag to the product
 * fields, and new rows are checked by default.
 */
package com.example.one_shop.cainiaowo;

import com.example.one_shop.bean.ListEntity;

/**
 * 购物车中的一行：商品 + 数量 + 是否选中
 */
public class ShoppingCart extends ListEntity {
	private int count;
	private boolean isChecked = true;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setIsChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}
}
