/*
 * Shows a calculation-detail screen whose only behavior is its title bar: it sets the title text
 * and back icon, and tapping back finishes the activity.
 */
package com.example.one_shop.activity;

import android.content.Context;
import android.view.View;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.view.TitleView;

public class CountActivity extends BaseActivity {
    private TitleView titleView;
    private Context context;

    @Override
    public int layoutResID() {
        return R.layout.activity_count;
    }

    @Override
    public void findView() {
        titleView = (TitleView) findViewById(R.id.count_titleview);
    }

    @Override
    public void init() {
        context = this;
        titleView.setTitleText("计算详情", context.getResources().getColor(R.color.home_text));
        titleView.setLeftImage(R.drawable.back_red);
        // The back handler is an anonymous listener on the TitleView, so it never reaches the
        // activity's own onClick, which stays empty.
        titleView.setonLeftClinck(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

    }
}
