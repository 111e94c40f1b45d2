/*
 * Hosts the obtained-goods list by placing a FragGetgoodsPagers fragment into the record_content
 * frame. The title bar's back area finishes the activity.
 */
package com.example.one_shop.activity;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.fragment.FragGetgoodsPagers;
import com.example.one_shop.utils.V;

public class GetedGoodsActivity extends BaseActivity {
    private LinearLayout base_left_iv;
    private TextView base_title_tv;
    private TextView base_right_tv;

    private FrameLayout record_content;
    private FragGetgoodsPagers fragments;

    @Override
    public int layoutResID() {
        // Reuses the purchase-record layout, which supplies the record_content container that init
        // fills.
        return R.layout.activity_purchase_record;
    }

    @Override
    public void findView() {
        findTitleIds();
        record_content = (FrameLayout) V.f(this, R.id.record_content);
    }

    private void findTitleIds() {
        base_left_iv = ( LinearLayout ) V.f( this, R.id.base_left_iv );
        base_title_tv = ( TextView ) V.f( this, R.id.base_title_tv );
        base_right_tv = ( TextView ) V.f( this, R.id.base_right_tv );
        base_title_tv.setText("获得商品");
        base_right_tv.setVisibility(View.GONE);
    }

    @Override
    public void init() {
        base_left_iv.setOnClickListener(this);
        // replace removes any fragment already in record_content before adding this one. commit
        // schedules the change instead of applying it at once, so the fragment's views appear
        // after this method returns.
        fragments = new FragGetgoodsPagers();
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.record_content, fragments);
        ft.commit();
    }

    @Override
    public void onClick( View v ) {
        switch (v.getId()){
            case R.id.base_left_iv:
                finish();
                break;
        }
    }
}
