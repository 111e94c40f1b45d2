/*
 * Counts down to a wall-clock end time, redrawing the remaining time once a second from a
 * self-reposting Runnable. The end time is converted once to the elapsedRealtime clock. After each
 * setEndTime the listener is told once when five minutes remain and once at zero.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 倒计时：每秒显示离结束时间还剩的 时:分:秒
 */
public class CustomDigitalClock extends TextView {
	private static final long FIVE_MINUTES = 5 * 60 * 1000;

	public interface ClockListener {
		void timeEnd();

		void remainFiveMinutes();
	}

	private long end;// 结束时刻，按开机时长计，不受改系统时间影响
	private boolean fiveNoticed;
	private ClockListener listener;
	private final Runnable tick = new Runnable() {
		@Override
		public void run() {
			long left = end - SystemClock.elapsedRealtime();
			if (left <= 0) {
				// Clearing end stops onAttachedToWindow from restarting a countdown that has
				// finished.
				end = 0;
				setText("00:00:00");
				if (listener != null)
					listener.timeEnd();
				return;
			}
			if (left <= FIVE_MINUTES && !fiveNoticed) {
				fiveNoticed = true;
				if (listener != null)
					listener.remainFiveMinutes();
			}
			left /= 1000;
			// For example, 3725 seconds left shows 01:02:05.
			setText(String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60));
			postDelayed(this, 1000);
		}
	};

	public CustomDigitalClock(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** endTime: 结束时刻(毫秒) */
	public void setEndTime(long endTime) {
		// Moves the wall-clock target onto elapsedRealtime: a target 60000 ms after now gives the
		// current elapsedRealtime plus 60000.
		end = SystemClock.elapsedRealtime() + endTime - System.currentTimeMillis();
		fiveNoticed = false;
		removeCallbacks(tick);
		post(tick);
	}

	public void setClockListener(ClockListener l) {
		listener = l;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		removeCallbacks(tick);
		if (end > 0)
			post(tick);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}
}
