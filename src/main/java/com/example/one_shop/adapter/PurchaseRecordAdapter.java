/*
 * Lists purchase records, each showing the goods name, price, cover and how many codes the user
 * holds for it. A button on each row opens a dialog listing all of that row's codes. The
 * constructor shares the adapter's list through OApi.elist. getView reuses convertView, looks up
 * widgets through findview and fills each one from the record at position. When a value is empty
 * it shows "--" or blank text instead.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.bean.GoodsRecordBean_z;
import com.example.one_shop.net.OApi;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.ViewHolder;
import com.example.one_shop.view.PurchaseRecordDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRecordAdapter extends BaseAdapter<GoodsRecordBean_z.DataEntity.ListEntity> {

    private ImageView record_goods_iv;
    private TextView record_goods_tv;
    private TextView record_price_tv;
    private TextView record_part_in_tv;
    private TextView record_all_code_tv;

    /**
     * Holds the winning codes of the row bound last, and every getView overwrites it.
     */
    private List<String> codes = new ArrayList<>();

    public PurchaseRecordAdapter(Context context) {
        super(context);
        // This assigns the reference, so OApi.elist and mList name the same list object as long as
        // mList is not reassigned.
        OApi.elist = mList;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_records, null);
        }
        findview(convertView);

        String id = mList.get(position).getId();
        String name = mList.get(position).getGoods_name();
        String goods_expect = mList.get(position).getGoods_expect();
        String goods_price = mList.get(position).getGoods_price();
        List<String> uri = mList.get(position).getCover_img();
        codes = mList.get(position).getWinning();
        // The list is copied into a final local so each row's click handler keeps its own codes,
        // not whatever codes holds after later rows are bound.
        final List<String> itemCodes = codes;
        // The participation count is the number of codes, so a row with 3 codes shows "3" and a
        // row EmptyUtil reports as empty shows "--".
        if (!EmptyUtil.isEmpty(codes)) {
            record_part_in_tv.setText(codes.size() + "");
        } else {
            record_part_in_tv.setText("--");
        }
        if (!EmptyUtil.isEmpty(goods_price)) {
            record_price_tv.setText(goods_price);
        } else {
            record_price_tv.setText("");
        }
        if (!EmptyUtil.isEmpty(name)) {
            record_goods_tv.setText(name);
        } else {
            record_goods_tv.setText("");
        }
        // Only the first cover name is shown, appended to the upload base path. With no covers,
        // the image view is left as it was.
        if (!EmptyUtil.isEmpty(uri)) {
            ImageLoader.getInstance().displayImage("http://uploads.example/Public/Uploads/" + uri.get(0), record_goods_iv);
        }

        record_all_code_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(itemCodes);
            }
        });
        return convertView;
    }

    private void findview(View convertView) {
        record_goods_iv = ViewHolder.get(convertView, R.id.record_goods_iv);
        record_goods_tv = ViewHolder.get(convertView, R.id.record_goods_tv);
        record_price_tv = ViewHolder.get(convertView, R.id.record_price_tv);
        record_part_in_tv = ViewHolder.get(convertView, R.id.record_part_in_tv);
        record_all_code_tv = ViewHolder.get(convertView, R.id.record_all_code_tv);

    }

    /**
     * Because the dialog is not cancelable, the back key and outside taps do not close it.
     */
    private void showDialog(List<String> itemCodes) {
        PurchaseRecordDialog d = new PurchaseRecordDialog(mContext, itemCodes);
        d.setCancelable(false);
        d.show();
    }
}
