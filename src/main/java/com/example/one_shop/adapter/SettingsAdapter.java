/*
 * Builds a settings menu of five fixed entries, with the count taken from itemsName. getView
 * labels each row and shows the extra item_view only on position 3. On position 4 it swaps the
 * right arrow for a phone-number text that opens the dialer.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.utils.ViewHolder;

public class SettingsAdapter extends BaseAdapter<Object> {

    private TextView setting_item_tv, setting_tel_num;
    private ImageView setting_right_lv;
    /**
     * The bind logic uses positions in this array: index 3 gets the extra view and index 4 the
     * hotline number.
     */
    private String[] itemsName = {"个人资料", "收货地址", "账户安全", "关于我们", "客服热线"};
    private View itemView;

    public SettingsAdapter(Context context) {
        super(context);

    }

    @Override
    public int getCount() {
        return itemsName.length;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_settings, null);
        }

        setting_tel_num = ViewHolder.get(convertView, R.id.setting_tel_num);
        setting_right_lv = ViewHolder.get(convertView, R.id.setting_right_lv);
        setting_item_tv = ViewHolder.get(convertView, R.id.setting_item_tv);
        itemView = ViewHolder.get(convertView, R.id.item_view);
        setting_item_tv.setText(itemsName[position]);

        // Visibility is set in both branches because a recycled row may carry the state of another
        // position.
        if (position == 3) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }

        if (position == 4) {
            setting_tel_num.setVisibility(View.VISIBLE);
            setting_right_lv.setVisibility(View.GONE);
            // The number is the text already in setting_tel_num, trimmed when the row is bound. It
            // is then sent as "tel:" plus that text.
            final String tel = setting_tel_num.getText().toString().trim();
            setting_tel_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tel);
                    intent.setData(data);
                    mContext.startActivity(intent);
                }
            });
        } else {
            setting_tel_num.setVisibility(View.GONE);
            setting_right_lv.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
