// Stand-in for the picker module's shared pop-up: a bottom window with a cancel/confirm bar over the wheels.
package com.tw.pickerview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.datepicker.R;

public abstract class PickerPopWin extends PopupWindow {

	@SuppressWarnings("unchecked")
	public abstract static class Builder<B extends Builder<B>> {
		final Context context;
		String textCancel, textConfirm;
		int colorCancel, colorConfirm;

		protected Builder(Context context) {
			this.context = context;
		}

		public B textCancel(String text) {
			textCancel = text;
			return (B) this;
		}

		public B textConfirm(String text) {
			textConfirm = text;
			return (B) this;
		}

		public B colorCancel(int color) {
			colorCancel = color;
			return (B) this;
		}

		public B colorConfirm(int color) {
			colorConfirm = color;
			return (B) this;
		}
	}

	protected PickerPopWin(Builder<?> b, int layout, int cancelId, int confirmId) {
		super(LayoutInflater.from(b.context).inflate(layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setAnimationStyle(R.style.FadeInPopWin);
		TextView cancel = getContentView().findViewById(cancelId);
		TextView confirm = getContentView().findViewById(confirmId);
		cancel.setText(b.textCancel);
		confirm.setText(b.textConfirm);
		// 未设颜色时用布局里的默认色
		if (b.colorCancel != 0) {
			cancel.setTextColor(b.colorCancel);
		}
		if (b.colorConfirm != 0) {
			confirm.setTextColor(b.colorConfirm);
		}
		cancel.setOnClickListener(v -> dismiss());
		confirm.setOnClickListener(v -> {
			onConfirm();
			dismiss();
		});
	}

	protected abstract void onConfirm();

	public void showPopWin(Activity activity) {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
