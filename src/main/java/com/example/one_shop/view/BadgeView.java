/*
 * Lays a red rounded count label over the top-right corner of another view. It does this by
 * replacing that view in its parent with a FrameLayout that holds the view plus the badge. A
 * second badge on the same target reuses the FrameLayout and swaps out the earlier badge. The
 * badge starts hidden; setBadgeCount or increment set the number, and show makes it visible.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 数字角标：把目标 view 包进一个 FrameLayout（同一目标只包一次），自己浮在它的右上角，show() 前隐藏
 */
public class BadgeView extends TextView {
	private int count;

	public BadgeView(Context context, View target) {
		super(context);
		ViewGroup parent = (ViewGroup) target.getParent();
		FrameLayout box;
		// If the parent's last child is a BadgeView, the parent is a box built here, with the
		// target at index 0 and the old badge at index 1.
		if (parent.getChildAt(parent.getChildCount() - 1) instanceof BadgeView) {
			// 目标已被别的角标包过：换掉旧角标，不再套一层
			box = (FrameLayout) parent;
			box.removeViewAt(1);
		} else {
			// The box takes the target's index and layout params, so siblings keep their order and
			// the target fills the box.
			int index = parent.indexOfChild(target);
			ViewGroup.LayoutParams lp = target.getLayoutParams();
			parent.removeView(target);
			box = new FrameLayout(context);
			parent.addView(box, index, lp);
			box.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		box.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
		// 父布局测量到一半时换进来的盒子不会再被量：按目标已量好的尺寸先量一次
		box.measure(MeasureSpec.makeMeasureSpec(target.getMeasuredWidth(), MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(target.getMeasuredHeight(), MeasureSpec.EXACTLY));
		GradientDrawable bg = new GradientDrawable();
		bg.setColor(Color.RED);
		bg.setCornerRadius(dp(9));
		setBackgroundDrawable(bg);
		setMinWidth(dp(18));
		setGravity(Gravity.CENTER);
		setPadding(dp(4), 0, dp(4), 0);
		setTextColor(Color.WHITE);
		setTextSize(11);
		setVisibility(GONE);
	}

	private int dp(int v) {
		// Converts dp to pixels, rounded to nearest: 9 dp at density 1.5 is 13.5 + 0.5, giving 14.
		return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
	}

	/** 距目标右边、上边的距离(dp) */
	public void setBadgeMargin(int horizontal, int vertical) {
		// Only valid after the constructor, which gave this view FrameLayout params.
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getLayoutParams();
		lp.rightMargin = dp(horizontal);
		lp.topMargin = dp(vertical);
		setLayoutParams(lp);
	}

	public void setBadgeCount(int count) {
		this.count = count;
		setText(String.valueOf(count));
	}

	public int increment(int n) {
		// The stored count, not the displayed text, is the base; n may be negative.
		setBadgeCount(count + n);
		return count;
	}

	public void show() {
		setVisibility(VISIBLE);
	}
}
