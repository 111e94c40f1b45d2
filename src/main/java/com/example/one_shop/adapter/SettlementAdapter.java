/*
 * Renders the goods on the settlement page as list rows, each with a title, a participation count
 * and a cover image loaded by the app-wide ImageLoader. Data arrives through changeDatas, which
 * hands the list to the base adapter and refreshes the view.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.bean.DemoBean;
import com.example.one_shop.utils.ViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 结算页的商品列表
 */
public class SettlementAdapter extends BaseAdapter<DemoBean.DataEntity> {

	public SettlementAdapter(Context context) {
		super(context);
	}

	/**
	 * Same as setList: the adapter keeps the given list object itself, not a copy.
	 */
	public void changeDatas(List<DemoBean.DataEntity> list) {
		setList(list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.item_pay_lv, null);
		ImageView item_pay_lv_iamge = ViewHolder.get(convertView, R.id.item_pay_lv_iamge);
		TextView item_pay_lv_title = ViewHolder.get(convertView, R.id.item_pay_lv_title);
		TextView item_pay_lv_nam = ViewHolder.get(convertView, R.id.item_pay_lv_nam);
		DemoBean.DataEntity entity = mList.get(position);
		item_pay_lv_title.setText(entity.getGoods_name());
		// 参与人次, 一人次一元
		item_pay_lv_nam.setText(entity.getNum() + "人次");
		// cover_img holds a path relative to the upload directory, joined by plain string
		// concatenation. The image loads asynchronously into this row's ImageView.
		ImageLoader.getInstance().displayImage("http://shop.example/Public/Uploads/" + entity.getCover_img(), item_pay_lv_iamge);
		return convertView;
	}
}
