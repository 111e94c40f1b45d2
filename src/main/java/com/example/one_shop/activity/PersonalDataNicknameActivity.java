/*
 * Edit screen for the user's nickname. On confirm, it trims the input and posts a setAppMemberInfo
 * request with dear_name and the stored userId. The screen finishes only when the reply's status
 * is "1", and the profile screen then shows the new name through its onStart query. Failures show
 * a toast and keep the input.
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

public class PersonalDataNicknameActivity extends BaseActivity {

	// 获取类名
	private final static String ClassName = PersonalDataNicknameActivity.class.getName();

	/*----------------title-----------------------------------------------------*/
	private LinearLayout base_left_iv; // 返回按钮
	private TextView base_title_tv; // 标题名称
	private TextView base_right_tv; // 右边按钮
	
	/*----------------昵称--------------------------------------------------------*/
	private EditText person_input_nickname; // 昵称
	private Button person_input_btn; // 确定按钮
	
	@Override
	public int layoutResID() {
		// Layout of the nickname form, which holds the shared title bar, the input field and the
		// confirm button.
		return R.layout.activity_personal_nickname;
	}

	@Override
	public void findView() {
		
		findTitleIds();
		
		person_input_nickname = V.f(this, R.id.person_input_nickname);
		person_input_btn = V.f(this, R.id.person_input_btn);
		
	}

	/**
	 * 标题
	 */
	private void findTitleIds() {
		
		base_left_iv = V.f(this, R.id.base_left_iv);
		base_title_tv = V.f(this, R.id.base_title_tv);
		base_right_tv = V.f(this, R.id.base_right_tv);
		
		base_title_tv.setText("修改昵称");
		base_right_tv.setVisibility(View.GONE);
		
	}
	
	@Override
	public void init() {
		base_left_iv.setOnClickListener(this);
		person_input_btn.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.person_input_btn: // 确认
				
				// The uid is read from preferences on each click; it is sent as an empty string if
				// none is stored.
				String uid = PrefUtils.getString(this, "userId", "");
				// The trimmed input is posted directly, so an empty field sends an empty
				// dear_name.
				httpNotifyName(uid, getText(person_input_nickname)); // 昵称
				
				
				break;
				
			case R.id.base_left_iv:
				
				finish();
				break;

			default:
				break;
		}
	}

	/**
	 * 获取字符串内容
	 * 
	 * @param et
	 * @return
	 */
	private String getText(EditText et) {
		// Trimming removes surrounding whitespace; for example "  Tom " becomes "Tom".
		return et.getText().toString().trim();
	}
	
	/**
	 * 修改昵称
	 * @param uid
	 * @param dear_name
	 */
	private void httpNotifyName(String uid, String dear_name) {
		
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();

		try {
			JSONObject jsonObject = new JSONObject();
			JSONObject info = new JSONObject();
			// info is attached first and filled afterwards. Because it is held by reference, the
			// serialized body still contains dear_name and uid.
			jsonObject.putOpt("info", info);
			jsonObject.putOpt("model", "MemberInfo");
			jsonObject.putOpt("function", "setAppMemberInfo");
			// dear_name is the server's field name for the nickname, the same key setDatas reads
			// on the profile screen.
			info.put("dear_name", dear_name);
			info.put("uid", uid);

			StringEntity jsonEntity = new StringEntity(jsonObject.toString(),
					"UTF-8");
			param.setBodyEntity(jsonEntity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		utils.send(HttpRequest.HttpMethod.POST,
				"http://api.shop.example/index.php/admin/Appport/appMemberInfo", param,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String info) {
						// On a network failure only a toast appears, and the screen stays open for
						// a retry.
						JLog.i(ClassName, error.getMessage());
						showToast("修改失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						JLog.i(ClassName, info.result);
						try {
							// Status "1" shows the success toast, closes the screen and returns
							// early. Any other status, or a reply that is not JSON, falls through
							// to the failure toast.
							if (new JSONObject(info.result).getString("status").equals("1")) {
								showToast("修改完成");
								finish();
								return;
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						showToast("修改失败");
					}
				});
		
	}

	
	
}
