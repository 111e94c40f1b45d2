/*
 * Drives the shop's home tab. It wires up the header, carousel, shortcut buttons, news grid,
 * recommended-goods strip and three share thumbnails, then fills them from four POST requests.
 * Each request sends a JSON body and reads a JSON reply whose "status" must equal "1". init starts
 * the carousel, recommendation and share requests, onViewCreated starts the news request, and
 * onRefresh reissues all four. A shared counter, replies, is set to the request count on refresh
 * and lowered by every callback, so the pull header closes once all have answered. Taps either
 * open activities directly or go to a host activity implementing SetClickListener.
 */
package com.example.one_shop.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.activity.LimitShopActivity;
import com.example.one_shop.activity.ProductDeTimeActivity;
import com.example.one_shop.activity.PurchaseRecordActivity;
import com.example.one_shop.activity.SearchActivity;
import com.example.one_shop.activity.SharActivity;
import com.example.one_shop.activity.SharDetailActivity;
import com.example.one_shop.adapter.NewsAdapter;
import com.example.one_shop.base.BaseFragment;
import com.example.one_shop.bean.ListEntity2;
import com.example.one_shop.bean.NewsAnnoBean;
import com.example.one_shop.bean.SharBean;
import com.example.one_shop.bean.ShowOrderEntity;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.Mlog;
import com.example.one_shop.utils.TransferTool;
import com.example.one_shop.utils.V;
import com.example.one_shop.view.AutoScrollViewPager;
import com.example.one_shop.view.TitleView;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.entity.StringEntity;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is the click listener for every button and image registered in findView and the
 * refresh listener of the pull-to-refresh view, so onClick and onRefresh are the entry points for
 * user actions.
 */
public class FragHomePage extends BaseFragment implements View.OnClickListener,PullToRefreshBase.OnRefreshListener{

	private TitleView fragmain_title;
	private PullToRefreshScrollView fragmain_refresh;
	private AutoScrollViewPager main_vPager;
	private RecyclerView recommend_recycler;
	private ImageButton fraghome_new,fraghome_list,fraghome_share;
	private ImageButton fragmain_new_imgbt;
	private ImageButton freghome_recommend_imabt,fragmain_shar_imgbt;
	private LayoutInflater inflater;
	/**
	 * Carousel image file names from the last successful carousel reply; imageAdapter reads it for
	 * its page count and to build each image address.
	 */
	private List<String> list;
	/**
	 * One inflated page per entry of list, built in the same loop, so after a successful reply
	 * both lists have equal length.
	 */
	private List<View> views;	
	/**
	 * Holds the page most recently inflated by mainImage; each loop pass overwrites it.
	 */
	private View item;
	private ImageView shar1_img,shar2_img,shar3_img;
	private TextView shar1_tx,shar2_tx,shar3_tx;
	private ImageView xian1_img,xian2_img,xian3_img,xian4_img,xian5_img;
	/**
	 * Image view of the carousel page most recently instantiated; each instantiateItem call
	 * overwrites it.
	 */
	private ImageView item_view;
	/**
	 * Recommended goods. recommend() replaces the whole list, and MyAdapters reads this field at
	 * bind and tap time, so the strip always uses the latest list.
	 */
	private List<ListEntity2> listr;
	private MyAdapters adapter;
	/**
	 * The first three share entries from the last share reply, kept so a tap on the matching
	 * thumbnail can pass its entry on; null until that reply arrives.
	 */
	private ShowOrderEntity soe1,soe2,soe3;
	private GridView news_lay;
	private List<NewsAnnoBean.DataEntity.ListEntity> entities;
	private NewsAdapter mAdapter;
	private int replies;	// 下拉刷新发出、还没回来的请求数

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// attachToRoot is false because the fragment's container attaches the returned view
		// itself; the view is kept in mView for findView and the callbacks.
		mView = inflater.inflate(R.layout.frag_home_page, container, false);

