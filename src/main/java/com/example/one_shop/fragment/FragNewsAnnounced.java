/*
 * Shows a list of newly announced results and a sort list in the same screen, with only one of the
 * two visible at a time. The title's right text toggles between them. Picking a sort row checks
 * it, hides the sort list and copies its label into that title text. On every resume, a POST asks
 * the public app endpoint for winning goods; on status "1" with a non-empty list, the entries go
 * to the content adapter.
 */
package com.example.one_shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.adapter.NewsetContentAdapter;
import com.example.one_shop.adapter.NewsetSortAdapter;
import com.example.one_shop.base.BaseFragment;
import com.example.one_shop.bean.TestNewsetBean;
import com.example.one_shop.bean.WiningGoodsBean;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.JLog;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class FragNewsAnnounced extends BaseFragment implements View.OnClickListener,AdapterView.OnItemClickListener{
	
	
	private static final String ClassName = FragNewsAnnounced.class.getName();
	private TextView title_center_text;
	private ImageView title_right_img;
	private TextView title_right_text;
	private ListView newest_lv;
	private List<TestNewsetBean> datas = new ArrayList<TestNewsetBean>();
	private NewsetContentAdapter adapter;
	
	private ListView sort_lv;
	/**
	 * Tracks which list the next title tap hides. It starts true, so the first tap hides the sort
	 * list and shows the results, whatever the layout showed at first.
	 */
	private boolean showSortLayout = true;
	private NewsetSortAdapter sortAdp;


	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
			// Inflated with the base class's mInflater and no parent, not with the inflater
			// argument.
			mView = mInflater.inflate(R.layout.frag_news_announced, null);
		return mView;
	}
	
	@Override
	public void findView() {
		title_center_text = (TextView) mView.findViewById(R.id.title_center_text);
		title_right_img = (ImageView) mView.findViewById(R.id.title_right_img);
		title_right_text = (TextView) mView.findViewById(R.id.title_right_text);
		newest_lv = (ListView) mView.findViewById(R.id.newest_lv);
		sort_lv = (ListView) mView.findViewById(R.id.sort_lv);
		// Single choice with row 0 checked up front, so the first sort option starts highlighted.
		sort_lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		sort_lv.setItemChecked(0, true);
	
		// Both lists share onItemClick, which acts only on taps from the sort list.
		newest_lv.setOnItemClickListener(this);
		sort_lv.setOnItemClickListener(this);
		
	}
	
	/**
	 * Used only by getRandomTime.
	 */
	Random random = new Random();
	@Override
	public void init() {
		title_center_text.setText("最新揭晓");
	
		title_right_img.setVisibility(View.INVISIBLE);
		title_right_text.setVisibility(View.VISIBLE);
		// Only this text view is registered with onClick, so every onClick call comes from a tap
		// on the title text.
		title_right_text.setOnClickListener(this);
		adapter = new NewsetContentAdapter(mContext);
		newest_lv.setAdapter(adapter);
		sortAdp = new NewsetSortAdapter(mContext);
		sort_lv.setAdapter(sortAdp);
		
	}
	
	@Override
	public void onClick(View v) {
		
		// Flips both lists' visibility and the flag together so they stay in step.
		if (!showSortLayout) {
			sort_lv.setVisibility(View.VISIBLE);
			newest_lv.setVisibility(View.GONE);
			showSortLayout = true;
		}else {
			sort_lv.setVisibility(View.GONE);
			newest_lv.setVisibility(View.VISIBLE);
			showSortLayout = false;
		}
		
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		 // Taps on newest_lv fall through to default and are ignored.
		 switch (parent.getId()) {
		 
		case R.id.sort_lv :
			sort_lv.setItemChecked(position, true);
			getSortText(view);
			break;

		default:
			break;
		}
	}
	
	// 从列表中获取排序的文本
	private void getSortText(View view) {

		sort_lv.setVisibility(View.GONE);
		newest_lv.setVisibility(View.VISIBLE);
		// Resetting the flag makes the next title tap reopen the sort list. The choice only
		// relabels the title; no new request is made here.
		showSortLayout = false;
		TextView newset_sort_tv = (TextView) view.findViewById(R.id.newset_sort_tv);
		String text = newset_sort_tv.getText().toString();
		title_right_text.setText(text);
	}
	
	private long getRandomTime() {

		long curTime = System.currentTimeMillis();
		int index = random.nextInt(3);
		long delays[] = { 500, 1000 * 1 + 540, 1000 * 2 + 500 };

		// Picks one of three delays and scales it by 1000 before adding the current time. For
		// example, index 1 gives 1540 * 1000 = 1,540,000 ms, about 25.7 minutes after now.
		return delays[index] * 1000 + curTime;
	}
	
	@Override
	public void onResume() {
		// Runs on each resume, so returning to this page fetches the list again.
		super.onResume();
		
		// 最新揭晓
		httpQueryNewAnnounced("8");
	}
	
	private void httpQueryNewAnnounced(String items) {
		HttpUtils utils = new HttpUtils();
		final RequestParams param = new RequestParams();
		try {
			JSONObject object = new JSONObject();
			object.putOpt("model", "GoodsWinning");
			object.putOpt("function", "getWinningAll");
			object.putOpt("code", items);
			// code stays a string while app is the number 1, for example
			// {"model":"GoodsWinning","function":"getWinningAll","code":"8","app":1}.
			object.putOpt("app", 1);

			param.setBodyEntity(new StringEntity(object.toString(), "UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}

		utils.send(HttpRequest.HttpMethod.POST, "http://shop-server.example/index.php/admin/Public/appPort", param, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// The failure message string is shown to the user as a toast.
				showToast(arg1);
			}

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				JLog.i(ClassName, responseInfo.result);

				Gson gson = new Gson();
				WiningGoodsBean bean = gson.fromJson(responseInfo.result, WiningGoodsBean.class);
				
				String status = bean.getStatus();
				if (status.equals("1")) {
					List<WiningGoodsBean.DataEntity.ListEntity> entities = bean.getData().getList();
					// An empty list leaves the adapter's current rows in place.
					if (!EmptyUtil.isEmpty(entities)) {
						adapter.setList(entities);
					}
				}
			}
		});
	}
	
	

}
