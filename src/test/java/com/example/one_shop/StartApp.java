/*
 * Boots the app from ScreenActivity and advances the main looper past the splash delay. It then
 * signs in with the seeded phone and password, and prints the main page's visible text once its
 * share text has loaded. It asserts only that the main page opened and writes its result to
 * standard output.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.one_shop.activity.LoginActivity;
import com.example.one_shop.activity.MainActivity;
import com.example.one_shop.activity.ScreenActivity;

import org.junit.Test;

import java.time.Duration;

/**
 * The README's start command (`mvn -q test -Dtest=StartApp`): runs the app from its launcher in Robolectric
 * against the stand-in server, logs in the seeded account and prints what the home page shows.
 */
public class StartApp extends ShopTestBase {
	@Test
	public void run() {
		ScreenActivity splash = start(ScreenActivity.class);
		// Five seconds of looper time lets the splash's delayed launch of the login page run.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		LoginActivity login = start(LoginActivity.class, next(splash));
		((EditText) login.findViewById(R.id.login_phone)).setText("13800000001");
		((EditText) login.findViewById(R.id.login_pwd)).setText("12345678");
		login.findViewById(R.id.login_btn).performClick();
		waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
		MainActivity main = start(MainActivity.class, next(login));
		assertEquals(MainActivity.class, main.getClass());
		View home = main.findViewById(R.id.fragmain_title).getRootView();
		TextView share = main.findViewById(R.id.fraghome_shar1_tx);
		// Waits for the home data from the server, then idles one more second for work posted
		// after it.
		waitFor(() -> share.getText().length() > 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("== " + main.getClass().getSimpleName() + ", home page ==");
		System.out.println(text(home));
	}

	/**
	 * Walks the view tree depth first and returns one line per non-empty TextView. A view that is
	 * not VISIBLE drops its whole subtree, and EditText contents are left out.
	 */
	private static String text(View v) {
		StringBuilder out = new StringBuilder();
		if (v.getVisibility() != View.VISIBLE) return "";
		if (v instanceof TextView && !(v instanceof EditText) && ((TextView) v).getText().length() > 0)
			out.append(((TextView) v).getText()).append('\n');
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.append(text(((ViewGroup) v).getChildAt(i)));
		return out.toString();
	}
}
