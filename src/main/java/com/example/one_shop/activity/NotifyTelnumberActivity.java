/*
 * Change-phone screen that shows the stored phone number, lets the user request an SMS code and
 * holds a request for replacing the number. init reads the number saved under userName and shows
 * it. Tapping get-code starts a MyCountTimer on that text and posts the shown number to the code
 * endpoint, whose reply's data text appears as a toast. notifyPhone posts the old number, code,
 * uid and new number to the update endpoint and reports its reply the same way.
 */
package com.example.one_shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.MyCountTimer;
import com.example.one_shop.utils.PrefUtils;
import com.example.one_shop.utils.V;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: NotifyTelnumberActivity
 * @Description: 修改手机号界面
 * 
 */
public class NotifyTelnumberActivity extends BaseActivity {

	/**
	 * Tag passed to JLog in both request callbacks.
	 */
	private static final String ClassName = NotifyTelnumberActivity.class.getName();
	private LinearLayout base_left_iv;
	private TextView base_title_tv;
	private TextView base_right_tv;
	private TextView notify_tel_num;
	private EditText notify_code_input;
	private TextView notify_get_code;
	private Button notify_btn;
	/**
	 * Countdown bound to notify_get_code; it is created in init, so a get-code tap relies on init
	 * having run.
	 */
	private MyCountTimer timer;
	/**
	 * Phone number loaded from preferences in init; an absent value gives an empty string and an
	 * empty label.
	 */
	private String curPhone;

	@Override
	public int layoutResID() {
		return R.layout.activity_notify_telnumber;
	}

	@Override
	public void findView() {
		findTitleIds();
		notify_tel_num = (TextView) V.f(this, R.id.notify_tel_num);
		notify_code_input = (EditText) V.f(this, R.id.notify_code_input);
		notify_get_code = (TextView) V.f(this, R.id.notify_get_code);
		notify_btn = (Button) V.f(this, R.id.notify_btn);
	}

	private void findTitleIds() {
		base_left_iv = (LinearLayout) V.f(this, R.id.base_left_iv);
		base_title_tv = (TextView) V.f(this, R.id.base_title_tv);
		base_right_tv = (TextView) V.f(this, R.id.base_right_tv);
		base_title_tv.setText("修改手机号");
		base_right_tv.setVisibility(View.GONE);

	}

	@Override
	public void init() {
		base_left_iv.setOnClickListener(this);
		notify_get_code.setOnClickListener(this);
		notify_btn.setOnClickListener(this);

		timer = new MyCountTimer(notify_get_code, 0xfff30008, 0xff969696);

		curPhone = PrefUtils.getString(this, "userName", "");
		notify_tel_num.setText(curPhone);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.notify_get_code:
			// The timer starts before the request is sent, so the countdown runs even if the SMS
			// request later fails.
			timer.start();
			// 将当前显示的手机号码作为参数传入服务器
			httpGetCodes(notify_tel_num.getText().toString());
			break;
		case R.id.notify_btn:
			showToast("确定");
			break;
		case R.id.base_left_iv:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * @Description: 发送短信，获取验证码
	 * @param phone
	 *            要发送到的手机号
	 */
	private void httpGetCodes(String phone) {
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();

		try {
			JSONObject jsonObject = new JSONObject();
			// The body is a flat object holding only the phone key, with no model, function or
			// info wrapper.
			jsonObject.putOpt("phone", phone);
			param.setBodyEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Appport/sendPhoneAppUp", param,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String message) {
						// Failures are only logged; the user gets no toast.
						JLog.i(ClassName, exception.getMessage());
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						JLog.i(ClassName, response.result);
						try {
							// The toast shows the reply's data field as text; a reply that is not
							// JSON or has no data key throws JSONException, which is printed, and
							// nothing is shown.
							JSONObject object = new JSONObject(response.result);
							String data = object.getString("data");
							showToast(data);
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});
	}

	/**
	 * 修改手机号
	 * 
	 * @param oldPone
	 *            原手机号
	 * @param code
	 *            验证码
	 * @param uid
	 *            uid编码
	 * @param newphone
	 *            准备改成的新手机号
	 */
	private void notifyPhone(String oldPone, String code, String uid, String newphone) {
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();

		try {
			JSONObject jsonObject = new JSONObject();
			// Sends four flat keys in one object, phone holding the old number, code, uid and
			// newphone, unlike the nested info layout of the account and share queries.
			jsonObject.putOpt("phone", oldPone);
			jsonObject.putOpt("code", code);
			jsonObject.putOpt("uid", uid);
			jsonObject.putOpt("newphone", newphone);
			param.setBodyEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Appport/updatePhone", param,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException exception, String message) {
						JLog.i(ClassName, exception.getMessage());
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						JLog.i(ClassName, response.result);
						try {
							JSONObject object = new JSONObject(response.result);
							// As in httpGetCodes, the server's data text is shown without reading
							// any status field.
							String data = object.getString("data");
							showToast(data);
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				});
	}
}
