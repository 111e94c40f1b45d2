/*
 * Handles a key press for an activity. The first press, or any press more than two seconds after
 * the last one, only shows a hint. A second press within two seconds finishes every activity
 * through AtyManager.
 */
package com.example.one_shop.utils;

import android.app.Activity;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * 2 秒内连按两次返回键退出
 */
public class DoubleClickExitHelper {
	private Activity mActivity;
	private long mBackTime;

	public DoubleClickExitHelper(Activity activity) {
		mActivity = activity;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		long now = SystemClock.uptimeMillis();
		if (mBackTime == 0 || now - mBackTime > 2000) {
			mBackTime = now;
			Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
		} else {
			AtyManager.getAtyManager().appExit(mActivity);
		}
		// Always reports the key as consumed, whatever keyCode is.
		return true;
	}
}
