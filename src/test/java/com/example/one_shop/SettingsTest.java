/*
 * Walks the settings list: four rows each open a screen, and the fifth row and its phone number
 * dial the hotline. The exit button clears the stored account and finishes the open screens. The
 * list is populated through Robolectric before clicking, because item clicks and getChildAt need
 * built rows.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.activity.AboutUsActivity;
import com.example.one_shop.activity.AccountSafeActivity;
import com.example.one_shop.activity.MySettingsActivity;
import com.example.one_shop.activity.PersonalDataActivity;
import com.example.one_shop.activity.ReceiptAddressActivity;
import com.example.one_shop.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SettingsTest extends ShopTestBase {
	private static void assertDials(Intent i) {
		assertEquals(Intent.ACTION_DIAL, i.getAction());
		assertEquals("tel:400-800-6666", i.getDataString());
	}

	@Test
	public void rowsOpenAboutUsAndDialTheHotlineAndLogOutClearsTheAccount() {
		Context app = RuntimeEnvironment.getApplication();
		MySettingsActivity settings = start(MySettingsActivity.class);
		ListView rows = settings.findViewById(R.id.setting_list_view);
		shadowOf(rows).populateItems();
		Class<?>[] screens = {PersonalDataActivity.class, ReceiptAddressActivity.class, AccountSafeActivity.class, AboutUsActivity.class};
		// Row i opens screens[i]. next consumes each intent, so the following check reads a new
		// one.
		for (int i = 0; i < screens.length; i++) {
			shadowOf(rows).performItemClick(i);
			assertEquals(screens[i].getName(), next(settings).getComponent().getClassName());
		}
		Activity about = start(AboutUsActivity.class);
		assertEquals("关于我们", ((TextView) about.findViewById(R.id.base_title_tv)).getText().toString());
		// Row 4 and the number view inside it each produce a dial intent for the hotline, checked
		// by assertDials.
		shadowOf(rows).performItemClick(4);
		assertDials(next(settings));
		rows.getChildAt(4).findViewById(R.id.setting_tel_num).performClick();
		assertDials(next(settings));

		for (String k : new String[]{"userId", "userName", "userPwd"})
			PrefUtils.setString(app, k, "1");
		settings.findViewById(R.id.setting_exit_btn).performClick();
		for (String k : new String[]{"userId", "userName", "userPwd"})
			assertEquals("", PrefUtils.getString(app, k, null));
		// Exit also finishes the separately started about page, not just settings.
		assertTrue(settings.isFinishing() && about.isFinishing());
	}
}
