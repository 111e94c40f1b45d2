/*
 * Robolectric tests of the all-goods tab. The list must show the server's five goods in order,
 * open a detail page carrying the clicked entity, and show each row's price, totals and progress.
 * Static helpers open the tab, scroll a row into view, flatten a row's visible text, and wait for
 * request threads to finish.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.one_shop.activity.MainActivity;
import com.example.one_shop.activity.ProductDeTimeActivity;
import com.example.one_shop.bean.ListEntity;

import org.junit.Test;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

public class AllGoodsTest extends ShopTestBase {
	@Test
	public void listShowsTheServersGoodsAndARowOpensItsDetail() {
		MainActivity main = start(MainActivity.class);
		ListView lv = allGoods(main);
		String[] names = {"100元 话费充值卡", "佳能 EOS M10 相机", "金士顿 U盘 32G", "Apple iPhone 6s 16G", "小米手环"};
		// The count is one more than the number of goods because of the header row, so goods item
		// i sits at position i+1.
		assertEquals(names.length + 1, lv.getAdapter().getCount());
		for (int i = 0; i < names.length; i++)
			assertEquals(names[i], text(row(lv, i + 1), R.id.itemshops_name_tx));
		// Position 2 is the second goods row, whose entity id is 4.
		lv.performItemClick(row(lv, 2), 2, 2);
		Intent detail = next(main);
		assertEquals(ProductDeTimeActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("4", ((ListEntity) detail.getSerializableExtra("listEntity")).getId());
	}

	@Test
	public void rowsShowTotalLeftSoldAndProgressFromThePrice() {
		ListView lv = allGoods(start(MainActivity.class));
		// Progress is the remaining share as a truncated percentage: 4968 of 5288 is 93.9, shown
		// as 93.
		String[] rows = {"价值：100.00总需：100剩余：98已参与：2 98", "价值：3299.00总需：3299剩余：3239已参与：60 98",
				"价值：100.00总需：100剩余：97已参与：3 97", "价值：5288.00总需：5288剩余：4968已参与：320 93",
				"价值：199.00总需：199剩余：164已参与：35 82"};
		for (int i = 0; i < rows.length; i++) {
			View r = row(lv, i + 1);
			String name = text(r, R.id.itemshops_name_tx);
			// The cart button's text becomes a space, and the progress bar's value is appended
			// after it.
			assertEquals(name + rows[i], seen(r).replace("加入购物车", " ")
					+ ((ProgressBar) r.findViewById(R.id.test_progressbar)).getProgress());
		}
	}

	static ListView allGoods(MainActivity main) {
		main.findViewById(R.id.main_allgoods_lay).performClick();
		ListView lv = main.findViewById(R.id.secretary_lv);
		// More than one item and more than one child means data rows beyond the header have
		// arrived and been laid out.
		waitFor(() -> lv.getAdapter().getCount() > 1 && lv.getChildCount() > 1);
		return lv;
	}

	static View row(ListView lv, int pos) {
		// ListView has children only for visible rows, so the row is scrolled into view and
		// indexed from the first visible position.
		lv.setSelection(pos);
		settle();
		return lv.getChildAt(pos - lv.getFirstVisiblePosition());
	}

	static void settle() {
		// Runs main-looper tasks that fall due within the next second of fake time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** All visible text under v, in layout order. */
	static String seen(View v) {
		// A hidden subtree adds nothing; a TextView adds its text without looking further down.
		if (v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView) return ((TextView) v).getText().toString();
		StringBuilder s = new StringBuilder();
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(seen(((ViewGroup) v).getChildAt(i)));
		return s.toString();
	}

	/** Runs r, then waits until the replies to the requests it sent (HttpUtils threads) have been handled. */
	static <T> T answered(Supplier<T> r) {
		// Threads that appear after r runs and carry the default Thread- name are treated as its
		// request threads.
		Set<Thread> before = new HashSet<>(Thread.getAllStackTraces().keySet());
		T t = r.get();
		Set<Thread> sent = new HashSet<>(Thread.getAllStackTraces().keySet());
		sent.removeAll(before);
		sent.removeIf(h -> !h.getName().startsWith("Thread-"));
		waitFor(() -> sent.stream().noneMatch(Thread::isAlive));
		// Once those threads finish, idling the looper handles whatever they left queued on it.
		settle();
		return t;
	}
}
