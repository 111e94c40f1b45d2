/*
 * Immutable holder pairing a title and tag with a Class reference, all fixed at construction.
 */
package com.example.one_shop.bean;

public final class ViewPageInfo
{
	public final String title;
	public final String tag;
	public final Class<?> clss;
	public ViewPageInfo(String _title, String _tag, Class<?> _class)
	{
		title = _title;
		tag = _tag;
		clss = _class;
	}
}
