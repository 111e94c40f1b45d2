/*
 * Checks the splash screen's timed hand-off. After five seconds of looper time it has started the
 * login page, but if back is pressed and the activity destroyed first, nothing is started.
 */
package com.example.one_shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.example.one_shop.activity.LoginActivity;
import com.example.one_shop.activity.ScreenActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartTest extends ShopTestBase {
	@Test
	public void splashGoesOnToLoginAfterItsDelay() {
		ScreenActivity splash = start(ScreenActivity.class);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertEquals(LoginActivity.class.getName(), next(splash).getComponent().getClassName());
	}

	@Test
	public void backDuringTheSplashOpensNothingLater() {
		ActivityController<ScreenActivity> splash = Robolectric.buildActivity(ScreenActivity.class).setup();
		splash.get().onBackPressed();
		// The controller is taken through pause, stop and destroy before the delay runs out, so
		// the pending launch meets a destroyed splash.
		splash.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(next(splash.get()));
	}
}
