/*
 * A minus/number/plus control inflated from widet_num_add_sub. Its bounds, starting value and
 * backgrounds come from NumberAddSubView XML attributes. Each button press steps the value by one
 * while it is inside minValue..maxValue, then reports the resulting value to the listener. The
 * listener is called even when the value is already at a bound and does not change.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;

/**
 * 数量加减：- 数值 +，数值限定在 minValue..maxValue
 */
public class NumberAddSubView extends LinearLayout implements View.OnClickListener {

	public interface OnButtonClickListener {
		void onButtonAddClick(View view, int value);

		void onButtonSubClick(View view, int value);
	}

	private TextView num;
	private int value, minValue, maxValue;
	private OnButtonClickListener listener;

	public NumberAddSubView(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.widet_num_add_sub, this);
		num = (TextView) findViewById(R.id.etxt_num);
		View add = findViewById(R.id.btn_add), sub = findViewById(R.id.btn_sub);
		add.setOnClickListener(this);
		sub.setOnClickListener(this);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NumberAddSubView);
		// Defaults are a minimum of 1, a maximum of Integer.MAX_VALUE, and a starting value equal
		// to the minimum.
		minValue = a.getInt(R.styleable.NumberAddSubView_minValue, 1);
		maxValue = a.getInt(R.styleable.NumberAddSubView_maxValue, Integer.MAX_VALUE);
		setValue(a.getInt(R.styleable.NumberAddSubView_value, minValue));
		// A missing drawable attribute leaves the layout's own background in place.
		setBack(num, a.getDrawable(R.styleable.NumberAddSubView_editBackground));
		setBack(add, a.getDrawable(R.styleable.NumberAddSubView_buttonAddBackgroud));
		setBack(sub, a.getDrawable(R.styleable.NumberAddSubView_buttonSubBackgroud));
		// recycle must come only after every attribute has been read.
		a.recycle();
	}

	private static void setBack(View v, Drawable d) {
		if (d != null)
			v.setBackgroundDrawable(d);
	}

	public void setValue(int value) {
		// Stores and shows the value as given; only onClick keeps steps inside the bounds.
		this.value = value;
		num.setText(String.valueOf(value));
	}

	public void setOnButtonClickListener(OnButtonClickListener l) {
		listener = l;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_add) {
			// With maxValue 5 and value 5 the value stays 5, but onButtonAddClick still receives
			// 5.
			if (value < maxValue)
				setValue(value + 1);
			if (listener != null)
				listener.onButtonAddClick(v, value);
		} else {
			if (value > minValue)
				setValue(value - 1);
			if (listener != null)
				listener.onButtonSubClick(v, value);
		}
	}
}
