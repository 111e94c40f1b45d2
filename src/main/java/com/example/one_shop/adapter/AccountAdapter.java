/*
 * Binds fund-record entries from the inherited mList to list rows. Each call reuses or inflates an
 * item_my_account row and writes the entry's type, formatted time and amount into it. "--"
 * replaces any empty value.
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.bean.MyAccountBean;
import com.example.one_shop.utils.DataTimeTools;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.ViewHolder;

/**
 * 资金明细适配器
 */
public class AccountAdapter extends BaseAdapter<MyAccountBean.DataEntity.ListEntity> {

    /*** 交易时间 */
    private TextView item_account_time;
    /*** 类型 */
    private TextView item_account_type;
    /*** 账户金额 */
    private TextView item_account_amount;

    public AccountAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is, and inflation happens only when convertView is null,
        // with no parent passed.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_my_account, null);
        }
        // The lookups run on every call and overwrite the fields, so the fields always point at
        // the row currently being bound.
        item_account_time = ViewHolder.get(convertView, R.id.item_account_time);
        item_account_type = ViewHolder.get(convertView, R.id.item_account_type);
        item_account_amount = ViewHolder.get(convertView, R.id.item_account_amount);
        String type = mList.get(position).getType();
        String time = mList.get(position).getTime();
        String affect_money = mList.get(position).getAffect_money();

        // Empty values show "--" so every column always has text. A non-empty amount gets the yuan
        // sign, so "12.50" shows as "￥12.50".
        if(!EmptyUtil.isEmpty(type)){
            item_account_type.setText(type + "");
        }else{
            item_account_type.setText("--");
        }
        if(!EmptyUtil.isEmpty(time)){
            item_account_time.setText(DataTimeTools.time2(time));
        }else{
            item_account_time.setText("--");
        }
        if(!EmptyUtil.isEmpty(affect_money)){
            item_account_amount.setText("￥" + affect_money);
        }else{
            item_account_amount.setText("--");
        }
        return convertView;
    }
}
