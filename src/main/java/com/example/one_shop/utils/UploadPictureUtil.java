/*
 * Starts the steps for choosing a portrait picture: a camera capture or a gallery pick, then a
 * square crop. Each step returns to the calling activity's onActivityResult with its own request
 * code. The static fields hold the camera and crop file locations across these separate results.
 */
package com.example.one_shop.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 头像：拍照(请求码 1)、相册(2)、裁剪(0)
 */
public class UploadPictureUtil {
	public static Uri origUri;
	public static String protraitPath;
	public static File protraitFile;
	public static Bitmap protraitBitmap;

	/** which: 0 拍照, 1 相册 */
	public static void goToSelectPicture(Activity act, int which) {
		if (which == 0) {
			// Each photo gets a new file in the app's external cache directory, named from the
			// current time.
			origUri = Uri.fromFile(new File(act.getExternalCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg"));
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, origUri);
			act.startActivityForResult(intent, 1);
		} else {
			Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
			act.startActivityForResult(intent, 2);
		}
	}

	public static void startActionCrop(Activity act, Uri data) {
		protraitFile = new File(act.getExternalCacheDir(), "protrait_" + System.currentTimeMillis() + ".jpg");
		protraitPath = protraitFile.getAbsolutePath();
		// Uses the crop intent action, where aspectX and aspectY of 1 ask for a square crop
		// written to protraitFile.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(data, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(protraitFile));
		act.startActivityForResult(intent, 0);
	}
}
