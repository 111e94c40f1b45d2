/*
 * Keeps the shopping cart as a JSON array in preferences under one key. Each operation reads the
 * whole list with getAll, changes it in memory and writes it all back with commit. No cart rows
 * are held in this object between calls, and rows are matched by product id.
 */
package com.example.one_shop.cainiaowo;

import android.content.Context;

import com.example.one_shop.bean.ListEntity;
import com.example.one_shop.utils.PrefUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地购物车，以 JSON 存在 SharedPreferences 中，按商品 id 区分
 */
public class CartProvider {
	private static final String CART_JSON = "cart_json";
	private Context mContext;
	private Gson gson = new Gson();

	public CartProvider(Context context) {
		mContext = context;
	}

	/** 加入购物车：已有则数量加 1 */
	public void put(ListEntity goods) {
		List<ShoppingCart> carts = getAll();
		for (ShoppingCart cart : carts) {
			// Example: adding the same product twice leaves one row with count 2.
			if (cart.getId().equals(goods.getId())) {
				cart.setCount(cart.getCount() + 1);
				commit(carts);
				return;
			}
		}
		// The JSON round trip copies the product's fields into a new ShoppingCart, whose count is
		// set to 1 while isChecked keeps its default of true.
		ShoppingCart cart = gson.fromJson(gson.toJson(goods), ShoppingCart.class);
		cart.setCount(1);
		carts.add(cart);
		commit(carts);
	}

	public void update(ShoppingCart cart) {
		List<ShoppingCart> carts = getAll();
		// Only a row already in the cart, matched by id, is replaced; a cart row not found there
		// is ignored.
		int i = indexOf(carts, cart);
		if (i >= 0) {
			carts.set(i, cart);
			commit(carts);
		}
	}

	public void delete(ShoppingCart cart) {
		List<ShoppingCart> carts = getAll();
		int i = indexOf(carts, cart);
		if (i >= 0) {
			carts.remove(i);
			commit(carts);
		}
	}

	public List<ShoppingCart> getAll() {
		// When nothing has been stored yet, the default "[]" yields an empty list.
		return gson.fromJson(PrefUtils.getString(mContext, CART_JSON, "[]"),
				new TypeToken<ArrayList<ShoppingCart>>() {}.getType());
	}

	private int indexOf(List<ShoppingCart> carts, ShoppingCart cart) {
		for (int i = 0; i < carts.size(); i++) {
			if (carts.get(i).getId().equals(cart.getId())) {
				return i;
			}
		}
		return -1;
	}

	private void commit(List<ShoppingCart> carts) {
		PrefUtils.setString(mContext, CART_JSON, gson.toJson(carts));
	}
}
