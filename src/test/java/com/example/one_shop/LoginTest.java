/*
 * Drives LoginActivity by typing into its phone and password fields and tapping login, against
 * ShopServer's seeded account. logIn starts a fresh activity on each call and returns the error
 * set on the chosen field, so local validation is checked without waiting. Server outcomes are
 * detected by a started activity, a toast or a log entry. The stored "userId" preference shows
 * whether a login was saved.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.example.one_shop.activity.LoginActivity;
import com.example.one_shop.activity.MainActivity;
import com.example.one_shop.server.ShopServer;
import com.example.one_shop.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends ShopTestBase {
	private LoginActivity login;

	/**
	 * errorOn picks the field whose getError is returned; that is null when validation passed.
	 */
	private CharSequence logIn(String phone, String pwd, int errorOn) {
		login = start(LoginActivity.class);
		((TextView) login.findViewById(R.id.login_phone)).setText(phone);
		((TextView) login.findViewById(R.id.login_pwd)).setText(pwd);
		login.findViewById(R.id.login_btn).performClick();
		return ((TextView) login.findViewById(errorOn)).getError();
	}

	@Test
	public void seededAccountReachesMainAndIsStored() {
		// A correct login starts MainActivity, finishes the login screen and stores userId "1";
		// the next login screen fills in the same phone number.
		logIn("13800000001", "12345678", R.id.login_phone);
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
		assertTrue(login.isFinishing());
		assertEquals("1", PrefUtils.getString(login, "userId", ""));
		// 下次打开登录页时带出上次的账号
		assertEquals("13800000001", ((TextView) start(LoginActivity.class).findViewById(R.id.login_phone)).getText().toString());
	}

	@Test
	public void wrongPasswordShowsTheServersMessage() {
		// A wrong password shows the server's message as a toast, starts nothing, keeps the screen
		// open and stores no user.
		logIn("13800000001", "87654321", R.id.login_phone);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		assertNull(next(login));
		assertFalse(login.isFinishing());
		assertEquals("", PrefUtils.getString(login, "userId", ""));
	}

	@Test
	public void emptyFieldsAreRefused() {
		// A phone of a single space counts as empty; the password is checked only once the phone
		// passes.
		assertEquals("手机号不能为空", logIn(" ", "12345678", R.id.login_phone).toString());
		assertEquals("密码不能为空", logIn("13800000001", "", R.id.login_pwd).toString());
	}

	@Test
	public void unreachableServerLeavesLoginAsItIs() throws Exception {
		// With the server stopped, the wait ends once LoginActivity logs under its class name;
		// after that nothing has started, no toast has shown and no user is stored.
		ShopServer.stop();
		try {
			logIn("13800000001", "12345678", R.id.login_phone);
			waitFor(() -> !ShadowLog.getLogsForTag(LoginActivity.class.getName()).isEmpty());
		} finally {
			ShopServer.start();
		}
		assertNull(next(login));
		assertNull(ShadowToast.getTextOfLatestToast());
		assertEquals("", PrefUtils.getString(login, "userId", ""));
	}
}
