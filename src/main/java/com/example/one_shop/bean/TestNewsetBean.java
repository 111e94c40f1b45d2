/*
 * Holds one item's display values: six strings, a long customClock and three boolean flags, each
 * behind a getter and setter with no logic.
 */
package com.example.one_shop.bean;

import java.io.Serializable;

public class TestNewsetBean implements Serializable{

	/**
	 * A fixed version id keeps the serialized form stable when fields are added, though removing
	 * or retyping a field can still stop old copies from reading back.
	 */
	private static final long serialVersionUID = 1L;
	
	private String goodsImage;
	private String goodsDetails;
	private String userName;
	private String counts;
	private String goodsPrices;
	private String btimes;
	/**
	 * customClock is a primitive long, so an unset bean reports 0, not null.
	 */
	private long customClock;
	private boolean isLetKonw;
	private boolean isShown;
	private boolean isLimit;
	
	/**
	 * The boolean fields already start with "is", so their accessors drop it: the bean properties
	 * are limit, letKonw and shown, not isLimit and so on.
	 */
	public boolean isLimit() {
		return isLimit;
	}

	public void setLimit(boolean isLimit) {
		this.isLimit = isLimit;
	}

	public boolean isLetKonw() {
		return isLetKonw;
	}

	public void setLetKonw(boolean isLetKonw) {
		this.isLetKonw = isLetKonw;
	}

	public boolean isShown() {
		return isShown;
	}

	public void setShown(boolean isShown) {
		this.isShown = isShown;
	}

	public String getGoodsImage() {
		return goodsImage;
	}

	public void setGoodsImage(String goodsImage) {
		this.goodsImage = goodsImage;
	}

	public String getGoodsDetails() {
		return goodsDetails;
	}

	public void setGoodsDetails(String goodsDetails) {
		this.goodsDetails = goodsDetails;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCounts() {
		return counts;
	}

	public void setCounts(String counts) {
		this.counts = counts;
	}

	public String getGoodsPrices() {
		return goodsPrices;
	}

	public void setGoodsPrices(String goodsPrices) {
		this.goodsPrices = goodsPrices;
	}

	public String getBtimes() {
		return btimes;
	}

	public void setBtimes(String btimes) {
		this.btimes = btimes;
	}

	public long getCustomClock() {
		return customClock;
	}

	public void setCustomClock(long customClock) {
		this.customClock = customClock;
	}
}
