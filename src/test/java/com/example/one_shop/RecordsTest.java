/*
 * Checks the purchase-record screen, whose three tabs each hold a fragment nested inside a
 * top-level fragment, and the codes dialog of a row. The helpers find a tab's list by fragment
 * class through the child fragment managers. They build rows straight from its adapter, so tests
 * read rows without scrolling. WonGoodsTest reuses count and row for its own tabs.
 */
package com.example.one_shop;

import static com.example.one_shop.MyPageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.activity.PurchaseRecordActivity;
import com.example.one_shop.fragment.FragRecordAll;
import com.example.one_shop.fragment.FragRecordKnown;
import com.example.one_shop.fragment.FragRecordRunning;
import com.example.one_shop.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecordsTest extends ShopTestBase {
	// 标签页 tab 的列表，未建好时为 null
	static ListView list(FragmentActivity a, Class<?> tab) {
		// Only the child fragments of each top-level fragment are searched, so a tab is found only
		// when it is nested one level deep.
		for (Fragment f : a.getSupportFragmentManager().getFragments())
			for (Fragment c : f.getChildFragmentManager().getFragments())
				if (tab.isInstance(c) && c.getView() != null) return c.getView().findViewById(R.id.order_list_view);
		return null;
	}

	static int count(FragmentActivity a, Class<?> tab) {
		ListView l = list(a, tab);
		// -1 means the list is not built yet, which lets waitFor keep polling where a null
		// dereference would throw.
		return l == null ? -1 : l.getAdapter().getCount();
	}

	static View row(FragmentActivity a, Class<?> tab, int i) {
		ListView l = list(a, tab);
		// A null convertView makes the adapter build a new view on each call. The list must
		// already exist or this throws.
		return l.getAdapter().getView(i, null, l);
	}

	@Test
	public void threeTabsListTheUsersRecordsByStatus() {
		PrefUtils.setString(RuntimeEnvironment.getApplication(), "userId", "2");
		PurchaseRecordActivity a = start(PurchaseRecordActivity.class);
		ViewGroup tabs = a.findViewById(R.id.pager_tabstrip);
		assertEquals(3, tabs.getChildCount());
		assertEquals("已揭晓", ((TextView) tabs.getChildAt(2)).getText().toString());
		// User 2 has five records in all, two of them still running.
		waitFor(() -> count(a, FragRecordAll.class) == 5 && count(a, FragRecordRunning.class) == 2);
		assertEquals("小米手环", text(row(a, FragRecordRunning.class, 1), R.id.record_goods_tv));
		tabs.getChildAt(2).performClick();
		// The known tab's list is waited for only after its tab is clicked.
		waitFor(() -> count(a, FragRecordKnown.class) == 3);
		View r = row(a, FragRecordKnown.class, 0);
		assertEquals("100元 话费充值卡", text(r, R.id.record_goods_tv));
		assertEquals("100.00", text(r, R.id.record_price_tv));
		assertEquals("100", text(r, R.id.record_part_in_tv));
		// The selected tab's text turns red_title.
		assertEquals(a.getResources().getColor(R.color.red_title), ((TextView) tabs.getChildAt(2)).getCurrentTextColor());
	}

	@Test
	public void codesDialogListsThatRowsOwnCodes() {
		PurchaseRecordActivity a = start(PurchaseRecordActivity.class);
		// No userId is stored here, and the all tab then lists eight records.
		waitFor(() -> count(a, FragRecordAll.class) == 8);
		View r = row(a, FragRecordAll.class, 6);
		// Row 0 is built after row 6, so the assertions on r hold after another row has been
		// bound.
		row(a, FragRecordAll.class, 0);
		assertEquals("小米手环", text(r, R.id.record_goods_tv));
		assertEquals("5", text(r, R.id.record_part_in_tv));
		r.findViewById(R.id.record_all_code_tv).performClick();
		Dialog d = ShadowDialog.getLatestDialog();
		GridView g = d.findViewById(R.id.dialog_codes_lay);
		List<String> codes = new ArrayList<>();
		for (int i = 0; i < g.getAdapter().getCount(); i++)
			codes.add(text(g.getAdapter().getView(i, null, g), R.id.codes_in_dialog));
		assertEquals(Arrays.asList("10000011", "10000012", "10000013", "10000014", "10000015"), codes);
		// Back does not close the dialog; only its cancel view does.
		d.onBackPressed();
		assertTrue(d.isShowing());
		d.findViewById(R.id.dialog_cancle_tv).performClick();
		assertFalse(d.isShowing());
	}
}
