/*
 * Binds cart entries to rows with an image, a check box and a quantity stepper, and keeps a total
 * TextView and a select-all CheckBox in step with the entries' check state. Stepper changes write
 * the new count through CartProvider and recompute the total. Row taps toggle an entry and
 * re-evaluate select-all, and delCart removes checked entries from storage and from the list. Each
 * bind also wires the checkout layout: it packs the checked ids and counts into JSON and opens
 * PayActivity when a user id is known, otherwise LoginActivity. The total is the sum of checked
 * counts, each taken at a unit price of one.
 */
package com.example.one_shop.cainiaowo;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.one_shop.R;
import com.example.one_shop.activity.LoginActivity;
import com.example.one_shop.activity.PayActivity;
import com.example.one_shop.net.OApi;
import com.example.one_shop.utils.EmptyUtil;
import com.example.one_shop.utils.JLog;
import com.example.one_shop.utils.PrefUtils;
import com.example.one_shop.view.NumberAddSubView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CartAdapter extends SimpleAdapter<ShoppingCart> implements
		BaseRecyclerAdapter.OnItemClickListener {
	private CheckBox checkBox;
	private TextView total_price;
	private CartProvider cartProvider;
	private LinearLayout ll;
	private List<String> jsonlist = new ArrayList<String>();
	/**
	 * Resolved again on every bind, first from OApi.uid and then from the stored "userId"
	 * preference; an empty value sends checkout to the login screen.
	 */
	private String uid = "";

	public CartAdapter(Context context, List<ShoppingCart> datas,
			CheckBox checkBox, TextView textView, LinearLayout ll) {
		super(context, R.layout.item_shop, datas);
		setCheckBox(checkBox);
		// total_price must be set before the showTotalPrice call below, which writes into it.
		setTextView(textView);
		cartProvider = new CartProvider(context);
		this.ll = ll;
		// The adapter handles its own row clicks, toggling the tapped entry's check state.
		setOnItemClickListener(this);
		showTotalPrice();
	}

	@Override
	protected void convert(final BaseRViewHolder viewHolder,
			final ShoppingCart cart) {
		viewHolder.getTextView(R.id.txt_goods_name).setText(cart.getGoods_name());
		// The price text starts at "1" and is overwritten with the quantity once the stepper
		// changes.
		viewHolder.getTextView(R.id.txt_price).setText(1+"");//可以改变
		List<String> imgs = cart.getFace_img();
		// Only the first image is shown, so face_img must hold at least one entry or get(0)
		// throws.
		ImageLoader.getInstance().displayImage("http://shop.example/Public/Uploads/"+imgs.get(0), viewHolder.getImageView(R.id.cart_g_image));
		CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.checkbox);
		checkBox.setChecked(cart.isChecked());
		NumberAddSubView numberAddSubView = (NumberAddSubView) viewHolder.getView(R.id.num_control);
		// A stored count of zero is treated as one and written back into the entry, and the total
		// is refreshed because the count changed; a negative count leaves the stepper as it is.
		if (cart.getCount() == 0) {
			numberAddSubView.setValue(1);
			cart.setCount(1);
			showTotalPrice();
		} else if (cart.getCount() > 0) {
			numberAddSubView.setValue(cart.getCount());
		}
		// Both buttons do the same work: show the new value, store it on the entry, persist it
		// through cartProvider.update and recompute the total.
		numberAddSubView.setOnButtonClickListener(new NumberAddSubView.OnButtonClickListener() {
			
			@Override
			public void onButtonSubClick(View view, int value) {
				viewHolder.getTextView(R.id.txt_price).setText(value+"");
				cart.setCount(value);
				cartProvider.update(cart);
				showTotalPrice();
			}
			
			@Override
			public void onButtonAddClick(View view, int value) {
				viewHolder.getTextView(R.id.txt_price).setText(value+"");
				cart.setCount(value);
				cartProvider.update(cart);
				showTotalPrice();
			}
		});
		if (!EmptyUtil.isEmpty(OApi.uid)) {	
			uid = OApi.uid;
		}
		else{
			uid = PrefUtils.getString(context, "userId", "");
		}
		
		// The checkout listener is replaced on each bind and reads datas at click time, so it sees
		// the check states current at the tap.
		ll.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int size  = datas.size();
				try {
					JSONObject check = new JSONObject();
					JSONObject buy_money = new JSONObject();
					for(int i = 0;i<size;i++){
						if(datas.get(i).isChecked()){
							String id = datas.get(i).getId();
							int count = datas.get(i).getCount();
							// check maps the position key to the id, and buy_money maps the id to
							// its count. For example, checked positions 0 and 2 with ids a and b
							// and counts 3 and 1 give check {"0":a,"2":b} and buy_money
							// {a:"3",b:"1"}; two entries sharing an id keep only the later count.
							check.put(i+"",id);
							buy_money.put(id,count+"");
						}
					}
					JSONObject obj = new JSONObject();// buyRecord/appbuy
					JSONObject info = new JSONObject();
					info.put("check",check);
					info.put("buy_money",buy_money);
					obj.put("path","/Home/Buyrecord/appBuy");
					obj.put("info",info);
					// The payload travels as a string extra; without a user id the login screen
					// opens with isFrom 1 and the payload is not passed on.
					if (!EmptyUtil.isEmpty(uid)) {	
						Intent i = new Intent(context,PayActivity.class);
						i.putExtra("info", obj.toString());
						context.startActivity(i);
					} else {
						Intent i = new Intent(context, LoginActivity.class);
						i.putExtra("isFrom", 1);
						context.startActivity(i);
					}
					JLog.i("CartAdapter", obj.toString());
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		});
		
	}

	public void setCheckBox(CheckBox ck) {
		this.checkBox = ck;
		// Tapping the header box applies its new state to every entry and then refreshes the
		// total.
		this.checkBox.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						checkAll_None(checkBox.isChecked());
						showTotalPrice();
					}
				});
	}

	private boolean hasItems() {
		return (datas != null && datas.size() > 0);
	}

	/**
	 * Notifies each position by its index so every row rebinds its check box; does nothing when
	 * datas is null or empty.
	 */
	public void checkAll_None(boolean isChecked) {
		if (hasItems()) {
			int i = 0;
			for (ShoppingCart cart : datas) {
				cart.setIsChecked(isChecked);
				notifyItemChanged(i);
				i++;
			}
		}
	}

	public void setTextView(TextView textView) {
		this.total_price = textView;
	}

	/*
	 * 获取所有选中item的总价
	 */
	private float getTotalPrice() {
		int sum = 0;
		if (!hasItems())
			return sum;
		for (ShoppingCart cart : datas) {
			if (cart.isChecked()) {
				// The double product is narrowed back to int by +=, so three checked entries with
				// counts 2, 1 and 4 give 7, shown as "￥7.0" after widening to float.
				sum += (1.0 * cart.getCount());
			}
		}
		return sum;
	}

	/*
	 * 展示总价
	 */
	public void showTotalPrice() {
		float total = getTotalPrice();
		total_price.setText("￥" + total);
	}

	@Override
	public void onItemClick(View view, int position) {
		ShoppingCart cart = getItem(position);
		// The header box is re-evaluated after the toggle, since one change can complete or break
		// "all checked".
		cart.setIsChecked(!cart.isChecked());
		notifyItemChanged(position);
		updateCheckAll();
		showTotalPrice();
	}
	/*
	 * 删除购物车中的物品
	 */
	public void delCart() {

		if (!hasItems())
			return;
		// Removal goes through the iterator so the list can shrink mid-loop; indexOf runs before
		// remove so notifyItemRemoved gets the row's index at that moment.
		Iterator<ShoppingCart> iterator = datas.iterator();
		while (iterator.hasNext()) {
			ShoppingCart cart = iterator.next();
			if (cart.isChecked()) {
				int position = datas.indexOf(cart);
				cartProvider.delete(cart);
				iterator.remove();
				notifyItemRemoved(position);
			}
		}
	}

	private void updateCheckAll() {
		int count = 0;
		int checkNum = 0;
		// The header is unchecked at the first unchecked entry and checked only when every entry
		// is checked; for an empty list count and checkNum are both zero, so it becomes checked.
		if (datas != null) {
			count = datas.size();
			for (ShoppingCart cart : datas) {
				if (!cart.isChecked()) {
					checkBox.setChecked(false);
					break;
				}
				checkNum++;
			}
			if (count == checkNum) {
				checkBox.setChecked(true);
			}
		}
	}
}