		return mView;
	}

	@Override
	public void findView() {
		fragmain_title = (TitleView) mView.findViewById(R.id.fragmain_title);
		fragmain_refresh = (PullToRefreshScrollView) mView.findViewById(R.id.fragmain_refresh);
		fragmain_refresh.setOnRefreshListener(this);
		main_vPager = (AutoScrollViewPager) mView.findViewById(R.id.main_vPagers);
		// The carousel is told to scroll on its own before it has any pages; pages arrive later,
		// when mainImage installs an adapter.
		main_vPager.setInterval(4000);
		main_vPager.startAutoScroll();
		recommend_recycler = (RecyclerView) mView.findViewById(R.id.freghome_recommend_recycler);
		fraghome_new = (ImageButton) mView.findViewById(R.id.fraghome_new_imgbt);
		fraghome_list = (ImageButton) mView.findViewById(R.id.fraghome_list_imgbt);
		fraghome_share = (ImageButton) mView.findViewById(R.id.fraghome_share_imgbt);
		fragmain_new_imgbt = (ImageButton) mView.findViewById(R.id.fragmain_new_imgbt);
		freghome_recommend_imabt = (ImageButton) mView.findViewById(R.id.freghome_recommend_imabt);
		fragmain_shar_imgbt = (ImageButton) mView.findViewById(R.id.fragmain_shar_imgbt);
		shar1_img = V.f(mView, R.id.fraghome_shar1_img);
		shar2_img = V.f(mView, R.id.fraghome_shar2_img);
		shar3_img = V.f(mView, R.id.fraghome_shar3_img);
		shar1_tx = V.f(mView, R.id.fraghome_shar1_tx);
		shar2_tx = V.f(mView, R.id.fraghome_shar2_tx);
		shar3_tx = V.f(mView, R.id.fraghome_shar3_tx);
		xian1_img = V.f(mView, R.id.fraghome_xian1_img);
		xian2_img = V.f(mView, R.id.fraghome_xian2_img);
		xian3_img = V.f(mView, R.id.fraghome_xian3_img);
		xian4_img = V.f(mView, R.id.fraghome_xian4_img);
		xian5_img = V.f(mView, R.id.fraghome_xian5_img);
		news_lay= V.f(mView, R.id.news_lay);
		fraghome_new.setOnClickListener(this);
		fraghome_list.setOnClickListener(this);
		fraghome_share.setOnClickListener(this);
		fragmain_new_imgbt.setOnClickListener(this);
		freghome_recommend_imabt.setOnClickListener(this);
		fragmain_shar_imgbt.setOnClickListener(this);
		// The share thumbnails and the five fixed shortcut images use the same listener as the
		// buttons; onClick tells them apart by view id.
		shar1_img.setOnClickListener(this);
		shar2_img.setOnClickListener(this);
		shar3_img.setOnClickListener(this);
		xian1_img.setOnClickListener(this);
		xian2_img.setOnClickListener(this);
		xian3_img.setOnClickListener(this);
		xian4_img.setOnClickListener(this);
		xian5_img.setOnClickListener(this);
	}

	@Override
	public void init() {
		fragmain_title.setTitleText("一元运筹", mContext.getResources().getColor(R.color.white));
		fragmain_title.setTitleBack(mContext.getResources().getColor(R.color.red_title));
		fragmain_title.setRightImage(R.drawable.title_search);
		// The title bar's right image opens the search screen.
		fragmain_title.setonRightClinck(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(mContext, SearchActivity.class));
			}
		});
		// The inflater and the two carousel lists must exist before mainImage runs, because its
		// reply callback clears and fills them.
		inflater = LayoutInflater.from(mContext);
		list = new ArrayList<String>();
		views = new ArrayList<View>();
		mainImage();				// 获取轮播图片
		// listr starts empty so MyAdapters reports zero items until recommend() replaces it.
		listr = new ArrayList<ListEntity2>();
		entities = new ArrayList<NewsAnnoBean.DataEntity.ListEntity>();
		mAdapter = new NewsAdapter(mContext);
		// The news grid gets its adapter now, with no data; news() later hands the adapter its
		// list.
		news_lay.setAdapter(mAdapter);
		xian1_img.setImageResource(R.drawable.xian1);
		xian2_img.setImageResource(R.drawable.xian2);
		xian3_img.setImageResource(R.drawable.xian3);
		xian4_img.setImageResource(R.drawable.xian4);
		xian5_img.setImageResource(R.drawable.xian5);
		// One span with horizontal orientation lays the recommended goods out as a single row that
		// scrolls sideways.
		recommend_recycler.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
		recommend();			// 推荐商品
		shar();					// 晒单分享
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The news request starts here, once the view exists, rather than in init like the other
		// three.
		news();
	}

	/**
	 * Requests news with code "0,4". When status is "1" and the list is non-empty, it gives the
	 * list to the news adapter; an empty or failed reply leaves the news already shown.
	 */
	private void news() {
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();
		try {
			JSONObject jsonObject = new JSONObject();
			jsonObject.putOpt("model", "GoodsStatus");
			jsonObject.putOpt("app", "1");
			jsonObject.putOpt("function", "getGoodsStatus");
			jsonObject.putOpt("code", "0,4");
			// If building the body throws, the exception is only printed and the request below is
			// still sent.
			param.setBodyEntity(new StringEntity(jsonObject.toString(),"UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Public/appPort", param, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				// Failures still count toward the refresh counter; without this the pull header
				// would stay open after a failed refresh request.
				replied();
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				// The counter is lowered before parsing, so a parse error cannot keep the header
				// open.
				replied();
				JLog.i("way", arg0.result);
				try {
					JSONObject jsonObject = new JSONObject(arg0.result);

					if (jsonObject.getString("status").equals("1")) {
						Gson gson = new Gson();
						// The reply is parsed twice: org.json checks status first, then Gson maps
						// the whole body onto NewsAnnoBean.
						NewsAnnoBean newsAnnoBean = gson.fromJson(arg0.result,NewsAnnoBean.class);
						if (!EmptyUtil.isEmpty(newsAnnoBean.getData().getList())) {
							mAdapter.setList(newsAnnoBean.getData().getList());
						}
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Binds listr into the horizontal recommendation strip. Each card shows the price, the
	 * surplus, a derived total and remainder, a progress bar and the first cover image, and opens
	 * a detail screen when tapped.
	 */
	class MyAdapters extends RecyclerView.Adapter<MyAdapters.MyViewHolder> {

		@Override
		public int getItemCount() {
			return listr.size();
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, final int position) {
			// The remainder is the price string converted by TransferTool.Strtoint with "." minus
			// the surplus count.
			int left = TransferTool.Strtoint(listr.get(position).getGoods_price(),".")-listr.get(position).getSurplus();
			String total = TransferTool.getString(listr.get(position).getGoods_price(),".");
			holder.textView.setText(listr.get(position).getGoods_price());
			holder.count.setText(listr.get(position).getSurplus() + "");
			holder.total.setText(total);
			holder.left.setText(TransferTool.toString(left));

			// Progress is the surplus as a percentage of the converted total, computed in double
			// and truncated. Surplus 25 with total 200 gives 25*100/200 = 12.5, which is shown as
			// 12. Casting before multiplying keeps the product clear of int limits.
			Double progress = (double)listr.get(position).getSurplus() * 100 / TransferTool.toInt(total);
			holder.bar.setProgress(progress.intValue());

			BitmapUtils tUtils = new BitmapUtils(mContext);
			// Only the first cover image is shown, its stored name appended to the uploads path; a
			// new BitmapUtils is made for each bind.
			tUtils.display(holder.image, "http://shop.example/Public/Uploads/" + listr.get(position).getCover_img().get(0));
			// position is final so the listener can read it; the item is looked up in listr when
			// tapped, not when bound.
			holder.layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent i = new Intent(mContext, ProductDeTimeActivity.class);
					// The whole goods entry goes to the detail screen as an extra under
					// "listEntity2".
					i.putExtra("listEntity2", listr.get(position));
					startActivity(i);
				}
			});
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_recom, parent, false));
		}

		/**
		 * Finds the card's views once per inflated item, so later binds do no lookups.
		 */
		class MyViewHolder extends RecyclerView.ViewHolder{

			TextView textView,count,total,left;
			ImageView image;
			LinearLayout layout;
			ProgressBar bar;
			public MyViewHolder(View itemView) {
				super(itemView);
				layout = (LinearLayout) itemView.findViewById(R.id.itemhome_recom_lay);
				textView = (TextView) itemView.findViewById(R.id.itemhome_price_tx);
				image = (ImageView) itemView.findViewById(R.id.itemhome_image_img);
				bar = (ProgressBar) itemView.findViewById(R.id.itemhome_count_Pro);
				count = (TextView) itemView.findViewById(R.id.itemhome_count_tx);
				total = (TextView) itemView.findViewById(R.id.itemhome_total_tx);
				left = (TextView) itemView.findViewById(R.id.itemhome_left_tx);
			}
		}
	}

	@Override
	public void onRefresh(PullToRefreshBase refreshView) {
		// Four matches the requests fired below; each of their callbacks calls replied exactly
		// once, on success or failure.
		replies = 4;
		mainImage();
		news();
		recommend();
		shar();
	}

	/** 每个请求回来（成功或失败）时调用，刷新的请求都回来了就收起下拉头 */
	private void replied() {
		// Only the exact step to zero closes the header. The counter starts at 0, so replies to
		// the first-load requests from init and onViewCreated take it below zero and close
		// nothing; a refresh resets it to 4.
		if (--replies == 0) fragmain_refresh.onRefreshComplete();
	}

	/**
	 * 晒单
	 * */
	private void shar(){
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();
		try {
			JSONObject json = new JSONObject();
			json.putOpt("model", "Share");
			json.putOpt("app", "1");
			json.putOpt("function", "getAllShares");
			json.putOpt("code", "3,,recommend_sort DESC");

			param.setBodyEntity(new StringEntity(json.toString(),"UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		Mlog.d("人气推荐url=","http://api.shop.example/index.php/admin/Public/appPort");
		utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Public/appPort", param, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				replied();
				showToast("网络请求失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				replied();
				String rerult = arg0.result;
				Mlog.d("rerult=", rerult);
				if (rerult!=null) {
					try {
						JSONObject jsonObject = new JSONObject(rerult);
						if (jsonObject.getString("status").equals("1")) {
							if (jsonObject.getString("data")!=null) {
								
								Gson gson = new GsonBuilder().create();
								SharBean sharBean = gson.fromJson(rerult,new TypeToken<SharBean>(){}.getType());
								// Entries are taken by index. With fewer than three, get throws
								// IndexOutOfBoundsException, caught below, after the earlier soe
								// fields have already been replaced, and no image or title is
								// updated.
								soe1 = sharBean.getData().getList().get(0);
								soe2 = sharBean.getData().getList().get(1);
								soe3 = sharBean.getData().getList().get(2);
								// face_img holds a JSON array as a string; its first element is
								// used as the full image address, with no uploads prefix added.
								JSONArray arra1 = new JSONArray(sharBean.getData().getList().get(0).getFace_img());
								JSONArray arra2 = new JSONArray(sharBean.getData().getList().get(1).getFace_img());
								JSONArray arra3 = new JSONArray(sharBean.getData().getList().get(2).getFace_img());
								BitmapUtils tUtils = new BitmapUtils(mContext);
								tUtils.display(shar1_img, arra1.getString(0));
								BitmapUtils tUtil = new BitmapUtils(mContext);
								tUtil.display(shar2_img, arra2.getString(0));
								BitmapUtils tUtil1 = new BitmapUtils(mContext);
								tUtil1.display(shar3_img, arra3.getString(0));
								shar1_tx.setText(sharBean.getData().getList().get(0).getShare_title());
								shar2_tx.setText(sharBean.getData().getList().get(1).getShare_title());
								shar3_tx.setText(sharBean.getData().getList().get(2).getShare_title());
							}
						}
					} catch (JSONException | IndexOutOfBoundsException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * 推荐商品
	 * */
	private void recommend(){
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();
		try {
			JSONObject json = new JSONObject();
			json.putOpt("model", "GoodsStatus");
			json.putOpt("app", "1");
			json.putOpt("function", "getGoodsStatus");
			json.putOpt("code", "1,10");
			param.setBodyEntity(new StringEntity(json.toString(),"UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Public/appPort", param, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				replied();
				showToast("网络请求失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				replied();
				String rerult = arg0.result;
				Mlog.d("rerult=", rerult);
				if (rerult!=null) {
					try {
						JSONObject jsonObject = new JSONObject(rerult);
						if (jsonObject.getString("status").equals("1")) {
							if (jsonObject.getString("data")!=null) {
								// data arrives as a nested object; its list member is parsed into
								// ListEntity2 objects that replace listr.
								JSONObject jsonObject2 = new JSONObject(jsonObject.getString("data"));

								Gson gson = new GsonBuilder().create();
								listr = gson.fromJson(jsonObject2.getString("list"),new TypeToken<List<ListEntity2>>(){}.getType());
							}
							// A new adapter is created on every reply with status "1", including
							// refreshes. It is set after listr is replaced, so the strip binds the
							// new list.
							adapter = new MyAdapters();
							adapter.notifyDataSetChanged();
							recommend_recycler.setAdapter(adapter);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}
		});
	}
	
	/**
	 * 获取主页轮播图片
	 * */
	private void mainImage(){
		HttpUtils utils = new HttpUtils();
		RequestParams param = new RequestParams();
		try {
			JSONObject json = new JSONObject();
			// This endpoint takes a "common" key naming the action instead of the model and
			// function keys the other requests send.
			json.put("common", "get_carousel");
			json.putOpt("code", "21");//辅助查询代码
			param.setBodyEntity(new StringEntity(json.toString(),"UTF-8"));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		utils.send(HttpRequest.HttpMethod.POST, "http://api.shop.example/index.php/admin/Public/common", param, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException arg0, String arg1) {
				replied();
				Mlog.d("result=网络失败");
			}

			@Override
			public void onSuccess(ResponseInfo<String> arg0) {
				replied();
				String result = arg0.result;
				Mlog.d("result=" + result);
				try {
					JSONObject jsonObject = new JSONObject(result);
					if (jsonObject.getString("status").equals("1")) {
						JSONArray jsonArray = new JSONArray(jsonObject.getString("data"));
						// Both lists are cleared before refilling, so a refresh replaces the pages
						// instead of adding to them.
						list.clear();
						views.clear();
						for (int i = 0; i < jsonArray.length(); i++) {
							list.add(jsonArray.getString(i));
						}
						for (int i = 0; i < list.size(); i++) {
							// Pages are inflated with no parent, so the pager adapter can add them
							// to its container later.
							item = inflater.inflate(R.layout.item_image, null);
							views.add(item);
						}
						main_vPager.setAdapter(new imageAdapter(views));
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
	}
	
	
	
	 /**
	  * Serves the carousel pages inflated in advance. Each page object is its own key, so
	  * isViewFromObject compares by identity.
	  */
	 class imageAdapter extends PagerAdapter {
		 private List<View> lists;
		 
		 public imageAdapter(List<View> lists) {
			this.lists = lists;
		}
			@Override
			public int getCount() {
				// The count comes from the outer list of file names rather than lists; both are
				// filled in the same reply, so they agree.
				return list.size();
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				View view = lists.get(position);
				item_view = (ImageView) view.findViewById(R.id.item_view);
				// The image loads when a page is instantiated, from the uploads path plus that
				// position's file name.
				ImageLoader.getInstance().displayImage("http://api.shop.example/Public/Uploads/"+ list.get(position).toString(), item_view);
				container.addView(lists.get(position));
				return lists.get(position);
			}

			@Override
			public boolean isViewFromObject(View arg0, Object arg1) {
				return arg0 == arg1;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				// Removes the page at this position from the container; it stays in lists, so the
				// pager can add it back when it is instantiated again.
				container.removeView(lists.get(position));

			}
	 }

	@Override
	public void onClick(View v) {
		// Buttons that switch to another section go to the host activity through SetClickListener;
		// if the host does not implement it, the tap does nothing.
		switch (v.getId()) {
			case R.id.fraghome_new_imgbt:  	//新品首发
				if (getActivity() instanceof SetClickListener) {
					((SetClickListener)getActivity()).onShopsClick();
				}
				break;
			case R.id.fraghome_share_imgbt: //最近晒单
				startActivity(new Intent(mContext, SharActivity.class));
				break;
			case R.id.fraghome_list_imgbt: //我的清单
				startActivity(new Intent(mContext, PurchaseRecordActivity.class));
				break;
			case R.id.fragmain_new_imgbt: 	//首页新品按钮
				if (getActivity() instanceof SetClickListener) {
					((SetClickListener)getActivity()).onNewClick();
				}
				
				break;
			case R.id.freghome_recommend_imabt: 	//首页推荐按钮
				if (getActivity() instanceof SetClickListener) {
					((SetClickListener)getActivity()).onShopsClick();
				}
				break;	
			case R.id.fraghome_xian1_img: 	//滚动按钮
				startActivity(new Intent(mContext, LimitShopActivity.class));
				break;
			case R.id.fraghome_xian2_img: 	//一元购
				if (getActivity() instanceof SetClickListener) {
					((SetClickListener)getActivity()).onShopsClick();
				}
				break;	
			case R.id.fraghome_xian3_img: 	//滚动按钮
				if (getActivity() instanceof SetClickListener) {
					((SetClickListener)getActivity()).onShopsClick();
				}
				break;	
			case R.id.fraghome_xian4_img: 	//滚动按钮
				if (getActivity() instanceof SetClickListener) {
					((SetClickListener)getActivity()).onShopsClick();
				}
				break;	
			case R.id.fraghome_xian5_img: 	//滚动按钮
				if (getActivity() instanceof SetClickListener) {
					((SetClickListener)getActivity()).onShopsClick();
				}
				break;
			
			case R.id.fragmain_shar_imgbt: 	//晒单按钮
				startActivity(new Intent(mContext, SharActivity.class));
				break;	
			case R.id.fraghome_shar1_img: 	//晒单按钮
				Intent i1 = new Intent(mContext, SharDetailActivity.class);
				// soe1 is null until shar() has received a reply, so an early tap passes null
				// under "sharEntity"; the same holds for soe2 and soe3 below.
				i1.putExtra("sharEntity", soe1);
				startActivity(i1);
				
				break;	
			case R.id.fraghome_shar2_img: 	//晒单按钮
				Intent i2 = new Intent(mContext, SharDetailActivity.class);
				i2.putExtra("sharEntity", soe2);
				startActivity(i2);
				break;	
			case R.id.fraghome_shar3_img: 	//晒单按钮
				Intent i3 = new Intent(mContext, SharDetailActivity.class);
				i3.putExtra("sharEntity", soe3);
				startActivity(i3);
				break;	
				
			default:
				break;
		}
	}

	/**
	 * Implemented by the host activity so the home page can ask it to switch sections; onClick
	 * calls onNewClick and onShopsClick.
	 */
	public interface SetClickListener{
		public void onNIClick();
		public void onNewClick();
		public void onShopsClick();
	}
}
