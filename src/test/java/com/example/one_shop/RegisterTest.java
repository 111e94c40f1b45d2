/*
 * Runs the register form reached from the login page's right title button, and each test starts
 * from a fresh RegisterActivity built in open. Codes are read back from ShopServer.lastCode, so
 * the SMS step completes within the test. errorOn submits the form and reports the error left on
 * one field. The tests cover a full register-then-login run, the client-side checks field by
 * field, and a code the server refuses.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.example.one_shop.activity.LoginActivity;
import com.example.one_shop.activity.MainActivity;
import com.example.one_shop.activity.RegisterActivity;
import com.example.one_shop.server.ShopServer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends ShopTestBase {
	private static final String PHONE = "13900000009";
	private RegisterActivity reg;

	@Before
	public void open() {
		LoginActivity login = start(LoginActivity.class);
		login.findViewById(R.id.base_right_tv).performClick();
		reg = start(RegisterActivity.class, next(login));
	}

	private void field(int id, String text) {
		((EditText) reg.findViewById(id)).setText(text);
	}

	private void getCode(String phone) {
		field(R.id.reg_phone, phone);
		reg.findViewById(R.id.reg_get_code).performClick();
	}

	private CharSequence errorOn(int id) {
		// Errors on all four fields are cleared before submitting, so an error left from an
		// earlier submit cannot make the assertion pass.
		for (int f : new int[]{R.id.reg_phone, R.id.reg_pwd, R.id.reg_code, R.id.reg_service})
			((TextView) reg.findViewById(f)).setError(null);
		reg.findViewById(R.id.reg_register).performClick();
		return ((TextView) reg.findViewById(id)).getError();
	}

	@Test
	public void smsCodeThenRegisterThenLogInWithTheNewAccount() {
		getCode(PHONE);
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		// The get-code button stays disabled while its countdown runs.
		assertFalse("countdown", reg.findViewById(R.id.reg_get_code).isEnabled());
		field(R.id.reg_code, ShopServer.lastCode(PHONE));
		field(R.id.reg_pwd, "abc12345");
		reg.findViewById(R.id.reg_select).performClick();
		// One click on the agreement box switches its background to dui2.
		assertEquals(R.drawable.dui2, shadowOf(reg.findViewById(R.id.reg_select).getBackground()).getCreatedFromResId());
		reg.findViewById(R.id.reg_register).performClick();
		// Registration replies on a background thread, so the test waits until an activity start
		// is queued. peek leaves that start for next to take.
		waitFor(() -> shadowOf(reg).peekNextStartedActivity() != null);
		LoginActivity login = start(LoginActivity.class, next(reg));
		// The login page opens with the new phone number filled in.
		assertEquals(PHONE, ((TextView) login.findViewById(R.id.login_phone)).getText().toString());
		login.findViewById(R.id.login_btn).performClick();
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
	}

	@Test
	public void formChecksRefuseEachBadField() {
		// A blank phone makes get-code refuse with a toast.
		getCode(" ");
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		assertEquals("请输入正确的手机号", errorOn(R.id.reg_phone).toString());
		// Ten digits are still refused, while the eleven-digit PHONE passes.
		field(R.id.reg_phone, "1390000000");
		assertEquals("请输入正确的手机号", errorOn(R.id.reg_phone).toString());
		field(R.id.reg_phone, PHONE);
		// For the password, 7 and 21 characters are refused and 8 passes, which moves the error on
		// to the code field.
		field(R.id.reg_pwd, "1234567");
		assertEquals("请输入合法密码，（字母、数字、下划线）", errorOn(R.id.reg_pwd).toString());
		field(R.id.reg_pwd, "123456789012345678901");
		assertEquals("请输入合法密码，（字母、数字、下划线）", errorOn(R.id.reg_pwd).toString());
		field(R.id.reg_pwd, "12345678");
		assertEquals("验证码不能为空", errorOn(R.id.reg_code).toString());
		field(R.id.reg_code, "000000");
		// Two clicks leave the agreement unchecked again, shown by dui1.
		reg.findViewById(R.id.reg_select).performClick();
		reg.findViewById(R.id.reg_select).performClick();
		assertEquals(R.drawable.dui1, shadowOf(reg.findViewById(R.id.reg_select).getBackground()).getCreatedFromResId());
		assertEquals("请同意协议", errorOn(R.id.reg_service).toString());
		assertEquals("请同意协议", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void wrongCodeIsRefusedByTheServerWithoutOpeningLogin() {
		getCode(PHONE);
		waitFor(() -> ShopServer.lastCode(PHONE) != null);
		field(R.id.reg_code, "x" + ShopServer.lastCode(PHONE));
		field(R.id.reg_pwd, "abc12345");
		reg.findViewById(R.id.reg_select).performClick();
		reg.findViewById(R.id.reg_register).performClick();
		// The refusal is awaited through a log entry under RegisterActivity's class name rather
		// than through a toast count.
		waitFor(() -> ShadowLog.getLogsForTag(RegisterActivity.class.getName()).stream().anyMatch(l -> l.msg.contains("验证码错误")));
		assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
		// No login page is started for a refused code.
		assertNull(next(reg));
	}
}
