/*
 * Settings screen that lists entries for personal data, receipt address, account safety, about us
 * and phone support, plus a logout button. findView binds the title bar, list and button, and init
 * attaches SettingsAdapter and routes row taps to onItemClick. onItemClick maps row positions to
 * screens or to the dialer. Logout blanks the stored login keys before asking AtyManager to exit
 * the app.
 */
package com.example.one_shop.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.adapter.SettingsAdapter;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.utils.AtyManager;
import com.example.one_shop.utils.PrefUtils;

/**
 * @ClassName: MySettingsActivity
 * @Description: 我的设置界面
 * 
 */
public class MySettingsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private ListView setting_list_view;
	private SettingsAdapter adapter;
	private LinearLayout base_left_iv;
	private TextView base_title_tv;
	private TextView base_right_tv;
	private Button setting_exit_btn;

	@Override
	public int layoutResID() {
		return R.layout.activity_settings;
	}

	@Override
	public void findView() {
		findTitleIds();
		setting_list_view = (ListView) findViewById(R.id.setting_list_view);
		setting_exit_btn = (Button) findViewById(R.id.setting_exit_btn);
	}

	@Override
	public void init() {
		// The back area's listener is set in findTitleIds, so only the exit button is wired here.
		setting_exit_btn.setOnClickListener(this);
		adapter = new SettingsAdapter(this);
		setting_list_view.setAdapter(adapter);
		setting_list_view.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.setting_exit_btn:
			// 清除本地的账号和密码
			PrefUtils.setString(this, "userId", "");
			// userId, userName and userPwd are all set to empty strings before appExit is called.
			PrefUtils.setString(this, "userName", "");
			PrefUtils.setString(this, "userPwd", "");
			// The application context is passed, not this activity.
			AtyManager.getAtyManager().appExit(this.getApplicationContext());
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
		base_title_tv.setText("我的云筹-设置");
		base_right_tv.setVisibility(View.GONE);
		base_left_iv.setOnClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is the tapped row's index, so this mapping only holds while the adapter lists
		// its rows in this order: 0 personal data, 1 receipt address, 2 account safety, 3 about
		// us, 4 phone.
		switch (position) {
		case 0:
			startActivity(new Intent(this, PersonalDataActivity.class));
			break;
		case 1:
			startActivity(new Intent(this, ReceiptAddressActivity.class));
			break;
		case 2:
			startActivity(new Intent(this, AccountSafeActivity.class));
			break;
		case 3:
			startActivity(new Intent(this, AboutUsActivity.class));
			break;
		case 4:
			// ACTION_DIAL opens the dialer with the tel_num string resource filled in; the user
			// still has to place the call.
			Intent intent = new Intent(Intent.ACTION_DIAL);
			Uri data = Uri.parse("tel:" + getString(R.string.tel_num));
			intent.setData(data);
			startActivity(intent);
			break;
		default:
			break;
		}

	}
}
