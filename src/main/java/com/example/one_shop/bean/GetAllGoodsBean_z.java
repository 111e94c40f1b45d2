/*
 * A Gson model for the all-goods response: a status plus a data object whose list holds ListEntity
 * rows, the shared product row type.
 */
package com.example.one_shop.bean;

import java.util.List;

/**
 * 所有商品 (Public/appGoods)
 */
public class GetAllGoodsBean_z {

	private String status;
	private DataEntity data;

	public String getStatus() {
		return status;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {

		private List<ListEntity> list;

		public List<ListEntity> getList() {
			return list;
		}
	}
}
