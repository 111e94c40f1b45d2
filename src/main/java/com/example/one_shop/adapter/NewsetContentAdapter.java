/*
 * Binds recently revealed goods to list rows. Each row shows the goods name, winner name, period,
 * price, formatted reveal time, first cover image and the winner's head image. Every getView call
 * inflates a row only if none is recycled, then calls findView to point the shared fields at that
 * row before filling it.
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
import com.example.one_shop.bean.WiningGoodsBean;
import com.example.one_shop.utils.DataTimeTools;
import com.example.one_shop.utils.ViewHolder;
import com.example.one_shop.view.CustomDigitalClock;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 最新揭晓的  商品
 */
public class NewsetContentAdapter extends	BaseAdapter<WiningGoodsBean.DataEntity.ListEntity> {
	private TextView newset_goods_name;
	private TextView newset_user_name;
	private TextView newset_how_times;
	private TextView newset_goods_price;
	private TextView newset_details_time;
	private ImageView iv_newset_tips;
	private ImageView iv_newset_limits;
	private ImageView iv_newset_image;
	private LinearLayout newset_times_layout ;
	private LinearLayout newset_date_layout ;
	private ImageView userHeadImg;
	private CustomDigitalClock newset_counts;

	public NewsetContentAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only the inflate belongs to this if. Despite the indentation, everything below it runs
		// on every call.
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.item_newset_goods, null);
			// Calls the private findView below, which looks up this row's views and
			// stores them in the shared fields.
			findView(convertView);
			String goods_id = mList.get(position).getGoods_id();
			String goods_name = mList.get(position).getGoods_name();
			String goods_price = mList.get(position).getGoods_price();
			String lottery_time = mList.get(position).getLottery_time();// 揭晓时间
			String user_name = mList.get(position).getUser_name();
			String expect = mList.get(position).getExpect();
			// Only the first cover image is loaded, so the list must have at least one entry.
			final List<String> uri = mList.get(position).getCover_img();
			String headImg = mList.get(position).getUid_portrait();
			newset_goods_name.setText(goods_name);
			newset_user_name.setText(user_name);
			newset_how_times.setText(expect);
			newset_goods_price.setText(goods_price);
			// The raw reveal time is formatted by DataTimeTools.time2 before it is shown.
			newset_details_time.setText(DataTimeTools.time2(lottery_time));
			ImageLoader.getInstance().displayImage("http://shop.example/Public/Uploads/" + uri.get(0),	iv_newset_image);
			// The portrait value is appended directly to the uploads path to build the head image
			// address.
			ImageLoader.getInstance().displayImage("http://shop.example/Public/Uploads/" + headImg,	userHeadImg);
		return convertView;
	}

	/**
	 * It only looks up views and sets no data. The fields it
	 * fills hold this row's views until the next bind.
	 */
	private void findView(View v) {
		iv_newset_tips = ViewHolder.get(v, R.id.iv_newset_tips);// 新品限购图片
		iv_newset_limits = ViewHolder.get(v, R.id.iv_newset_limits);// 减号图片
		iv_newset_image = ViewHolder.get(v, R.id.iv_newset_image);// 商品的头像
		newset_goods_name = ViewHolder.get(v, R.id.newset_goods_name);// 商品的name
		newset_user_name = ViewHolder.get(v, R.id.newset_user_name);// 用户的name
		newset_how_times = ViewHolder.get(v, R.id.newset_how_times);// 云购几次
		newset_goods_price = ViewHolder.get(v, R.id.newset_goods_price);// 云购价格
		newset_details_time = ViewHolder.get(v, R.id.newset_details_time);// 揭晓时间
		newset_times_layout = ViewHolder.get(v, R.id.newset_times_layout); // 揭晓时间布局
		newset_date_layout = ViewHolder.get(v, R.id.newset_date_layout); // 开奖时间布局
		newset_counts = ViewHolder.get(v, R.id.newset_counts);// 倒计时控件
		userHeadImg = ViewHolder.get(v, R.id.newset_user_headimage);// 中间的用户头像
	}
}
