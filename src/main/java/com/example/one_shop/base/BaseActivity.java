/*
 * Base for activities: onCreate registers the activity with AtyManager, sets the layout from
 * layoutResID, then calls findView before init, so subclasses can rely on their views being found
 * when init runs. It also offers a reused Toast and a modal loading Dialog.
 */
package com.example.one_shop.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Toast;

import com.example.one_shop.R;
import com.example.one_shop.utils.AtyManager;

public abstract class BaseActivity extends FragmentActivity implements
		View.OnClickListener {
	private Toast mToast;
	private Dialog mProgressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AtyManager.getAtyManager().addActivity(this);
		setContentView(layoutResID());
		findView();
		init();
	}
	public abstract int layoutResID();

	public abstract void init();

	public abstract void findView();

	public void showToast(String msg) {
		// One Toast is created lazily and reused, so a new message replaces the text of the
		// existing one instead of creating another.
		if (mToast == null) {
			mToast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
		}
		mToast.setText(msg);
		mToast.show();
	}

	public void showToast(int msg) {
		showToast(getString(msg));
	}

    public void showLoadingView(boolean cancelable) {
        // A dialog still showing from an earlier call is dismissed before the new one replaces it,
        // so hideLoadingView leaves none on screen.
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
        mProgressDialog = new Dialog(this, R.style.theme_dialog_alert);
        mProgressDialog.setContentView(R.layout.window_layout);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    /**
	 * 关闭加载对话框
	 */
	public void hideLoadingView() {
		// Call only after showLoadingView has created the dialog; the field starts out null.
		mProgressDialog.dismiss();
	}
}
