/*
 * A dialog with no title that shows the given codes in a grid through RecordDialogAdapter and
 * closes when its cancel text is clicked.
 */
package com.example.one_shop.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.GridView;

import com.example.one_shop.R;
import com.example.one_shop.adapter.RecordDialogAdapter;

import java.util.List;

/**
 * 一条云购记录的全部云购码，点“关闭”收起
 */
public class PurchaseRecordDialog extends Dialog {

	public PurchaseRecordDialog(Context context, List<String> codes) {
		super(context);
		// requestWindowFeature must run before setContentView, or the window rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_purchase_record);
		((GridView) findViewById(R.id.dialog_codes_lay)).setAdapter(new RecordDialogAdapter(context, codes));
		findViewById(R.id.dialog_cancle_tv).setOnClickListener(v -> dismiss());
	}
}
