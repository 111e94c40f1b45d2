/*
 * Checks the public share list and its detail page, and the user's own share-management list.
 * Times are formatted in the default time zone, so the list test fixes it at GMT+08:00 and the
 * @After hook puts back the JVM's default. bind drives the RecyclerView adapter directly, which
 * tests view reuse without laying out the list.
 */
package com.example.one_shop;

import static com.example.one_shop.MyPageTest.text;
import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.example.one_shop.activity.OrderManagerActivity;
import com.example.one_shop.activity.SharActivity;
import com.example.one_shop.activity.SharDetailActivity;
import com.example.one_shop.activity.ToShowOrderActivity;
import com.example.one_shop.utils.PrefUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

public class SharesTest extends ShopTestBase {
	@After
	public void systemTime() {
		// setDefault(null) restores the zone the JVM started with.
		TimeZone.setDefault(null);
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	static View bind(RecyclerView list, int... order) {
		RecyclerView.Adapter a = list.getAdapter();
		RecyclerView.ViewHolder h = a.createViewHolder(list, 0);
		for (int i : order) a.bindViewHolder(h, i);
		return h.itemView;
	}

	@Test
	public void shareListOpensItsDetail() {
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
		SharActivity a = start(SharActivity.class);
		RecyclerView list = a.findViewById(R.id.shar_recyclerview);
		waitFor(() -> list.getAdapter() != null);
		assertEquals(3, list.getAdapter().getItemCount());
		// Item 2 hides its second image, and the rebind to item 0 must show the second and third
		// images again.
		assertEquals(View.INVISIBLE, bind(list, 2).findViewById(R.id.shar_img2).getVisibility());
		View reused = bind(list, 2, 0);
		assertEquals(View.VISIBLE, reused.findViewById(R.id.shar_img2).getVisibility());
		assertEquals(View.VISIBLE, reused.findViewById(R.id.shar_img3).getVisibility());
		View r = bind(list, 0);
		assertEquals("金士顿 U盘 32G", text(r, R.id.shar_name_tx));
		assertEquals("一元达人", text(r, R.id.shar_user_tx));
		// The list and the detail page show the same time, as formatted in GMT+08:00.
		assertEquals("2025-01-05 01:00:00", text(r, R.id.shar_time_tx));
		r.findViewById(R.id.item_shar_lay).performClick();
		SharDetailActivity d = start(SharDetailActivity.class, next(a));
		assertEquals("一元达人", text(d, R.id.userName));
		assertEquals("1", text(d, R.id.counts));
		assertEquals("金士顿 U盘 32G", text(d, R.id.goodsName));
		assertEquals("U盘很好用", text(d, R.id.shaiName));
		assertEquals("2025-01-05 01:00:00", text(d, R.id.shaiTime));
	}

	@Test
	public void managementListsMySharesAndOpensTheForm() {
		PrefUtils.setString(RuntimeEnvironment.getApplication(), "userId", "1");
		OrderManagerActivity a = start(OrderManagerActivity.class);
		ListView list = a.findViewById(R.id.order_list_view);
		// Stored user 1 gets two rows.
		waitFor(() -> list.getCount() == 2);
		View r = list.getAdapter().getView(1, null, list);
		assertEquals("金士顿 U盘 32G", text(r, R.id.order_goods_tv));
		assertEquals("100.00", text(r, R.id.order_goods_price));
		// The notify button toasts the row's goods id and opens ToShowOrderActivity.
		r.findViewById(R.id.order_notify).performClick();
		assertEquals("商品id:3", ShadowToast.getTextOfLatestToast());
		assertEquals(ToShowOrderActivity.class.getName(), next(a).getComponent().getClassName());
	}
}
