/*
 * Opens the newest tab and checks its five rows in order: goods, winner, times, price and the
 * start of the time, compared as one joined string. A pause and resume must leave the count at 5.
 */
package com.example.one_shop;

import static com.example.one_shop.AllGoodsTest.answered;
import static com.example.one_shop.AllGoodsTest.row;
import static com.example.one_shop.AllGoodsTest.text;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.example.one_shop.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NewestTest extends ShopTestBase {
	@Test
	public void newestTabListsTheLatestWinnersOnceEachResume() {
		// Built through an ActivityController so the test can pause and resume it later.
		ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
		c.get().findViewById(R.id.main_newest_lay).performClick();
		ListView lv = c.get().findViewById(R.id.newest_lv);
		waitFor(() -> lv.getCount() == 5);
		// The title lives two levels above the list.
		assertEquals("最新揭晓", text((View) lv.getParent().getParent(), R.id.title_center_text));
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < 5; i++) {
			View r = row(lv, i);
			// Only the first nine characters of the time are kept, so the time of day is not
			// compared.
			s.append(text(r, R.id.newset_goods_name)).append(' ').append(text(r, R.id.newset_user_name)).append(' ')
					.append(text(r, R.id.newset_how_times)).append(' ').append(text(r, R.id.newset_goods_price)).append(' ').append(text(r, R.id.newset_details_time), 0, 9).append('|');
		}
		assertEquals("金士顿 U盘 32G 一元达人 2 100.00 2025-01-0|100元 话费充值卡 一元达人 2 100.00 2025-01-0|"
				+ "100元 话费充值卡 小红 1 100.00 2025-01-0|金士顿 U盘 32G 一元达人 1 100.00 2025-01-0|"
				+ "小米手环 一元达人 1 199.00 2025-01-0|", s.toString());
		// After the resume the list still holds 5 rows, so reloading replaces the rows rather than
		// adding to them.
		answered(() -> c.pause().resume());
		assertEquals(5, lv.getCount());
	}
}
