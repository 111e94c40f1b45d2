/*
 * Passes its arguments unchanged to BaseRecyclerAdapter; subclasses still implement convert.
 */
package com.example.one_shop.cainiaowo;

import android.content.Context;

import java.util.List;

public abstract class SimpleAdapter<T> extends BaseRecyclerAdapter<T> {
	public SimpleAdapter(Context context, int layoutResId, List<T> datas) {
		super(context, layoutResId, datas);
	}
}
