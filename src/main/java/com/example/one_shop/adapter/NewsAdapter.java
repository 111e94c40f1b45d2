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
import java.util.Map;
import java.util.WeakHashMap;

/**
 * 即将开始的云购数据的adapter
 */
public class NewsAdapter extends BaseAdapter<NewsAnnoBean.DataEntity.ListEntity> {
	private TextView name_tx1;
	private ImageView news_name_img1;
	private CustomDigitalClock news_name_time1;
	/** The end time of each item, fixed at its first bind. */
	private Map<NewsAnnoBean.DataEntity.ListEntity, Long> endTimes = new WeakHashMap<NewsAnnoBean.DataEntity.ListEntity, Long>();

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
		// Empty or null fields clear what a recycled row showed. Only uri.get(0) is shown.
		if (!EmptyUtil.isEmpty(goodsName)) {
			name_tx1.setText(goodsName);
		} else {
			name_tx1.setText("");
		}
		if (!EmptyUtil.isEmpty(uri)) {
			ImageLoader.getInstance().displayImage(
					"http://shop.example/Public/Uploads/" + uri.get(0), news_name_img1);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(news_name_img1);
			news_name_img1.setImageDrawable(null);
		}
		if (!EmptyUtil.isEmpty(open_time)) {
			// open_time is added to the current time in milliseconds, so it is taken as a
			// remaining duration. For example, "60000" ends one minute after the item's first bind;
			// a rebind counts down to that same end. Non-numeric text throws
			// NumberFormatException.
			long times = Long.parseLong(open_time);
			long curTime = System.currentTimeMillis();
			Long end = endTimes.get(mList.get(position));
			if (end == null)
				endTimes.put(mList.get(position), end = times + curTime);
			news_name_time1.setEndTime(end);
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
