/*
 * Binds each won-goods record to a list row, showing its name, price, formatted draw time, courier
 * number and first cover image. getView first looks up the row's views into shared fields with
 * findview, then fills them. It also wires two buttons: one opens the show-order screen and the
 * other opens the logistics screen with the courier code, key and image address.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.activity.LogisticsInfoActivity;
import com.example.one_shop.activity.ToShowOrderActivity;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.bean.GetgoodsAllBean;
import com.example.one_shop.utils.DataTimeTools;
import com.example.one_shop.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

/**
 * 领取商品的adapter
 */
public class GetGoodsAdapter extends BaseAdapter<GetgoodsAllBean.DataEntity.ListEntity> {
	/**
	 * These view fields are shared by all rows and are overwritten on every getView call, so they
	 * only refer to the row being bound at that moment.
	 */
	private TextView get_goods_tv;
	private TextView get_price_tv;
	private TextView get_konw_times;
	private ImageView get_goods_iv;
	private TextView get_orderId_tv;
	private TextView get_show_orderInfo;
	private TextView get_logistics_info;
	private LinearLayout get_part_in_lay;
	private LinearLayout item_get_goods_lay;

	public GetGoodsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.item_get_goods, null);
		// This must run before any of the fields below are used, because a recycled convertView
		// belongs to a different row than the one the fields last pointed to.
		findview(convertView);
		String goods_name = mList.get(position).getGoods_name();// 商品的名称
		String goods_expect = mList.get(position).getGoods_expect();// 商品的期号
		String goods_price = mList.get(position).getGoods_price();// 商品的价格
		String lottery_time = mList.get(position).getLottery_time();// 商品揭晓的时间
		String kd_code = mList.get(position).getKd_code();// 订单号为0为不显示物流详情栏
		// 判断如果订单号为0，就没有晒单和物流的布局
		if (kd_code.equals("0")) {
			get_part_in_lay.setVisibility(View.INVISIBLE);
			get_show_orderInfo.setVisibility(View.GONE);
		} else {
			get_part_in_lay.setVisibility(View.VISIBLE);
			get_show_orderInfo.setVisibility(View.VISIBLE);
		}
		get_goods_tv.setText(goods_name);
		get_price_tv.setText(goods_price);
		get_konw_times.setText(DataTimeTools.time2(lottery_time));
		get_orderId_tv.setText(kd_code);
		// 显示图片
		BitmapUtils utils = new BitmapUtils(mContext);
		// Only the first cover image is used. The string is final so the logistics click below can
		// pass the same address.
		final String uri = "http://shop.example/Public/Uploads/"
				+ mList.get(position).getCover_img().get(0);
		utils.display(get_goods_iv, uri);
		// Listeners are replaced on every bind, so a recycled row always acts on its current
		// position.
		get_show_orderInfo.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent = new Intent(mContext,ToShowOrderActivity.class);
				mContext.startActivity(intent);
			}
		});
		get_logistics_info.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The courier code and key are read again from mList when the click happens, not
				// when the row is bound.
				String kd_code = mList.get(position).getKd_code();
				String kd_key = mList.get(position).getKd_key();
				Intent intent = new Intent(mContext,LogisticsInfoActivity.class);
				intent.putExtra("kd_code", kd_code);
				intent.putExtra("kd_key", kd_key);
				intent.putExtra("uri", uri);
				mContext.startActivity(intent);
			}
		});
		item_get_goods_lay.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				
			}
		});
		return convertView;
	}

	private void findview(View convertView) {
		get_goods_iv = ViewHolder.get(convertView, R.id.get_goods_iv);
		get_goods_tv = ViewHolder.get(convertView, R.id.get_goods_tv);
		get_price_tv = ViewHolder.get(convertView, R.id.get_price_tv);
		get_konw_times = ViewHolder.get(convertView, R.id.get_konw_times);
		get_orderId_tv = ViewHolder.get(convertView, R.id.get_orderId_tv);
		get_show_orderInfo = ViewHolder.get(convertView,
				R.id.get_show_orderInfo);
		get_logistics_info = ViewHolder
				.get(convertView, R.id.get_logistics_info);
		get_part_in_lay = ViewHolder.get(convertView, R.id.get_part_in_lay);
		item_get_goods_lay = ViewHolder.get(convertView, R.id.item_get_goods_lay);
	}

}
