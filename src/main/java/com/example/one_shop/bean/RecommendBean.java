/*
 * Holds four string values for one item, each read and written through a matching getter and
 * setter with no checks, so any field left unset reads as null.
 */
package com.example.one_shop.bean;

import java.io.Serializable;

public class RecommendBean implements Serializable{

	/**
	 * A fixed version id keeps the serialized form's id steady when fields are added, so older
	 * copies can still be read back.
	 */
	private static final long serialVersionUID = 1L;

	private String goods_name;
	private String img_n;
	private String goods_price;
	private String surplus;

	public String getGoods_name() {
		return goods_name;
	}

	public void setGoods_name(String goods_name) {
		this.goods_name = goods_name;
	}

	public String getImg_n() {
		return img_n;
	}

	public void setImg_n(String img_n) {
		this.img_n = img_n;
	}

	public String getGoods_price() {
		return goods_price;
	}

	public void setGoods_price(String goods_price) {
		this.goods_price = goods_price;
	}

	public String getSurplus() {
		return surplus;
	}

	public void setSurplus(String surplus) {
		this.surplus = surplus;
	}

}
