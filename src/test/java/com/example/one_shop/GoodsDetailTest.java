/*
 * Opens the detail screen for the all-goods row at position 5 and follows each link from it. The
 * intent from the list click is passed to ProductDeTimeActivity, so the detail is checked against
 * that row's goods. The period, image-text and share screens are then started from the intents
 * produced by the detail's own taps. Content that arrives later is polled with waitFor before it
 * is read.
 */
package com.example.one_shop;

import static com.example.one_shop.AllGoodsTest.allGoods;
import static com.example.one_shop.AllGoodsTest.row;
import static com.example.one_shop.AllGoodsTest.seen;
import static com.example.one_shop.CartTest.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.example.one_shop.activity.ImagDetailActivity;
import com.example.one_shop.activity.MainActivity;
import com.example.one_shop.activity.ProductDeTimeActivity;
import com.example.one_shop.activity.SeleCounActivity;
import com.example.one_shop.activity.SharActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class GoodsDetailTest extends ShopTestBase {
	@Test
	public void detailShowsTheRowAndThatPeriodsBuyersAndOpensItsLinks() {
		MainActivity main = start(MainActivity.class);
		ListView lv = allGoods(main);
		// Position and id 5 select the sixth row, whose goods are the band in its second period.
		lv.performItemClick(row(lv, 5), 5, 5);
		ProductDeTimeActivity d = start(ProductDeTimeActivity.class, next(main));
		assertEquals("商品详情第2期", text(d, R.id.title_center_text) + text(d, R.id.title_right_text));
		// The progress is the remaining share, not the joined share: 164 × 100 / 199 = 82.4, which
		// truncates to 82.
		assertEquals("小米手环 价值：￥199.00 总需：199  剩余：164  已参与：35 82", text(d, R.id.prodet_name_tx)
				+ " " + seen((View) d.findViewById(R.id.prodet_price_tx).getParent())
				+ " " + seen((View) d.findViewById(R.id.prodet_total_tx).getParent())
				+ " " + ((ProgressBar) d.findViewById(R.id.test_progressbar)).getProgress());
		RecyclerView buyers = d.findViewById(R.id.prodetime_user_recycler);
		// The buyer list has no adapter until its data arrives, so reading its count any earlier
		// would throw.
		waitFor(() -> buyers.getAdapter() != null);
		StringBuilder s = new StringBuilder();
		// Each buyer row is read through CartTest.at so that rows off screen are bound; each row's
		// text is name, place, IP and times joined.
		for (int i = 0; i < buyers.getAdapter().getItemCount(); i++) s.append(seen(at(buyers, i))).append('|');
		assertEquals("阿强上海101.80.2.7参与人次：20|一元达人广东深圳113.88.1.1参与人次：5|小红北京123.112.5.9参与人次：10|", s.toString());

		d.findViewById(R.id.title_right_text).performClick();
		SeleCounActivity periods = start(SeleCounActivity.class, next(d));
		// Opening the period picker toasts "1", and its grid fills with exactly two periods in
		// order.
		assertEquals("1", ShadowToast.getTextOfLatestToast());
		GridView grid = periods.findViewById(R.id.freghome_new_recyclerview);
		waitFor(() -> grid.getChildCount() == 2);
		assertEquals("第1期第2期", seen(grid));

		d.findViewById(R.id.imagedet_imgbt).performClick();
		ImagDetailActivity info = start(ImagDetailActivity.class, next(d));
		// The page HTML is read from the last loadDataWithBaseURL call; it must contain the
		// description and no "&lt;", so markup arrives unescaped.
		String html = shadowOf((WebView) info.findViewById(R.id.imagdet_webView)).getLastLoadDataWithBaseURL().data;
		assertTrue(seen(info.findViewById(R.id.imagdet_title)).contains("图文详情"));
		assertTrue(html, html.contains("小米手环，续航30天，来电提醒。") && !html.contains("&lt;"));

		d.findViewById(R.id.detail_shar).performClick();
		SharActivity shares = start(SharActivity.class, next(d));
		RecyclerView list = shares.findViewById(R.id.shar_recyclerview);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
	}

	/**
	 * Reads through the decor view so that AllGoodsTest.text, which takes a View, can serve an
	 * Activity.
	 */
	private static String text(Activity a, int id) {
		return AllGoodsTest.text(a.getWindow().getDecorView(), id);
	}
}
