/*
 * Splash screen that waits five seconds, then opens LoginActivity on first entry or MainActivity
 * otherwise, finishing itself either way. init makes the choice once through isFirstEnter, and
 * mHandler does the delayed switch. onDestroy clears any message still pending so that a splash
 * closed early never launches the next screen.
 */
package com.example.one_shop.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.example.one_shop.R;
import com.example.one_shop.base.BaseActivity;

/**
 * @Description :  启动页
 */

public class ScreenActivity extends BaseActivity {
    private static final int SWITCH_MAINACTIVITY = 1000;
    private static final int SWITCH_GUIDACTIVITY = 1001;
    private static final String SHAREDPREFERENCES_NAME = "my_pref";
    private static final String KEY_GUIDE_ACTIVITY= "guide_activity";
    @Override
    public int layoutResID() {
        return R.layout.activity_screen;
    }

    @Override
    public void findView() {

    }

    @Override
    public void init() {
        boolean mFirst = isFirstEnter(this,ScreenActivity.this.getClass().getName());
        if (mFirst) {
            // 首次进入跳转至登录界面
            mHandler.sendEmptyMessageDelayed(SWITCH_GUIDACTIVITY, 5000);
        } else {
            // 跳转至主界面
            mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 5000);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending message and callback, so leaving within the five
        // seconds launches nothing.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            // 这里通过判断接收到message对象的what属性值，来正确的切换页面
            switch (msg.what) {
                case SWITCH_MAINACTIVITY:
                    Intent mIntent = new Intent();
                    mIntent.setClass(ScreenActivity.this, MainActivity.class);
                    ScreenActivity.this.startActivity(mIntent);
                    ScreenActivity.this.finish();
                    break;
                case SWITCH_GUIDACTIVITY:
                    mIntent = new Intent();
                    mIntent.setClass(ScreenActivity.this, LoginActivity.class);
                    ScreenActivity.this.startActivity(mIntent);
                    ScreenActivity.this.finish();
                    break;
                default:
                    break;
            }
            // Both switch cases finish this activity after starting the next one, so the splash
            // does not stay in the back stack.
            super.handleMessage(msg);
        }

    };

    /**
     * 判断是否是第一次进入
     */
    private boolean isFirstEnter(Context context, String className) {
        // A null context or an empty class name counts as not first entry, which leads to
        // MainActivity.
        if (context == null || className == null
                || "".equalsIgnoreCase( className))
            return false;

        String mResultStr = context.getSharedPreferences(
                SHAREDPREFERENCES_NAME, Context.MODE_WORLD_READABLE).getString(
                KEY_GUIDE_ACTIVITY, "");
        // Only a stored "false" (any case) means the user has been here before; a missing key
        // reads as "" and counts as first entry.
        if (mResultStr.equalsIgnoreCase("false"))
            return false;
        else
            return true;
    }


}
