/*
 * Shows an order settlement screen and starts payment for it. Each time the activity starts, it
 * posts the JSON from the "info" intent extra to the server and parses the reply with Gson into
 * DemoBean. It then sums the item counts into the two total labels and gives the item list to the
 * SettlementAdapter behind the XListView. The pay button calls a payment method for each checked
 * radio button. The balance-style methods post a PayApp request, and on status "1" they set the
 * static OApi.isPaySuccesss flag and close the activity.
 */
package com.example.one_shop.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.one_shop.R;
import com.example.one_shop.adapter.SettlementAdapter;
import com.example.one_shop.bean.DemoBean;
import com.example.one_shop.net.OApi;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.PrefUtils;
import com.example.one_shop.view.XListView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends Activity implements View.OnClickListener {
	private XListView xlv ;
	private Activity context;
	private SettlementAdapter adapter;
	/**
	 * Holds the item list from the latest successful load; each successful onStart request
	 * replaces it.
	 */
	private List<DemoBean.DataEntity>data;
	private TextView tv_money;
	private TextView tv_pay_money;
	private LinearLayout ll_fufen;
	private LinearLayout ll_yue;
	private ImageView iv_fufen;
	private ImageView iv_yue;
	private RadioButton rb_hc;
	private RadioButton rb_wx;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		// Must be set before initViews, because the adapter constructor and every later callback
		// use this reference for toasts and inflation.
		context=this;
		initViews();
	}

	private void initViews() {
		xlv = (XListView) findViewById(R.id.xlv_pay);
		tv_money = (TextView) findViewById(R.id.pay_money);
		tv_pay_money = (TextView) findViewById(R.id.pay_pay_money);
		ll_fufen= (LinearLayout) findViewById(R.id.pay_ll_fufen);
		ll_yue= (LinearLayout) findViewById(R.id.pay_ll_yue);
		iv_fufen= (ImageView) findViewById(R.id.pay_iv_fufen);
		iv_yue= (ImageView) findViewById(R.id.pay_iv_yue);
		rb_hc = (RadioButton) findViewById(R.id.pay_type_hc);
		rb_wx = (RadioButton) findViewById(R.id.pay_type_wx);
		adapter = new SettlementAdapter(context);
		xlv.setAdapter(adapter);
		// Turns off pull-to-load and pull-to-refresh, so the list only changes when onStart
		// reloads it.
		xlv.setPullLoadEnable(false);
		xlv.setPullRefreshEnable(false);
		xlv.setPullRefreshEnable(false);
		btn_pay = (Button) findViewById(R.id.pay_btn_pay);
		btn_pay.setOnClickListener(this);
	}
	@Override
	protected void onStart() {
		super.onStart();
		JSONObject info=null;
		try {
			 info = new JSONObject(getIntent().getStringExtra("info"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		try {
			// Sends the intent JSON, serialized again, as a raw UTF-8 request body rather than as
			// form fields.
			params.setBodyEntity(new StringEntity(info.toString(), "utf-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		HttpUtils utils = new HttpUtils();
		utils.send(HttpRequest.HttpMethod.POST, "http://shop.example/index.php/admin/Public/appBuy", params,
				new RequestCallBack<String>() {
					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// Shows the failure message from xUtils directly to the user.
						Toast.makeText(context, arg1, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						Gson gson=new Gson();
						DemoBean demoBean=gson.fromJson(info.result, DemoBean.class);
						// Any status other than "1" leaves the list and totals as they were.
						if (demoBean.getStatus().equals("1")) {
							data = demoBean.getData();
							// Adds up getNum over all items; for example, items with num 2 and 3
							// give 5, which both labels show as ￥5.
							int num=0;
							for (int i = 0; i < data.size(); i++) {
								num +=data.get(i).getNum();
							}
							tv_money.setText("总需支付金额：￥"+num);
							tv_pay_money.setText("总需支付金额：￥"+num);
							adapter.changeDatas(data);
						} else {
							return;
						}
					}
				});
	}
	private Button btn_pay;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pay_btn_pay:
			// If neither option is checked, the click does nothing; each checked option starts its
			// own request independently.
			if (rb_hc.isChecked()||rb_wx.isChecked()) {
				if (rb_hc.isChecked()) {
					huichaoPay();//汇潮支付
				}
				if (rb_wx.isChecked()) {
					zhifubaoPay();//支付宝支付
				}
			}else {
				return;
			}
		
		    break;
		    
		default:
			break;
		}
	}
	/**
	 * 支付宝
	 */
	private void zhifubaoPay() {
		Toast.makeText(context,"Alipay!",Toast.LENGTH_SHORT).show();
	}
	/**
	 * 汇潮支付
	 */
	private void huichaoPay() {
		// Falls back to an empty string when no user id has been stored in preferences.
		String uid = PrefUtils.getString(context, "userId", "");
    	RequestParams params =new RequestParams();
    	try {
			// Builds
			// {"model":"GoodsRecord","function":"PayApp","info":{"pay_type":"hcWap","uid":uid}};
			// the inner object is attached before it is filled, and org.json keeps the reference,
			// so the later puts still appear in the body.
			JSONObject o =new JSONObject();
			JSONObject info =new JSONObject();
			o.put("model", "GoodsRecord");
			o.put("function", "PayApp");
			o.put("info", info);
			info.put("pay_type", "hcWap");
			info.put("uid", uid);
			params.setBodyEntity(new StringEntity(o.toString(), "utf-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		HttpUtils utils =new HttpUtils();
		utils.send(HttpRequest.HttpMethod.POST, "http://shop.example/index.php/admin/appport/PayApp", params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				Toast.makeText(context, arg1, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onSuccess(ResponseInfo<String> info) {
				String r = info.result;
				// Shows the raw server reply as a toast and logs it under the "pay" tag, without
				// parsing it.
				Toast.makeText(context, r, Toast.LENGTH_SHORT).show();
				JLog.i("pay", r);
				
			}
		});
	}
	/***
	 * 提交佣金支付
	 */
	private void httpCommitPayBalance() {
		String uid = PrefUtils.getString(context, "userId", "");
		HttpUtils util = new HttpUtils();
		RequestParams params = new RequestParams();
		try {
			JSONObject o = new JSONObject();
			JSONObject info = new JSONObject();
			// Sends the same model and function as the other payment methods, but with
			// "balance":"on" in place of a pay type.
			o.put("model", "GoodsRecord");
			o.put("function", "PayApp");
			o.put("info", info);
			info.put("balance", "on");
			params.setBodyEntity(new StringEntity(o.toString(), "UTF-8"));
		} catch (Exception e) {
		}
		util.send(HttpRequest.HttpMethod.POST, "http://shop.example/index.php/admin/appport/PayApp", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						try {
							JSONObject o = new JSONObject(info.result);
							String  data = o.getString("data");
							Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
							// Only status "1" sets the shared success flag and finishes; other
							// statuses just show the server's data text.
							if (o.getString("status").equals("1")) {
								OApi.isPaySuccesss=1;
								finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						// A duration of 0 equals Toast.LENGTH_SHORT.
						Toast.makeText(context, arg1, 0).show();
					}
				});
	}

	/***
	 * 提交云币支付
	 */
	private void httpCommitPayYunbi() {
		String uid = PrefUtils.getString(context, "userId", "");
		HttpUtils util = new HttpUtils();
		RequestParams params = new RequestParams();
		try {
			JSONObject o = new JSONObject();
			JSONObject info = new JSONObject();
			o.put("model", "GoodsRecord");
			o.put("function", "PayApp");
			o.put("info", info);
			// Differs from the balance request only by also sending the stored uid.
			info.put("balance", "on");
			info.put("uid", uid);
			params.setBodyEntity(new StringEntity(o.toString(), "UTF-8"));
		} catch (Exception e) {
		}
		util.send(HttpRequest.HttpMethod.POST, "http://shop.example/index.php/admin/appport/PayApp", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						try {
							JSONObject o = new JSONObject(info.result);
							String  data = o.getString("data");
							Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
							// Same rule as the balance reply: status "1" sets OApi.isPaySuccesss
							// to 1 and closes the screen, and a reply without "data" or "status"
							// throws JSONException, which is only printed.
							if (o.getString("status").equals("1")) {
								OApi.isPaySuccesss=1;
								finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(HttpException arg0, String arg1) {
						Toast.makeText(context, arg1, 0).show();
					}
				});
	}

}
