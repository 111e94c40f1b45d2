/*
 * Fragment that lists all goods, lets the user add one to the cart and shows two drop-down filter
 * tabs. findView looks up the views and init builds the cart badge, the drop-down callback and the
 * adapter; onStart uses all of these, so both must have run first. onStart posts a JSON request
 * for the goods list, parses the reply with Gson into bean and fills the adapter, and item taps
 * later read their entry back from bean. The cart button posts an add-to-cart request and raises
 * the badge. Tapping a tab sets tabStatus and opens the drop-down, and tabStatus decides which tab
 * label takes the chosen option.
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
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.activity.ProductDeTimeActivity;
import com.example.one_shop.adapter.FragAllGoodsAdapter;
import com.example.one_shop.base.BaseFragment;
import com.example.one_shop.bean.GetAllGoodsBean_z;
import com.example.one_shop.bean.ListEntity;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.RotateUtil;
import com.example.one_shop.utils.V;
import com.example.one_shop.view.BadgeView;
import com.example.one_shop.view.MyListView;
import com.example.one_shop.view.SelectListView;
import com.example.one_shop.view.TitleView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有商品界面
 */
public class FragAllGoods_z extends BaseFragment implements View.OnClickListener{

	private TextView goods_tv_all;
	private TextView goods_tv_new;
	private LinearLayout goods_all;
	private LinearLayout goods_new;
	private ImageView goods_img_all;// 总分类的指针图片哦~
	private ImageView goods_img_new;// 默认排序的指针图片哦~
	/**
	 * Stays -1 until a tab is tapped; while it is -1, a drop-down selection changes no label.
	 */
	private int tabStatus = -1;// 1代表总分类，2代表排序默认状态下
	private TitleView fragshop_title;
	private SelectListView mSelectListview;
	private MyListView mListview;
	private FragAllGoodsAdapter mAdapter;
	private LinearLayout layout;
	/**
	 * Set only by a list response; item clicks read entries from it, so it is null until the first
	 * reply arrives.
	 */
	private GetAllGoodsBean_z bean;// json对象
	private BadgeView badgeView;

