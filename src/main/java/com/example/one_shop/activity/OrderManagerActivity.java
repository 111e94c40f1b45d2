/*
 * Share-management screen that lists the current user's shared orders. init attaches
 * OrderManagerAdp. onStart, which runs each time the screen becomes visible, reads the stored
 * userId and posts a getAllShares query. A reply with status "1" is mapped by Gson to
 * ShowOrderManageBean, and its list is handed to the adapter when it is not empty. The back area
 * finishes the activity.
 */
package com.example.one_shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.adapter.OrderManagerAdp;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.bean.ShowOrderManageBean;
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
 * @ClassName: OrderManagerActivity
 * @Description: 我的晒单界面
 *
 */
public class OrderManagerActivity extends BaseActivity {

	/**
	 * Tag passed to JLog in the request callbacks.
	 */
	private static final String ClassName = OrderManagerActivity.class.getName();
	private LinearLayout base_left_iv;
	private TextView base_title_tv;
	private TextView base_right_tv;
	private ListView order_list_view;
	private OrderManagerAdp adapter;

	@Override
	public int layoutResID() {
		return R.layout.activity_order_manager;
	}

	@Override
	public void findView() {
		findTitleIds();
		order_list_view = (ListView) V.f(this, R.id.order_list_view);
	}

	private void findTitleIds() {
		base_left_iv = (LinearLayout) V.f(this, R.id.base_left_iv);
		base_title_tv = (TextView) V.f(this, R.id.base_title_tv);
		base_right_tv = (TextView) V.f(this, R.id.base_right_tv);
		base_title_tv.setText("晒单管理");
		base_right_tv.setVisibility(View.GONE);
	}

	@Override
	public void init() {
		base_left_iv.setOnClickListener(this);
		adapter = new OrderManagerAdp(this);
		order_list_view.setAdapter(adapter);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.base_left_iv:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// An absent userId gives an empty string, which is still sent as the uid.
		String sh_uid = PrefUtils.getString(this, "userId", "");
		httpShowOrderManager(sh_uid);
	}

	/**
	 * @Description: 晒单管理，获取晒单列表
	 * @Fields func_name : getAllShares
	 * @Fields code : 3
	 * @param sh_uid
	 *            当前用户的uid
	 */
	private void httpShowOrderManager(String sh_uid) {
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();
		try {
			JSONObject object = new JSONObject();
			JSONObject info = new JSONObject();
			// The key is literally "sh.uid", dot included, inside info; the full body reads
			// {"model":"Share","function":"getAllShares","code":"3","info":{"sh.uid":uid}}.
			info.putOpt("sh.uid", sh_uid);
			object.putOpt("model", "Share");
			object.putOpt("function", "getAllShares");
			object.putOpt("code", "3");
			object.putOpt("info", info);
			param.setBodyEntity(new StringEntity(object.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Appport/Members", param,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String message) {
						// Logged at error level; the list keeps whatever rows it already had.
						JLog.e(ClassName, exception.getMessage());
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						JLog.i(ClassName, response.result);
						try {
							// The reply is parsed twice: first as a JSONObject only to read
							// status, then by Gson into the bean once status is "1". A missing
							// status key throws JSONException and skips both.
							JSONObject jsonObject = new JSONObject(response.result);
							Gson gson = new Gson();
							if (jsonObject.getString("status").equals("1")) {
								ShowOrderManageBean bean = gson.fromJson(response.result, ShowOrderManageBean.class);
								List<ShowOrderManageBean.DataEntity.ListEntity> entities = bean.getData().getList();
								// When EmptyUtil reports the list empty, setList is skipped, so
								// rows from an earlier load stay on screen instead of being
								// cleared.
								if (!EmptyUtil.isEmpty(entities)) {
									adapter.setList(entities);
								}
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});

	}

}
