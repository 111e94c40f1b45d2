package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.bean.NewsAnnoBean;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.ViewHolder;
import com.example.one_shop.view.CustomDigitalClock;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 即将开始的云购数据的adapter
 */
public class NewsAdapter extends BaseAdapter<NewsAnnoBean.DataEntity.ListEntity> {
	private TextView name_tx1;
	private ImageView news_name_img1;
	private CustomDigitalClock news_name_time1;

	public NewsAdapter(Context context) {
		super(context);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null)
			convertView = mInflater.inflate(R.layout.item_home_new2, null);
		findView(convertView);
		final String goodsName = mList.get(position).getGoods_name();
		List<String> uri = mList.get(position).getCover_img();
		final String open_time = mList.get(position).getOpen_time();
		// Empty or null fields skip their update. The image needs a non-empty list because only
		// uri.get(0) is shown.
		if (!EmptyUtil.isEmpty(goodsName)) {
			name_tx1.setText(goodsName);
		}
		if (!EmptyUtil.isEmpty(uri)) {
			ImageLoader.getInstance().displayImage(
					"http://shop.example/Public/Uploads/" + uri.get(0), news_name_img1);
		}
		if (!EmptyUtil.isEmpty(open_time)) {
			// open_time is added to the current time in milliseconds, so it is taken as a
			// remaining duration. For example, "60000" ends one minute after this bind, and each
			// rebind restarts the countdown from now. Non-numeric text throws
			// NumberFormatException.
			long times = Long.parseLong(open_time);
			long curTime = System.currentTimeMillis();
			news_name_time1.setEndTime(times + curTime);
			// Both callbacks are empty, so reaching the end time or five minutes left triggers
			// nothing.
			news_name_time1.setClockListener(new CustomDigitalClock.ClockListener() {
				public void timeEnd() {}
				public void remainFiveMinutes() {}
			});
		}
		return convertView;
	}

	/**
	 * Rebinds the shared fields to this row's views; call it before any field is used.
	 */
	private void findView(View convertView) {
		name_tx1 = ViewHolder.get(convertView, R.id.news_name_tx1);
		news_name_img1 = ViewHolder.get(convertView, R.id.news_name_img1);
		news_name_time1 = ViewHolder.get(convertView, R.id.news_name_time1);
	}
	
    
}
