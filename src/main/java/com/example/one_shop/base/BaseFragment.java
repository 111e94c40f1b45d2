/*
 * A base for fragments that need a context, an inflater and a reusable toast. onAttach stores the
 * context before any view exists; onViewCreated then calls findView followed by init, so init can
 * rely on the views already found.
 */
package com.example.one_shop.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

/**
 * 子类在 onCreateView 中给 mView 赋值；视图创建后先 findView 再 init
 */
public abstract class BaseFragment extends Fragment {
	protected View mView;
	protected Context mContext;
	protected LayoutInflater mInflater;
	private Toast mToast;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		mContext = context;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		findView();
		init();
	}

	public abstract void findView();

	public abstract void init();

	/**
	 * One Toast is created lazily and reused, so rapid messages replace each other instead of
	 * queuing.
	 */
	public void showToast(String msg) {
		if (mToast == null) {
			mToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
		}
		mToast.setText(msg);
		mToast.show();
	}
}
