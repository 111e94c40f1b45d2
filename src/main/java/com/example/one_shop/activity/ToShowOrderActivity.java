/*
 * Shows the screen for posting a share. findView resolves the shared title bar first and then the
 * goods, input and confirm views. init routes both the back area and the confirm button to this
 * activity's onClick, which tells them apart by id. Confirm shows a toast, and back closes the
 * screen.
 */
package com.example.one_shop.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.utils.V;

/**
 * 去晒单
 *
 */
public class ToShowOrderActivity extends BaseActivity {

    private LinearLayout base_left_iv;
    private TextView base_title_tv;
    private TextView base_right_tv;

    /** 商品图片 */
    private ImageView show_goods_iv;
    /** 商品名称 */
    private TextView show_goods_tv;
    /** 商品价格 */
    private TextView show_price_tv;
    private TextView show_konw_times;
    /** 输入框 */
    private EditText question_input;
    /** 确认 */
    private TextView show_make_sure;

    @Override
    public int layoutResID() {
        return R.layout.activity_to_show_rder;
    }

    @Override
    public void findView() {
        // Title ids are resolved before the others because init attaches a listener to
        // base_left_iv, which must already be set.
        findTitleIds();
        show_goods_iv = (ImageView) V.f(this, R.id.show_goods_iv);
        show_goods_tv = (TextView) V.f(this, R.id.show_goods_tv);
        show_price_tv = (TextView) V.f(this, R.id.show_price_tv);
        show_konw_times = (TextView) V.f(this, R.id.show_konw_times);
        question_input = (EditText) V.f(this, R.id.question_input);
        show_make_sure = (TextView) V.f(this, R.id.show_make_sure);

    }

    /**
     * Sets the heading and hides the right-hand text with GONE so it takes no space in the title
     * bar.
     */
    private void findTitleIds() {
        base_left_iv = (LinearLayout) V.f(this, R.id.base_left_iv);
        base_title_tv = (TextView) V.f(this, R.id.base_title_tv);
        base_right_tv = (TextView) V.f(this, R.id.base_right_tv);
        base_title_tv.setText("我要晒单");
        base_right_tv.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        // Both views share this activity as their listener, so onClick below distinguishes them by
        // view id.
        base_left_iv.setOnClickListener(this);
        show_make_sure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_make_sure://确定
                showToast("确定");
                break;
            case R.id.base_left_iv:
                finish();
                break;
            default:
                break;
        }
    }
}
