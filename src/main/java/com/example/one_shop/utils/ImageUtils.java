/*
 * Loads an image file as a thumbnail of exactly w by h.
 */
package com.example.one_shop.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;

public class ImageUtils {
	public static Bitmap loadImgThumbnail(String filePath, int w, int h) {
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, opts);
		// Example: a 4000x3000 file at 400x400 gives min(10, 7) = 7. The decoder rounds this down
		// to a power of two, 4, before the result is cropped to size.
		opts.inSampleSize = Math.max(1, Math.min(opts.outWidth / w, opts.outHeight / h));
		opts.inJustDecodeBounds = false;
		return ThumbnailUtils.extractThumbnail(BitmapFactory.decodeFile(filePath, opts), w, h);
	}
}
