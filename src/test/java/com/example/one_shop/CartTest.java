/*
 * Drives the cart through a real MainActivity. Goods are added from the all-goods list, the cart
 * tab is opened, and every row is read back as "name count" plus ✓ when checked, joined by "|", so
 * one assert covers a whole cart state. The static helpers cart, at, rows and total are also used
 * by other tests. Each test ends by starting a new MainActivity and reading its cart, which checks
 * that the state outlived the first activity.
 */
package com.example.one_shop;

import static com.example.one_shop.AllGoodsTest.allGoods;
import static com.example.one_shop.AllGoodsTest.row;
import static com.example.one_shop.AllGoodsTest.settle;
import static com.example.one_shop.AllGoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.activity.MainActivity;
import com.example.one_shop.cainiaowo.CartProvider;
import com.example.one_shop.cainiaowo.ShoppingCart;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CartTest extends ShopTestBase {
	@Test
	public void addingRaisesTheBadgeAndTheCartTotalsWhatIsChecked() {
		MainActivity main = start(MainActivity.class);
		// The badge is found as the second child of the cart tab's parent rather than by id, so a
		// change in the order of that parent's children changes which view this reads.
		TextView badge = (TextView) ((ViewGroup) main.findViewById(R.id.main_cart_lay).getParent()).getChildAt(1);
		assertEquals(View.GONE, badge.getVisibility());
		// Row 1 is tapped twice and row 2 once: the badge must read 3, because it counts adds,
		// while the cart holds two rows, one of them with count 2.
		RecyclerView rv = cart(main, 1, 1, 2);
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals("3", badge.getText().toString());
		// Only the suffix of the toast is compared, so the goods name in front of it does not
		// matter; it is polled because it may arrive after the add.
		waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).endsWith(" 已加入购物车"));
		assertEquals("100元 话费充值卡 2✓|佳能 EOS M10 相机 1✓", rows(rv));
		// Both rows are checked, so the total is 2 × 1.0 + 1 × 1.0 = 3.0; in this cart each unit
		// adds 1.0.
		assertEquals("￥3.0", total(main));
		// Tapping a row toggles its check box; unchecking the count-2 row leaves only the camera's
		// 1.0 in the total.
		at(rv, 0).performClick();
		assertEquals("100元 话费充值卡 2|佳能 EOS M10 相机 1✓", rows(rv));
		assertEquals("￥1.0", total(main));
		// + on the checked row raises its count to 2 and the total to 2.0, and - brings both back,
		// so the total follows count changes at once.
		at(rv, 1).findViewById(R.id.btn_add).performClick();
		assertEquals("￥2.0", total(main));
		at(rv, 1).findViewById(R.id.btn_sub).performClick();
		assertEquals("￥1.0", total(main));
		// The toolbar's right button toggles edit mode. Inside it, the tap on row 0 marks that row
		// and delete_lay removes it; the second tap leaves edit mode before the rows are read.
		View edit = main.findViewById(R.id.ctoolbar_rightButton);
		edit.performClick();
		at(rv, 0).performClick();
		main.findViewById(R.id.delete_lay).performClick();
		edit.performClick();
		assertEquals("佳能 EOS M10 相机 1✓", rows(rv));
		assertEquals("￥1.0", total(main));
		assertEquals("佳能 EOS M10 相机 1✓", rows(cart(start(MainActivity.class))));
	}

	@Test
	public void selectAllEditModeAndCountsSetTheTotal() {
		MainActivity main = start(MainActivity.class);
		// Two different goods added once each: every row starts checked, so select-all is checked
		// and the total is 1.0 + 1.0 = 2.0.
		RecyclerView rv = cart(main, 1, 2);
		CheckBox all = main.findViewById(R.id.checkbox_all);
		assertTrue(all.isChecked());
		assertEquals("￥2.0", total(main));
		// Select-all unchecks every row and zeroes the total; a second click checks them all
		// again.
		all.performClick();
		assertEquals("100元 话费充值卡 1|佳能 EOS M10 相机 1", rows(rv));
		assertEquals("￥0.0", total(main));
		all.performClick();
		assertEquals("￥2.0", total(main));
		// Unchecking one row clears select-all and rechecking it sets it again, so select-all
		// tracks whether every row is checked.
		at(rv, 1).performClick();
		assertFalse(all.isChecked());
		at(rv, 1).performClick();
		assertTrue(all.isChecked());
		// - on a count of 1 leaves it at 1, so a count never drops below 1; the following + makes
		// it 2, for a total of 2 + 1 = 3.0.
		at(rv, 0).findViewById(R.id.btn_sub).performClick();
		assertEquals("100元 话费充值卡 1✓|佳能 EOS M10 相机 1✓", rows(rv));
		at(rv, 0).findViewById(R.id.btn_add).performClick();
		assertEquals("￥3.0", total(main));
		TextView edit = main.findViewById(R.id.ctoolbar_rightButton);
		edit.performClick();
		// In edit mode the button reads 完成 and every check mark is cleared. The total bar is
		// INVISIBLE, the complete bar GONE and the delete bar VISIBLE; the expected string joins
		// those three constants in that order.
		assertEquals("完成 100元 话费充值卡 2|佳能 EOS M10 相机 1 " + View.INVISIBLE + View.GONE + View.VISIBLE,
				edit.getText() + " " + rows(rv) + " " + main.findViewById(R.id.total_price_lay).getVisibility()
						+ main.findViewById(R.id.complete_lay).getVisibility() + main.findViewById(R.id.delete_lay).getVisibility());
		edit.performClick();
		// Leaving edit mode brings back the check marks, the 3.0 total and a checked select-all.
		assertEquals("编辑 100元 话费充值卡 2✓|佳能 EOS M10 相机 1✓ ￥3.0 true", edit.getText() + " " + rows(rv) + " " + total(main) + " " + all.isChecked());
		assertEquals("100元 话费充值卡 2✓|佳能 EOS M10 相机 1✓", rows(cart(start(MainActivity.class))));
	}

	@Test
	public void aStoredCountOfZeroIsShownAndTotalledAsOne() {
		MainActivity main = start(MainActivity.class);
		cart(main, 1);
		// The count is written as 0 straight through CartProvider, without the UI; a new activity
		// must still show it as 1 and total 1.0.
		CartProvider provider = new CartProvider(main);
		ShoppingCart stored = provider.getAll().get(0);
		stored.setCount(0);
		provider.update(stored);
		MainActivity again = start(MainActivity.class);
		assertEquals("100元 话费充值卡 1✓", rows(cart(again)));
		assertEquals("￥1.0", total(again));
	}

	/** Adds the all-goods rows at these list positions to the cart, then opens the cart tab. */
	static RecyclerView cart(MainActivity main, int... rows) {
		ListView lv = allGoods(main);
		for (int r : rows) row(lv, r).findViewById(R.id.itemshop_shop_imgbt).performClick();
		main.findViewById(R.id.main_cart_lay).performClick();
		settle();
		return main.findViewById(R.id.cfragshop_RecyclerView);
	}

	/**
	 * Scrolls first because findViewHolderForAdapterPosition returns null for a position that is
	 * not laid out, and .itemView would then throw.
	 */
	static View at(RecyclerView rv, int i) {
		rv.scrollToPosition(i);
		settle();
		return rv.findViewHolderForAdapterPosition(i).itemView;
	}

	/**
	 * Visits every adapter position through at, so rows off screen are read too; an empty cart
	 * gives "".
	 */
	static String rows(RecyclerView rv) {
		StringBuilder s = new StringBuilder();
		for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
			View r = at(rv, i);
			s.append(i > 0 ? "|" : "").append(text(r, R.id.txt_goods_name)).append(' ').append(text(r, R.id.etxt_num))
					.append(((CheckBox) r.findViewById(R.id.checkbox)).isChecked() ? "✓" : "");
		}
		return s.toString();
	}

	/**
	 * Returns the label exactly as shown, currency sign and one decimal included, for example
	 * "￥3.0".
	 */
	static String total(MainActivity main) {
		return ((TextView) main.findViewById(R.id.text_total)).getText().toString();
	}
}
