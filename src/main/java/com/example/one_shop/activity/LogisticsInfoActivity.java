/*
 * Shows tracking details for one shipment. `init` wires the back button and the list adapter, then
 * reads the courier key, tracking code and image uri from the intent. Every `onStart` posts `name`
 * and `code` to the tracking endpoint. A response with status "1" fills the adapter with the trace
 * list, and `setDatas` fills the state, courier, tracking number and product image.
 */
package com.example.one_shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.adapter.LogisticsInfoAdapter;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.bean.KuaiDiBean;
import com.example.one_shop.bean.KuaiDiBean.DataEntity;
import com.example.one_shop.bean.KuaiDiBean.DataEntity.TracesEntity;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.V;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class LogisticsInfoActivity extends BaseActivity
{

	private static final String ClassName = LogisticsInfoActivity.class.getName();
	private LinearLayout base_left_iv;
	private TextView base_right_tv;
	private TextView base_title_tv;
	private ImageView logistics_goods_iv;
	private ListView logistics_info_lv;
	private TextView logistics_states_tv, logistics_name_tv, logistics_order_id;
	private LogisticsInfoAdapter adapter;
	/**
	 * Filled by `getIntentData` from the "kd_key", "kd_code" and "uri" extras; `httpQueryKD` needs
	 * them set before `onStart` runs.
	 */
	private String name, code,uri;
	/**
	 * Holds the last parsed response and is replaced on each query.
	 */
	private KuaiDiBean bean;

	@Override
	public int layoutResID()
	{
		return R.layout.activity_logistics_info;
	}

	@Override
	public void findView()
	{
		findTitleIds();
		logistics_goods_iv = V.f(this, R.id.logistics_goods_iv);
		logistics_states_tv = V.f(this, R.id.logistics_states_tv);
		logistics_name_tv = V.f(this, R.id.logistics_name_tv);
		logistics_order_id = V.f(this, R.id.logistics_order_id);
		logistics_info_lv = V.f(this, R.id.logistics_info_lv);
	}

	private void findTitleIds()
	{
		base_left_iv = V.f(this, R.id.base_left_iv);
		base_title_tv = V.f(this, R.id.base_title_tv);
		base_right_tv = V.f(this, R.id.base_right_tv);
		base_title_tv.setText("查看物流");
		base_right_tv.setVisibility(View.GONE);
	}

	@Override
	public void init()
	{
		base_left_iv.setOnClickListener(this);
		adapter = new LogisticsInfoAdapter(this);
		logistics_info_lv.setAdapter(adapter);
		getIntentData();
	}

	private void getIntentData()
	{
		name = getIntent().getStringExtra("kd_key");
		code = getIntent().getStringExtra("kd_code");
		uri=getIntent().getStringExtra("uri");
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.base_left_iv:
				finish();
				break;

			default:
				break;
		}

	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// The query sits in `onStart` rather than `init`, so the tracking data is requested again
		// each time the screen becomes visible, not only when it is created.
		httpQueryKD(name, code);
	}

	private void httpQueryKD(String name, String code)
	{
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();
		try
		{
			JSONObject info = new JSONObject();
			info.putOpt("name", name);
			info.putOpt("code", code);

			param.setBodyEntity(new StringEntity(info.toString(), "UTF-8"));
		}
		catch (Exception e1)
		{
			e1.printStackTrace();
		}
		utils.send(HttpRequest.HttpMethod.POST, "http://api.example/index.php/admin/Appport/kdj", param, new RequestCallBack<String>()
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
				Gson gson = new Gson();
				// The JSON is mapped straight to `KuaiDiBean`, and `data` is taken out before the
				// status is checked.
				bean = gson.fromJson(response.result, KuaiDiBean.class);
				DataEntity dataEntity = bean.getData();

				// For any status other than "1", every view keeps its current content.
				if (bean.getStatus().equals("1"))
				{
					List<TracesEntity> traces = bean.getData().getTraces();
					// An empty trace list keeps whatever the adapter already shows.
					if (!EmptyUtil.isEmpty(traces))
					{
						adapter.setList(traces);
					}
					setDatas(dataEntity);
				}
				
			}
		});
	}

	private void setDatas(DataEntity dataEntity)
	{
		// State codes "2", "3" and "4" map to fixed labels. A non-empty code outside these keeps
		// the previous label, while an empty one clears it.
		String state = dataEntity.getState();
		String shipperCode = dataEntity.getShipperCode();
		String logisticCode = dataEntity.getLogisticCode();
		if (!EmptyUtil.isEmpty(state))
		{
			if (state.equals("2"))
			{
				logistics_states_tv.setText("在途中");
			}
			else if (state.equals("3"))
			{
				logistics_states_tv.setText("签收");
			}
			else if (state.equals("4"))
			{
				logistics_states_tv.setText("问题件");
			}
		}else
			logistics_states_tv.setText("");

		// Courier code and tracking number are shown as received, or cleared when empty, so a
		// repeated query never leaves earlier values in these two fields.
		if (!EmptyUtil.isEmpty(shipperCode))
		{
			logistics_name_tv.setText(shipperCode);
		}else
			logistics_name_tv.setText("");
			

		if (!EmptyUtil.isEmpty(logisticCode))
		{
			logistics_order_id.setText(logisticCode);
		}else
			logistics_order_id.setText("");
		// The image comes from the "uri" extra rather than the response, and it is loaded again
		// after every successful query.
		BitmapUtils utils=new BitmapUtils(this);
		utils.display(logistics_goods_iv, uri);
	}
}
