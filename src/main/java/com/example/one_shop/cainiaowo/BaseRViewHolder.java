/*
 * A holder for the cainiaowo adapters that caches child views by id. It reports clicks on the
 * whole row, together with the row's layout position, to the adapter's listener.
 */
package com.example.one_shop.cainiaowo;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 缓存条目子控件，条目点击转给 OnItemClickListener
 */
public class BaseRViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
	private SparseArray<View> views = new SparseArray<View>();
	private BaseRecyclerAdapter.OnItemClickListener listener;

	public BaseRViewHolder(View itemView, BaseRecyclerAdapter.OnItemClickListener listener) {
		super(itemView);
		this.listener = listener;
		itemView.setOnClickListener(this);
	}

	public View getView(int id) {
		// A child that is found is stored in the SparseArray, so later lookups of that id skip
		// findViewById.
		View view = views.get(id);
		if (view == null) {
			view = itemView.findViewById(id);
			views.put(id, view);
		}
		return view;
	}

	public TextView getTextView(int id) {
		return (TextView) getView(id);
	}

	public ImageView getImageView(int id) {
		return (ImageView) getView(id);
	}

	@Override
	public void onClick(View v) {
		// The listener is captured when the holder is created, so a listener set on the adapter
		// afterwards does not reach holders that already exist.
		if (listener != null) {
			// getLayoutPosition is the position as currently laid out, which can differ from the
			// adapter position while updates are pending.
			listener.onItemClick(v, getLayoutPosition());
		}
	}
}
