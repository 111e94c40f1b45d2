/*
 * Builds a fixed four-entry menu list. The row count comes from msgs, and each row shows a label
 * and an icon.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.utils.ViewHolder;

/**
 * 我的界面 的adapter
 */
public class MyPurchaseAdapter extends BaseAdapter<Object> {
	private ImageView itemImag;
	private TextView itemName;
	private View itemView;
	private LinearLayout record_layout;

	/**
	 * msgs and images are read by the same position, so they must keep the same length and order.
	 */
	private String[] msgs = new String[] {"云筹记录","获得商品","晒单管理","我的账户"};
	private int[] images = {R.drawable.me1,R.drawable.me2,R.drawable.me3,R.drawable.me4};

	public MyPurchaseAdapter(Context context) {
		super(context);
	}

	@Override
	public int getCount() {
		// The count ignores mList entirely and is based on the fixed labels alone.
		return msgs.length;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.itme_my_purchase, null);
		itemImag = ViewHolder.get(convertView, R.id.iv_icon1);
		itemName = ViewHolder.get(convertView, R.id.tv_icon1);
		itemView = ViewHolder.get(convertView, R.id.item_view);
		record_layout = ViewHolder.get(convertView, R.id.record_layout);
		// 设置分隔线
		if (position == 2) {
			itemView.setVisibility(View.VISIBLE);
		} else{itemView.setVisibility(View.GONE);}
		itemName.setText(msgs[position]);
		itemImag.setBackgroundResource(images[position]);
		return convertView;
	}
}
