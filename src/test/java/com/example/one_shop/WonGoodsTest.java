/*
 * Checks the won-goods screen's five status tabs and the logistics page a row opens, reusing
 * RecordsTest's count and row to read each tab's list. One test adds a handler on the running
 * HttpServer for the member path that returns malformed bodies in turn, then checks that the
 * asserted tabs stay empty. Times are shown in the default zone, which the first test fixes at
 * GMT+08:00 and the @After hook resets after each test.
 */
package com.example.one_shop;

import static com.example.one_shop.AllGoodsTest.settle;
import static com.example.one_shop.MyPageTest.text;
import static com.example.one_shop.RecordsTest.count;
import static com.example.one_shop.RecordsTest.row;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.example.one_shop.activity.GetedGoodsActivity;
import com.example.one_shop.activity.LogisticsInfoActivity;
import com.example.one_shop.fragment.FragGetGoods0;
import com.example.one_shop.fragment.FragGetGoods1;
import com.example.one_shop.fragment.FragGetGoods2;
import com.example.one_shop.fragment.FragGetGoods3;
import com.example.one_shop.fragment.FragGetGoods4;
import com.example.one_shop.server.ShopServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

public class WonGoodsTest extends ShopTestBase {
	@After
	public void systemTime() {
		TimeZone.setDefault(null);
	}

	@Test
	public void fiveTabsAndTheStoredTraces() {
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"));
		GetedGoodsActivity a = start(GetedGoodsActivity.class);
		ViewGroup tabs = a.findViewById(R.id.pager_tabstrip);
		assertEquals(5, tabs.getChildCount());
		// The first two tabs load when the screen opens; the others are waited for after their tab
		// is clicked.
		waitFor(() -> count(a, FragGetGoods0.class) == 4 && count(a, FragGetGoods1.class) == 1);
		View r = row(a, FragGetGoods0.class, 0);
		assertEquals("金士顿 U盘 32G", text(r, R.id.get_goods_tv));
		assertEquals("100.00", text(r, R.id.get_price_tv));
		assertEquals("2025-01-03 01:46:40", text(r, R.id.get_konw_times));
		assertEquals("金士顿 U盘 32G", text(row(a, FragGetGoods1.class, 0), R.id.get_goods_tv));
		tabs.getChildAt(2).performClick();
		waitFor(() -> count(a, FragGetGoods2.class) == 1);
		assertEquals("金士顿 U盘 32G", text(row(a, FragGetGoods2.class, 0), R.id.get_goods_tv));
		tabs.getChildAt(4).performClick();
		waitFor(() -> count(a, FragGetGoods4.class) == 1);
		assertEquals("SF1000123456", text(row(a, FragGetGoods4.class, 0), R.id.get_orderId_tv));
		tabs.getChildAt(3).performClick();
		waitFor(() -> count(a, FragGetGoods3.class) == 1);
		r = row(a, FragGetGoods3.class, 0);
		assertEquals("ZT2000567", text(r, R.id.get_orderId_tv));
		// A row with a stored shipment shows its order info; the last test covers the GONE case.
		assertEquals(View.VISIBLE, r.findViewById(R.id.get_show_orderInfo).getVisibility());
		r.findViewById(R.id.get_logistics_info).performClick();
		LogisticsInfoActivity l = start(LogisticsInfoActivity.class, next(a));
		// Waits for the logistics reply; the page then lists two trace lines for this shipment.
		waitFor(() -> text(l, R.id.logistics_states_tv).equals("在途中"));
		assertEquals("中通快递", text(l, R.id.logistics_name_tv));
		assertEquals("ZT2000567", text(l, R.id.logistics_order_id));
		ListView traces = l.findViewById(R.id.logistics_info_lv);
		assertEquals(2, traces.getCount());
		View t = traces.getAdapter().getView(1, null, traces);
		assertEquals("长沙转运中心 运输中", text(t, R.id.logistics_where));
		assertEquals("2025-01-06 21:10:00", text(t, R.id.logistics_times_dot));
	}

	@Test
	public void emptyOrMalformedRepliesLeaveEachTabEmpty() throws Exception {
		String path = "/index.php/admin/Appport/appMember";
		// Replies in rotation: an empty body, an HTML page, an empty object, an object with only a
		// status, and an empty array.
		String[] bodies = {"", "<html>502</html>", "{}", "{\"status\":\"1\"}", "[]"};
		// n counts requests and picks the reply, so request k gets bodies[k % 5].
		AtomicInteger n = new AtomicInteger();
		HttpServer server = ReflectionHelpers.getStaticField(ShopServer.class, "server");
		server.createContext(path, ex -> {
			byte[] b = bodies[n.getAndIncrement() % bodies.length].getBytes(StandardCharsets.UTF_8);
			// For HttpExchange, -1 means no response body while 0 would mean a chunked one, so an
			// empty reply must send -1.
			ex.sendResponseHeaders(200, b.length == 0 ? -1 : b.length);
			ex.getResponseBody().write(b);
			ex.close();
		});
		try {
			GetedGoodsActivity a = start(GetedGoodsActivity.class);
			// Opening the screen makes two requests, which get the first two bodies, and settle
			// then lets their handling finish.
			waitFor(() -> n.get() == 2);
			settle();
			assertEquals(0, count(a, FragGetGoods0.class) + count(a, FragGetGoods1.class));
			ViewGroup tabs = a.findViewById(R.id.pager_tabstrip);
			for (int i = 2; i < 5; i++) tabs.getChildAt(i).performClick();
			// Clicking tabs 2 to 4 makes three more requests, which are answered by the last three
			// bodies.
			waitFor(() -> n.get() == 5);
			settle();
			assertEquals(0, count(a, FragGetGoods3.class) + count(a, FragGetGoods4.class));
		} finally {
			// The server is started once per class, so the handler is removed in the finally block
			// to keep it from answering later tests.
			server.removeContext(path);
		}
	}

	@Test
	public void noStoredShipmentHidesLogisticsAndLeavesItBlank() {
		GetedGoodsActivity a = start(GetedGoodsActivity.class);
		waitFor(() -> count(a, FragGetGoods1.class) == 1);
		View r = row(a, FragGetGoods1.class, 0);
		// A row without a stored shipment hides the participation block (INVISIBLE keeps its
		// space) and removes the order info entirely.
		assertEquals(View.INVISIBLE, r.findViewById(R.id.get_part_in_lay).getVisibility());
		assertEquals(View.GONE, r.findViewById(R.id.get_show_orderInfo).getVisibility());
		r.findViewById(R.id.get_logistics_info).performClick();
		LogisticsInfoActivity l = start(LogisticsInfoActivity.class, next(a));
		// Any log entry under the logistics page's class name marks its reply as handled; after
		// that every field stays blank and no traces are listed.
		waitFor(() -> !ShadowLog.getLogsForTag(LogisticsInfoActivity.class.getName()).isEmpty());
		assertEquals("", text(l, R.id.logistics_states_tv));
		assertEquals("", text(l, R.id.logistics_order_id));
		assertEquals(0, ((ListView) l.findViewById(R.id.logistics_info_lv)).getCount());
	}
}
