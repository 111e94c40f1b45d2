/*
 * Base class for a full-width, focusable popup shown at the bottom of an activity's window. The
 * layout it inflates must contain btn_take_man, btn_pick_women and btn_cancel. Every button closes
 * the popup, and subclasses receive only the two non-cancel presses through onChoice.
 */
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
 * 底部弹出的两项选择 + 取消 (btn_take_man / btn_pick_women / btn_cancel)
 */
public abstract class ChoicePopWin extends PopupWindow implements View.OnClickListener {

	ChoicePopWin(Context context, int layout) {
		super(LayoutInflater.from(context).inflate(layout, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		setAnimationStyle(R.style.FadeInPopWin);
		View v = getContentView();
		v.findViewById(R.id.btn_take_man).setOnClickListener(this);
		v.findViewById(R.id.btn_pick_women).setOnClickListener(this);
		v.findViewById(R.id.btn_cancel).setOnClickListener(this);
	}

	/** 点了两项之一 */
	abstract void onChoice(View choice);

	@Override
	public void onClick(View v) {
		// Dismissing before onChoice means the popup is already closed when the subclass reacts.
		dismiss();
		if (v.getId() != R.id.btn_cancel)
			onChoice(v);
	}

	public void showPopWin(Activity activity) {
		showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
	}
}
