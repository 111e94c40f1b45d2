/*
 * Shows the fixed about-us screen. The shared title bar gets its Chinese title, its right-hand
 * text is hidden, and the left back area closes the activity.
 */
package com.example.one_shop.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;
import com.example.one_shop.utils.V;

public class AboutUsActivity extends BaseActivity {
    private LinearLayout base_left_iv;
    private TextView base_title_tv;
    private TextView base_right_tv;


    @Override
    public int layoutResID() {
        return R.layout.activity_about_us;
    }

    @Override
    public void findView() {
        findTitleIds();
    }

    private void findTitleIds() {
        base_left_iv = ( LinearLayout ) V.f( this, R.id.base_left_iv );
        base_title_tv = ( TextView ) V.f( this, R.id.base_title_tv );
        base_right_tv = ( TextView ) V.f( this, R.id.base_right_tv );
        base_title_tv.setText( "关于我们" );
        base_right_tv.setVisibility( View.GONE );
    }

    @Override
    public void init() {
        // The activity itself is the click listener, and onClick below routes by view id; the back
        // area is the only view registered here, so the switch needs just that one case.
        base_left_iv.setOnClickListener(this);
    }

    @Override
    public void onClick( View v ) {
        switch ( v.getId() ) {
            case R.id.base_left_iv:
                finish();
                break;

        }
    }
}
