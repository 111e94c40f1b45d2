// Stand-in for xUtils 2 RequestParams: holds the request body.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

public class RequestParams {

	public HttpEntity body;

	public void setBodyEntity(HttpEntity body) {
		this.body = body;
	}
}
