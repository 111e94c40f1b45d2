// Stand-in for xUtils 2 HttpUtils: sends on a background thread over HttpURLConnection, answers on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {

	/**
	 * Unlike xUtils, whose send returns an HttpHandler for cancelling, this stub returns nothing
	 * and needs params with a body entity set. It reports only through onSuccess or onFailure and
	 * never calls onStart or progress.
	 */
	public void send(HttpRequest.HttpMethod method, String url, RequestParams params, RequestCallBack<String> callBack) {
		Handler main = new Handler(Looper.getMainLooper());
		new Thread(() -> {
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
				conn.setRequestMethod(method.name());
				conn.setRequestProperty("Content-Type", params.body.getContentType().getValue());
				conn.setDoOutput(true);
				OutputStream out = conn.getOutputStream();
				params.body.writeTo(out);
				out.close();
				int code = conn.getResponseCode();
				if (code / 100 != 2) {
					throw new IOException(code + " " + conn.getResponseMessage());
				}
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				byte[] b = new byte[4096];
				for (int n; (n = in.read(b)) != -1; ) {
					buf.write(b, 0, n);
				}
				in.close();
				ResponseInfo<String> info = new ResponseInfo<String>(buf.toString("UTF-8"));
				main.post(() -> callBack.onSuccess(info));
			} catch (IOException e) {
				main.post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
			}
		}).start();
	}
}
