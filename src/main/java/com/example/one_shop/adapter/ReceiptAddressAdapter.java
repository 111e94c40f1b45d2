/*
 * Shows the user's delivery addresses, each row with name, phone, full address, a default marker
 * and controls to set default, edit and delete. getView reuses convertView, looks up widgets
 * through findView into shared fields, fills the text and styles the marker from the
 * default_address flag. Set-default and delete taps pass the row's id to callbacks given in the
 * constructor, which carry out the change. Edit opens AddReceiptAddressActivity with that row's
 * id, name and phone and isEdit set to true.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.activity.AddReceiptAddressActivity;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.bean.GetAddressInfoBean;
import com.example.one_shop.utils.ViewHolder;

public class ReceiptAddressAdapter extends BaseAdapter<GetAddressInfoBean.DataEntity> {

    private TextView adress_adp_name;
    private TextView adress_adp_phone;
    private TextView adress_adp_detail;
    private TextView adress_adp_default;
    private RelativeLayout adress_adp_edit_lay;
    private RelativeLayout adress_adp_delete_lay;
    private RelativeLayout defaultLay;
    /**
     * Both callbacks are called on tap with no null check, so passing null to the constructor
     * throws when that control is tapped.
     */
    private OnDefaultAddressChange addressChangelistener;
    private OnAddressDeleteListener onAddressDeleteListener;

    public ReceiptAddressAdapter(Context context, OnDefaultAddressChange addressChangelistener, OnAddressDeleteListener onAddressDeleteListener) {
        super(context);
        this.addressChangelistener = addressChangelistener;
        this.onAddressDeleteListener = onAddressDeleteListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_receipt_address, null);
        }

        findView(convertView);
        // The id is kept final so the set-default and delete handlers report this row's address.
        final String id = mList.get(position).getId();
        String consignee = mList.get(position).getConsignee();//姓名
        String address = mList.get(position).getAddress();//详细地址
        String phone = mList.get(position).getPhone();//电话号码
        // equals is called on this value below, so it must not be null.
        String default_address = mList.get(position).getDefault_address();//是否为默认地址  0：否  1：是

        adress_adp_name.setText(consignee);
        adress_adp_phone.setText(phone);
        adress_adp_detail.setText(address);

        // "0" or empty gives grey text with one icon, and "1" gives red text with the other. Any
        // other value leaves the marker styled as it was.
        if (default_address.equals("0") || default_address.equals("")) {
            setDifferenceImg(adress_adp_default, Color.parseColor("#666666"), R.drawable.s_dui1);
        }

        if (default_address.equals("1")) {
            setDifferenceImg(adress_adp_default, Color.parseColor("#c31d29"), R.drawable.s_dui2);
        }

        //设置默认地址
        defaultLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressChangelistener.onDefaulAdsChange(id);
            }
        });
        //编辑地址
        adress_adp_edit_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // editAdress reads the extras from mList at pos when tapped, so they come from
                // whatever entry holds that position then.
                editAdress(id, position);
            }
        });

        adress_adp_delete_lay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onAddressDeleteListener.onAddressDelete(id);
            }
        });

        return convertView;

    }


    /**
     * Each lookup is repeated on every bind, because the shared fields must point at this row's
     * widgets before it is filled.
     */
    private void findView(View convertView) {
        adress_adp_name = ViewHolder.get(convertView, R.id.adress_adp_name);
        adress_adp_phone = ViewHolder.get(convertView, R.id.adress_adp_phone);
        adress_adp_detail = ViewHolder.get(convertView, R.id.adress_adp_detail);
        adress_adp_default = ViewHolder.get(convertView, R.id.adress_adp_default);
        adress_adp_edit_lay = ViewHolder.get(convertView, R.id.adress_adp_edit_lay);
        adress_adp_delete_lay = ViewHolder.get(convertView, R.id.adress_adp_delete_lay);
        defaultLay = ViewHolder.get(convertView, R.id.defaultLay);
    }


    /**
     * 设置文字颜色和左侧图标
     */
    private void setDifferenceImg(TextView tv, int color, int differenceImg) {
        // The text colour and the left icon together mark whether this address is the default.
        tv.setTextColor(color);
        Drawable icon = tv.getResources().getDrawable(differenceImg);
        // setCompoundDrawables uses the drawable's bounds as they are, so without setBounds the
        // icon would draw at zero size. Here the bounds are its minimum width and height.
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        tv.setCompoundDrawables(icon, null, null, null);
    }


    /**
     * 编辑收件地址
     */
    private void editAdress(String id, int pos) {
        // Only the id, name, phone and an isEdit flag of true are passed; the full address text is
        // not.
        Intent intent = new Intent(mContext, AddReceiptAddressActivity.class);
        intent.putExtra("id", mList.get(pos).getId());
        intent.putExtra("name", mList.get(pos).getConsignee());
        intent.putExtra("phone", mList.get(pos).getPhone());
        intent.putExtra("isEdit", true);
        mContext.startActivity(intent);
    }

    //设置默认地址点击接口
    public interface OnDefaultAddressChange {
        /**
         * The owner implements this to make the address with this id the default.
         */
        void onDefaulAdsChange(String id);
    }

    //删除地址点击接口
    public interface OnAddressDeleteListener {
        /**
         * The owner implements this to delete the address with this id.
         */
        void onAddressDelete(String id);
    }

}
