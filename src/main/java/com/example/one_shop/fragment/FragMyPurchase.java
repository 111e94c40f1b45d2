/*
 * Builds the account page: a list of menu rows under an inflated profile header, a settings icon
 * in the title bar, and header widgets that open other screens or show toasts. When the activity
 * is created, it reads the stored user id and sends two independent POST requests to the same
 * member endpoint, one for profile data and one for balance and coin figures. Each response is
 * parsed with Gson. Only a response with status "1" and non-null data is written into the header
 * views. The balance string is also kept in a field so the account row can pass it on to the next
 * screen.
 */
package com.example.one_shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.activity.GetedGoodsActivity;
import com.example.one_shop.activity.MyAccountActivity;
import com.example.one_shop.activity.MySettingsActivity;
import com.example.one_shop.activity.MyYunBActivity;
import com.example.one_shop.activity.OrderManagerActivity;
import com.example.one_shop.activity.PersonalDataActivity;
import com.example.one_shop.activity.PurchaseRecordActivity;
import com.example.one_shop.adapter.MyPurchaseAdapter;
import com.example.one_shop.base.BaseFragment;
import com.example.one_shop.bean.FragAccountBean;
import com.example.one_shop.bean.PersonInfoBean;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.PrefUtils;
import com.example.one_shop.view.RoundImageView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

/**
 * 我的云筹界面
 * 
 */
public class FragMyPurchase extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener {

