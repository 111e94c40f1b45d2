/*
 * Robolectric tests of the receipt-address list and form against the test server, starting from
 * two stored addresses. One test adds, edits, changes the default and deletes, reopening the list
 * after each save to read the reloaded rows. One walks through the form's required-field checks in
 * order. One checks that a refused save keeps the form open. Helpers wait for the list to reach a
 * row count and read a row's default marker by its text colour.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.one_shop.activity.AddReceiptAddressActivity;
import com.example.one_shop.activity.ReceiptAddressActivity;
import com.example.one_shop.utils.PrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends ShopTestBase {
	/**
	 * Waits until the list holds exactly rows items, so the caller sees reloaded data rather than
	 * an empty adapter.
	 */
	private static ReceiptAddressActivity open(int rows) {
		ReceiptAddressActivity a = start(ReceiptAddressActivity.class);
		waitFor(() -> list(a).getCount() == rows);
		return a;
	}

	private static ListView list(ReceiptAddressActivity a) {
		ListView lv = a.findViewById(R.id.safe_list_view);
		// populateItems lays out the rows so getChildAt returns row views.
		shadowOf(lv).populateItems();
		return lv;
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static boolean isDefault(ReceiptAddressActivity a, int row) {
		// A row counts as default when its marker's text colour is 0xffc31d29.
		return ((TextView) list(a).getChildAt(row).findViewById(R.id.adress_adp_default)).getCurrentTextColor() == 0xffc31d29;
	}

	private static void type(AddReceiptAddressActivity f, int id, String s) {
		((EditText) f.findViewById(id)).setText(s);
	}

	// 地区轮：广东省 广州市 天河区
	private static void pickArea(AddReceiptAddressActivity f) {
		f.findViewById(R.id.add_receipt_area).performClick();
		// Confirming the latest popup without scrolling accepts the wheel's starting area.
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_area_confirm).performClick();
	}

	private static void save(AddReceiptAddressActivity f) {
		f.findViewById(R.id.add_receipt_btm).performClick();
		// A successful save finishes the form; waiting for that keeps the next list from loading
		// before the save is stored.
		waitFor(f::isFinishing);
	}

	@Test
	public void addEditSetDefaultAndDeleteShowInTheReloadedList() {
		ReceiptAddressActivity list = open(2);
		list.findViewById(R.id.adress_add_new_btn).performClick();
		// The add-new button's Intent opens the form.
		AddReceiptAddressActivity add = start(AddReceiptAddressActivity.class, next(list));
		type(add, R.id.add_receipt_receiver, "李四");
		type(add, R.id.add_receipt_contract, "13900000000");
		pickArea(add);
		type(add, R.id.add_receipt_details, "中山路9号");
		save(add);

		// The new address becomes row 2 and takes the default away from row 0.
		ReceiptAddressActivity added = open(3);
		View row = list(added).getChildAt(2);
		assertEquals("李四", text(row, R.id.adress_adp_name));
		assertEquals("广东省 广州市 天河区 中山路9号", text(row, R.id.adress_adp_detail));
		assertTrue(isDefault(added, 2));
		assertFalse(isDefault(added, 0));

		row.findViewById(R.id.adress_adp_edit_lay).performClick();
		AddReceiptAddressActivity edit = start(AddReceiptAddressActivity.class, next(added));
		// The content root gives text a View to search; the edit form arrives prefilled with the
		// saved phone.
		assertEquals("13900000000", text(edit.findViewById(android.R.id.content), R.id.add_receipt_contract));
		type(edit, R.id.add_receipt_receiver, "王五");
		pickArea(edit);
		type(edit, R.id.add_receipt_details, "人民路1号");
		save(edit);

		ReceiptAddressActivity edited = open(3);
		assertEquals("王五", text(list(edited).getChildAt(2), R.id.adress_adp_name));
		// Making row 1 default must clear the default on row 2.
		list(edited).getChildAt(1).findViewById(R.id.defaultLay).performClick();
		waitFor(() -> isDefault(edited, 1) && !isDefault(edited, 2));
		// Deleting row 0 leaves two rows, with the former row 1 now first.
		list(edited).getChildAt(0).findViewById(R.id.adress_adp_delete_lay).performClick();
		waitFor(() -> list(edited).getCount() == 2);
		assertEquals("湖南省 长沙市 岳麓区麓山路8号", text(list(edited).getChildAt(0), R.id.adress_adp_detail));
		// Deletes the two remaining rows one at a time, waiting for a count of 1 and then 0.
		for (int left = 1; left >= 0; left--) {
			list(edited).getChildAt(0).findViewById(R.id.adress_adp_delete_lay).performClick();
			// Copies left into an effectively final local so the lambda can use it.
			int rows = left;
			waitFor(() -> list(edited).getCount() == rows);
		}
	}

	@Test
	public void formRefusesEachEmptyFieldInTurnAndSavesTheDefaultToggle() {
		AddReceiptAddressActivity f = start(AddReceiptAddressActivity.class);
		EditText name = f.findViewById(R.id.add_receipt_receiver), phone = f.findViewById(R.id.add_receipt_contract),
				details = f.findViewById(R.id.add_receipt_details);
		View btn = f.findViewById(R.id.add_receipt_btm);
		// On an empty form each click stops at the first missing field: name, then phone, then
		// area as a toast, then details.
		btn.performClick();
		assertEquals("此处不能为空", name.getError().toString());
		name.setText("李四");
		btn.performClick();
		assertEquals("此处不能为空", phone.getError().toString());
		phone.setText("13900000000");
		btn.performClick();
		assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast());
		pickArea(f);
		btn.performClick();
		assertEquals("此处不能为空", details.getError().toString());
		details.setText("中山路9号");
		// This click turns off the default toggle, so the new row 2 is not default and row 0 keeps
		// the default.
		f.findViewById(R.id.add_receipt_selected_lay).performClick();
		save(f);

		ReceiptAddressActivity list = open(3);
		assertFalse(isDefault(list, 2));
		assertTrue(isDefault(list, 0));
	}

	@Test
	public void serverRefusalIsToastedAndKeepsTheFormOpen() {
		// With userId set to 99, the server refuses both the add and the edit, as the expected
		// toasts show.
		PrefUtils.setString(RuntimeEnvironment.getApplication(), "userId", "99");
		AddReceiptAddressActivity add = start(AddReceiptAddressActivity.class);
		// These extras put the second form in edit mode for address 1.
		AddReceiptAddressActivity edit = start(AddReceiptAddressActivity.class, new Intent(add, AddReceiptAddressActivity.class)
				.putExtra("id", "1").putExtra("name", "张一").putExtra("phone", "13800000001").putExtra("isEdit", true));
		for (AddReceiptAddressActivity f : new AddReceiptAddressActivity[]{add, edit}) {
			type(f, R.id.add_receipt_receiver, "李四");
			type(f, R.id.add_receipt_contract, "13900000000");
			pickArea(f);
			type(f, R.id.add_receipt_details, "中山路9号");
			f.findViewById(R.id.add_receipt_btm).performClick();
			// 新增多一句"添加失败"，编辑只提示服务器的话
			String last = f == add ? "添加失败" : "请先登录";
			waitFor(() -> last.equals(ShadowToast.getTextOfLatestToast()));
			// A refused save leaves the form running.
			assertFalse(f.isFinishing());
		}
	}
}
