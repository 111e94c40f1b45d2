/*
 * Shows the shop's product list and lets the user pick a price order and add items to the cart.
 * init wires the title, both drop-down lists and the cart badge, then shops() posts a JSON request
 * whose "order" field comes from high and low. Each successful reply replaces list and installs a
 * fresh ShopsAdapter. Tapping an item's add control bumps the badge and calls doAnim, which flies
 * a copy of the item image across a transparent overlay on the window's decor view toward the cart
 * layout; number counts running flights, and myHandler empties the overlay once the last one ends.
 * onClick toggles which drop-down list is visible.
 */
package com.example.one_shop.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.activity.ProductDetailActivity;
import com.example.one_shop.activity.SearchActivity;
import com.example.one_shop.adapter.NewsetSortAdapter;
import com.example.one_shop.adapter.RecomAdapter;
import com.example.one_shop.adapter.ShopsAdapter;
import com.example.one_shop.base.BaseFragment;
import com.example.one_shop.bean.ShopsBean;
import com.example.one_shop.view.BadgeView;
import com.example.one_shop.view.TitleView;
import com.example.one_shop.view.XListView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部商品
 */
public class FragAllShops extends BaseFragment implements View.OnClickListener {

	private TitleView fragshop_title;
	private XListView fragshop_xListView;
	private float mCurrentY;
	private float mFirstY;
	private int mTouchSlop;
	private LinearLayout layout;

	private ListView sort_lv, recommend_lv;
	private LinearLayout sort_lay;
	private TextView fragshops_recom_bt, fragshops_sort_bt;

