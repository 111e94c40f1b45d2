/*
 * Signs a user in. `init` pre-fills the phone and password fields from saved preferences, or from
 * intent extras when both extras are given. The login button runs `beforeCommit` and then
 * `httpLogin`, which posts a JSON body to the login endpoint. On a status of "1" it stores the
 * returned id in `OApi.uid` and in preferences, leaves the screen according to `isFrom`, and saves
 * the entered credentials for the next pre-fill.
 */
package com.example.one_shop.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.bean.LoginBean;
import com.example.one_shop.net.OApi;
import com.example.one_shop.utils.AtyManager;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.PrefUtils;
import com.example.one_shop.utils.StringUtils;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity
{

	private static final String ClassName = LoginActivity.class.getName();
	private EditText login_phone;
	private EditText login_pwd;
	private Button login_btn;
	private LinearLayout base_left_iv;
	private TextView base_right_tv, login_reg;
	private TextView base_title_tv;
	/**
	 * Credentials passed in through the "ph" and "pw" extras; they replace the values restored
	 * from preferences only when both are non-empty.
	 */
	private String ph = "";
	private String pw = "";
	/**
	 * Read from the "isFrom" extra in `init`, defaulting to 0. After a successful login, 0 opens
	 * `MainActivity`, 1 only closes this screen, and any other value keeps the screen open.
	 */
	private int isFrom = 0;
	private ImageView qq_login;

	@Override
	public int layoutResID()
	{
		return R.layout.activity_login;
	}

	@Override
	public void findView()
	{
		findTitleIds();
		login_phone = (EditText) findViewById(R.id.login_phone);
		login_pwd = (EditText) findViewById(R.id.login_pwd);
		login_btn = (Button) findViewById(R.id.login_btn);
		login_reg = (TextView) findViewById(R.id.login_reg);
		qq_login = (ImageView) findViewById(R.id.qq_login);
	}

	@Override
	public void init()
	{
		// Registered with `AtyManager` so that the login success path can finish this activity
		// through it.
		AtyManager.getAtyManager().addActivity(this);
		isFrom = getIntent().getIntExtra("isFrom", 0);

		base_left_iv.setOnClickListener(this);
		base_right_tv.setOnClickListener(this);
		login_btn.setOnClickListener(this);
		login_reg.setOnClickListener(this);
		qq_login.setOnClickListener(this);

		login_phone.setText(PrefUtils.getString(this, "userName", ""));
		login_pwd.setText(PrefUtils.getString(this, "userPwd", ""));
		ph = getIntent().getStringExtra("ph");
		pw = getIntent().getStringExtra("pw");
		// Example: "ph" set but "pw" missing leaves the values restored from "userName" and
		// "userPwd" in place.
		if (!StringUtils.isEmpty(ph) && !StringUtils.isEmpty(pw))
		{
			login_phone.setText(ph);
			login_pwd.setText(pw);
		}

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.base_right_tv:
			// The title bar's right text and the inline register link lead to the same
			// `RegisterActivity` screen.
			case R.id.login_reg:
				Intent reg = new Intent(LoginActivity.this, RegisterActivity.class);
				startActivity(reg);
				break;
			case R.id.login_btn:
				// `beforeCommit` returns true when a field is empty, so the request is sent only
				// when both trimmed fields have text.
				if (!beforeCommit())
					httpLogin(getText(login_phone), getText(login_pwd));

				break;
			case R.id.qq_login:
				// Only a toast is shown here; no sign-in request is made.
				showToast("QQ登录");
				break;
			case R.id.base_left_iv:
				finish();
				break;
		}
	}

	private void findTitleIds()
	{
		base_left_iv = (LinearLayout) findViewById(R.id.base_left_iv);
		base_title_tv = (TextView) findViewById(R.id.base_title_tv);
		base_right_tv = (TextView) findViewById(R.id.base_right_tv);
		base_title_tv.setText("登录");
		base_right_tv.setText("注册");
	}

	private String getText(EditText et)
	{
		// Trimmed, so input of only spaces counts as empty in `beforeCommit`, and values are sent
		// without surrounding spaces.
		return et.getText().toString().trim();
	}

	private boolean beforeCommit()
	{
		// Starts true and is cleared only when both checks pass. The phone is checked first, so
		// with both fields empty only the phone field gets the error and focus.
		boolean isEmpty = true;
		if (EmptyUtil.isEmpty(getText(login_phone)))
		{
			login_phone.setError("手机号不能为空", getResources().getDrawable(R.color.back_color));
			login_phone.requestFocus();
		}
		else if (EmptyUtil.isEmpty(getText(login_pwd)))
		{

			login_pwd.setError("密码不能为空");
			login_pwd.requestFocus();
		}
		else
			isEmpty = false;

		return isEmpty;
	}

	private void httpLogin(String phone, String pwd)
	{
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();
		try
		{
			JSONObject jsonObject = new JSONObject();
			jsonObject.putOpt("username", phone);
			jsonObject.putOpt("password", pwd);
			jsonObject.putOpt("model", "Members");
			jsonObject.putOpt("function", "appLogin");
			param.setBodyEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}

		// The callback runs after the request completes. Failures are only logged, so no message
		// reaches the user when the network call fails.
		utils.send(HttpRequest.HttpMethod.POST, "http://api.example/index.php/admin/Public/appLogin", param, new RequestCallBack<String>()
		{

			@Override
			public void onFailure(HttpException exception, String message)
			{
				JLog.i(ClassName, exception.getMessage());
			}

			@Override
			public void onSuccess(ResponseInfo<String> response)
			{
				JLog.i(ClassName, response.result);
				try
				{
					JSONObject jsonObject = new JSONObject(response.result);
					// `status` is read as a string. "1" is success, "0" shows the server's
					// "message" text, and any other value leaves the screen unchanged.
					String status = jsonObject.getString("status");
					if (status.equals("1"))
					{
						Gson gson = new Gson();
						LoginBean loBean = gson.fromJson(response.result, LoginBean.class);

						String id = loBean.getData().getId();
						// The id is kept both in the static `OApi.uid` and under "userId" in
						// preferences, together with the "isLogin" flag.
						OApi.uid = id;
						PrefUtils.setBoolean(LoginActivity.this, "isLogin", true);
						PrefUtils.setString(LoginActivity.this, "userId", id);
						if (isFrom == 0)
						{
							Intent login = new Intent(LoginActivity.this, MainActivity.class);
							startActivity(login);
							AtyManager.getAtyManager().finishActivity(LoginActivity.this);
						}
						else if (isFrom == 1)
						{
							finish();
							AtyManager.getAtyManager().finishActivity(LoginActivity.this);
						}
						// Saved after the navigation calls, from this activity's fields; these are
						// the values `init` restores on the next visit.
						PrefUtils.setString(LoginActivity.this, "userName", getText(login_phone));
						PrefUtils.setString(LoginActivity.this, "userPwd", getText(login_pwd));

					}
					else if (status.equals("0"))
					{

						showToast(jsonObject.getString("message"));
					}
				}
				catch (JSONException e)
				{

					e.printStackTrace();
					showToast("登录失败");
				}
			}
		});

	}
}
