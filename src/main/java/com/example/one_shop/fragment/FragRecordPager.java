/*
 * Builds a swipeable pager with a row of text tabs above it. BaseFragment calls findView and then
 * init, and init calls setPages. setPages installs the pages and creates one tab per title. It
 * keeps the tab colours in step with the selected page, both when swiping and when tapping a tab.
 * Subclasses override init to supply other titles and pages.
 */
package com.example.one_shop.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseFragment;
import com.example.one_shop.utils.V;

/**
 * 云筹记录的标签页: 全部 / 进行中 / 已揭晓
 */
public class FragRecordPager extends BaseFragment {

	private ViewPager pager;
	private LinearLayout pager_tabstrip;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mView = inflater.inflate(R.layout.base_viewpage_fragment, container, false);
		return mView;
	}

	@Override
	public void findView() {
		pager = V.f(mView, R.id.pager);
		pager_tabstrip = V.f(mView, R.id.pager_tabstrip);
	}

	@Override
	public void init() {
		setPages(R.array.records, new FragRecordAll(), new FragRecordRunning(), new FragRecordKnown());
	}

	/**
	 * titles 是标签文字的数组, 与 pages 一一对应
	 */
	protected void setPages(int titles, final Fragment... pages) {
		// The child fragment manager ties the pages to this fragment. The same fragment instances
		// from the array are returned each time the pager asks.
		pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		// The tabs come from the titles array, not from pages, so the two must match in length and
		// order.
		String[] texts = getResources().getStringArray(titles);
		for (int i = 0; i < texts.length; i++) {
			TextView tab_title = (TextView) mInflater.inflate(R.layout.base_viewpage_fragment_tab_item, pager_tabstrip, false);
			tab_title.setText(texts[i]);
			final int position = i;
			tab_title.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping a tab only moves the pager; the colours change through
					// onPageSelected.
					pager.setCurrentItem(position);
				}
			});
			pager_tabstrip.addView(tab_title);
		}
		// The first tab is coloured here because onPageSelected does not fire for the initial
		// page.
		selectTab(0);
	}

	// 选中的标签红色, 其余灰色
	private void selectTab(int position) {
		// Every child of the strip is cast to TextView, so only tab views may be added to it.
		for (int i = 0; i < pager_tabstrip.getChildCount(); i++) {
			((TextView) pager_tabstrip.getChildAt(i)).setTextColor(getResources().getColor(i == position ? R.color.red_title : R.color.gray_text));
		}
	}
}
