/*
 * Change-password screen with fields for the old, new and repeated password and a submit button.
 * findView binds the title bar and these views, and init attaches click listeners to the back area
 * and the button. onClick shows a toast for submit or finishes the activity for back; the entered
 * passwords are not read in this class.
 */
package com.example.one_shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.utils.V;

/**
 * @ClassName: NotifyPwdActivity
 * @Description: 重设密码界面
 * 
 */
public class NotifyPwdActivity extends BaseActivity {

	private LinearLayout base_left_iv;
	private TextView base_title_tv;
	private TextView base_right_tv;
	private EditText notify_old_pwd;
	private EditText notify_new_pwd;
	private EditText notify_sure_pwd;
	private Button notify_pwd_btn;

	@Override
	public int layoutResID() {
		return R.layout.activity_notify_pwd;
	}

	@Override
	public void findView() {
		findTitleIds();
		notify_old_pwd = (EditText) V.f(this, R.id.notify_old_pwd);
		notify_new_pwd = (EditText) V.f(this, R.id.notify_new_pwd);
		notify_sure_pwd = (EditText) V.f(this, R.id.notify_sure_pwd);
		notify_pwd_btn = (Button) V.f(this, R.id.notify_pwd_btn);
	}

	private void findTitleIds() {
		base_left_iv = (LinearLayout) V.f(this, R.id.base_left_iv);
		base_title_tv = (TextView) V.f(this, R.id.base_title_tv);
		base_right_tv = (TextView) V.f(this, R.id.base_right_tv);
		base_title_tv.setText("修改密码");
		base_right_tv.setVisibility(View.GONE);
	}

	@Override
	public void init() {
		// Both listeners point at this activity, so every tap goes through onClick's switch on the
		// view id.
		base_left_iv.setOnClickListener(this);
		notify_pwd_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.notify_pwd_btn:
			showToast("修改");
			break;
		case R.id.base_left_iv:
			finish();
			break;
		default:
			break;
		}
	}

}
