/*
 * Photo-source popup built through its Builder from pop_select_photo; it turns the two choice
 * buttons into indexes for the listener.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.view.View;

import com.example.one_shop.R;

/**
 * 底部弹出的头像来源选择：拍照(0) / 相册(1) / 取消
 */
public class SelectPhotoesPopWin extends ChoicePopWin {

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
		// The listener is called without a null check, so the Builder must be given a non-null
		// one.
		super(b.context, R.layout.pop_select_photo);
		listener = b.listener;
	}

	@Override
	void onChoice(View choice) {
		// btn_take_man gives 0 and the other choice button gives 1; cancel never reaches this
		// method.
		listener.onPhotoSelected(choice.getId() == R.id.btn_take_man ? 0 : 1);
	}
}
