package com.example.one_shop.view;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.one_shop.R;

/**
 * 底部弹出的头像来源选择：拍照(0) / 相册(1) / 取消
 */
public class SelectPhotoesPopWin extends PopupWindow implements View.OnClickListener {

	public interface OnPhotoSelectedListener {
		void onPhotoSelected(int which);
	}

	public static class Builder {
		private final Context context;
		private final OnPhotoSelectedListener listener;

		public Builder(Context context, OnPhotoSelectedListener listener) {
			this.context = context;
			this.listener = listener;
		}

		public SelectPhotoesPopWin build() {
			return new SelectPhotoesPopWin(this);
		}
	}

	private final OnPhotoSelectedListener listener;

	private SelectPhotoesPopWin(Builder b) {
		super(LayoutInflater.from(b.context).inflate(R.layout.pop_select_photo, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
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
		if (v.getId() == R.id.btn_take_man)
			listener.onPhotoSelected(0);
		else if (v.getId() == R.id.btn_pick_women)
			listener.onPhotoSelected(1);
	}

	public void showPopWin(Activity activity) {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
