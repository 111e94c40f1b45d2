/*
 * Shows the signed-in user's profile (portrait, nickname, sex, birthday, current place, hometown,
 * signature) and lets each field be changed. Every time the screen starts, onStart posts a
 * MemberInfo "index" query with the stored userId, parses the reply with Gson, and fills the rows
 * through setDatas. Sex, birthday and the two place rows use pop-up pickers. Each picker writes
 * the choice into its row at once and then posts a setAppMemberInfo request holding that one field
 * plus the uid. Nickname and signature open separate screens, and the portrait goes through
 * UploadPictureUtil and comes back in onActivityResult. All requests are asynchronous, and an
 * edit's reply only shows a toast.
 */
package com.example.one_shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.bean.PersonInfoBean;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.ImageUtils;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.PrefUtils;
import com.example.one_shop.utils.StringUtils;
import com.example.one_shop.utils.UploadPictureUtil;
import com.example.one_shop.utils.V;
import com.example.one_shop.view.RoundImageView;
import com.example.one_shop.view.SelectPhotoesPopWin;
import com.example.one_shop.view.SelectSexPopWin;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tw.pickerview.DatePickerPopWin;
import com.tw.wheel.popwin.AreaPickPopWin;

import java.io.File;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class PersonalDataActivity extends BaseActivity {

	// 获取类名
	private final static String ClassName = PersonalDataActivity.class.getName();
	/**
	 * Read from preferences in init and reused by every picker callback, so edits carry an empty
	 * uid if no userId is stored.
	 */
	private String uid;

	/*--------------title---------------------------------------------------*/

	private LinearLayout base_left_iv; // 返回按钮
	private TextView base_title_tv; // 标题名称
	private TextView base_right_tv; // 右边按钮
	
	/*--------------个人信息--------------------------------------------------*/
	
	private RelativeLayout data_image_lay; // 头像布局
	private RoundImageView data_head_img; // 头像
	private TextView data_nick_name, data_person_sex, data_now_home, data_hometown, data_qian_ming,
			data_person_birth;

	@Override
	public int layoutResID() {
		return R.layout.activity_personal_data;
	}

	@Override
	public void findView() {
		
		// Binds the shared title bar first; findTitleIds sets the title text and hides the
		// right-hand button immediately, so those views must exist before anything else uses them.
		findTitleIds();
		
		// 个人信息布局
		data_image_lay = V.f(this, R.id.data_image_lay);
		data_head_img = V.f(this, R.id.data_head_img);
		data_nick_name = V.f(this, R.id.data_nick_name);
		data_person_sex = V.f(this, R.id.data_person_sex);
		data_now_home = V.f(this, R.id.data_now_home);
		data_hometown = V.f(this, R.id.data_hometown);
		data_qian_ming = V.f(this, R.id.data_qian_ming);
		data_person_birth = V.f(this, R.id.data_person_birth);
	}
	
	/**
	 * 标题
	 */
	private void findTitleIds() {
		
		base_left_iv = V.f(this, R.id.base_left_iv);
		base_title_tv = V.f(this, R.id.base_title_tv);
		base_right_tv = V.f(this, R.id.base_right_tv);
		
		base_title_tv.setText("个人资料");
		base_right_tv.setVisibility(View.GONE);
		
	}

	@Override
	public void init() {
		// Every clickable row and the back button share this activity's onClick, which dispatches
		// on the view id.
		base_left_iv.setOnClickListener(this);
		data_image_lay.setOnClickListener(this);
		data_nick_name.setOnClickListener(this);
		data_person_sex.setOnClickListener(this);
		data_now_home.setOnClickListener(this);
		data_hometown.setOnClickListener(this);
		data_qian_ming.setOnClickListener(this);
		data_person_birth.setOnClickListener(this);
		
		// Kept in a field so the anonymous picker callbacks can send it later without reading
		// preferences again.
		uid = PrefUtils.getString(this, "userId", "");
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.data_image_lay:
				selectPicture();
				break;
				
			case R.id.data_nick_name: // 昵称
				// No result is passed back from the nickname screen; the new name appears because
				// onStart queries the profile again when this screen becomes visible.
				startActivity(new Intent(PersonalDataActivity.this, PersonalDataNicknameActivity.class));
				break;
				
			case R.id.data_person_sex: // 性别
				selectSex();
				break;
				
			case R.id.data_person_birth: // 出生日期
				selectBirthday();
				break;
				
			case R.id.data_now_home: // 所在地
				// The second argument becomes the JSON key of the update, so one picker method
				// serves both the current-place and hometown rows.
				selectArea(data_now_home, "user_place");
				break;
				
			case R.id.data_hometown: // 家乡
				selectArea(data_hometown, "home_place");
				break;
				
			case R.id.data_qian_ming: // 签名
				startActivity(new Intent(PersonalDataActivity.this, PersonalDataAutographActivity.class));
				
				break;
	
			case R.id.base_left_iv: // 返回
				finish();
				break;
				
			default:
				break;
		}
	}

	
	@Override
	protected void onStart() {
		
		super.onStart();

		// Querying here instead of in init refreshes the rows every time the activity returns to
		// the foreground, including after the nickname or signature screen finishes. This local
		// shadows the uid field.
		String uid = PrefUtils.getString(this, "userId", "");
		httpQueryPersonInfo(uid); // 个人资料
		
	}
	
	/**
	 * 个人信息
	 * @param uid
	 */
	private void httpQueryPersonInfo(String uid) {
		
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();

		try {
			JSONObject jsonObject = new JSONObject();
			JSONObject info = new JSONObject();
			// The request body has the shape
			// {"model":"MemberInfo","function":"index","info":{"uid":...}}.
			jsonObject.putOpt("model", "MemberInfo");
			jsonObject.putOpt("function", "index");
			jsonObject.putOpt("info", info);

			// info is already stored in jsonObject by reference, so adding uid afterwards still
			// appears in the serialized body.
			info.putOpt("uid", uid);

			StringEntity jsonEntity = new StringEntity(jsonObject.toString(),
					"UTF-8");
			param.setBodyEntity(jsonEntity);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// send returns at once; the rows are filled later from onSuccess, and until then they keep
		// their layout defaults or earlier values.
		utils.send(HttpRequest.HttpMethod.POST,
				"http://api.shop.example/index.php/admin/Appport/appMember",
				param, new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String info) {
						// On a network failure the error is only logged, and the rows keep what
						// they showed before.
						JLog.i(ClassName, error.getMessage());
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {

						JLog.i(ClassName, info.result);
						
						Gson gson = new Gson();
						PersonInfoBean bean = gson.fromJson(info.result, PersonInfoBean.class);
						// Status is compared as the string "1". With any other status, or with no
						// data object, the rows are left untouched.
						if (bean.getStatus().equals("1")) {
							
							PersonInfoBean.DataEntity entities = bean.getData();
							if (entities != null) {
								setDatas(entities);
							}
						}
					}
				});
		
	}
	
	/**
	 * 设置里面的数据
	 * @param entities
	 */
	private void setDatas(PersonInfoBean.DataEntity entities) {
		
		String uid_portrait = entities.getUid_portrait();
		String dear_name = entities.getDear_name();
		String sex = entities.getSex();
		List<String> birth = entities.getBirthday();
		String signature = entities.getSignature();
		
		List<String> user_place = entities.getUser_place();
		// Only the first entry of each place list is shown. A null or empty list yields an empty
		// string here.
		String user_pla = EmptyUtil.isEmpty(user_place) ? "" : user_place.get(0);
		
		List<String> home_place = entities.getHome_place();
		String home_pla = EmptyUtil.isEmpty(home_place) ? "" : home_place.get(0);
		
		
		if (!EmptyUtil.isEmpty(birth)) {
			// The birthday list's first three parts are joined with dashes in order; for example
			// ["1990","5","12"] becomes 1990-5-12. A null or empty list clears the row.
			data_person_birth.setText(birth.get(0)+ "-" +birth.get(1) + "-" +birth.get(2));
		} else {
			data_person_birth.setText("");
		}
		
		if (!EmptyUtil.isEmpty(uid_portrait)) {
			ImageLoader.getInstance().displayImage("http://api.shop.example/Public/Uploads/" + uid_portrait, data_head_img);
		} else {
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.head_image, data_head_img);
		}
			
		if (!EmptyUtil.isEmpty(dear_name)) {
			data_nick_name.setText(dear_name + "");
		} else {
			data_nick_name.setText("");
		}
		
		// The server codes sex as "1" for 男 and "2" for 女. Any other value, including null, leaves
		// the row's previous text.
		if ("1".equals(sex)) {
			data_person_sex.setText("男");
		} else if ("2".equals(sex)) {
			data_person_sex.setText("女");
		}
		
		if (!EmptyUtil.isEmpty(signature)) {
			data_qian_ming.setText(signature + "");
		} else {
			data_qian_ming.setText("");
		}
		
		// Unlike the other rows, the place rows are only overwritten when the server sent a
		// non-empty list, so an empty list keeps what is currently shown.
		if (!EmptyUtil.isEmpty(user_place)) {
			data_now_home.setText(user_pla + "");
		}
		if (!EmptyUtil.isEmpty(home_place)) {
			data_hometown.setText(home_pla + "");
		}
		
	}
	
	/*
	 * 生日选择
	 */
	private void selectBirthday() {
		DatePickerPopWin datePickerPopWin = new DatePickerPopWin.Builder(this,
				new DatePickerPopWin.OnDatePickedListener() {
					@Override
					public void onDatePickCompleted(int year, int month, int day, String dateDesc) {
						
						data_person_birth.setText(dateDesc);
						// The row shows the picker's own dateDesc, but the request sends a string
						// built from the three ints without zero padding; for example 1990, 5 and
						// 12 give "1990-5-12".
						String birthday = year + "-" + month + "-" + day;
						httpNotifyBirth(uid, birthday);
						
					}
				}).textCancel("取消").textConfirm("确定")
				.colorCancel(getResources().getColor(R.color.red_title))
				.colorConfirm(getResources().getColor(R.color.red_title)).maxYear(2500)
				.minYear(1900)
				.build();
		
		datePickerPopWin.showPopWin(this);
	}
	
	/**
	 * 居住地、家乡选择
	 * @param tv
	 * @param place
	 */
	private void selectArea(final TextView tv, final String place) {
		
		AreaPickPopWin areaPickPopWin = new AreaPickPopWin.Builder(this, new AreaPickPopWin.OnAreaPickedListener() {
			
			@Override
			public void onAreaPickCompleted(String province, String city,String district, String areaDesc) {
				
				// The full areaDesc string is both displayed and sent. Province, city and district
				// are not sent separately.
				tv.setText(areaDesc);
				httpNotifyUserPlace(uid, place, areaDesc);
				
			}
			
		}).textCancel("取消").textConfirm("确定")
				.colorCancel(getResources().getColor(R.color.red_title))
				.colorConfirm(getResources().getColor(R.color.red_title)).build();
		
		areaPickPopWin.showPopWin(this);
		
	}
	
	/**
	 * 选择图像弹出对话框
	 */
	private void selectPicture() {
		
		SelectPhotoesPopWin photoesPopWin = new SelectPhotoesPopWin.Builder(this, new SelectPhotoesPopWin.OnPhotoSelectedListener() {
			
			@Override
			public void onPhotoSelected(int which) {
				
				// which tells UploadPictureUtil the chosen source; the picked or cropped image
				// comes back through onActivityResult.
				UploadPictureUtil.goToSelectPicture(PersonalDataActivity.this, which);
				
			}
		}).build();
		
		photoesPopWin.showPopWin(this);
		
	}
	
	/**
	 * 性别选择
	 */
	private void selectSex() {

		SelectSexPopWin popWin = new SelectSexPopWin.Builder(this,
				new SelectSexPopWin.OnSexSelectedListener() {
					@Override
					public void onSexSelected(String sex) {
						data_person_sex.setText(sex);
						
						// The picker returns display text, which is mapped back to the server
						// codes "1" and "2". Any other string still updates the row but sends no
						// request.
						if (sex.equals("男")) {
							httpNotifySex(uid, "1");
						} else if (sex.equals("女")) {
							httpNotifySex(uid, "2");
						}
					}
				}).build();
		
		popWin.showPopWin(this);
		
	}
	
	/**
	 * 处理选择图像的回调
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Cancelled or failed results are ignored. Request code 1 crops UploadPictureUtil.origUri,
		// 2 crops the Uri returned in data, and 0 shows the portrait file that UploadPictureUtil
		// holds.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case 0:
				uploadNewPhoto(data_head_img);
				break;
			case 1:
				UploadPictureUtil.startActionCrop(this,
						UploadPictureUtil.origUri);
				break;
			case 2:
				UploadPictureUtil.startActionCrop(this, data.getData());
				break;
			default:
				break;
			}
		}
		
	}

	/**
	 * 上传新照片
	 */
	private void uploadNewPhoto(ImageView imageView) {
		
		// 获取图像的绝对路径
		Bitmap bitmap = null;
		// Both a non-empty portrait path and an existing portrait file are required. Otherwise a
		// toast reports that the image does not exist, and bitmap stays null.
		if (!StringUtils.isEmpty(UploadPictureUtil.protraitPath)
				&& UploadPictureUtil.protraitFile.exists()) {

			// The thumbnail is loaded with the arguments 400 and 250 and stored back into
			// UploadPictureUtil's shared field before it is shown.
			UploadPictureUtil.protraitBitmap = ImageUtils.loadImgThumbnail(
					UploadPictureUtil.protraitPath, 400, 250);
			bitmap = UploadPictureUtil.protraitBitmap;
			File file = UploadPictureUtil.protraitFile;
			
		} else {
			showToast("图像不存在，上传失败");
		}

		// bitmap is null when the file check failed or the thumbnail loader returned null, and in
		// that case the current portrait stays.
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
		}
		
	}

	/**
	 * 生日
	 * @param uid
	 * @param birthday
	 */
	private void httpNotifyBirth(String uid,String birthday) {
		
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();

		try {
			JSONObject jsonObject = new JSONObject();
			JSONObject info = new JSONObject();
			jsonObject.putOpt("model", "MemberInfo");
			jsonObject.putOpt("function", "setAppMemberInfo");
			// info carries only the changed field and the uid, so setAppMemberInfo updates one
			// field per request.
			info.put("birthday", birthday);
			info.put("uid", uid);
			jsonObject.putOpt("info", info);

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
						JLog.i(ClassName, error.getMessage());
						showToast("修改失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						JLog.i(ClassName, info.result);
						try {
							// "修改完成" is shown only when status equals "1". A body that is not JSON
							// or has no status key throws JSONException and shows "修改失败". The row
							// keeps the picked date in every case.
							showToast(new JSONObject(info.result).getString("status").equals("1") ? "修改完成" : "修改失败");
						} catch (JSONException e) {
							showToast("修改失败");
						}
					}
				});
		
	}
	
	/**
	 * 性别
	 * @param uid
	 * @param which
	 */
	private void httpNotifySex(String uid,String which) {
		
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();

		try {
			JSONObject jsonObject = new JSONObject();
			JSONObject info = new JSONObject();
			// Unlike the birthday request, this body also has an empty top-level username entry.
			jsonObject.putOpt("username", "");
			jsonObject.putOpt("info", info);
			jsonObject.putOpt("model", "MemberInfo");
			jsonObject.putOpt("function", "setAppMemberInfo");
			info.put("sex", which);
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
						JLog.i(ClassName, error.getMessage());
						showToast("修改失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						JLog.i(ClassName, info.result);
						try {
							// The sex row was already changed before sending, so a failure toast
							// is the only sign that the server kept the old value.
							showToast(new JSONObject(info.result).getString("status").equals("1") ? "修改完成" : "修改失败");
						} catch (JSONException e) {
							showToast("修改失败");
						}
					}
				});
		
	}


	/**
	 * 家乡， 居住地
	 * 
	 * @param uid
	 * @param place
	 * @param content
	 */
	private void httpNotifyUserPlace(String uid, String place, String content) {
		
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();

		try {
			JSONObject jsonObject = new JSONObject();
			JSONObject info = new JSONObject();
			jsonObject.putOpt("username", "");
			jsonObject.putOpt("info", info);
			jsonObject.putOpt("model", "MemberInfo");
			jsonObject.putOpt("function", "setAppMemberInfo");
			// place is used as the JSON key ("user_place" or "home_place" from onClick), so the
			// caller decides which profile field changes.
			info.put(place, content);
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
						JLog.i(ClassName, error.getMessage());
						showToast("修改失败");
					}

					@Override
					public void onSuccess(ResponseInfo<String> info) {
						JLog.i(ClassName, info.result);
						try {
							// The reply is handled the same way as the other edits: a toast only,
							// with no reload of the profile.
							showToast(new JSONObject(info.result).getString("status").equals("1") ? "修改完成" : "修改失败");
						} catch (JSONException e) {
							showToast("修改失败");
						}
					}
				});
		
	}
}
