/*
 * A process-wide list of open activities, held by one static instance. Each activity is registered
 * at most once. finishActivity drops one activity and finishes it, while appExit finishes every
 * listed activity and empties the list.
 */
package com.example.one_shop.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开的 Activity 栈
 */
public class AtyManager {
	private static final AtyManager instance = new AtyManager();
	private final List<Activity> activities = new ArrayList<Activity>();

	public static AtyManager getAtyManager() {
		return instance;
	}

	public void addActivity(Activity activity) {
		if (!activities.contains(activity)) {
			activities.add(activity);
		}
	}

	public void finishActivity(Activity activity) {
		activities.remove(activity);
		activity.finish();
	}

	/** 关闭所有 Activity */
	public void appExit(Context context) {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
