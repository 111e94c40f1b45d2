/*
 * A Gson model for the login response; only the user id inside data is read.
 */
package com.example.one_shop.bean;

/**
 * 登录 (Members/appLogin)
 */
public class LoginBean {

	private DataEntity data;

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {

		private String id;

		public String getId() {
			return id;
		}
	}
}
