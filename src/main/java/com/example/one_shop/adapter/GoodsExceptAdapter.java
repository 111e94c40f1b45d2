/*
 * Lists one product's issue numbers as grid cells, each showing its expect value in the 第N期 form.
 * The rows come from the list held by the base adapter.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.bean.ExceptBean;
import com.example.one_shop.utils.ViewHolder;

/**
 * 选择期数的格子
 */
public class GoodsExceptAdapter extends BaseAdapter<ExceptBean.DataEntity> {

	public GoodsExceptAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as it is, and only a missing view is inflated. ViewHolder then
		// caches the text view in the view's tag.
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.item_prodetail_number, null);
		TextView item_number_tx = ViewHolder.get(convertView, R.id.item_number_tx);
		item_number_tx.setText("第" + mList.get(position).getExpect() + "期");
		return convertView;
	}
}
