// Stand-in for the picker module's DatePickerPopWin: year/month/day wheels.
package com.tw.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.example.datepicker.R;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DatePickerPopWin extends PickerPopWin {

	public interface OnDatePickedListener {
		void onDatePickCompleted(int year, int month, int day, String dateDesc);
	}

	public static class Builder extends PickerPopWin.Builder<DatePickerPopWin.Builder> {
		private final OnDatePickedListener listener;
		private int minYear, maxYear;

		public Builder(Context context, OnDatePickedListener listener) {
			super(context);
			this.listener = listener;
		}

		public Builder minYear(int year) {
			minYear = year;
			return this;
		}

		public Builder maxYear(int year) {
			maxYear = year;
			return this;
		}

		public DatePickerPopWin build() {
			return new DatePickerPopWin(this);
		}
	}

	private final OnDatePickedListener listener;
	private final NumberPicker year, month, day;

	private DatePickerPopWin(Builder b) {
		super(b, R.layout.layout_date_picker, R.id.btn_cancel, R.id.btn_confirm);
		listener = b.listener;
		View v = getContentView();
		year = v.findViewById(R.id.picker_year);
		month = v.findViewById(R.id.picker_month);
		day = v.findViewById(R.id.picker_day);
		// 默认选今天
		Calendar now = Calendar.getInstance();
		year.setMinValue(b.minYear);
		year.setMaxValue(b.maxYear);
		year.setValue(now.get(Calendar.YEAR));
		month.setMinValue(1);
		month.setMaxValue(12);
		month.setValue(now.get(Calendar.MONTH) + 1);
		day.setMinValue(1);
		fitDays();
		day.setValue(now.get(Calendar.DAY_OF_MONTH));
		year.setOnValueChangedListener((p, o, n) -> fitDays());
		month.setOnValueChangedListener((p, o, n) -> fitDays());
	}

	// 日数随年月变
	private void fitDays() {
		day.setMaxValue(new GregorianCalendar(year.getValue(), month.getValue() - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH));
	}

	@Override
	protected void onConfirm() {
		int y = year.getValue(), m = month.getValue(), d = day.getValue();
		listener.onDatePickCompleted(y, m, d, y + "-" + m + "-" + d);
	}
}
