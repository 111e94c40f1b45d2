/*
 * A shopping cart screen that switches between a checkout mode and a delete mode. init loads every
 * stored item through CartProvider into a CartAdapter, which is given the select-all checkbox, the
 * total text and the checkout bar, and then sets up the title's right button. That button's tag,
 * ACTION_EDIT or ACTION_CAMPLATE, tells onClick which mode to enter. Each mode swaps the visible
 * bottom bar and resets which items are checked.
 */
package com.example.one_shop.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseFragment;
import com.example.one_shop.cainiaowo.CTitleBar;
import com.example.one_shop.cainiaowo.CartAdapter;
import com.example.one_shop.cainiaowo.CartProvider;
import com.example.one_shop.cainiaowo.DividerItemDecoration;
import com.example.one_shop.cainiaowo.ShoppingCart;
import com.example.one_shop.net.OApi;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.V;

import java.util.List;

public class FragShoppingBar2 extends BaseFragment implements View.OnClickListener{
	
	private RecyclerView recyclerView;
	private CTitleBar titleView;
	private LinearLayout delete_lay,total_price_lay,complete_lay;
	/**
	 * These tag values are stored on the right title button, and onClick reads them back to pick
	 * the next mode.
	 */
	public static final int ACTION_EDIT = 1;
	public static final int ACTION_CAMPLATE = 2;
	private CartAdapter mAdapter;
	private CartProvider cartProvider;
	private CheckBox mCheckBox;
	/**
	 * Filled in showData, then reused by onViewCreated to push the same items into the adapter
	 * again.
	 */
	private List<ShoppingCart> carts;
	private TextView text_total;
    private TextView goods_counts;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.frag_shopping_bar2, container, false);
		return mView;
	}

	@Override
	public void findView() {
		titleView = (CTitleBar) V.f(mView, R.id.cfragshop_titleView);
		recyclerView = (RecyclerView) V.f(mView,R.id.cfragshop_RecyclerView);
		total_price_lay = (LinearLayout) V.f(mView, R.id.total_price_lay);
		complete_lay = (LinearLayout) V.f(mView, R.id.complete_lay);
		delete_lay = (LinearLayout) V.f(mView, R.id.delete_lay);
		
		mCheckBox = (CheckBox) V.f(mView, R.id.checkbox_all);
		text_total = (TextView) V.f(mView, R.id.text_total);
		goods_counts = (TextView) V.f(mView, R.id.goods_counts);
	}

	@Override
	public void init() {
		cartProvider = new CartProvider(mContext);
		changeTitleBar();
		showData();
		delete_lay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mAdapter.delCart();
			}
		});
		
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// mAdapter is dereferenced here, so showData (through init) must already have run; the
		// data is pushed again only when the list is non-empty.
		if (!EmptyUtil.isEmpty(carts)) {
			mAdapter.refData(carts);
		}
		
		// When the shared payment flag is 1, this runs the same delCart action as the delete
		// button.
		if (OApi.isPaySuccesss == 1) {
			mAdapter.delCart();
		}
	}
	private void showData(){
		carts = cartProvider.getAll();
		mAdapter = new CartAdapter(mContext,carts,mCheckBox,text_total,complete_lay);
		recyclerView.setAdapter(mAdapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		// 1: 竖直列表分隔线
		recyclerView.addItemDecoration(new DividerItemDecoration(mContext,DividerItemDecoration.VERTICAL));	
	}
	private void changeTitleBar(){
		titleView.getRightButton().setVisibility(View.VISIBLE);
		titleView.setRightButtonText("编辑");
		titleView.getRightButton().setOnClickListener(this);
		// The button starts tagged ACTION_EDIT, so the first tap enters delete mode.
		titleView.getRightButton().setTag(ACTION_EDIT);

	}
	/**
	 * 显示删除状态
	 */
	private void showDelControl(){
		titleView.getRightButton().setText("完成");
		total_price_lay.setVisibility(View.INVISIBLE);
		complete_lay.setVisibility(View.GONE);
		delete_lay.setVisibility(View.VISIBLE);
		titleView.getRightButton().setTag(ACTION_CAMPLATE);
		// Entering delete mode unchecks every item and the select-all box, so nothing is marked
		// for deletion until the user picks items.
		mAdapter.checkAll_None(false);
		mCheckBox.setChecked(false);
		mAdapter.setTextView(text_total);
	}
	/**
	 * 显示结算按钮
	 */
	private void hideDelControl(){
		total_price_lay.setVisibility(View.VISIBLE);
		complete_lay.setVisibility(View.VISIBLE);
		delete_lay.setVisibility(View.GONE);
		titleView.setRightButtonText("编辑");
		titleView.getRightButton().setTag(ACTION_EDIT);
		// Leaving delete mode checks every item again and recomputes the total, so checkout starts
		// with the whole cart selected.
		mAdapter.checkAll_None(true);
		mAdapter.showTotalPrice();
		mCheckBox.setChecked(true);
	}

	@Override
	public void onClick(View v) {
		// The unboxing cast expects an Integer tag; only the right title button is registered with
		// this listener, while delete_lay has its own.
		int action = (Integer) v.getTag();
		if (ACTION_EDIT == action) {
			showDelControl();
		} else if (ACTION_CAMPLATE == action) {
			hideDelControl();
		}
	}

}
