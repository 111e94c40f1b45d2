/*
 * Holds one paged list response in three layers: message and status strings at the top, then a
 * DataEntity with a page string and a list of ListEntity rows. Each row is a set of string fields
 * plus an int surplus and a string list face_img. Data goes in by building rows, passing them to
 * setList on a DataEntity and then passing that to setData, and comes out by the same chain of
 * getters. No method checks its input, so getData() or getList() returns null if its setter was
 * never called.
 */
package com.example.one_shop.bean;

import java.io.Serializable;
import java.util.List;

public class ShopsBean implements Serializable{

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

	/**
	 * The page value is kept as a string, so any arithmetic on it needs parsing by the caller, and
	 * a null or non-numeric value is stored as is.
	 */
	public static class DataEntity implements Serializable {

		private String page;
		private List<ListEntity> list;

		public void setPage(String page) {
			this.page = page;
		}

		public void setList(List<ListEntity> list) {
			this.list = list;
		}

		public String getPage() {
			return page;
		}

		public List<ListEntity> getList() {
			return list;
		}

		/**
		 * Nested two levels deep and static, so rows are built with new
		 * ShopsBean.DataEntity.ListEntity() and carry no link to their list or outer bean.
		 */
		public static class ListEntity implements Serializable {

			private String id;
			private String goods_name;
			private String goods_expect;
			private String cover_img;
			private String goods_info;
			private String goods_price;
			private String type_id;
			private String parent_id;
			private String limit_buy_num;
			private String auto_release;
			private String is_down_line;
			private String goods_status;
			private String goods_id;
			private String expect;
			private String open_time;
			/**
			 * surplus is the only primitive field here, so an unset row reports 0 rather than
			 * null, and callers cannot tell an unset value from a real zero.
			 */
			private int surplus;
			/**
			 * face_img holds the list passed to setFace_img itself, not a copy.
			 */
			private List<String> face_img;

			public void setId(String id) {
				this.id = id;
			}

			public void setGoods_name(String goods_name) {
				this.goods_name = goods_name;
			}

			public void setGoods_expect(String goods_expect) {
				this.goods_expect = goods_expect;
			}

			public void setCover_img(String cover_img) {
				this.cover_img = cover_img;
			}

			public void setGoods_info(String goods_info) {
				this.goods_info = goods_info;
			}

			public void setGoods_price(String goods_price) {
				this.goods_price = goods_price;
			}

			public void setType_id(String type_id) {
				this.type_id = type_id;
			}

			public void setParent_id(String parent_id) {
				this.parent_id = parent_id;
			}

			public void setLimit_buy_num(String limit_buy_num) {
				this.limit_buy_num = limit_buy_num;
			}

			public void setAuto_release(String auto_release) {
				this.auto_release = auto_release;
			}

			public void setIs_down_line(String is_down_line) {
				this.is_down_line = is_down_line;
			}

			public void setGoods_status(String goods_status) {
				this.goods_status = goods_status;
			}

			public void setGoods_id(String goods_id) {
				this.goods_id = goods_id;
			}

			public void setExpect(String expect) {
				this.expect = expect;
			}

			public void setOpen_time(String open_time) {
				this.open_time = open_time;
			}

			public void setSurplus(int surplus) {
				this.surplus = surplus;
			}

			public void setFace_img(List<String> face_img) {
				this.face_img = face_img;
			}

			public String getId() {
				return id;
			}

			public String getGoods_name() {
				return goods_name;
			}

			public String getGoods_expect() {
				return goods_expect;
			}

			public String getCover_img() {
				return cover_img;
			}

			public String getGoods_info() {
				return goods_info;
			}

			public String getGoods_price() {
				return goods_price;
			}

			public String getType_id() {
				return type_id;
			}

			public String getParent_id() {
				return parent_id;
			}

			public String getLimit_buy_num() {
				return limit_buy_num;
			}

			public String getAuto_release() {
				return auto_release;
			}

			public String getIs_down_line() {
				return is_down_line;
			}

			public String getGoods_status() {
				return goods_status;
			}

			public String getGoods_id() {
				return goods_id;
			}

			public String getExpect() {
				return expect;
			}

			public String getOpen_time() {
				return open_time;
			}

			public int getSurplus() {
				return surplus;
			}

			public List<String> getFace_img() {
				return face_img;
			}
		}
	}
}
