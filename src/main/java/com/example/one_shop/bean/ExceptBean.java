/*
 * A Gson model for the product issue list: a status string and an array of entries, each holding
 * one expect value.
 */
package com.example.one_shop.bean;

import java.util.List;

/**
 * 商品的期数 (appport/getGoodsDatail), data 是数组
 */
public class ExceptBean {

	private String status;
	private List<DataEntity> data;

	public String getStatus() {
		return status;
	}

	public List<DataEntity> getData() {
		return data;
	}

	public static class DataEntity {

		private String expect;

		public String getExpect() {
			return expect;
		}
	}
}
