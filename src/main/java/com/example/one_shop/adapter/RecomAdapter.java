/*
 * Shows a fixed menu of three sort choices and reports the tapped row's position to a listener.
 * getCount returns the number of labels, so the rows always match itemsName. getView labels each
 * row, and clicks go through whatever listener setOnHolderClickListener stored.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.utils.ViewHolder;

public class RecomAdapter extends BaseAdapter<Object> {

    /**
     * Position is the contract with the listener: 0 sorts by value high to low, 1 by value low to
     * high, and 2 by newest.
     */
    private String[] itemsName = {"价值（由高到低）", "价值（由低到高）", "最新"};
    private TextView item_recom_tx;
    private LinearLayout item_recom_lay;
    private SetHoldOnClinck onClinck;
    private SetHoldOnClinck clinck;

    public RecomAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return itemsName.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_recom, null);
        }
        item_recom_tx = ViewHolder.get(convertView, R.id.item_recom_tx);
        item_recom_lay = ViewHolder.get(convertView, R.id.item_recom_lay);

        item_recom_tx.setText(itemsName[position]);

        item_recom_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before any listener is set does nothing.
                if (onClinck != null) {
                    onClinck.onclick(position);
                }
            }
        });


        return convertView;
    }

    /**
     * The click handler reads this field when tapped, so a listener set after rows are built still
     * receives the clicks.
     */
    public void setOnHolderClickListener(SetHoldOnClinck onClinck) {
        this.onClinck = onClinck;
    }


    public interface SetHoldOnClinck {
        void onclick(int position);
    }
}
