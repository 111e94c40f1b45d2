/*
 * Counts down sixty seconds on a button in one-second ticks. While counting, the button is
 * disabled and shows the remaining seconds. When the count ends, it returns to the text it had at
 * construction and to the normal colour.
 */
package com.example.one_shop.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时
 */
public class MyCountTimer extends CountDownTimer {
	private TextView btn;
	private CharSequence text;
	private int normalColor, timingColor;

	public MyCountTimer(TextView btn, int normalColor, int timingColor) {
		super(60000, 1000);
		this.btn = btn;
		this.text = btn.getText();
		this.normalColor = normalColor;
		this.timingColor = timingColor;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		btn.setEnabled(false);
		btn.setTextColor(timingColor);
		// Integer division: 59400 ms left shows 59.
		btn.setText(millisUntilFinished / 1000 + "秒");
	}

	@Override
	public void onFinish() {
		btn.setEnabled(true);
		btn.setTextColor(normalColor);
		btn.setText(text);
	}
}
