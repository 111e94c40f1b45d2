/*
 * A Gson model for a shipment tracking response. It holds a status, then data with a state code,
 * the carrier and tracking codes, and a list of trace steps. Each trace step has a time and a
 * station text.
 */
package com.example.one_shop.bean;

import java.util.List;

/**
 * 物流信息 (Appport/kdj)
 */
public class KuaiDiBean {

	private String status;
	private DataEntity data;

	public String getStatus() {
		return status;
	}

	public DataEntity getData() {
		return data;
	}

	public static class DataEntity {

		/**
		 * 2 在途中, 3 签收, 4 问题件
		 */
		private String state;
		private String shipperCode;
		private String logisticCode;
		private List<TracesEntity> traces;

		public String getState() {
			return state;
		}

		public String getShipperCode() {
			return shipperCode;
		}

		public String getLogisticCode() {
			return logisticCode;
		}

		public List<TracesEntity> getTraces() {
			return traces;
		}

		public static class TracesEntity {

			private String acceptTime;
			private String acceptStation;

			public String getAcceptTime() {
				return acceptTime;
			}

			public String getAcceptStation() {
				return acceptStation;
			}
		}
	}
}
