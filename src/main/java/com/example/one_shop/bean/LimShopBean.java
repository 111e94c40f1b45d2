package com.example.one_shop.bean;

/**
 * 限时商品, DataEntity 是 getGoodsStatus 的 data.list 的一条
 */
public class LimShopBean {

	public static class DataEntity extends ListEntity2 {
	}
}
