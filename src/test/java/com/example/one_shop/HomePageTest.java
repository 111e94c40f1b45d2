/*
 * Exercises MainActivity's home page against the served content: banners, the coming-soon grid,
 * recommendations and three share slots, followed by the screen each tap opens. The private
 * helpers all read the main field, which each test sets with start before using them. home()
 * returns the view of the first fragment and is null until that fragment has one. Some tests edit
 * the served data through store() or stop ShopServer to exercise refresh and failure; those
 * restart it in finally, so later tests find it running.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.one_shop.activity.LimitShopActivity;
import com.example.one_shop.activity.MainActivity;
import com.example.one_shop.activity.ProductDeTimeActivity;
import com.example.one_shop.activity.PurchaseRecordActivity;
import com.example.one_shop.activity.SearchActivity;
import com.example.one_shop.activity.SharActivity;
import com.example.one_shop.activity.SharDetailActivity;
import com.example.one_shop.bean.ListEntity2;
import com.example.one_shop.bean.ShowOrderEntity;
import com.example.one_shop.server.ShopServer;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

public class HomePageTest extends ShopTestBase {
	/**
	 * Each test assigns this before any helper runs, because every helper reads it.
	 */
	private MainActivity main;

	/**
	 * Assumes the home fragment is at index 0 of the fragment manager's list.
	 */
	private View home() {
		return main.getSupportFragmentManager().getFragments().get(0).getView();
	}

	private String text(View parent, int id) {
		return ((TextView) parent.findViewById(id)).getText().toString();
	}

	/**
	 * Clicks a home-page view and returns next(main), the intent that click is expected to have
	 * started.
	 */
	private Intent tap(int id) {
		home().findViewById(id).performClick();
		return next(main);
	}

	/**
	 * Compares only the target class name; the extras are checked by the callers.
	 */
	private void opens(Class<?> screen, Intent i) {
		assertEquals(screen.getName(), i.getComponent().getClassName());
	}

	/**
	 * Clicks the home tab first so the id is looked up on the home page, then checks that the main
	 * pager moved to page.
	 */
	private void switchesTo(int page, int id) {
		main.findViewById(R.id.main_main_lay).performClick();
		home().findViewById(id).performClick();
		assertEquals(page, ((ViewPager) main.findViewById(R.id.main_vPager)).getCurrentItem());
	}

	@Test
	public void serverContentShowsAndEachTapOpensItsScreen() {
		main = start(MainActivity.class);
		// The banners, grid, recommendations and share text load separately, so the wait covers
		// each one before anything is read.
		waitFor(() -> home() != null && !text(home(), R.id.fraghome_shar3_tx).isEmpty()
				&& ((ViewPager) home().findViewById(R.id.main_vPagers)).getAdapter() != null
				&& ((GridView) home().findViewById(R.id.news_lay)).getChildCount() > 0
				&& ((RecyclerView) home().findViewById(R.id.freghome_recommend_recycler)).getChildCount() > 0);
		// Expected content: 3 banners, 2 coming-soon goods, 3 recommendations, and a first card
		// with price 199.00 and 164 left.
		assertEquals(3, ((ViewPager) home().findViewById(R.id.main_vPagers)).getAdapter().getCount());
		GridView soon = home().findViewById(R.id.news_lay);
		assertEquals(2, soon.getCount());
		assertEquals("佳能 EOS M10 相机", text(soon.getChildAt(0), R.id.news_name_tx1));
		assertEquals("美的 电饭煲", text(soon.getChildAt(1), R.id.news_name_tx1));
		RecyclerView rec = home().findViewById(R.id.freghome_recommend_recycler);
		assertEquals(3, rec.getAdapter().getItemCount());
		View card = rec.getChildAt(0);
		assertEquals("199.00", text(card, R.id.itemhome_price_tx));
		assertEquals("164", text(card, R.id.itemhome_count_tx));
		assertEquals("U盘很好用", text(home(), R.id.fraghome_shar1_tx));
		assertEquals("手环到手，好运来了", text(home(), R.id.fraghome_shar2_tx));
		assertEquals("一元中了话费", text(home(), R.id.fraghome_shar3_tx));

		opens(SearchActivity.class, tap(R.id.view_right_img));
		opens(SharActivity.class, tap(R.id.fraghome_share_imgbt));
		opens(SharActivity.class, tap(R.id.fragmain_shar_imgbt));
		opens(PurchaseRecordActivity.class, tap(R.id.fraghome_list_imgbt));
		opens(LimitShopActivity.class, tap(R.id.fraghome_xian1_img));
		// The second share slot sends its ShowOrderEntity under "sharEntity", and the title it
		// carries matches that slot's text.
		Intent shar = tap(R.id.fraghome_shar2_img);
		opens(SharDetailActivity.class, shar);
		assertEquals("手环到手，好运来了", ((ShowOrderEntity) shar.getSerializableExtra("sharEntity")).getShare_title());
		// The card sends ListEntity2 under "listEntity2"; a detail started from that intent shows
		// the same 82 progress as when it is reached from all-goods.
		card.findViewById(R.id.itemhome_recom_lay).performClick();
		Intent goods = next(main);
		opens(ProductDeTimeActivity.class, goods);
		assertEquals("小米手环", ((ListEntity2) goods.getSerializableExtra("listEntity2")).getGoods_name());
		assertEquals(82, ((ProgressBar) start(ProductDeTimeActivity.class, goods).findViewById(R.id.test_progressbar)).getProgress());
		// Each of these six controls moves the main pager to page 1, and fragmain_new_imgbt moves
		// it to page 2.
		for (int id : new int[]{R.id.fraghome_new_imgbt, R.id.freghome_recommend_imabt, R.id.fraghome_xian2_img,
				R.id.fraghome_xian3_img, R.id.fraghome_xian4_img, R.id.fraghome_xian5_img})
			switchesTo(1, id);
		switchesTo(2, R.id.fragmain_new_imgbt);
	}

	@Test
	public void limitedTimeGoodsListTheServersRecommendedGoodsUnderTheHeader() {
		// Started with an empty intent. The adapter holds 4 items for 3 recommended goods, so
		// position 0 is the header and child 1 is the first goods row; the wait also requires that
		// child to exist.
		LimitShopActivity limit = start(LimitShopActivity.class, new Intent());
		RecyclerView list = limit.findViewById(R.id.limshop_recyclerview);
		waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() > 1);
		View row = list.getChildAt(1);
		assertEquals("199.00", text(row, R.id.itemhome_price_tx));
		assertEquals("35", text(row, R.id.itemhome_count_tx));
		assertEquals("164", text(row, R.id.itemhome_left_tx));
		// The header's back button must finish the activity.
		limit.findViewById(R.id.base_left_imgbt).performClick();
		assertEquals(true, limit.isFinishing());
	}

	@Test
	public void pullingDownShowsTheServersCurrentContentOnce() {
		main = start(MainActivity.class);
		waitFor(() -> home() != null && !text(home(), R.id.fraghome_shar3_tx).isEmpty()
				&& ((ViewPager) home().findViewById(R.id.main_vPagers)).getAdapter() != null);
		// These edits are expected to appear after the pull: a fourth banner, and a new title on
		// the first share.
		JsonObject db = store();
		db.getAsJsonObject("carousel").getAsJsonArray("21").add("uploads/banner4.png");
		db.getAsJsonArray("shares").get(0).getAsJsonObject().addProperty("share_title", "又中了一次");
		PullToRefreshScrollView refresh = home().findViewById(R.id.fragmain_refresh);
		// a finger pulls the page down from y 10 to 600 and lets go
		long t = SystemClock.uptimeMillis();
		// Each pair is an action and a y; x stays at 100 and every event shares time t, so the
		// finger goes down at 10, drags to 600 and lifts there.
		int[][] pull = {{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 70},
				{MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}};
		for (int[] e : pull)
			refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
		assertTrue(refresh.isRefreshing());
		// The first share's new title appears in slot 2, so shares[0] feeds that slot; the wait
		// also requires the refresh to have ended.
		waitFor(() -> text(home(), R.id.fraghome_shar2_tx).equals("又中了一次") && !refresh.isRefreshing());
		// 3 + 1 = 4 banners, while the grid stays at 2 and the recommendations at 3, so a refresh
		// replaces content rather than appending it.
		assertEquals(4, ((ViewPager) home().findViewById(R.id.main_vPagers)).getAdapter().getCount());
		assertEquals(2, ((GridView) home().findViewById(R.id.news_lay)).getCount());
		assertEquals(3, ((RecyclerView) home().findViewById(R.id.freghome_recommend_recycler)).getAdapter().getItemCount());
	}

	@Test
	public void fewerThanThreeSharesStillLetThePageLoad() {
		// Drops one of the three shares, then waits for a log under the tag "rerult=" that
		// mentions share_title; the recommendations must still fill.
		store().getAsJsonArray("shares").remove(0);
		main = start(MainActivity.class);
		waitFor(() -> ShadowLog.getLogsForTag("rerult=").stream().anyMatch(l -> l.msg.contains("share_title")));
		assertEquals(3, ((RecyclerView) home().findViewById(R.id.freghome_recommend_recycler)).getAdapter().getItemCount());
	}

	@Test
	public void aComingSoonRowBoundAgainCountsDownToTheSameEnd() throws Exception {
		main = start(MainActivity.class);
		waitFor(() -> home() != null && ((GridView) home().findViewById(R.id.news_lay)).getCount() == 2);
		GridView soon = home().findViewById(R.id.news_lay);
		// Binds row 0 fresh and reads the countdown view's private end field, waits 300 ms, then
		// rebinds the same row view. The new value must be at least 250 below the first: for a
		// first value of 10000, 9750 or less.
		View row = soon.getAdapter().getView(0, null, soon);
		long end = ReflectionHelpers.getField(row.findViewById(R.id.news_name_time1), "end");
		Thread.sleep(300);
		row = soon.getAdapter().getView(0, row, soon);
		long again = ReflectionHelpers.getField(row.findViewById(R.id.news_name_time1), "end");
		assertTrue(end - again + "", end - again >= 250);
	}

	/**
	 * Counts every toast the application has shown whose text is 网络请求失败, reading the shadow's
	 * private "text" field.
	 */
	private static long failToasts() {
		return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream().filter(t -> "网络请求失败".equals(ReflectionHelpers.getField(shadowOf(t), "text"))).count();
	}

	@Test
	public void failedRecommendAndShareCallsEachToastTheCarouselAndUpcomingStaySilent() throws Exception {
		// With the server stopped, the test waits for two failure toasts and an Mlog entry. It
		// restarts the server in finally even if the wait fails, then idles the main looper so
		// that late toasts are counted before it checks for exactly 2.
		ShopServer.stop();
		try {
			main = start(MainActivity.class);
			waitFor(() -> failToasts() >= 2
					&& !ShadowLog.getLogsForTag("Mlog").isEmpty());
		} finally {
			ShopServer.start();
		}
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2L, failToasts());
		// The first Mlog message is the failure text itself, from a call that shows no toast.
		assertEquals("result=网络失败", ShadowLog.getLogsForTag("Mlog").get(0).msg);
	}
}
