/*
 * A Gson model for a user's purchase record, where data.list holds entries with a product name,
 * issue, price, and lists of image paths and codes. The fields are only read; Gson fills them
 * through reflection from the matching JSON keys.
 */
package com.example.one_shop.bean;

import java.util.List;

/**
 * 云筹记录 (GoodsRecord/cloudBuyRecord)
 */
public class GoodsRecordBean_z {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {

		private List<ListEntity> list;

		public List<ListEntity> getList() {
			return list;
		}

		public static class ListEntity {

			private String id;
			private String goods_name;
			private String goods_expect;
			private String goods_price;
			/**
			 * This must be a JSON array; if a plain string arrives here, Gson fails to parse the
			 * response.
			 */
			private List<String> cover_img;
			/**
			 * 本人的云购码
			 */
			private List<String> winning;

			public String getId() {
				return id;
			}

			public String getGoods_name() {
				return goods_name;
			}

			public String getGoods_expect() {
				return goods_expect;
			}

			public String getGoods_price() {
				return goods_price;
			}

			public List<String> getCover_img() {
				return cover_img;
			}

			public List<String> getWinning() {
				return winning;
			}
		}
	}
}
