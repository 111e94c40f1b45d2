/*
 * Lists code strings one per row, using the list given to the constructor as the adapter's data.
 * Each row's text view shows the string at its position.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.utils.ViewHolder;

import java.util.List;

public class RecordDialogAdapter extends BaseAdapter<String> {

    private TextView codes_in_dialog;

    public RecordDialogAdapter(Context context,List<String> codes) {
        super(context);
        // The caller's list becomes the data by reference, and count and rows come from it.
        this.mList = codes;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_record_dialog, null);
        }
        codes_in_dialog = ViewHolder.get(convertView, R.id.codes_in_dialog);
        codes_in_dialog.setText(mList.get(position));
        return convertView;
    }
}
