/*
 * A Gson model for the account statement. data holds the recharge and spending totals plus a list
 * of entries, each with a type, a time and an amount. Every value arrives as text, and entry times
 * are in the form DataTimeTools.time2 accepts.
 */
package com.example.one_shop.bean;

import java.util.List;

/**
 * 账户明细 (MoneyTypeLog/memberAccount)
 */
public class MyAccountBean {

	private String status;
	private DataEntity data;

	public String getStatus() {
		return status;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {

		private XiaofeiEntity xiaofei;
		private List<ListEntity> list;

		public XiaofeiEntity getXiaofei() {
			return xiaofei;
		}

		public List<ListEntity> getList() {
			return list;
		}

		/**
		 * 充值和消费的总额
		 */
		public static class XiaofeiEntity {

			private String recharge;
			private String xiaofei;

			public String getRecharge() {
				return recharge;
			}

			public String getXiaofei() {
				return xiaofei;
			}
		}

		public static class ListEntity {

			private String type;
			/**
			 * Unix 秒
			 */
			private String time;
			private String affect_money;

			public String getType() {
				return type;
			}

			public String getTime() {
				return time;
			}

			public String getAffect_money() {
				return affect_money;
			}
		}
	}
}
