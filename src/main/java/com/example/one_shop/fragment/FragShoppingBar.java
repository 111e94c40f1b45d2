/*
 * A shopping cart screen built on a RecyclerView. onCreateView inflates the layout and findView
 * looks up the title bar and the list. init then gives the title white text on a red background
 * and attaches a ShopAdapter.
 */
package com.example.one_shop.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.one_shop.R;
import com.example.one_shop.adapter.ShopAdapter;
import com.example.one_shop.base.BaseFragment;
import com.example.one_shop.view.TitleView;

public class FragShoppingBar extends BaseFragment{
	
	private RecyclerView recyclerView;
	private TitleView titleView;
	private ShopAdapter adapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.frag_shopping_bar, container, false);
		return mView;
	}

	@Override
	public void findView() {
		titleView = (TitleView) mView.findViewById(R.id.fragshop_titleView);
		recyclerView = (RecyclerView) mView.findViewById(R.id.fragshop_RecyclerView);
	}

	@Override
	public void init() {
		titleView.setTitleText("购物车", mContext.getResources().getColor(R.color.white));
		titleView.setTitleBack(mContext.getResources().getColor(R.color.red_title));
		adapter = new ShopAdapter(mContext);
		recyclerView.setAdapter(adapter);
		// LinearLayoutManager defaults to a vertical list; without any layout manager the
		// RecyclerView lays out no items.
		recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
	}

}
