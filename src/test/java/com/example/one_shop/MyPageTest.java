/*
 * Checks the header of the my page for the seeded user and for an unknown one, and which screen
 * each list row opens. text, myPage and tap are static and are also used by MyAccountTest.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.activity.GetedGoodsActivity;
import com.example.one_shop.activity.MainActivity;
import com.example.one_shop.activity.MyAccountActivity;
import com.example.one_shop.activity.OrderManagerActivity;
import com.example.one_shop.activity.PurchaseRecordActivity;
import com.example.one_shop.fragment.FragMyPurchase;
import com.example.one_shop.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class MyPageTest extends ShopTestBase {
	// 屏幕或行里某个 TextView 的文字
	static String text(Object in, int id) {
		// Looks the id up on an Activity or on a View; any other argument type throws
		// ClassCastException.
		return ((TextView) (in instanceof Activity ? ((Activity) in).findViewById(id) : ((View) in).findViewById(id))).getText().toString();
	}

	static MainActivity myPage() {
		MainActivity main = start(MainActivity.class);
		main.findViewById(R.id.main_my_lay).performClick();
		return main;
	}

	// 点“我的”页的第 n 行（第 0 行是头部）
	static Intent tap(MainActivity main, int n) {
		((ListView) main.findViewById(R.id.purchase_list_view)).performItemClick(null, n, n);
		// Passes a null view with position and id both n, so row 0 is the header and rows 1 to 4
		// are the entries.
		return next(main);
	}

	@Test
	public void headerShowsNicknameBalanceAndYunbi() {
		MainActivity main = myPage();
		// Waits until the nickname and yunbi have replaced their placeholders.
		waitFor(() -> text(main, R.id.tv_tel).equals("一元达人") && !text(main, R.id.tv_yun_bi).equals("--"));
		assertEquals("￥423.00", text(main, R.id.tv_counts));
		assertEquals("120.50", text(main, R.id.tv_yun_bi));
		Class<?>[] to = {PurchaseRecordActivity.class, GetedGoodsActivity.class, OrderManagerActivity.class, MyAccountActivity.class};
		// Rows 1 to 4 open purchase records, won goods, order management and the account, in that
		// order.
		for (int i = 1; i <= to.length; i++)
			assertEquals(to[i - 1].getName(), tap(main, i).getComponent().getClassName());
	}

	@Test
	public void unknownUserKeepsThePlaceholdersDownToTheAccount() {
		// userId 99 has no seeded account; once FragMyPurchase has logged twice, every header
		// field still holds its placeholder.
		PrefUtils.setString(RuntimeEnvironment.getApplication(), "userId", "99");
		MainActivity main = myPage();
		waitFor(() -> ShadowLog.getLogsForTag(FragMyPurchase.class.getName()).size() == 2);
		assertEquals("", text(main, R.id.tv_tel));
		assertEquals("￥--", text(main, R.id.tv_counts));
		assertEquals("--", text(main, R.id.tv_yun_bi));
		// The account screen for that user keeps "--" and "" and an empty money log.
		Activity account = start(MyAccountActivity.class, tap(main, 4));
		waitFor(() -> !ShadowLog.getLogsForTag(MyAccountActivity.class.getName()).isEmpty());
		assertEquals("--", text(account, R.id.my_account_counts));
		assertEquals("", text(account, R.id.my_account_chongzhi));
		assertEquals(0, ((ListView) account.findViewById(R.id.account_list_view)).getCount());
	}
}
