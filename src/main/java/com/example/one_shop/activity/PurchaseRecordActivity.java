/*
 * Shows the purchase record screen. findView sets up the shared title bar, giving it its text and
 * hiding the right-hand view. init places a new FragRecordPager in the record_content container
 * and makes the left title item close the activity.
 */
package com.example.one_shop.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.fragment.FragRecordPager;
import com.example.one_shop.utils.V;

/**
 * 我的购买记录
 */
public class PurchaseRecordActivity extends BaseActivity{

    private LinearLayout base_left_iv;
    private TextView base_title_tv;
    private TextView base_right_tv;

    private FrameLayout record_content;
    private FragRecordPager fragments;

    @Override
    public int layoutResID() {
        return R.layout.activity_purchase_record;
    }

    @Override
    public void findView() {
        findTitleIds();
        record_content = V.f(this,R.id.record_content);
    }

    /**
     * 标题栏的ID初始化
     */
    private void findTitleIds() {
        base_left_iv = V.f(this,R.id.base_left_iv);
        base_title_tv = V.f(this,R.id.base_title_tv);
        base_right_tv = V.f(this,R.id.base_right_tv);

        // The title reads "云筹记录" and the right-hand item is removed from the layout.
        base_title_tv.setText("云筹记录");  //标题名字
        base_right_tv.setVisibility(View.GONE);     //标题的右边
    }

    @Override
    public void init() {
        base_left_iv.setOnClickListener(this);
        fragments = new FragRecordPager();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes any fragment already in the container before adding this one, and commit
        // only schedules the transaction, so the fragment appears once it runs.
        transaction.replace(R.id.record_content,fragments);
        transaction.commit();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.base_left_iv:
                // The left title item simply closes this screen.
                finish();
                break;
        }
    }
}
