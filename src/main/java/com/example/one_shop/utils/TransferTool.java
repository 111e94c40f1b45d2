/*
 * Conversions between price text and integers. Strtoint("2280.00", ".") cuts the text to "2280"
 * and parses it, and non-numeric text throws NumberFormatException.
 */
package com.example.one_shop.utils;

/**
 * 价格文本与整数互转，如 "2280.00" -> 2280
 */
public class TransferTool {
	/** sep 之前的文本，没有 sep 时原样返回 */
	public static String getString(String s, String sep) {
		int i = s.indexOf(sep);
		return i < 0 ? s : s.substring(0, i);
	}

	public static int Strtoint(String s, String sep) {
		return toInt(getString(s, sep));
	}

	public static int toInt(String s) {
		return Integer.parseInt(s);
	}

	public static String toString(int i) {
		return String.valueOf(i);
	}
}
