/*
 * A RecyclerView adapter that can place one header view before its data rows. With a header,
 * adapter position 0 is the header and position p maps to data index p-1. Subclasses create and
 * bind only the data rows, through onCreate and onBind. setHeaderView and setDatas each refresh
 * the whole list.
 */
package com.example.one_shop.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 可带一个头部的 RecyclerView 适配器；子类只处理数据行，realPosition 不含头部
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private static final int TYPE_HEADER = 0;
	private static final int TYPE_NORMAL = 1;
	/**
	 * Starts empty, so getItemCount works before setDatas is ever called.
	 */
	private List<T> mDatas = new ArrayList<T>();
	private View mHeaderView;

	public BaseRecyclerAdapter(Context context) {
	}

	public void setHeaderView(View headerView) {
		mHeaderView = headerView;
		notifyDataSetChanged();
	}

	public void setDatas(List<T> datas) {
		mDatas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		// Only position 0 is a header, and only while a header is set.
		return mHeaderView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The header holder wraps the single stored view, which is shown but never bound.
		return viewType == TYPE_HEADER ? new Holder(mHeaderView) : onCreate(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == TYPE_NORMAL) {
			// Example: with a header, adapter position 3 binds data index 2; without one, it binds
			// data index 3.
			onBind(holder, mHeaderView == null ? position : position - 1, mDatas);
		}
	}

	@Override
	public int getItemCount() {
		// The header adds one item, so 10 rows plus a header give 11.
		return mHeaderView == null ? mDatas.size() : mDatas.size() + 1;
	}

	public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

	public abstract void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, List<T> data);

	public static class Holder extends RecyclerView.ViewHolder {
		public Holder(View itemView) {
			super(itemView);
		}
	}
}
