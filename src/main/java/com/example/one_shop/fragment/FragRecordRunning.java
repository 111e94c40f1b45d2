/*
 * Shows the user's unfinished purchase records in a list. onCreateView inflates the layout,
 * findView finds the ListView, and init binds it to an empty PurchaseRecordAdapter. Every onStart
 * then posts a JSON request for records with status "ing". When the reply carries status "1", Gson
 * parses it and any non-empty record list goes to the adapter. The request runs asynchronously
 * through xUtils HttpUtils, so init must have created the adapter before the reply arrives,
 * because the callback writes straight into it.
 */
package com.example.one_shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.one_shop.R;
import com.example.one_shop.adapter.PurchaseRecordAdapter;
import com.example.one_shop.base.BaseFragment;
import com.example.one_shop.bean.GoodsRecordBean_z;
import com.example.one_shop.net.OApi;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.PrefUtils;
import com.example.one_shop.utils.V;
import com.google.gson.Gson;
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
 * 运行中
 * 
 */
public class FragRecordRunning extends BaseFragment {
	private ListView order_list_view;

	private PurchaseRecordAdapter adapter;
	private GoodsRecordBean_z bean;
	/**
	 * Fully qualified class name, used as the tag for every JLog call in this fragment.
	 */
	private static final String ClassName = FragRecordRunning.class.getName();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.frag_records, container, false);
		return mView;
	}

	@Override
	public void findView() {
		order_list_view = (ListView) V.f(mView, R.id.order_list_view);
	}

	@Override
	public void init() {
		adapter = new PurchaseRecordAdapter(mContext);
		order_list_view.setAdapter(adapter);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Runs on each start, so coming back to the fragment reloads the list. The uid falls back
		// to "1" when no userId is stored, 15 is the record limit, and "ing" selects unfinished
		// orders.
		this.httpGetRecords(PrefUtils.getString(mContext, "userId", "1"), "15", "ing");
	}

	/**
	 * 请求获取购买记录列表
	 * 
	 * @param uid
	 * @param limit
	 * @param status
	 */
	private void httpGetRecords(String uid, final String limit, String status) {
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();
		try {
			// The body comes out as
			// {"model":"GoodsRecord","function":"cloudBuyRecord","info":{uid,limit,status}}; info
			// is attached before it is filled, and the later puts still appear because the same
			// object is serialized.
			JSONObject jsonObject = new JSONObject();
			JSONObject info = new JSONObject();
			jsonObject.putOpt("model", "GoodsRecord");// 模块
			jsonObject.putOpt("function", "cloudBuyRecord");// 方法
			jsonObject.putOpt("info", info);
			info.putOpt("uid", uid);// 用户id
			info.putOpt("limit", limit);// 条数
			info.putOpt("status", status);// 订单类型：未完成的ing，或，获奖的won
			param.setBodyEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		utils.send(HttpRequest.HttpMethod.POST, OApi.appport_appMember, param,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						// A failed request is only logged, and the list keeps whatever rows it
						// already had.
						JLog.i(ClassName, error.getMessage());
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						JLog.i(ClassName, responseInfo.result);
						try {
							// The status field is read first, so only replies with "1" are mapped
							// into the bean; any other value leaves the list untouched.
							String status = new JSONObject(responseInfo.result)
									.getString("status");
							Gson gson = new Gson();
							if (status.equals("1")) {
								bean = gson.fromJson(responseInfo.result,
										GoodsRecordBean_z.class);
								List<GoodsRecordBean_z.DataEntity.ListEntity> entity = bean.getData()
										.getList();
								// A null or empty list is skipped, so the adapter keeps its
								// earlier rows instead of being cleared.
								if (!EmptyUtil.isEmpty(entity)) {
									adapter.setList(entity);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});

	}
}
