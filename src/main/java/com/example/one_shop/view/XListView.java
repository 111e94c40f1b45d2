/*
 * A ListView with a pull-down header that triggers onRefresh and a pull-up footer that triggers
 * onLoadMore. onTouchEvent turns finger movement into header height or footer bottom padding. On
 * release it either fires the matching callback or springs back. The refreshing and loading flags
 * block a second trigger until stopRefresh or stopLoadMore clears them. Loading stays off until
 * setPullLoadEnable(true), which also shows the footer; tapping the footer loads too.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.R;

/**
 * 下拉刷新、上拉加载更多的 ListView
 */
public class XListView extends ListView {
	private static final int PULL_LOAD_MORE = 50;// 上拉超过此距离松开即加载

	public interface IXListViewListener {
		void onRefresh();

		void onLoadMore();
	}

	private IXListViewListener listener;
	private View header, footer, footerContent, headerProgress, footerProgress;
	private ImageView arrow;
	private TextView headerHint, headerTime, footerHint;
	/**
	 * headerHeight is both the release threshold and the height kept during a refresh; footerPull
	 * is the current upward stretch in pixels.
	 */
	private int headerHeight, footerPull;
	private boolean refreshEnable = true, loadEnable, refreshing, loading;
	/**
	 * -1 means no pointer position has been recorded yet.
	 */
	private float lastY = -1;

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		headerHeight = getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
		// 列表把高 0 的行当作不限高：头部套进一个 LinearLayout，在那里高 0 才是 0
		LinearLayout box = new LinearLayout(context);
		header = inflate(context, R.layout.xlistview_header, null);
		box.addView(header, LayoutParams.MATCH_PARENT, 0);
		arrow = (ImageView) header.findViewById(R.id.xlistview_header_arrow);
		headerProgress = header.findViewById(R.id.xlistview_header_progressbar);
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint_textview);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		addHeaderView(box, null, false);
		footer = inflate(context, R.layout.xlistview_footer, null);
		footerContent = footer.findViewById(R.id.xlistview_footer_content);
		footerProgress = footer.findViewById(R.id.xlistview_footer_progressbar);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint_textview);
		footerContent.setVisibility(GONE);
		footerContent.setOnClickListener(v -> startLoadMore());
		addFooterView(footer, null, false);
	}

	public void setXListViewListener(IXListViewListener l) {
		listener = l;
	}

	public void setPullRefreshEnable(boolean enable) {
		refreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		loadEnable = enable;
		footerContent.setVisibility(enable ? VISIBLE : GONE);
	}

	public void stopRefresh() {
		refreshing = false;
		arrow.setVisibility(VISIBLE);
		headerProgress.setVisibility(GONE);
		// In Android's DateFormat, kk is the hour of day from 1 to 24.
		headerTime.setText(DateFormat.format("MM-dd kk:mm", System.currentTimeMillis()));
		setHeaderHeight(0);
	}

	public void stopLoadMore() {
		loading = false;
		footerProgress.setVisibility(GONE);
		footerHint.setVisibility(VISIBLE);
		footerHint.setText(R.string.xlistview_footer_hint_normal);
	}

	private void setHeaderHeight(int h) {
		// Negative heights are clamped to 0.
		header.getLayoutParams().height = Math.max(0, h);
		header.requestLayout();
		if (!refreshing) {
			// Uses the unclamped request, so the hint switches to ready once the height exceeds
			// headerHeight.
			boolean ready = h > headerHeight;
			headerHint.setText(ready ? R.string.xlistview_header_hint_ready : R.string.xlistview_header_hint_normal);
			arrow.setRotation(ready ? 180 : 0);
		}
	}

	private void startLoadMore() {
		// Stops footer taps and repeated pulls from starting a second load before stopLoadMore.
		if (loading)
			return;
		loading = true;
		footerHint.setVisibility(GONE);
		footerProgress.setVisibility(VISIBLE);
		if (listener != null)
			listener.onLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Handles a gesture whose ACTION_DOWN was not delivered here.
		if (lastY == -1)
			lastY = ev.getRawY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Dividing by 1.8 adds resistance: a 90 px drag moves the header 50 px.
			float dy = (ev.getRawY() - lastY) / 1.8f;
			lastY = ev.getRawY();
			int shown = header.getLayoutParams().height;
			// First visible position 0 means the header is on screen. An open header follows moves
			// in either direction, while a closed one opens only on a downward move.
			if (refreshEnable && !refreshing && getFirstVisiblePosition() == 0 && (shown > 0 || dy > 0)) {
				setHeaderHeight(shown + (int) dy);
				// Keeps the list pinned to the top while the header grows.
				setSelection(0);
			} else if (loadEnable && !loading && getLastVisiblePosition() == getCount() - 1 && (footerPull > 0 || dy < 0)) {
				// Upward moves make dy negative, which grows footerPull: dy -20 turns 10 into 30.
				footerPull = Math.max(0, footerPull - (int) dy);
				footer.setPadding(0, 0, 0, footerPull);
				footerHint.setText(footerPull > PULL_LOAD_MORE ? R.string.xlistview_footer_hint_ready : R.string.xlistview_footer_hint_normal);
			}
			break;
		default:
			// Every other action, including up and cancel, ends the gesture.
			lastY = -1;
			if (!refreshing && header.getLayoutParams().height > 0) {
				if (header.getLayoutParams().height > headerHeight) {
					// 松开刷新
					refreshing = true;
					arrow.setVisibility(GONE);
					headerProgress.setVisibility(VISIBLE);
					headerHint.setText(R.string.xlistview_header_hint_loading);
					// The header stays open at headerHeight with its progress bar until
					// stopRefresh collapses it.
					setHeaderHeight(headerHeight);
					if (listener != null)
						listener.onRefresh();
				} else {
					setHeaderHeight(0);
				}
			}
			if (footerPull > 0) {
				// Only a stretch above PULL_LOAD_MORE loads; in every case the padding snaps back.
				if (footerPull > PULL_LOAD_MORE)
					startLoadMore();
				footerPull = 0;
				footer.setPadding(0, 0, 0, 0);
			}
		}
		// The list still receives every event, so ordinary scrolling keeps working.
		return super.onTouchEvent(ev);
	}
}
