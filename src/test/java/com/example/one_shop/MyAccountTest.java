/*
 * Checks the account screen's totals and money log for the seeded user, and the recharge screen's
 * amount and payment choices. The default time zone is fixed to GMT+08:00 so that log times format
 * the same on any machine, and setDefault(null) after each test returns to the system zone.
 */
package com.example.one_shop;

import static com.example.one_shop.MyPageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ToggleButton;

import com.example.one_shop.activity.MainActivity;
import com.example.one_shop.activity.MyAccountActivity;
import com.example.one_shop.activity.RecargeActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

public class MyAccountTest extends ShopTestBase {
	@After
	public void systemTime() {
		TimeZone.setDefault(null);
	}

	@Test
	public void totalsAndMoneyLogStayWholeAfterRecharge() {
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
		MainActivity main = MyPageTest.myPage();
		// Waiting for the balance on the my page ensures the user data is loaded before the
		// account screen is opened from row 4.
		waitFor(() -> text(main, R.id.tv_counts).equals("￥423.00"));
		// Built through an ActivityController so the test can later drive it through stop and
		// restart.
		ActivityController<MyAccountActivity> c = Robolectric.buildActivity(MyAccountActivity.class, MyPageTest.tap(main, 4)).setup();
		MyAccountActivity a = c.get();
		ListView log = a.findViewById(R.id.account_list_view);
		waitFor(() -> log.getCount() == 10);
		// 700.00 recharged minus 277.00 spent gives the 423.00 balance.
		assertEquals("￥423.00", text(a, R.id.my_account_counts));
		assertEquals("￥700.00", text(a, R.id.my_account_chongzhi));
		assertEquals("￥277.00", text(a, R.id.my_account_buy));
		View r = log.getAdapter().getView(0, null, log);
		assertEquals("2025-01-04 16:40:00", text(r, R.id.item_account_time));
		assertEquals("云购消费", text(r, R.id.item_account_type));
		assertEquals("￥2.00", text(r, R.id.item_account_amount));
		assertEquals("充值", text(log.getAdapter().getView(4, null, log), R.id.item_account_type));
		a.findViewById(R.id.acc_header_chongZhi).performClick();
		assertEquals(RecargeActivity.class.getName(), next(a).getComponent().getClassName());
		// The old first item is kept so that a reload can be detected: either the count changes or
		// a new object appears. Afterwards the count is 10 again, so the reload replaces the rows
		// instead of appending them.
		Object first = log.getAdapter().getItem(0);
		c.pause().stop().restart().resume();
		waitFor(() -> log.getCount() != 10 || log.getAdapter().getItem(0) != first);
		assertEquals(10, log.getCount());
	}

	@Test
	public void rechargeToastsTheChosenAmount() {
		RecargeActivity a = start(RecargeActivity.class);
		View pay = a.findViewById(R.id.recarge_btn);
		// With nothing chosen, pay toasts an empty string.
		pay.performClick();
		assertEquals("", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.btn_1).performClick();
		pay.performClick();
		// Preset button 1 toasts "100", and typed input such as 66 then takes over from it.
		assertEquals("100", ShadowToast.getTextOfLatestToast());
		EditText input = a.findViewById(R.id.recarge_input);
		input.setText("66");
		pay.performClick();
		assertEquals("66", ShadowToast.getTextOfLatestToast());
		// Choosing preset 3 clears the input and toasts "500".
		a.findViewById(R.id.btn_3).performClick();
		assertEquals("", input.getText().toString());
		pay.performClick();
		assertEquals("500", ShadowToast.getTextOfLatestToast());
		// Typing and then clearing the input drops the preset as well, so pay toasts "" again.
		input.setText("6");
		input.setText("");
		pay.performClick();
		assertEquals("", ShadowToast.getTextOfLatestToast());
		ToggleButton huic = a.findViewById(R.id.recarge_huic), zhb = a.findViewById(R.id.recarge_zhb);
		// The two payment toggles exclude each other: checking one unchecks the other.
		huic.performClick();
		zhb.performClick();
		assertTrue(zhb.isChecked());
		assertFalse(huic.isChecked());
		huic.performClick();
		assertTrue(huic.isChecked());
		assertFalse(zhb.isChecked());
	}
}
