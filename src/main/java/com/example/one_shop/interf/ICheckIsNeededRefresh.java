package com.example.one_shop.interf;

/**
 * 用于检查页面是否需要刷新，
 */
public interface ICheckIsNeededRefresh {
	/**
	 * 检查是否需要数据变更
	 */
	public void checkRefresh();

}
