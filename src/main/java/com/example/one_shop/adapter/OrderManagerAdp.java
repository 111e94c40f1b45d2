/*
 * Shows each order-management entry as a row with the goods name, price and first cover image,
 * plus a notify control. getView reuses convertView when the list passes one. It looks up the four
 * widgets into shared fields and fills them from the entry at the given position. Tapping notify
 * shows a toast with that entry's id and opens ToShowOrderActivity.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.one_shop.R;
import com.example.one_shop.activity.ToShowOrderActivity;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.bean.ShowOrderManageBean;
import com.example.one_shop.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

public class OrderManagerAdp extends BaseAdapter<ShowOrderManageBean.DataEntity.ListEntity> {

    /**
     * These fields point at the widgets of whichever row getView bound last, because every call
     * reassigns them.
     */
    private ImageView order_goods_iv;
    private TextView order_goods_tv;
    private TextView order_goods_price;
    private TextView order_notify;

    public OrderManagerAdp(Context context) {
        super(context);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order_manager_adp, null);
        }
        order_goods_iv = ViewHolder.get(convertView, R.id.order_goods_iv);
        order_goods_tv = ViewHolder.get(convertView, R.id.order_goods_tv);
        order_goods_price = ViewHolder.get(convertView, R.id.order_goods_price);
        order_notify = ViewHolder.get(convertView, R.id.order_notify);

        String goods_name = mList.get(position).getGoods_name();
        String goods_price = mList.get(position).getGoods_price();
        // Only the first cover image is shown, and get(0) throws if the entry's cover list is
        // empty.
        String uri = mList.get(position).getCover_img().get(0);
        final String id = mList.get(position).getId();


        order_goods_tv.setText(goods_name);
        order_goods_price.setText(goods_price);
        // A new BitmapUtils is made on each bind, and display loads the uri into this row's image
        // view.
        BitmapUtils utils = new BitmapUtils(mContext);
        utils.display(order_goods_iv, uri);

        // The listener is set again on every bind, which replaces the one left on a recycled view,
        // so a tap reports the id of the entry now shown.
        order_notify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mContext, "商品id:" + id, Toast.LENGTH_SHORT).show();
                mContext.startActivity(new Intent(mContext, ToShowOrderActivity.class));
            }
        });

        return convertView;
    }
}