	private ShopsAdapter adapter;
	private List<ShopsBean.DataEntity.ListEntity> list;
	/**
	 * Replaced by the parsed reply on every successful request; it starts as an empty bean so it
	 * is not null before the first reply.
	 */
	private ShopsBean beans;
	private RecomAdapter recomAdapter;
	/**
	 * Counter drawn on the activity's cart layout; each add to cart raises it.
	 */
	private BadgeView badgeView;
	// true: the next click on the sort / recommend button opens its list
	private boolean openSortNext = true;
	private boolean openRecomNext = true;
	/**
	 * Length in milliseconds shared by the rotate, scale and translate parts of the fly-to-cart
	 * animation.
	 */
	private int AnimationDuration = 1000;
	/**
	 * Full-window overlay built by createAnimLayout; it holds only the temporary image views being
	 * animated.
	 */
	private FrameLayout animation_viewGroup;
	/**
	 * Number of fly-to-cart animations that have started and not yet ended; the overlay is emptied
	 * only when this drops back to 0.
	 */
	private int number = 0;
	/**
	 * Set when the overlay is due to be emptied; doAnim checks it to clear leftover views before
	 * starting a new flight.
	 */
	private boolean isClean = false;
	/**
	 * Message 0, sent from onAnimationEnd, removes every flown image and clears isClean; the catch
	 * keeps a failed removal from reaching the caller.
	 */
	private Handler myHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				try {
					animation_viewGroup.removeAllViews();
				} catch (Exception e) {
				}
				isClean = false;
				break;
			}
		}
	};

	/**
	 * Price sort keys picked in the recommend list; shops() writes a non-empty one over the
	 * default order.
	 */
	private String high = "";
	private String low = "";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.frag_all_shops, container, false);// 关联布局
		return mView;// 必须返回

	}

	@Override
	public void findView() {
		fragshop_title = (TitleView) mView.findViewById(R.id.fragshops_title);
		fragshop_xListView = (XListView) mView
				.findViewById(R.id.fragshop_xListView);
		// Looked up in the activity rather than in mView because the cart target sits outside this
		// fragment; it anchors the badge and is the end point of every flight.
		layout = (LinearLayout) getActivity().findViewById(R.id.main_cart_lay);
		sort_lv = (ListView) mView.findViewById(R.id.sort_lv);
		recommend_lv = (ListView) mView.findViewById(R.id.recommend_lv);

		sort_lay = (LinearLayout) mView.findViewById(R.id.fragshops_sort_lay);
		fragshops_recom_bt = (TextView) mView
				.findViewById(R.id.fragshops_recom_bt);
		fragshops_sort_bt = (TextView) mView
				.findViewById(R.id.fragshops_sort_bt);
		fragshops_recom_bt.setOnClickListener(this);
		fragshops_sort_bt.setOnClickListener(this);
	}

	@Override
	public void init() {
		// Minimum finger travel in pixels before the touch listener counts a vertical move.
		mTouchSlop = ViewConfiguration.get(mContext).getScaledTouchSlop();

		fragshop_title.setTitleText("所有商品",
				mContext.getResources().getColor(R.color.home_text));
		fragshop_title
				.setTitleBack(mContext.getResources().getColor(R.color.white));
		fragshop_title.setRightImage(R.drawable.title_search_orange);
		fragshop_title.setonRightClinck(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				startActivity(new Intent(mContext, SearchActivity.class));
			}
		});
		recomAdapter = new RecomAdapter(mContext);
		beans = new ShopsBean();
		list = new ArrayList<ShopsBean.DataEntity.ListEntity>();
		// Issues the first request with the default order, since high and low are still empty at
		// this point.
		shops();
		sort_lv.setAdapter(new NewsetSortAdapter(mContext));
		recommend_lv.setAdapter(recomAdapter);
		recomAdapter.setOnHolderClickListener(new RecomAdapter.SetHoldOnClinck() {
			@Override
			public void onclick(int position) {
				if (position == 1) {
					high = "goods_price desc";
					low = "";
				} else if (position == 2) {
					high = "";
					low = "goods_price";
				}
				recommend_lv.setVisibility(View.GONE);
				shops();
			}
		});

		// Before the badge is shown, the first add calls show() instead of increment, so the count
		// starts at the preset 1.
		badgeView = new BadgeView(mContext, layout);
		badgeView.setBadgeMargin(30, 0);
		badgeView.setBadgeCount(1);
		// Needs the activity's window, so it has to run after the fragment is attached; init is
		// where that holds.
		animation_viewGroup = createAnimLayout();
	}

	private int num = 10;

	/**
	 * Builds a new client and JSON body on each call. "order" defaults to "id desc" and is then
	 * overwritten by high, then by low, so low wins if both are set. For example, after picking
	 * position 2 the body carries order "goods_price".
	 */
	private void shops() {
		HttpUtils http = new HttpUtils();
		RequestParams params = new RequestParams();
		try {
			JSONObject object = new JSONObject();
			object.put("path", "Home/Goods/index");
			object.put("order", "id desc");
			if (!high.isEmpty())
				object.put("order", high);
			if (!low.isEmpty())
				object.put("order", low);
			params.setBodyEntity(new StringEntity(object.toString(), "UTF-8"));
		} catch (JSONException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		http.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Public/appGoods", params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException arg0, String string) {
						// Ends the load-more indicator so the list does not stay in a loading
						// state after a failed request.
						fragshop_xListView.stopLoadMore();
					}

					@Override
					public void onSuccess(ResponseInfo<String> response) {
						String result = response.result;
						if (result != null) {
							Gson gson = new GsonBuilder().create();
							beans = gson.fromJson(result,
									new TypeToken<ShopsBean>() {
									}.getType());
							if (beans.getStatus().equals("1")) {
								fragshop_xListView.stopLoadMore();
								// Cleared rather than appended to, so each reply fully replaces
								// what was shown.
								list.clear();
								list.addAll(beans.getData().getList());
								// A new adapter is built and attached for every reply, so both of
								// its click listeners have to be set again each time.
								adapter = new ShopsAdapter(mContext, list);
								adapter.notifyDataSetChanged();
								adapter.SetOnSetHolderClickListener(new ShopsAdapter.HolderClickListener() {
									@Override
									public void onHolderClick(Drawable drawable,
											int[] location) {
										// The first add shows the badge with its preset count;
										// later adds raise it by one.
										if (badgeView.isShown()) {
											badgeView.increment(1);
										} else {
											badgeView.show();
										}
										doAnim(drawable, location);
									}
								});
								adapter.SetOnHolderClickListener(new ShopsAdapter.HolderListener() {
									@Override
									public void onSetHolderClick() {
										startActivity(new Intent(mContext,
												ProductDetailActivity.class));
									}
								});
								fragshop_xListView.setAdapter(adapter);
							}
						}
					}
				});
	}

	/**
	 * When isClean is set, leftover images are removed from the overlay before the next flight
	 * starts, so finished flights do not linger under a new one.
	 */
	private void doAnim(Drawable drawable, int[] start_location) {
		if (!isClean) {
			setAnim(drawable, start_location);
		} else {
			try {
				animation_viewGroup.removeAllViews();
				isClean = false;
				setAnim(drawable, start_location);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				isClean = true;
			}

		}
	}

	/**
	 * Adds a transparent FrameLayout that fills the window's decor view, so flown images draw
	 * above every view of the activity, including the cart outside this fragment.
	 */
	private FrameLayout createAnimLayout() {
		ViewGroup rootView = (ViewGroup) getActivity().getWindow()
				.getDecorView();
		FrameLayout animLayout = new FrameLayout(mContext);

		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		animLayout.setLayoutParams(lp);
		animLayout.setBackgroundResource(android.R.color.transparent);
		rootView.addView(animLayout);
		return animLayout;
	}

	/**
	 * Uses location as the left and top margins inside the overlay, which places the view at that
	 * point; the view is then sized to a 90 dp square with 5 px padding.
	 */
	private View addViewToAnimLayout(final ViewGroup vg, final View view,
			int[] location) {
		int x = location[0];
		int y = location[1];
		vg.addView(view);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(dip2px(mContext, 90),
				dip2px(mContext, 90));
		lp.leftMargin = x;
		lp.topMargin = y;
		view.setPadding(5, 5, 5, 5);
		view.setLayoutParams(lp);
		return view;
	}

	/**
	 * Rounds to the nearest pixel: 90 dp at density 1.5 gives 135 + 0.5 = 135.5, which the cast
	 * turns into 135.
	 */
	private int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Over AnimationDuration, the image shrinks from 1.5 times to nothing around a point 10% into
	 * it, turns half a turn about its centre and moves by the gap between start and cart. For
	 * example, a start of (100, 800) and a cart at (540, 1700) give a shift of (440, 900).
	 */
	private void setAnim(final Drawable drawable, int[] start_location) {
		Animation mScaleAnimation = new ScaleAnimation(1.5f, 0, 1.5f, 0,
				ScaleAnimation.RELATIVE_TO_SELF, 0.1f,
				ScaleAnimation.RELATIVE_TO_SELF, 0.1f);
		mScaleAnimation.setDuration(AnimationDuration);
		mScaleAnimation.setFillAfter(true);

		final ImageView iview = new ImageView(mContext);
		iview.setImageDrawable(drawable);
		final View view = addViewToAnimLayout(animation_viewGroup, iview,
				start_location);
		view.setAlpha(0.6f);
		int[] end_location = new int[2];
		layout.getLocationInWindow(end_location);
		int endX = end_location[0] - start_location[0];
		int endY = end_location[1] - start_location[1];
		Animation mTranslateAnimation = new TranslateAnimation(0,endX, 0, endY);
		Animation mRotateAnimation = new RotateAnimation(0.0f, 180f, Animation.RELATIVE_TO_SELF, 0.5f,
				RotateAnimation.RELATIVE_TO_SELF, 0.5f);
		mRotateAnimation.setDuration(AnimationDuration);
		mTranslateAnimation.setDuration(AnimationDuration);
		// Passing true makes the three parts share one interpolator; fill-after keeps the shrunk
		// image at the cart until the overlay is cleared.
		AnimationSet mAnimationSet = new AnimationSet(true);
		mAnimationSet.setFillAfter(true);
		mAnimationSet.addAnimation(mRotateAnimation);
		mAnimationSet.addAnimation(mScaleAnimation);
		mAnimationSet.addAnimation(mTranslateAnimation);
		mAnimationSet.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				// number rises at each start and falls at each end, so only the end of the last
				// running flight sends the cleanup message.
				number++;
			}
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			@Override
			public void onAnimationEnd(Animation animation) {
				number--;
				if (number == 0) {
					isClean = true;
					myHandler.sendEmptyMessage(0);
				}
			}
		});
		view.startAnimation(mAnimationSet);

	}

	@Override
	public void onLowMemory() {
		// Removes all flown images to free memory; isClean is raised only for the duration of the
		// removal.
		isClean = true;
		try {
			animation_viewGroup.removeAllViews();
		} catch (Exception e) {
			e.printStackTrace();
		}
		isClean = false;
		super.onLowMemory();
	}

	// 记录列表上的竖直滑动方向
	View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		// lastY and currentY hold the press point and the latest counted position for one gesture;
		// the direction fields are reset on down, up and cancel.
		float lastY = 0;
		float currentY = 0;

		int lastDirection = 0;
		int currentDirection = 0;

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				lastY = event.getY();
				currentY = event.getY();
				currentDirection = 0;
				lastDirection = 0;
				break;
			case MotionEvent.ACTION_MOVE:
				// A move counts only once the first row has scrolled off and the finger has
				// travelled more than mTouchSlop.
				if (fragshop_xListView.getFirstVisiblePosition() > 0) {
					float tmpCurrentY = event.getY();

					if (Math.abs(tmpCurrentY - lastY) > mTouchSlop) {
						currentY = tmpCurrentY;
						currentDirection = (int) (currentY - lastY);// 上滑为负数，下滑为正数
						if ((lastDirection != currentDirection)) {
						}
					}
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				currentDirection = 0;
				lastDirection = 0;
				break;
			}
			// Returning false leaves the event unconsumed, so the list still scrolls.
			return false;
		}
	};

	@Override
	public void onClick(View view) {
		// Each button opens its own list and hides the other one; closing either list resets both
		// flags, so the next click on either button opens its list.
		switch (view.getId()) {
		case R.id.fragshops_sort_bt:
			if (openSortNext) {
				sort_lv.setVisibility(View.VISIBLE);
				recommend_lv.setVisibility(View.GONE);
				openSortNext = false;
			} else if (!openSortNext) {
				sort_lv.setVisibility(View.GONE);
				openSortNext = true;
				openRecomNext = true;
			}
			break;
		case R.id.fragshops_recom_bt:
			if (openRecomNext) {
				recommend_lv.setVisibility(View.VISIBLE);
				sort_lv.setVisibility(View.GONE);
				openRecomNext = false;
			} else if (!openRecomNext) {
				recommend_lv.setVisibility(View.GONE);
				openRecomNext = true;
				openSortNext = true;
			}
			break;
		}
	}
}
