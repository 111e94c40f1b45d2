/*
 * Shows the user's account screen: a balance passed in by the caller, recharge and spending
 * totals, and a list of account records fetched from the server. findView binds the views, init
 * wires the clicks and fills the balance from the launching Intent, and onStart posts a JSON
 * query. A successful reply fills the totals through setXiaoFeiData and hands the record list to
 * AccountAdapter. Because the query runs from onStart, the data is fetched again each time the
 * screen becomes visible, for example when returning from the recharge screen.
 */
package com.example.one_shop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.adapter.AccountAdapter;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.bean.MyAccountBean;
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
import org.json.JSONObject;

/**
 * @ClassName: MyAccountActivity
 * @Description: 我的账户界面
 *
 */
public class MyAccountActivity extends BaseActivity {

	/**
	 * Tag passed to JLog in the request callbacks.
	 */
	private static final String ClassName = MyAccountActivity.class.getName();
	private LinearLayout base_left_iv;
	private TextView base_title_tv;
	private TextView base_right_tv;
	private ListView account_list_view;
	private AccountAdapter adapter;
	private Button acc_header_chongZhi;
	private TextView my_account_counts;
	private TextView my_account_chongzhi;
	private TextView my_account_buy;
	/**
	 * Balance string taken from the "account_amount" Intent extra; it is read only once, in init.
	 */
	String account_amount;

	@Override
	public int layoutResID() {
		return R.layout.activity_my_account;
	}

	@Override
	public void findView() {
		findTitleIds();
		account_list_view = (ListView) this.findViewById(R.id.account_list_view);
		acc_header_chongZhi = (Button) this.findViewById(R.id.acc_header_chongZhi);
		my_account_counts = (TextView) V.f(this, R.id.my_account_counts);
		my_account_chongzhi = (TextView) V.f(this, R.id.my_account_chongzhi);
		my_account_buy = (TextView) V.f(this, R.id.my_account_buy);
		


	}

	@Override
	public void init() {
		// Relies on findView having already assigned these views; if this ran before findView,
		// these fields would still be null.
		base_left_iv.setOnClickListener(this);
		acc_header_chongZhi.setOnClickListener(this);
		adapter = new AccountAdapter(this);
		account_list_view.setAdapter(adapter);
		
		// A caller sending "12.50" gets "￥12.50" shown; a missing or empty extra shows "--"
		// instead.
		account_amount = getIntent().getStringExtra("account_amount");
		if (!EmptyUtil.isEmpty(account_amount)) {
			my_account_counts.setText("￥"+account_amount);
		}else{
			my_account_counts.setText("--");
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.acc_header_chongZhi:
			startActivity(new Intent(this, RecargeActivity.class));
			break;
		case R.id.base_left_iv:
			finish();
			break;
		default:
			break;
		}
	}

	private void findTitleIds() {
		base_left_iv = (LinearLayout) findViewById(R.id.base_left_iv);
		base_title_tv = (TextView) findViewById(R.id.base_title_tv);
		base_right_tv = (TextView) findViewById(R.id.base_right_tv);
		base_title_tv.setText("我的账户");
		base_right_tv.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		// Falls back to uid "1" when no userId is stored, and asks for at most 15 records, with
		// the limit passed as a string.
		super.onStart();
		//获取用户uid
		String uid = PrefUtils.getString(this, "userId", "1");
		//刷新数据
		httpQueryMyAccountInfo(uid, "15");
	}
	/**
	 * @Description: 查询用户账户情况
	 * @Fields func_name : memberAccount
	 * @Fields uid : 用户uid
	 * @Fields limit :拉取条数
	 */
	private void httpQueryMyAccountInfo(String uid,String limit) {
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();
		try {
			// The body nests an info object, e.g.
			// {"model":"MoneyTypeLog","function":"memberAccount","info":{"uid":"1","limit":"15"}}.
			JSONObject jsonObject = new JSONObject();
			JSONObject info = new JSONObject();
			jsonObject.putOpt("model", "MoneyTypeLog");
			jsonObject.putOpt("function", "memberAccount");
			// info is attached before its fields are set; this still works because JSONObject
			// keeps the reference and only serializes it at toString below.
			jsonObject.putOpt("info", info);
			info.putOpt("uid", uid);
			info.putOpt("limit", limit);
			param.setBodyEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
			
		} catch (Exception e) {
			// If building the body throws, only the stack trace is printed and the send below
			// still goes ahead with whatever body param holds.
			e.printStackTrace();
		}
		utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Appport/appMember", param,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException exception, String message) {
						// Logs the error together with the request parameters; the screen keeps
						// its current values.
						JLog.i(ClassName, exception.getMessage() + "\n" + "上传数据：" + param.toString());

					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						JLog.i(ClassName, response.result);
						Gson gson = new Gson();
						MyAccountBean bean = gson.fromJson(response.result, MyAccountBean.class);
						// Any status other than "1" leaves the totals and the list untouched.
						if (bean.getStatus().equals("1")) {
							MyAccountBean.DataEntity.XiaofeiEntity entity = bean.getData().getXiaofei();
							// Totals are updated only when the reply carries a xiaofei object,
							// while the record list is passed to the adapter as returned, without
							// an empty check.
							if (entity!=null) {
								setXiaoFeiData(entity);
							}
							
							List<MyAccountBean.DataEntity.ListEntity> eList = bean.getData().getList();
							adapter.setList(eList);
						}
						
					}
			
				});
		
	}

	/**
	 * Formats each total the same way as the balance: "300" becomes "￥300", and an empty value
	 * becomes "--".
	 */
	private void setXiaoFeiData(MyAccountBean.DataEntity.XiaofeiEntity entity) {
		String recharge = entity.getRecharge();
		String xiaofei = entity.getXiaofei();
		if (!EmptyUtil.isEmpty(recharge)) {
			my_account_chongzhi.setText("￥"+recharge);
		}else{
			my_account_chongzhi.setText("--");
		}
		if (!EmptyUtil.isEmpty(xiaofei)) {
			my_account_buy.setText("￥"+xiaofei);
		}else{
			my_account_buy.setText("--");
		}
		
	}

}