	/**
	 * Log tag used by both request callbacks.
	 */
	private static final String ClassName = FragMyPurchase.class.getName();
	private RelativeLayout title_right_sort;
	private TextView title_center_text;
	private ImageView title_right_img;
	private MyPurchaseAdapter adapter;
	private ListView purchase_list_view;
	private RoundImageView iv_accountpic;
	private TextView tv_name;
	private TextView tv_tel;
	private TextView tv_degree;
	private TextView tv_empirical1;
	private LinearLayout header_yu_e;
	private LinearLayout header_yun_bi;
	private TextView tv_counts;
	private TextView tv_yun_bi;
	/**
	 * Balance text from the latest successful balance response. It stays null until such a
	 * response arrives, and the account row forwards whatever it holds at tap time.
	 */
	String account_amount;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.frag_my_purchase, container, false);
		return mView;
	}

	@Override
	public void findView() {
		title_right_sort = (RelativeLayout) mView.findViewById(R.id.title_right_sort);
		title_right_img = (ImageView) mView.findViewById(R.id.title_right_img);
		title_center_text = (TextView) mView.findViewById(R.id.title_center_text);

		purchase_list_view = (ListView) mView.findViewById(R.id.purchase_list_view);
		// The header becomes the list's first row, so item positions shift by one: position 0 is
		// the header and adapter rows start at 1.
		RelativeLayout hearderViewLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(
				R.layout.frag_my_item_header, null);
		this.purchase_list_view.addHeaderView(hearderViewLayout);

		iv_accountpic = (RoundImageView) mView.findViewById(R.id.iv_accountpic);
		tv_name = (TextView) mView.findViewById(R.id.tv_name);
		tv_tel = (TextView) mView.findViewById(R.id.tv_tel);
		tv_degree = (TextView) mView.findViewById(R.id.tv_degree);
		tv_empirical1 = (TextView) mView.findViewById(R.id.tv_empirical1);

		header_yu_e = (LinearLayout) mView.findViewById(R.id.header_yu_e);
		header_yun_bi = (LinearLayout) mView.findViewById(R.id.header_yun_bi);

		tv_counts = (TextView) mView.findViewById(R.id.tv_counts);
		tv_yun_bi = (TextView) mView.findViewById(R.id.tv_yun_bi);

	}

	@Override
	public void init() {
		// The sort control is hidden and the title image is shown instead; that image acts as the
		// settings button wired below.
		title_right_sort.setVisibility(View.GONE);
		title_right_img.setVisibility(View.VISIBLE);
		title_center_text.setText("我的云筹");
		adapter = new MyPurchaseAdapter(mContext);
		purchase_list_view.setAdapter(adapter);
		purchase_list_view.setOnItemClickListener(this);

		title_right_img.setOnClickListener(this);

		iv_accountpic.setOnClickListener(this);
		tv_empirical1.setOnClickListener(this);
		header_yu_e.setOnClickListener(this);
		header_yun_bi.setOnClickListener(this);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

		// Positions count the header row, so case 1 is the first adapter row. Taps on the header
		// (0) or on rows past 4 do nothing.
		switch (position) {
		case 1:
			// 云筹记录
			startActivity(new Intent(mContext, PurchaseRecordActivity.class));
			break;
		case 2:
			// 获得的商品
			startActivity(new Intent(mContext, GetedGoodsActivity.class));
			break;
		case 3:
			// 订单管理
			startActivity(new Intent(mContext, OrderManagerActivity.class));
			break;
		case 4:
			// 我的账户
			Intent it = new Intent(mContext, MyAccountActivity.class);
			// Extra key "account_amount". The receiving screen gets null here when no balance has
			// loaded yet.
			it.putExtra("account_amount", account_amount);
			startActivity(it);
			break;
		default:
			break;
		}

	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.title_right_img:
			// 设置
			startActivity(new Intent(mContext, MySettingsActivity.class));
			break;
		case R.id.iv_accountpic:
			// 进入个人资料界面
			startActivity(new Intent(mContext, PersonalDataActivity.class));
			break;
		// The level and balance taps only show a toast; they open no screen.
		case R.id.tv_empirical1:
			showToast("查看等级");
			break;
		case R.id.header_yu_e:
			showToast("可用余额");
			break;
		case R.id.header_yun_bi:
			// 我的云币
			startActivity(new Intent(mContext, MyYunBActivity.class));

			break;

		default:
			break;
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Falls back to "1" when no user id is stored, so both requests still go out for that id.
		// The two requests finish in either order, and each updates only its own views.
		String uid = PrefUtils.getString(mContext, "userId", "1");

		// 请求个人信息
		httpQueryPersonInfo(uid);
		
		// 请求余额
		httpQueryAccountInfo(uid);
		

	}

	// 请求余额 判断报文
	private void httpQueryAccountInfo(final String uid) {
		
		HttpUtils utils = new HttpUtils();
		final RequestParams param = new RequestParams();
		try {
			// {"model":"Members","function":"showInfoApp","info":
			// {"uid":1}
			JSONObject jsonObject = new JSONObject();
			// info is nested before uid is put into it. org.json keeps the reference, so the uid
			// still appears when the outer object is serialized for the body.
			JSONObject info = new JSONObject();
			jsonObject.putOpt("model", "Members");
			jsonObject.putOpt("function", "showInfoApp");
			jsonObject.putOpt("info", info);
			
			info.putOpt("uid", uid);

			// uid is a String, so the default id is sent as "uid":"1" inside info, not as a
			// number.
			param.setBodyEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		utils.send(HttpRequest.HttpMethod.POST, "http://shop-server.example/index.php/admin/Appport/appMember", param, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException exception, String arg1) {
				// Failure is only logged together with the request params; the balance views keep
				// whatever they showed before.
				JLog.i(ClassName, exception.getMessage() + "\n" + "上传数据：" + param.toString());
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JLog.i(ClassName, responseInfo.result);

				Gson gson = new Gson();
				FragAccountBean bean = gson.fromJson(responseInfo.result, FragAccountBean.class);
				String status = bean.getStatus();
				// Any status other than "1", or null data, leaves the views and account_amount
				// unchanged.
				if (status.equals("1")) {
					FragAccountBean.DataEntity entities = bean.getData();
					if (entities != null) {
						setAccountData(entities);
					}
				}

			}
		});

	}
	
	private void setAccountData(FragAccountBean.DataEntity entities) {
		
		// 获得数据
		String user_name = entities.getUser_name();
		// Kept in the field, not only shown, so onItemClick can forward it.
		account_amount = entities.getAccount_amount();
		String yunbi = entities.getYunbi();
		
		// 展示数据
		if (!EmptyUtil.isEmpty(account_amount)) {
			// For example, "12.50" shows as "￥12.50", and a value EmptyUtil treats as empty shows
			// "￥--".
			tv_counts.setText("￥" + account_amount);
		} else {
			tv_counts.setText("￥--");
		}
		
		if (!EmptyUtil.isEmpty(yunbi)) {
			// The coin count is shown as-is, or "--" when empty.
			tv_yun_bi.setText(yunbi+"");
		} else {
			tv_yun_bi.setText("--");
		}
	}

	// 请求用户个人信息
	private void httpQueryPersonInfo(String uid) {
		HttpUtils utils = new HttpUtils();
		final RequestParams param = new RequestParams();
		try {
			JSONObject jsonObject = new JSONObject();
			JSONObject info = new JSONObject();
			jsonObject.putOpt("model", "MemberInfo");
			jsonObject.putOpt("function", "index");
			jsonObject.putOpt("info", info);
			// Same nested body shape as the balance request, but with model "MemberInfo" and
			// function "index", sent to the same appMember URL.
			info.putOpt("uid", uid);

			param.setBodyEntity(new StringEntity(jsonObject.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		utils.send(HttpRequest.HttpMethod.POST, "http://shop-server.example/index.php/admin/Appport/appMember", param, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// Only logged; the header keeps its current contents.
				JLog.i(ClassName, arg0.getMessage());
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JLog.i(ClassName, responseInfo.result);

				// 解析数据
				Gson gson = new Gson();
				PersonInfoBean bean = gson.fromJson(responseInfo.result, PersonInfoBean.class);
				String status = bean.getStatus();
				// Only status "1" with non-null data reaches setDatas.
				if (status.equals("1")) {
					PersonInfoBean.DataEntity entities = bean.getData();
					if (entities != null) {
						setDatas(entities);
					}
				}
			}
		});

	}
	
	// 展示数据
	private void setDatas(PersonInfoBean.DataEntity entities) {
		// 单独解析显示数据
		String head_pic = null;
		String uid_portrait = entities.getUid_portrait();
		String dear_name = entities.getDear_name();
		// An empty nickname clears tv_tel rather than leaving an older value in place.
		if (!EmptyUtil.isEmpty(dear_name)) {
			tv_tel.setText(dear_name + "");// 电话暂用昵称
		} else {
			tv_tel.setText("");
		}
		
		if (!EmptyUtil.isEmpty(uid_portrait)) {
			head_pic = uid_portrait;
			ImageLoader.getInstance().displayImage("http://shop-server.example/Public/Uploads/" + head_pic,
					iv_accountpic);
		} else {
			ImageLoader.getInstance().displayImage("drawable://" + R.drawable.head_image,
					iv_accountpic);
		}
	}

}
