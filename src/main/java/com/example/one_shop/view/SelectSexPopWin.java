package com.example.one_shop.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.one_shop.R;

/**
 * 底部弹出的性别选择：男 / 女 / 取消
 */
public class SelectSexPopWin extends PopupWindow implements View.OnClickListener {

	public interface OnSexSelectedListener {
		void onSexSelected(String sex);
	}

	public static class Builder {
		private final Context context;
		private final OnSexSelectedListener listener;

		public Builder(Context context, OnSexSelectedListener listener) {
			this.context = context;
			this.listener = listener;
		}

		public SelectSexPopWin build() {
			return new SelectSexPopWin(this);
		}
	}

	private final OnSexSelectedListener listener;

	private SelectSexPopWin(Builder b) {
		super(LayoutInflater.from(b.context).inflate(R.layout.pop_select_sex, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setAnimationStyle(R.style.FadeInPopWin);
		listener = b.listener;
		View v = getContentView();
		v.findViewById(R.id.btn_take_man).setOnClickListener(this);
		v.findViewById(R.id.btn_pick_women).setOnClickListener(this);
		v.findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (v.getId() != R.id.btn_cancel)
			listener.onSexSelected(((TextView) v).getText().toString());
	}

	public void showPopWin(Activity activity) {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
