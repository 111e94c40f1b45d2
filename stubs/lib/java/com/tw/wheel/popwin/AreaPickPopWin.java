// Stand-in for the picker module's AreaPickPopWin: province/city/district wheels over res/raw/areas.json.
package com.tw.wheel.popwin;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.example.datepicker.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tw.pickerview.PickerPopWin;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class AreaPickPopWin extends PickerPopWin {

	public interface OnAreaPickedListener {
		void onAreaPickCompleted(String province, String city, String district, String areaDesc);
	}

	public static class Builder extends PickerPopWin.Builder<AreaPickPopWin.Builder> {
		private final OnAreaPickedListener listener;

		public Builder(Context context, OnAreaPickedListener listener) {
			super(context);
			this.listener = listener;
		}

		public AreaPickPopWin build() {
			return new AreaPickPopWin(this);
		}
	}

	private final OnAreaPickedListener listener;
	private final Map<String, Map<String, String[]>> areas;
	private final NumberPicker province, city, district;

	private AreaPickPopWin(Builder b) {
		super(b, R.layout.layout_area_picker, R.id.btn_area_cancel, R.id.btn_area_confirm);
		listener = b.listener;
		View v = getContentView();
		areas = new Gson().fromJson(new InputStreamReader(v.getResources().openRawResource(R.raw.areas), StandardCharsets.UTF_8),
				new TypeToken<Map<String, Map<String, String[]>>>() {}.getType());
		province = v.findViewById(R.id.id_area_province);
		city = v.findViewById(R.id.id_area_city);
		district = v.findViewById(R.id.id_area_district);
		fill(province, areas.keySet().toArray(new String[0]));
		fillCities();
		province.setOnValueChangedListener((p, o, n) -> fillCities());
		city.setOnValueChangedListener((p, o, n) -> fillDistricts());
	}

	private void fillCities() {
		fill(city, areas.get(name(province)).keySet().toArray(new String[0]));
		fillDistricts();
	}

	private void fillDistricts() {
		fill(district, areas.get(name(province)).get(name(city)));
	}

	private static void fill(NumberPicker p, String[] names) {
		p.setDisplayedValues(null);
		p.setMinValue(0);
		p.setMaxValue(names.length - 1);
		p.setDisplayedValues(names);
		p.setValue(0);
	}

	private static String name(NumberPicker p) {
		return p.getDisplayedValues()[p.getValue()];
	}

	@Override
	protected void onConfirm() {
		String p = name(province), c = name(city), d = name(district);
		listener.onAreaPickCompleted(p, c, d, p + " " + c + " " + d);
	}
}
