/*
 * List adapter that always reports ten rows, inflating item_my_yunb only when the ListView passes
 * no view to reuse; getView looks up four TextViews through ViewHolder.get but writes no text to
 * them.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.utils.ViewHolder;

public class YunBAdapter extends BaseAdapter<Object> {
	/**
	 * These fields are overwritten on every getView call, so after binding they point only at the
	 * last row's views.
	 */
	private TextView item_yunb_times;
	private TextView item_yunb_actions;
	private TextView item_influence_yunb;
	private TextView item_influence_jifen;
	public YunBAdapter(Context context) {
		super(context);
	}
	@Override
	public int getCount() {
		return 10;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_my_yunb, null);
		}
		item_yunb_times = (TextView) ViewHolder.get(convertView, R.id.item_yunb_times);
		item_yunb_actions = (TextView) ViewHolder.get(convertView, R.id.item_yunb_actions);
		item_influence_yunb = (TextView) ViewHolder.get(convertView, R.id.item_influence_yunb);
		item_influence_jifen = (TextView) ViewHolder.get(convertView, R.id.item_influence_jifen);
		return convertView;
	}

}
