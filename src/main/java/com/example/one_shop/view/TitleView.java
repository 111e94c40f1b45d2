/*
 * Title bar inflated from view_title that keeps references to its background area, title text and
 * two side images for callers to fill. A side image becomes visible only once an image is set on
 * it.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.one_shop.R;

/**
 * 标题栏：左图(返回)、标题、右图
 */
public class TitleView extends FrameLayout {
	private View lay;
	private TextView title;
	private ImageView left, right;

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.view_title, this);
		lay = findViewById(R.id.view_title_lay);
		title = (TextView) findViewById(R.id.view_title_tx);
		left = (ImageView) findViewById(R.id.view_left_back);
		right = (ImageView) findViewById(R.id.view_right_img);
	}

	public void setTitleText(String text, int color) {
		title.setText(text);
		title.setTextColor(color);
	}

	public void setTitleBack(int color) {
		// Colours view_title_lay, not this FrameLayout itself.
		lay.setBackgroundColor(color);
	}

	public void setLeftImage(int resId) {
		left.setImageResource(resId);
		left.setVisibility(VISIBLE);
	}

	public void setRightImage(int resId) {
		right.setImageResource(resId);
		right.setVisibility(VISIBLE);
	}

	public void setonLeftClinck(OnClickListener l) {
		// The listener is attached to the image view, so only taps on the image count.
		left.setOnClickListener(l);
	}

	public void setonRightClinck(OnClickListener l) {
		right.setOnClickListener(l);
	}
}
