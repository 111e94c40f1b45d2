/*
 * Inflates select_listview and hides itself at once. It rebuilds an ArrayAdapter each time
 * showView gets an array, and forwards the picked string and its index to the listener.
 */
package com.example.one_shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.one_shop.R;

/**
 * 下拉选择框：showView 显示选项，选中或点下方遮罩后收起；同一组选项再点一次也收起
 */
public class SelectListView extends LinearLayout {

	public interface OnSelectListener {
		void onClick(String leixing, int id);
	}

	private ListView list;
	private String[] items;
	private OnSelectListener listener;

	public SelectListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		inflate(context, R.layout.select_listview, this);
		list = (ListView) findViewById(R.id.select_lv);
		list.setOnItemClickListener((parent, view, position, id) -> {
			setVisibility(GONE);
			if (listener != null)
				listener.onClick(items[position], position);
		});
		findViewById(R.id.select_view).setOnClickListener(v -> setVisibility(GONE));
		setVisibility(GONE);
	}

	public void setOnSelectListener(OnSelectListener l) {
		listener = l;
	}

	public void showView(String[] items) {
		// Compares the array object, not its contents: the same array while shown hides the panel,
		// while an equal but new array refreshes it.
		if (getVisibility() == VISIBLE && items == this.items) {
			setVisibility(GONE);
			return;
		}
		this.items = items;
		list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
		setVisibility(VISIBLE);
	}
}
