/*
 * A generic list adapter base that keeps its rows in mList and answers count, item and id from it,
 * so subclasses only write getView. Rows come either from setList, which swaps in the caller's
 * list, or from addAllDataAndNorify, which appends to the current list.
 */
package com.example.one_shop.base;

import android.content.Context;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {
	protected Context mContext;
	protected LayoutInflater mInflater;
	protected List<T> mList = new ArrayList<T>();

	public BaseAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public T getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is simply the position, so ids are not stable across data changes.
		return position;
	}

	/** 替换数据(同一个 list 对象) */
	public void setList(List<T> list) {
		mList = list;
		notifyDataSetChanged();
	}

	/** 追加数据 */
	public void addAllDataAndNorify(List<T> list) {
		// A null list adds nothing but still triggers a refresh.
		if (list != null) {
			mList.addAll(list);
		}
		notifyDataSetChanged();
	}
}
