/*
 * Declares a single callback, onTabReselect, with no arguments.
 */
package com.example.one_shop.interf;

/**
 * 重选实体接口
 */
public interface OnTabReselectListener {
	public void onTabReselect();
}
