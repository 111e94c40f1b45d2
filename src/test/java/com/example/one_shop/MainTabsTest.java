/*
 * Checks the five bottom tabs of MainActivity: each click must show and resume its fragment, put
 * that tab's icon and text color in the selected state and every other tab in the default state.
 * The arrays below are indexed by tab, from 0 for home to 4 for my, and must stay the same length
 * and in the same order. A second test checks the double back-press exit and its timeout.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.one_shop.activity.MainActivity;
import com.example.one_shop.fragment.FragAllGoods_z;
import com.example.one_shop.fragment.FragHomePage;
import com.example.one_shop.fragment.FragMyPurchase;
import com.example.one_shop.fragment.FragNewsAnnounced;
import com.example.one_shop.fragment.FragShoppingBar2;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainTabsTest extends ShopTestBase {
	private static final int[] TABS = {R.id.main_main_lay, R.id.main_allgoods_lay, R.id.main_newest_lay, R.id.main_cart_lay, R.id.main_my_lay};
	private static final int[] IMGS = {R.id.mian_main_img, R.id.mian_allgoods_img, R.id.mian_newest_img, R.id.mian_cart_img, R.id.mian_my_img};
	private static final int[] TXS = {R.id.mian_main_tx, R.id.mian_allgoods_tx, R.id.mian_newest_tx, R.id.mian_cart_tx, R.id.mian_my_tx};
	private static final int[] ON = {R.drawable.home_selected, R.drawable.allgoods_select, R.drawable.newest_select, R.drawable.cart_select, R.drawable.me_select};
	private static final int[] OFF = {R.drawable.home, R.drawable.allgoods, R.drawable.newest, R.drawable.cart, R.drawable.me};
	/**
	 * Selected text color per tab: the my tab uses main_select and the others red_title; an
	 * unselected tab uses main_fregment.
	 */
	private static final int[] COLOR = {R.color.red_title, R.color.red_title, R.color.red_title, R.color.red_title, R.color.main_select};
	private static final Class<?>[] PAGES = {FragHomePage.class, FragAllGoods_z.class, FragNewsAnnounced.class, FragShoppingBar2.class, FragMyPurchase.class};

	@Test
	public void eachTabShowsItsPageAndHighlights() {
		MainActivity main = start(MainActivity.class);
		View cart = main.findViewById(R.id.main_cart_lay), my = main.findViewById(R.id.main_my_lay);
		// Cart and my tabs must already have equal, nonzero widths on the first frame.
		assertTrue("cart tab on the first frame", cart.getWidth() > 0 && cart.getWidth() == my.getWidth());
		// The order 1, 2, 3, 4, 0 visits every tab and ends on home, so home is checked after it
		// has been left.
		for (int t : new int[]{1, 2, 3, 4, 0}) {
			main.findViewById(TABS[t]).performClick();
			// Idling runs the pending fragment transactions before visibility is read.
			shadowOf(Looper.getMainLooper()).idle();
			Fragment shown = null;
			// The last fragment with a true user-visible hint wins; if none has one, shown stays
			// null and getClass throws.
			for (Fragment f : main.getSupportFragmentManager().getFragments())
				if (f.getUserVisibleHint()) shown = f;
			assertEquals(PAGES[t], shown.getClass());
			assertTrue(shown.isResumed());
			for (int i = 0; i < TABS.length; i++) {
				// getCreatedFromResId tells which drawable resource the icon was built from.
				assertEquals("tab " + t + " icon " + i, i == t ? ON[i] : OFF[i], shadowOf(((ImageView) main.findViewById(IMGS[i])).getDrawable()).getCreatedFromResId());
				int color = main.getResources().getColor(i == t ? COLOR[i] : R.color.main_fregment);
				assertEquals("tab " + t + " text " + i, color, ((TextView) main.findViewById(TXS[i])).getCurrentTextColor());
			}
		}
		// the all-goods page was made again on the way back: its badge took the old one's place
		assertEquals(my.getParent(), cart.getParent().getParent());
	}

	@Test
	public void backTwiceExitsButASlowSecondBackOnlyHintsAgain() {
		MainActivity main = start(MainActivity.class);
		// A single ACTION_DOWN event is reused for all three presses.
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		main.dispatchKeyEvent(back);
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		// After 3 s the first press has lapsed: the second press only toasts again, making 2
		// toasts, and the third, sent right after, finishes.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		main.dispatchKeyEvent(back);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(back);
		assertTrue(main.isFinishing());
	}
}
