/*
 * Hosts five main pages as fragments in a `MyViewPager`, with a bottom bar of icon-and-label
 * buttons kept in step with the current page. Tab clicks, page swipes and the
 * `FragHomePage.SetClickListener` callbacks all go through `BgChange`, which sets every icon and
 * label colour and moves the pager. `init` builds the fragment list, and its order fixes each
 * tab's index. The back key is handed to `DoubleClickExitHelper`.
 */
package com.example.one_shop.activity;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.fragment.FragAllGoods_z;
import com.example.one_shop.fragment.FragHomePage;
import com.example.one_shop.fragment.FragMyPurchase;
import com.example.one_shop.fragment.FragNewsAnnounced;
import com.example.one_shop.fragment.FragShoppingBar2;
import com.example.one_shop.utils.DoubleClickExitHelper;
import com.example.one_shop.view.MyViewPager;

import java.util.ArrayList;

public class MainActivity extends BaseActivity implements View.OnClickListener, FragHomePage.SetClickListener
{

	private MyViewPager main_vPager;
	private LinearLayout main_main_lay, main_allgoods_lay, main_newest_lay;
	private LinearLayout main_cart_lay, main_my_lay;
	private ImageView mian_main_img, mian_allgoods_img, mian_newest_img;
	private ImageView mian_cart_img, mian_my_img;
	private TextView mian_main_tx, mian_allgoods_tx, mian_newest_tx, mian_cart_tx, mian_my_tx;
	private FragHomePage fragHomePage;
	private FragAllGoods_z fragAllShops;
	private FragNewsAnnounced fragNewsAnnounced;
	private FragShoppingBar2 fragShoppingBar;
	private FragMyPurchase fragMyPurchase;
	/**
	 * List order is the page index used by `MyPagerAdapter` and `BgChange`: 0 `FragHomePage`, 1
	 * `FragAllGoods_z`, 2 `FragNewsAnnounced`, 3 `FragShoppingBar2`, 4 `FragMyPurchase`.
	 */
	private ArrayList<Fragment> listfreg;
	private DoubleClickExitHelper mDoubleClickExit;
	/**
	 * Set to this activity in `init`. `setDiffentBg` resolves colours through it, so `BgChange`
	 * must not run before `init`.
	 */
	private Context mContext;

	@Override
	public void findView()
	{
		main_vPager = (MyViewPager) findViewById(R.id.main_vPager);
		mian_main_img = (ImageView) findViewById(R.id.mian_main_img);
		mian_my_img = (ImageView) findViewById(R.id.mian_my_img);
		mian_cart_img = (ImageView) findViewById(R.id.mian_cart_img);
		mian_allgoods_img = (ImageView) findViewById(R.id.mian_allgoods_img);
		mian_newest_img = (ImageView) findViewById(R.id.mian_newest_img);

		mian_main_tx = (TextView) findViewById(R.id.mian_main_tx);
		mian_my_tx = (TextView) findViewById(R.id.mian_my_tx);
		mian_newest_tx = (TextView) findViewById(R.id.mian_newest_tx);
		mian_allgoods_tx = (TextView) findViewById(R.id.mian_allgoods_tx);
		mian_cart_tx = (TextView) findViewById(R.id.mian_cart_tx);

		main_main_lay = (LinearLayout) findViewById(R.id.main_main_lay);
		main_allgoods_lay = (LinearLayout) findViewById(R.id.main_allgoods_lay);
		main_newest_lay = (LinearLayout) findViewById(R.id.main_newest_lay);
		main_cart_lay = (LinearLayout) findViewById(R.id.main_cart_lay);
		main_my_lay = (LinearLayout) findViewById(R.id.main_my_lay);

		// Each bottom-bar layout routes to `onClick`, which maps its id to a page index for
		// `BgChange`.
		main_main_lay.setOnClickListener(this);
		main_allgoods_lay.setOnClickListener(this);
		main_newest_lay.setOnClickListener(this);
		main_cart_lay.setOnClickListener(this);
		main_my_lay.setOnClickListener(this);
	}

	@Override
	public void init()
	{
		mContext = this;
		// Created once here and consulted on every back press in `onKeyDown`.
		mDoubleClickExit = new DoubleClickExitHelper(this);
		fragHomePage = new FragHomePage();
		fragAllShops = new FragAllGoods_z();
		fragNewsAnnounced = new FragNewsAnnounced();
		fragShoppingBar = new FragShoppingBar2();
		fragMyPurchase = new FragMyPurchase();
		listfreg = new ArrayList<Fragment>();
		listfreg.add(fragHomePage);
		listfreg.add(fragAllShops);
		listfreg.add(fragNewsAnnounced);
		listfreg.add(fragShoppingBar);
		listfreg.add(fragMyPurchase);
		// The adapter reads `listfreg` directly, so the list must be filled before the adapter is
		// attached.
		main_vPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
		// Swipes are routed back into `BgChange`, so the bar follows the pager as well as the
		// pager following the bar.
		main_vPager.setOnPageChangeListener(new MyOnPageChangeListener());

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{

		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// The back key is not passed to `super` here; the helper's return value alone decides
			// how the press is handled.
			return mDoubleClickExit.onKeyDown(keyCode, event);
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.main_main_lay:
				BgChange(0);
				break;
			case R.id.main_allgoods_lay:
				BgChange(1);
				break;
			case R.id.main_newest_lay:
				BgChange(2);
				break;
			case R.id.main_cart_lay:
				BgChange(3);
				break;
			case R.id.main_my_lay:
				BgChange(4);
				break;
			default:
				break;
		}
	}

