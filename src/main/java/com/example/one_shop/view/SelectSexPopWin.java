/*
 * Sex-choice popup built through its Builder from pop_select_sex; it passes the listener the
 * pressed button's own text rather than a code.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.one_shop.R;

/**
 * 底部弹出的性别选择：男 / 女 / 取消
 */
public class SelectSexPopWin extends ChoicePopWin {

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
		super(b.context, R.layout.pop_select_sex);
		listener = b.listener;
	}

	@Override
	void onChoice(View choice) {
		// The choice buttons must be TextViews, and the listener must be non-null because it is
		// called without a check.
		listener.onSexSelected(((TextView) choice).getText().toString());
	}
}
