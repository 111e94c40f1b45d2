/*
 * Moves the pager forward one page every interval milliseconds by reposting one Runnable on the
 * view's own queue. startAutoScroll arms it, attaching to a window re-arms it, and detaching
 * cancels it. Set the interval first: a later setInterval only takes effect when the next tick is
 * scheduled.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 自动翻页的轮播 ViewPager，到最后一页后回到第一页
 */
public class AutoScrollViewPager extends ViewPager {
	private long interval;
	private boolean auto;
	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			// With fewer than two pages nothing moves, but the runnable still reschedules itself.
			// With 3 pages on page 2, (2+1)%3 gives page 0.
			if (getAdapter() != null && getAdapter().getCount() > 1)
				setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
			postDelayed(this, interval);
		}
	};

	public AutoScrollViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setInterval(long interval) {
		this.interval = interval;
	}

	public void startAutoScroll() {
		auto = true;
		// Removing first leaves only one pending tick, however often this is called.
		removeCallbacks(next);
		postDelayed(next, interval);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (auto) {
			removeCallbacks(next);
			postDelayed(next, interval);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}
}