	/**
	 * `FragmentPagerAdapter` keeps the fragments it has created in the `FragmentManager`, so
	 * `getItem` is called only for pages not yet created and hands back the instances built in
	 * `init`.
	 */
	class MyPagerAdapter extends FragmentPagerAdapter
	{

		public MyPagerAdapter(FragmentManager fm)
		{
			super(fm);
		}

		@Override
		public int getCount()
		{
			return listfreg.size();
		}

		@Override
		public Fragment getItem(int arg0)
		{
			return listfreg.get(arg0);
		}
	}

	/**
	 * Each branch sets all five icons and label colours, using the selected variant only for the
	 * chosen tab, then moves the pager. A tag outside 0 to 4 changes nothing. Example: tag 3 shows
	 * `cart_select` with `red_title` on the cart tab and the plain icons in `main_fregment` on the
	 * other four.
	 */
	private void BgChange(int tag)
	{
		if (tag == 0)
		{
			setDiffentBg(mian_main_img, R.drawable.home_selected, mian_main_tx, R.color.red_title);
			setDiffentBg(mian_allgoods_img, R.drawable.allgoods, mian_allgoods_tx, R.color.main_fregment);
			setDiffentBg(mian_newest_img, R.drawable.newest, mian_newest_tx, R.color.main_fregment);
			setDiffentBg(mian_cart_img, R.drawable.cart, mian_cart_tx, R.color.main_fregment);
			setDiffentBg(mian_my_img, R.drawable.me, mian_my_tx, R.color.main_fregment);
			// When reached from a click, `setCurrentItem` fires `onPageSelected`, which calls
			// `BgChange` once more with the same index. Setting the already-current page does not
			// fire again, so the cycle stops there.
			main_vPager.setCurrentItem(0);
		}
		else if (tag == 1)
		{
			setDiffentBg(mian_main_img, R.drawable.home, mian_main_tx, R.color.main_fregment);
			setDiffentBg(mian_allgoods_img, R.drawable.allgoods_select, mian_allgoods_tx, R.color.red_title);
			setDiffentBg(mian_newest_img, R.drawable.newest, mian_newest_tx, R.color.main_fregment);
			setDiffentBg(mian_cart_img, R.drawable.cart, mian_cart_tx, R.color.main_fregment);
			setDiffentBg(mian_my_img, R.drawable.me, mian_my_tx, R.color.main_fregment);
			main_vPager.setCurrentItem(1);
		}
		else if (tag == 2)
		{
			setDiffentBg(mian_main_img, R.drawable.home, mian_main_tx, R.color.main_fregment);
			setDiffentBg(mian_allgoods_img, R.drawable.allgoods, mian_allgoods_tx, R.color.main_fregment);
			setDiffentBg(mian_newest_img, R.drawable.newest_select, mian_newest_tx, R.color.red_title);
			setDiffentBg(mian_cart_img, R.drawable.cart, mian_cart_tx, R.color.main_fregment);
			setDiffentBg(mian_my_img, R.drawable.me, mian_my_tx, R.color.main_fregment);
			main_vPager.setCurrentItem(2);
		}
		else if (tag == 3)
		{
			setDiffentBg(mian_main_img, R.drawable.home, mian_main_tx, R.color.main_fregment);
			setDiffentBg(mian_allgoods_img, R.drawable.allgoods, mian_allgoods_tx, R.color.main_fregment);
			setDiffentBg(mian_newest_img, R.drawable.newest, mian_newest_tx, R.color.main_fregment);
			setDiffentBg(mian_cart_img, R.drawable.cart_select, mian_cart_tx, R.color.red_title);
			setDiffentBg(mian_my_img, R.drawable.me, mian_my_tx, R.color.main_fregment);
			main_vPager.setCurrentItem(3);
		}
		else if (tag == 4)
		{
			setDiffentBg(mian_main_img, R.drawable.home, mian_main_tx, R.color.main_fregment);
			setDiffentBg(mian_allgoods_img, R.drawable.allgoods, mian_allgoods_tx, R.color.main_fregment);
			setDiffentBg(mian_newest_img, R.drawable.newest, mian_newest_tx, R.color.main_fregment);
			setDiffentBg(mian_cart_img, R.drawable.cart, mian_cart_tx, R.color.main_fregment);
			// The last tab uses `main_select` as its selected text colour, where the other four
			// use `red_title`.
			setDiffentBg(mian_my_img, R.drawable.me_select, mian_my_tx, R.color.main_select);
			main_vPager.setCurrentItem(4);
		}
	}

	private void setDiffentBg(ImageView iv, int drawable, TextView tv, int color)
	{
		iv.setImageResource(drawable);
		// The colour is looked up from a resource id, so `color` must be an `R.color` id rather
		// than a colour value.
		tv.setTextColor(mContext.getResources().getColor(color));

	}

	@Override
	public int layoutResID()
	{
		return R.layout.activity_main;
	}

	/**
	 * `FragHomePage.SetClickListener` callbacks: this one switches to page 2
	 * (`FragNewsAnnounced`), and `onShopsClick` switches to page 1 (`FragAllGoods_z`).
	 */
	@Override
	public void onNewClick()
	{
		BgChange(2);
	}

	@Override
	public void onShopsClick()
	{
		BgChange(1);
	}

	@Override
	public void onNIClick()
	{

	}

	class MyOnPageChangeListener implements ViewPager.OnPageChangeListener
	{

		@Override
		public void onPageScrollStateChanged(int arg0)
		{
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2)
		{
		}

		@Override
		public void onPageSelected(int arg0)
		{
			// Keeps the bar in step with swipes; for a page reached by a tab click, this repeats
			// the same `BgChange` once.
			BgChange(arg0);
		}

	}

}
