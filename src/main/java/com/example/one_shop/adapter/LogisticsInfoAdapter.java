/*
 * Shows one logistics trace per list row, with the station text and the time it was accepted.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.bean.KuaiDiBean;
import com.example.one_shop.utils.ViewHolder;

/**
 * 物流详情信息的adapter
 */
public class LogisticsInfoAdapter extends BaseAdapter<KuaiDiBean.DataEntity.TracesEntity> {

	/**
	 * These fields are reassigned on each getView call, so they only hold the row currently being
	 * bound.
	 */
	private TextView logistics_times_dot;
	private TextView logistics_where;

	public LogisticsInfoAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.item_logistics_info, null);
		// The lookup runs on every call, including for recycled views, so the fields always point
		// into this convertView.
		logistics_where = ViewHolder.get(convertView,R.id.logistics_where);
		logistics_times_dot = ViewHolder.get(convertView,R.id.logistics_times_dot);
		String acceptTime = mList.get(position).getAcceptTime();
		String acceptStation = mList.get(position).getAcceptStation();
		logistics_where.setText(acceptStation);
		logistics_times_dot.setText(acceptTime);
		return convertView;
	}

}
