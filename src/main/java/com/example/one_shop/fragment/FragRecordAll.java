/*
 * Shows the user's purchase records, requested with an empty status value, in the frag_records
 * layout through PurchaseRecordAdapter. Each time the fragment starts, it reads the stored user id
 * and POSTs a GoodsRecord/cloudBuyRecord request with limit "15". On status "1" with a non-empty
 * list, the entries are handed to the adapter.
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

public class FragRecordAll extends BaseFragment {

	private static final String ClassName = FragRecordAll.class.getName();
	private ListView order_list_view;
	private PurchaseRecordAdapter adapter;
	/**
	 * Latest parsed response, replaced on every reply with status "1".
	 */
	private GoodsRecordBean_z bean;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
		
		// Defaults to user id "1" when none is stored. This runs on every start, so the records
		// are fetched again each time the fragment becomes visible.
		String uid = PrefUtils.getString(mContext, "userId", "1");
		// 全部商品数据规整
		httpGetRecords(uid, "15", "");
		
	}
	
	// 上传数据
	private void httpGetRecords(String uid,String limit,String status) {
		HttpUtils utils = new HttpUtils();
		final RequestParams param = new RequestParams();
		try {
			JSONObject jsonObject = new JSONObject();
			JSONObject info = new JSONObject();
			jsonObject.putOpt("model", "GoodsRecord");
			jsonObject.putOpt("function", "cloudBuyRecord");
			jsonObject.putOpt("info", info);

			info.putOpt("uid", uid);
			info.putOpt("limit", limit);
			// The empty string is sent as the value, giving "status":"" inside info.
			info.putOpt("status", status);

			param.setBodyEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		utils.send(HttpRequest.HttpMethod.POST, "http://shop-server.example/index.php/admin/appport/appMember", param, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				JLog.i(ClassName, arg0.getMessage());
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JLog.i(ClassName, responseInfo.result);
				// 解析数据
				try {
					// Status is read with a plain JSONObject before Gson runs. A body that is not
					// JSON, or has no status key, throws JSONException, which is caught and leaves
					// the list unchanged.
					String status = new JSONObject(responseInfo.result).getString("status");
					Gson gson = new Gson();
					if (status.equals("1")) {
						bean = gson.fromJson(responseInfo.result, GoodsRecordBean_z.class);
						List<GoodsRecordBean_z.DataEntity.ListEntity> entity = bean.getData().getList();
						// An empty list keeps the rows already shown.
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
