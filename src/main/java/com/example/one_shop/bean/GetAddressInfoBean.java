/*
 * A Gson model for the delivery address list: a status string and an array of addresses, each with
 * an id, consignee, address, phone and a default flag. The field names must match the JSON keys,
 * so renaming a field breaks parsing.
 */
package com.example.one_shop.bean;

import java.util.List;

/**
 * 收货地址列表 (MemberAddress/SiteApp), data 是数组
 */
public class GetAddressInfoBean {

	private String status;
	private List<DataEntity> data;

	public String getStatus() {
		return status;
	}

	public List<DataEntity> getData() {
		return data;
	}

	public static class DataEntity {

		private String id;
		private String consignee;
		private String address;
		private String phone;
		/**
		 * 是否为默认地址 0：否 1：是
		 */
		private String default_address;

		public String getId() {
			return id;
		}

		public String getConsignee() {
			return consignee;
		}

		public String getAddress() {
			return address;
		}

		public String getPhone() {
			return phone;
		}

		public String getDefault_address() {
			return default_address;
		}
	}
}
