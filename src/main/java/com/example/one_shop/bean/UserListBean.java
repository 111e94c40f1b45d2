/*
 * Holds one list response: message and status strings plus a DataEntity whose only content is a
 * list of ListEntity rows, each made of ten string fields. Unlike the paged beans, DataEntity has
 * no page field, so the list's own size is the only count it offers. Each accessor stores or
 * returns the given reference with no checks.
 */
package com.example.one_shop.bean;

import java.io.Serializable;
import java.util.List;

public class UserListBean implements Serializable{

	private String message;
	private String status;
	private DataEntity data;

	public void setMessage(String message) {
		this.message = message;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setData(DataEntity data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity implements Serializable{

		/**
		 * getList returns the same list object set by setList, or null before it is set.
		 */
		private List<ListEntity> list;

		public void setList(List<ListEntity> list) {
			this.list = list;
		}

		public List<ListEntity> getList() {
			return list;
		}

		public static class ListEntity implements Serializable{

			private String id;
			private String expect;
			private String uid;
			/**
			 * buy_money and time are kept as strings, so sums or date comparisons need parsing
			 * first, and a null or malformed value reaches the caller unchanged.
			 */
			private String buy_money;
			private String time;
			private String goods_id;
			private String ip;
			private String user_name;
			private String region;
			private String user_img;

			public void setId(String id) {
				this.id = id;
			}

			public void setExpect(String expect) {
				this.expect = expect;
			}

			public void setUid(String uid) {
				this.uid = uid;
			}

			public void setBuy_money(String buy_money) {
				this.buy_money = buy_money;
			}

			public void setTime(String time) {
				this.time = time;
			}

			public void setGoods_id(String goods_id) {
				this.goods_id = goods_id;
			}

			public void setIp(String ip) {
				this.ip = ip;
			}

			public void setUser_name(String user_name) {
				this.user_name = user_name;
			}

			public void setRegion(String region) {
				this.region = region;
			}

			public void setUser_img(String user_img) {
				this.user_img = user_img;
			}

			public String getId() {
				return id;
			}

			public String getExpect() {
				return expect;
			}

			public String getUid() {
				return uid;
			}

			public String getBuy_money() {
				return buy_money;
			}

			public String getTime() {
				return time;
			}

			public String getGoods_id() {
				return goods_id;
			}

			public String getIp() {
				return ip;
			}

			public String getUser_name() {
				return user_name;
			}

			public String getRegion() {
				return region;
			}

			public String getUser_img() {
				return user_img;
			}
		}
	}
}
