/*
 * Drives checkout from the main page's cart to the pay page against ShopServer, with a stored
 * userId set before each test so checkout counts as logged in. Each test fills the cart on a
 * MainActivity and clicks the complete button through checkout. It then starts PayActivity from
 * the intent that click launched and reads the page through summary. Server replies arrive on a
 * background thread, so each check on their result first polls with waitFor.
 */
package com.example.one_shop;

import static com.example.one_shop.AllGoodsTest.answered;
import static com.example.one_shop.AllGoodsTest.row;
import static com.example.one_shop.AllGoodsTest.seen;
import static com.example.one_shop.AllGoodsTest.settle;
import static com.example.one_shop.CartTest.at;
import static com.example.one_shop.CartTest.cart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.activity.LoginActivity;
import com.example.one_shop.activity.MainActivity;
import com.example.one_shop.activity.PayActivity;
import com.example.one_shop.net.OApi;
import com.example.one_shop.server.ShopServer;
import com.example.one_shop.utils.PrefUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PayTest extends ShopTestBase {
	@Before
	public void loggedIn() {
		PrefUtils.setString(RuntimeEnvironment.getApplication(), "userId", "1");
	}

	@Test
	public void payListsTheServersSettlementOfTheCartAndHuichaoAnswersUnpaid() {
		MainActivity main = start(MainActivity.class);
		// Row 1 is carted twice and row 2 once. The assertion below expects two entries of one
		// good and one of another, with both totals at ￥3 = 2 + 1.
		cart(main, 1, 1, 2);
		PayActivity pay = start(PayActivity.class, checkout(main));
		// summary begins with the first total's text, so it starts with the separator until the
		// settlement reply has filled that total.
		waitFor(() -> !summary(pay).startsWith("|"));
		assertEquals("总需支付金额：￥3|总需支付金额：￥3|100元 话费充值卡2人次|佳能 EOS M10 相机1人次|", summary(pay));
		// getGlobalVisibleRect returns false when no part of the view is on screen, so this checks
		// that the list's pull header stays hidden after loading.
		assertFalse("pull header shows", pay.findViewById(R.id.xlistview_header_hint_textview).getGlobalVisibleRect(new Rect()));
		pay.findViewById(R.id.pay_type_hc).performClick();
		pay.findViewById(R.id.pay_btn_pay).performClick();
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未支付"));
	}

	@Test
	public void onlyCheckedRowsAreSettledAndPayingNeedsAChoice() {
		MainActivity main = start(MainActivity.class);
		at(answered(() -> cart(main, 1, 2)), 0).performClick();
		PayActivity pay = start(PayActivity.class, checkout(main));
		waitFor(() -> !summary(pay).startsWith("|"));
		assertEquals("总需支付金额：￥1|总需支付金额：￥1|佳能 EOS M10 相机1人次|", summary(pay));
		// With no pay type chosen, the pay click must show no new toast, so the count is taken
		// here and compared after settle.
		int toasts = ShadowToast.shownToastCount();
		pay.findViewById(R.id.pay_btn_pay).performClick();
		settle();
		assertEquals(toasts, ShadowToast.shownToastCount());
		pay.findViewById(R.id.pay_type_wx).performClick();
		pay.findViewById(R.id.pay_btn_pay).performClick();
		assertEquals("Alipay!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nothingCheckedOrNoServerLeavesPayEmpty() throws Exception {
		MainActivity main = start(MainActivity.class);
		answered(() -> cart(main, 1));
		// With the one carted row in the list, this click on the select-all box leaves nothing
		// checked. The pay page below then gets an empty settlement and both totals stay blank,
		// giving "||".
		main.findViewById(R.id.checkbox_all).performClick();
		Intent checkout = checkout(main);
		assertEquals("||", summary(answered(() -> start(PayActivity.class, checkout))));
		int toasts = ShadowToast.shownToastCount();
		// The server is started once per class, so the finally block restarts it whatever the
		// assertions do; without that, later tests in the class would have no server.
		ShopServer.stop();
		try {
			PayActivity pay = start(PayActivity.class, checkout);
			// A new toast marks the failed request, and only after it is the still-empty summary
			// checked.
			waitFor(() -> ShadowToast.shownToastCount() > toasts);
			assertEquals("||", summary(pay));
		} finally {
			ShopServer.start();
		}
	}

	@Test
	public void withoutALoginCheckoutAsksToLogIn() {
		// Both the in-memory id and the stored userId in the one_shop preferences are cleared, so
		// no login is left in either place.
		OApi.uid = null;
		RuntimeEnvironment.getApplication().getSharedPreferences("one_shop", Context.MODE_PRIVATE).edit().remove("userId").commit();
		MainActivity main = start(MainActivity.class);
		Intent login = checkout(main, 1);
		// Class name and isFrom extra are joined into one string so a single assertion checks
		// both, expecting the class name followed by 1.
		assertEquals(LoginActivity.class.getName() + 1, login.getComponent().getClassName() + login.getIntExtra("isFrom", 0));
		// An empty stored userId must also count as logged out on a freshly started main page.
		PrefUtils.setString(main, "userId", "");
		MainActivity afterLogout = start(MainActivity.class);
		cart(afterLogout);
		login = checkout(afterLogout);
		assertEquals(LoginActivity.class.getName() + 1, login.getComponent().getClassName() + login.getIntExtra("isFrom", 0));
	}

	private static Intent checkout(MainActivity main, int... rows) {
		// With no rows given, the cart is left as the caller set it up.
		if (rows.length > 0) cart(main, rows);
		main.findViewById(R.id.complete_lay).performClick();
		// next returns the intent the click started, or null if nothing was started.
		return next(main);
	}

	/** Both totals, then each settled row. */
	private static String summary(PayActivity pay) {
		StringBuilder s = new StringBuilder(text(pay, R.id.pay_money) + "|" + text(pay, R.id.pay_pay_money) + "|");
		ListView lv = pay.findViewById(R.id.xlv_pay);
		// Position 0 and the last position are skipped, so only the rows between them are read. An
		// empty settlement gives just the two totals, for example "||" when both are blank.
		for (int i = 1; i < lv.getCount() - 1; i++) s.append(seen(row(lv, i))).append('|');
		return s.toString();
	}

	private static String text(PayActivity pay, int id) {
		return ((TextView) pay.findViewById(id)).getText().toString();
	}
}
