/*
 * Shows the time-limited goods as a vertical list under a fixed header, filled from one POST
 * request sent when the screen starts. BaseActivity drives layoutResID, findView and init. init
 * builds the adapter before the request goes out, so the asynchronous callback always has an
 * adapter to fill. The back button's click listener is this activity, and any click on it ends the
 * screen.
 */
package com.example.one_shop.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.one_shop.R;
import com.example.one_shop.adapter.LimShopAdapter2;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.bean.LimShopBean;
import com.example.one_shop.utils.V;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 限时商品
 */
public class LimitShopActivity extends BaseActivity {

	private RecyclerView limshop_recyclerview;
	private LimShopAdapter2 adapter;

	@Override
	public int layoutResID() {
		return R.layout.activity_limit_shop;
	}

	@Override
	public void findView() {
		V.f(this, R.id.base_left_imgbt).setOnClickListener(this);
		limshop_recyclerview = V.f(this, R.id.limshop_recyclerview);
	}

	@Override
	public void init() {
		limshop_recyclerview.setLayoutManager(new LinearLayoutManager(this));
		adapter = new LimShopAdapter2(this);
		// The header is inflated against the RecyclerView with attachToRoot false, so it gets the
		// list's layout params without being added twice. Because a header is set, the adapter
		// shifts every data row down by one position.
		adapter.setHeaderView(getLayoutInflater().inflate(R.layout.act_limit_goods_header, limshop_recyclerview, false));
		limshop_recyclerview.setAdapter(adapter);
		httpQueryLimitGoods();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	// 与首页推荐商品同一请求, 行在 data.list
	private void httpQueryLimitGoods() {
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.putOpt("model", "GoodsStatus");
			jsonObject.putOpt("app", "1");
			jsonObject.putOpt("function", "getGoodsStatus");
			jsonObject.putOpt("code", "1,10");
			// The request body is the JSON text encoded as UTF-8 rather than form fields.
			param.setBodyEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Public/appPort", param, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException e, String msg) {
				// A transport failure ends in one toast, and the list keeps whatever it was
				// showing.
				showToast("网络请求失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				try {
					JSONObject jsonObject = new JSONObject(responseInfo.result);
					// Rows are parsed only when status is the string "1"; any other status leaves
					// the list unchanged and shows no message.
					if (jsonObject.getString("status").equals("1")) {
						// data.list is read back as text and parsed again by Gson into the row
						// type. A missing or malformed JSON field throws JSONException, which is
						// only logged.
						List<LimShopBean.DataEntity> list = new Gson().fromJson(jsonObject.getJSONObject("data").getString("list"),
								new TypeToken<List<LimShopBean.DataEntity>>() {}.getType());
						// setDatas replaces the adapter's list and refreshes it, so a repeated
						// response replaces the rows rather than appending to them.
						adapter.setDatas(list);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
}
