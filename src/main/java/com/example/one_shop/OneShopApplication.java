/*
 * Initialises the app-wide image loader once when the process starts, so the adapters can call
 * ImageLoader.getInstance() directly.
 */
package com.example.one_shop;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class OneShopApplication extends Application {
	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
