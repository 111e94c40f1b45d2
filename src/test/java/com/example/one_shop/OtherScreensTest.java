/*
 * Opens three screens that take no intent extras and checks their titles and basic actions.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.example.one_shop.activity.CountActivity;
import com.example.one_shop.activity.GuideActivity;
import com.example.one_shop.activity.ProductDetailActivity;
import com.example.one_shop.activity.SeleCounActivity;
import com.example.one_shop.activity.SharActivity;

import org.junit.Test;

public class OtherScreensTest extends ShopTestBase {
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	@Test
	public void guideCountAndProductDetailOpen() {
		// The guide must stay open and show its pager.
		GuideActivity guide = start(GuideActivity.class);
		assertFalse(guide.isFinishing());
		assertTrue(guide.findViewById(R.id.guide_mViewPager).isShown());

		// The count screen's back arrow finishes it.
		CountActivity count = start(CountActivity.class);
		assertEquals("计算详情", text(count, R.id.view_title_tx));
		count.findViewById(R.id.view_left_back).performClick();
		assertTrue(count.isFinishing());

		// With no extras the product detail shows 第666期; its period title opens the period picker
		// and its share button opens the share list.
		ProductDetailActivity detail = start(ProductDetailActivity.class);
		assertEquals("商品详情", text(detail, R.id.title_center_text));
		assertEquals("第666期", text(detail, R.id.title_right_text));
		detail.findViewById(R.id.title_right_text).performClick();
		assertEquals(SeleCounActivity.class.getName(), next(detail).getComponent().getClassName());
		detail.findViewById(R.id.detail_shar).performClick();
		assertEquals(SharActivity.class.getName(), next(detail).getComponent().getClassName());
	}
}
