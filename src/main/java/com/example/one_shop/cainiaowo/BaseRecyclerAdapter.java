/*
 * A single-layout RecyclerView adapter. Every row is inflated from layoutResId and wrapped in a
 * BaseRViewHolder carrying the click listener. The subclass's convert then fills it with the item
 * at that position. The list passed to the constructor is kept, and refData changes it in place.
 */
package com.example.one_shop.cainiaowo;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRViewHolder> {
	protected List<T> datas;
	protected Context context;
	private int layoutResId;
	private OnItemClickListener listener;

	public interface OnItemClickListener {
		void onItemClick(View view, int position);
	}

	public BaseRecyclerAdapter(Context context, int layoutResId, List<T> datas) {
		this.context = context;
		this.layoutResId = layoutResId;
		this.datas = datas;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public T getItem(int position) {
		return datas.get(position);
	}

	/** 刷新数据；传入的可能就是 datas 本身 */
	public void refData(List<T> list) {
		// Skipping the copy when list is datas itself matters: clearing first would empty both and
		// lose every row.
		if (list != datas) {
			datas.clear();
			datas.addAll(list);
		}
		notifyDataSetChanged();
	}

	@Override
	public BaseRViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with the parent but attachToRoot false gives the row the parent's layout
		// params without adding it to the parent.
		View view = LayoutInflater.from(context).inflate(layoutResId, parent, false);
		return new BaseRViewHolder(view, listener);
	}

	@Override
	public void onBindViewHolder(BaseRViewHolder holder, int position) {
		convert(holder, getItem(position));
	}

	@Override
	public int getItemCount() {
		return datas.size();
	}

	protected abstract void convert(BaseRViewHolder viewHolder, T item);
}
