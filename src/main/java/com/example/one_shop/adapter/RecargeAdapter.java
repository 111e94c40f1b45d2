/*
 * Shows a fixed set of recharge amounts as radio buttons, one row per entry in amounts, without
 * using the adapter's data list. getCount returns the array length, and getView labels each row's
 * button with the amount at its position.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.utils.ViewHolder;

public class RecargeAdapter extends BaseAdapter<Object> {

    /**
     * Row position indexes this array, so position 0 shows 50 and position 3 shows 500.
     */
    private String[] amounts = {"50", "100", "200", "500"};

    private RadioButton recarge_select;


    public RecargeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return amounts.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_recarge_adp, null);
        }
        // The button is looked up on every bind and relabelled, so a recycled row shows its new
        // amount.
        recarge_select = ViewHolder.get(convertView, R.id.btn_0);
        recarge_select.setText(amounts[position]);

        return convertView;
    }
}
