/*
 * Robolectric test of the account-security screen. It stores a phone number as userName, checks
 * the five rows, opens the password, email and phone pages from them, and requests an SMS code on
 * the phone page. The helper clicks a row and checks which activity the resulting Intent targets
 * before launching it.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.activity.AccountSafeActivity;
import com.example.one_shop.activity.NotifyEmailActivity;
import com.example.one_shop.activity.NotifyPwdActivity;
import com.example.one_shop.activity.NotifyTelnumberActivity;
import com.example.one_shop.server.ShopServer;
import com.example.one_shop.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AccountSecurityTest extends ShopTestBase {
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	// 点第 row 行，打开它启动的页面
	private static Activity open(AccountSafeActivity safe, ListView rows, int row, Class<? extends Activity> page) {
		// The Intent from next must name page's class before the page is started with it.
		shadowOf(rows).performItemClick(row);
		Intent i = next(safe);
		assertEquals(page.getName(), i.getComponent().getClassName());
		return start(page, i);
	}

	@Test
	public void phoneCodeIsRequestedAndPasswordAndEmailScreensOpen() {
		String phone = "13800000001";
		PrefUtils.setString(RuntimeEnvironment.getApplication(), "userName", phone);
		AccountSafeActivity safe = start(AccountSafeActivity.class);
		ListView rows = safe.findViewById(R.id.safe_list_view);
		// populateItems lays out the rows so getChildAt returns them.
		shadowOf(rows).populateItems();
		// Only row 1 shows its switch.
		for (int i = 0; i < 5; i++)
			assertEquals("switch on row " + i, i == 1, rows.getChildAt(i).findViewById(R.id.safe_switch_tb).isShown());
		// Row 3 shows the stored userName.
		assertEquals(phone, ((TextView) rows.getChildAt(3).findViewById(R.id.item_safe_text)).getText().toString());
		assertEquals("修改密码", text(open(safe, rows, 0, NotifyPwdActivity.class), R.id.base_title_tv));
		assertEquals("修改邮箱", text(open(safe, rows, 4, NotifyEmailActivity.class), R.id.base_title_tv));

		Activity tel = open(safe, rows, 3, NotifyTelnumberActivity.class);
		assertEquals(phone, text(tel, R.id.notify_tel_num));
		TextView getCode = tel.findViewById(R.id.notify_get_code);
		getCode.performClick();
		// The reply arrives asynchronously, so the test polls for the toast instead of asserting
		// at once.
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		// ShopServer.lastCode confirms that a code was recorded for this phone.
		assertNotNull(ShopServer.lastCode(phone));
		// After sending, the button counts down in seconds and stays disabled.
		assertTrue(getCode.getText().toString().endsWith("秒"));
		assertFalse(getCode.isEnabled());
	}
}
