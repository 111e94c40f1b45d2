package com.example.one_shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.example.one_shop.server.ShopServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

/** Every test runs the app's own classes under Robolectric against the stand-in shop server. */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {
	@BeforeClass
	public static void startServer() throws Exception {
		ShopServer.start();
	}

	@Before
	public void freshStore() {
		ShopServer.reset();
	}

	/** The stand-in server's live store, for a test to change what it serves. */
	public static JsonObject store() {
		return ReflectionHelpers.getField(ReflectionHelpers.getStaticField(ShopServer.class, "shop"), "db");
	}

	/** Idles the main looper until the condition holds: replies come back from a background thread. */
	public static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	public static <T extends Activity> T start(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	public static <T extends Activity> T start(Class<T> screen) {
		return Robolectric.buildActivity(screen).setup().get();
	}

	public static Intent next(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}
}