	/**
	 * Options the goods_all tab passes to the drop-down.
	 */
	private String[] mAllGoods = { "全部分类", "手机数码", "电脑办公", "家用电器", "化妆个护",
			"钟表首饰", "其他商品" };
	/**
	 * Options the goods_new tab passes to the drop-down.
	 */
	private String[] mAgentfeeList = { "全部", "(价格)高到低", "(价格)低到高" };
	private String all = "";
	private String news = "";
	private String high = "";
	private String low = "";
	private String items = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Kept in mView because findView and initTitleView look their views up in it.
		mView = inflater.inflate(R.layout.frag_all_goods_z, container, false);
		return mView;
	}

	@Override
	public void findView() {
		initTitleView();
		goods_all = (LinearLayout) V.f(mView, R.id.goods_all);
		goods_new = (LinearLayout) V.f(mView, R.id.goods_new);
		// 总分类的指针图片哦~
		goods_img_all = (ImageView) V.f(mView, R.id.goods_img_all);
		// 默认排序的指针图片哦~
		goods_img_new = (ImageView) V.f(mView, R.id.goods_img_new);
		goods_tv_all = (TextView) V.f(mView, R.id.goods_tv_all);
		goods_tv_new = (TextView) V.f(mView, R.id.goods_tv_new);
		// Looked up in the host activity rather than in mView; init attaches the cart badge to
		// this layout.
		layout = (LinearLayout) V.f(getActivity(), R.id.main_cart_lay);
		// 下拉菜单的自定义view
		mSelectListview = (SelectListView) V.f(mView,
				R.id.secretary_selectlistview);

		goods_all.setOnClickListener(this);
		goods_new.setOnClickListener(this);

		mListview = (MyListView) V.f(mView, R.id.secretary_lv);
	}

	private void initTitleView() {
		fragshop_title = (TitleView) V.f(mView, R.id.fragshops_title_z);
		fragshop_title.setTitleText("所有商品",
				mContext.getResources().getColor(R.color.home_text));
		fragshop_title.setTitleBack(mContext.getResources()
				.getColor(R.color.white));
		fragshop_title.setRightImage(R.drawable.title_search_orange);
		fragshop_title.setonRightClinck(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showToast("跳转到搜索");
			}
		});

	}

	@Override
	public void init() {
		badgeView = new BadgeView(mContext, layout);
		badgeView.setBadgeMargin(30, 0);
		// The count starts at 1 to match the first add, which only shows the badge; later adds
		// increment it.
		badgeView.setBadgeCount(1);
		mSelectListview.setOnSelectListener(new SelectListView.OnSelectListener() {

			@Override
			public void onClick(String leixing, int id) {
				// Only the tab tapped last, as recorded in tabStatus, takes the chosen label;
				// other values are ignored.
				switch (tabStatus) {
					case 1:
						goods_tv_all.setText(leixing);
						showToast(String.valueOf(id));
						break;
					case 2:
						goods_tv_new.setText(leixing);
						showToast(String.valueOf(id));
						break;
				}
			}
		});
		mAdapter = new FragAllGoodsAdapter(mContext);
		mListview.setAdapter(mAdapter);
	}

	@Override
	public void onStart() {
		// onStart runs each time the fragment becomes visible, so the list is fetched again and
		// both listeners are set again each time.
		super.onStart();

		// 获取所有商品
		httpQueryAllGoods();

		// 商品列表界面的自定义点击事件|添加到购物车
		mAdapter.setOnCartClickListener(new FragAllGoodsAdapter.OnCartClick() {

			@Override
			public void onCartClick(String id, String expect, Serializable ser) {
				showToast("已加入到购物车\n商品id:" + id + "\n商品期数:" + expect);

				// The code sent is the goods id and a fixed 1 joined by a comma, so id 15 gives
				// "15,1"; expect appears only in the toast.
				String goodsIdAndExcept = id + "," + 1;
				httpAddToCars(goodsIdAndExcept);

				// The first add shows the badge at its preset count of 1, and each later add
				// increments it by one.
				if (badgeView.isShown()) {
					badgeView.increment(1);
				} else {
					badgeView.show();
				}
			}

		});
		// 点击条目 进入商品详细界面
		mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				// Positions are shifted by one, so tapping position 1 opens list entry 0; the
				// entry comes from bean as held after the last reply.
				ListEntity entity = bean.getData().getList().get(position - 1);
				Intent i = new Intent(mContext, ProductDeTimeActivity.class);
				i.putExtra("listEntity", entity);
				startActivity(i);
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.goods_all:
				// tabStatus is set before the drop-down opens so its selection callback knows
				// which label to update.
				tabStatus = 1;
				RotateUtil.getInitRotate().setRotate(goods_img_all,R.drawable.secretary_sex);
				mSelectListview.showView(mAllGoods);
				break;
			case R.id.goods_new:
				tabStatus = 2;
				RotateUtil.getInitRotate().setRotate(goods_img_new,R.drawable.secretary_sex);
				mSelectListview.showView(mAgentfeeList);
				break;
		}
	}

	// 处理http请求 获取所有商品的列表
	private void httpQueryAllGoods() {
		// The request body is a JSON object sent as a UTF-8 string entity, not as form fields;
		// order "id desc" asks for the highest ids first.
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();

		try {
			JSONObject object = new JSONObject();

			object.put("path", "Home/Goods/index");
			object.put("order", "id desc");

			params.setBodyEntity(new StringEntity(object.toString(), "UTF-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		http.send(HttpRequest.HttpMethod.POST, "http://shop.example/index.php/admin/Public/appGoods", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						showToast("失败" + msg);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						Gson gson = new Gson();
						// bean is replaced by each reply, but the adapter changes only when status
						// is "1" and the list is non-empty, so an empty list keeps the previous
						// rows.
						bean = gson.fromJson(responseInfo.result, GetAllGoodsBean_z.class);
						if (bean.getStatus().equals("1")) {
							List<ListEntity> list = bean.getData().getList();
							if (!EmptyUtil.isEmpty(list))
								mAdapter.setList(list);
						}
					}
				});
	}

	// 处理http请求(把商品加入购物车)
	private void httpAddToCars(String goodsIdAndExcept) {
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();

		try {
			JSONObject object = new JSONObject();

			// The body names the model and function to call and passes the id-and-count code built
			// by the cart click.
			object.put("app", "1");
			object.put("model", "BuyRecord");
			object.put("function", "addCarList");
			object.put("code", goodsIdAndExcept);

			params.setBodyEntity(new StringEntity(object.toString(), "UTF-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		http.send(HttpRequest.HttpMethod.POST, "http://shop.example/index.php/admin/Public/appPort", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException error, String msg) {
						showToast(msg);
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						try {
							JSONObject object = new JSONObject(responseInfo.result);
							// getString throws when status or data is missing, and that
							// JSONException is caught and printed; a status other than "1" shows
							// nothing.
							String status = object.getString("status");
							String data = object.getString("data");
							if (status.equals("1")) {
								showToast(data);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
	}
}
