/*
 * Edits a stored user's profile through PersonalDataActivity, its two text sub-pages and its popup
 * pickers, then opens the screen again to check what the server kept. Text fields go through edit,
 * which starts the sub-page from the intent the row click launched and waits for it to finish.
 * Sex, birthday and area go through the popup window Robolectric recorded last. The second test
 * covers a nickname change with no stored user, and a profile whose sex field is missing from the
 * server's store.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.example.one_shop.activity.PersonalDataActivity;
import com.example.one_shop.activity.PersonalDataAutographActivity;
import com.example.one_shop.activity.PersonalDataNicknameActivity;
import com.example.one_shop.utils.PrefUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PersonalDataTest extends ShopTestBase {
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static View popup() {
		// Each click that opens a picker replaces the latest popup, so this must be called after
		// that click.
		return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
	}

	// 点开子页面，输入后提交，等它关闭
	private static void edit(Activity data, int row, Class<? extends Activity> page, int input, String value, int button) {
		data.findViewById(row).performClick();
		Activity a = start(page, next(data));
		((EditText) a.findViewById(input)).setText(value);
		a.findViewById(button).performClick();
		// Waiting for the sub-page to finish also waits for the save's reply, since a refused
		// change leaves the page open, as the second test shows.
		waitFor(a::isFinishing);
	}

	@Test
	public void nicknameSignatureSexBirthdayAndAreaAreSavedAndShownAgain() {
		PrefUtils.setString(RuntimeEnvironment.getApplication(), "userId", "1");
		PersonalDataActivity data = start(PersonalDataActivity.class);
		// Waits for the profile reply before any edit starts.
		waitFor(() -> text(data, R.id.data_nick_name).equals("一元达人"));
		edit(data, R.id.data_nick_name, PersonalDataNicknameActivity.class, R.id.person_input_nickname, "小一", R.id.person_input_btn);
		edit(data, R.id.data_qian_ming, PersonalDataAutographActivity.class, R.id.person_input_qian_ming, "好运来", R.id.person_input_complete);
		data.findViewById(R.id.data_person_sex).performClick();
		popup().findViewById(R.id.btn_pick_women).performClick();
		data.findViewById(R.id.data_person_birth).performClick();
		View date = popup();
		((NumberPicker) date.findViewById(R.id.picker_year)).setValue(1995);
		((NumberPicker) date.findViewById(R.id.picker_month)).setValue(2);
		((NumberPicker) date.findViewById(R.id.picker_day)).setValue(28);
		date.findViewById(R.id.btn_confirm).performClick();
		data.findViewById(R.id.data_now_home).performClick();
		View area = popup();
		((NumberPicker) area.findViewById(R.id.id_area_district)).setValue(2);
		area.findViewById(R.id.btn_area_confirm).performClick();
		// Each change gives one toast: nickname, signature, sex, birthday and area make five, and
		// the last is the completion message.
		waitFor(() -> ShadowToast.shownToastCount() == 5);
		assertEquals("修改完成", ShadowToast.getTextOfLatestToast());

		PersonalDataActivity again = start(PersonalDataActivity.class);
		waitFor(() -> text(again, R.id.data_nick_name).equals("小一"));
		assertEquals("好运来", text(again, R.id.data_qian_ming));
		assertEquals("女", text(again, R.id.data_person_sex));
		// Year 1995, month 2 and day 28 from the pickers come back unpadded as 1995-2-28.
		assertEquals("1995-2-28", text(again, R.id.data_person_birth));
		assertEquals("广东省 广州市 海珠区", text(again, R.id.data_now_home));
	}

	@Test
	public void withoutAStoredUserNoNicknameChangesAndAProfileWithoutSexStillShows() {
		PersonalDataNicknameActivity nick = start(PersonalDataNicknameActivity.class);
		((EditText) nick.findViewById(R.id.person_input_nickname)).setText("小一");
		nick.findViewById(R.id.person_input_btn).performClick();
		waitFor(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
		// With no stored userId the change is refused and the page stays open, and the store's
		// first member keeps its seeded name.
		assertFalse(nick.isFinishing());
		JsonObject member = store().getAsJsonArray("members").get(0).getAsJsonObject();
		assertEquals("一元达人", member.get("dear_name").getAsString());

		// store() returns the live object, so removing sex changes what the server serves next;
		// the per-test reset in ShopTestBase restores it.
		member.remove("sex");
		PrefUtils.setString(RuntimeEnvironment.getApplication(), "userId", "1");
		PersonalDataActivity data = start(PersonalDataActivity.class);
		waitFor(() -> text(data, R.id.data_nick_name).equals("一元达人"));
		assertEquals("", text(data, R.id.data_person_sex));
	}
}
