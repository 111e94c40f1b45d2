/*
 * A Gson model for the shared-order list, where data.list holds ShowOrderEntity rows.
 */
package com.example.one_shop.bean;

import java.util.List;

/**
 * 晒单列表 (Public/appPort 的 Share/getAllShares)
 */
public class SharBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {

		private List<ShowOrderEntity> list;

		public List<ShowOrderEntity> getList() {
			return list;
		}
	}
}
