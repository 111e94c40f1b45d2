/*
 * Holds three public string fields with no accessors, read and written directly.
 */
package com.example.one_shop.bean;

import java.io.Serializable;

public class TestAccount implements Serializable{

	private static final long serialVersionUID = 1L;
	
	public String types;
	public String dates;
	public String amount;

}
