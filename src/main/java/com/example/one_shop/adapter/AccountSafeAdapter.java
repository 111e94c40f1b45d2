/*
 * Builds a fixed five-row account security list. getCount uses the length of itemsName rather than
 * the inherited list, and getView sets each row's controls by position. Row 0 shows a "修改" label
 * with an arrow, and row 1 shows a toggle that flips isOpen. Row 2 makes item_safe_view visible
 * with "未设置", row 3 shows the phone saved under "userName" in preferences, and row 4 shows "未绑定".
 */
package com.example.one_shop.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseAdapter;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.PrefUtils;
import com.example.one_shop.utils.ViewHolder;

/**
 * 账户安全适配器
 *
 */
public class AccountSafeAdapter extends BaseAdapter<Object> {

    /**
     * Row labels in display order, where each index matches a case in getView's switch.
     */
    private String[] itemsName = {"登录密码", "支付密码", "小额免密设置", "手机号绑定", "邮箱绑定"};
    /***是否开启支付密码*/
    private int isOpen = 0;
    private TextView item_safe_name;
    private TextView item_safe_text;
    private ToggleButton safe_switch_tb;
    private ImageView safe_right_lv;
    private View itemView;

    public AccountSafeAdapter(Context context) {
        super(context);
    }

    /**
     * The row count comes from the labels, so it is five whatever the inherited list holds.
     */
    @Override
    public int getCount() {
        return itemsName.length;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_account_safe, null);
        }
        // Refreshes the shared view fields for this row before the switch writes to them.
        findView(convertView);
        item_safe_name.setText(itemsName[position]);
        // Only rows 0 and 1 set the visibility of the toggle, text and arrow. Rows 2 to 4 set
        // text, and row 2 also sets item_safe_view.
        switch (position) {
            case 0://登录密码
                safe_switch_tb.setVisibility(View.GONE);
                itemView.setVisibility(View.GONE);
                item_safe_text.setVisibility(View.VISIBLE);
                safe_right_lv.setVisibility(View.VISIBLE);
                item_safe_text.setText("修改");
                break;
            case 1://支付密码
                safe_switch_tb.setVisibility(View.VISIBLE);
                item_safe_text.setVisibility(View.GONE);
                safe_right_lv.setVisibility(View.GONE);
                // A new listener replaces the previous one on each bind. Checked sets isOpen to 0
                // and unchecked sets it to 1, and the toast shows that number.
                safe_switch_tb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        if (isChecked) {
                            isOpen = 0;
                        } else {
                            isOpen = 1;
                        }
                        Toast.makeText(mContext, isOpen + "", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case 2://小额免密设置
                itemView.setVisibility(View.VISIBLE);
                item_safe_text.setText("未设置");
                break;
            case 3://手机号绑定
                // Reads the preferences key "userName" with an empty default. An empty result
                // shows blank text.
                String phone = PrefUtils.getString(mContext, "userName", "");
                if (!EmptyUtil.isEmpty(phone)) {
                    item_safe_text.setText(phone);
                } else {
                    item_safe_text.setText("");
                }

                break;
            case 4://邮箱绑定
                item_safe_text.setText("未绑定");
                break;
            default:
                break;
        }
        return convertView;
    }

    /**
     * Stores all five views of the given row in fields, and getView must call it before writing to
     * them.
     */
    private void findView(View convertView) {
        item_safe_name = ViewHolder.get(convertView, R.id.item_safe_name);
        item_safe_text = ViewHolder.get(convertView, R.id.item_safe_text);
        safe_switch_tb = ViewHolder.get(convertView, R.id.safe_switch_tb);
        safe_right_lv = ViewHolder.get(convertView, R.id.safe_right_lv);
        itemView = ViewHolder.get(convertView, R.id.item_safe_view);
    }
}
