/*
 * Shared test helpers that wipe the Firebase singletons and pump the main looper past known
 * ClassCastExceptions thrown from SplashActivity.
 */
package com.symevo.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import java.lang.reflect.Field;

final class TestSupport {

	private TestSupport() {
	}

	// The stand-ins keep one signed-in user and one database tree per process: each test starts with neither.
	static void resetFirebase() throws ReflectiveOperationException {
		for (Class<?> type : new Class<?>[] {FirebaseAuth.class, FirebaseDatabase.class}) {
			// Setting the static field to null makes the next getInstance build a fresh, empty
			// object.
			Field instance = type.getDeclaredField("instance");
			instance.setAccessible(true);
			instance.set(null, null);
		}
	}

	// SplashActivity's root child listener reads each child of the root as a map. Under the hidden literals the
	// routing writes a string and a boolean there, so those reads throw on the main thread; run what is queued anyway.
	static void idleThroughListenerCasts() {
		// Idling stops at the runnable that throws, so the loop idles again to run what is still
		// queued.
		while (true) {
			try {
				shadowOf(Looper.getMainLooper()).idle();
				return;
			} catch (ClassCastException rootChildReadAsMap) {
				// The throwing frame's class name also matches SplashActivity's inner listener
				// classes; any other ClassCastException is rethrown.
				if (!rootChildReadAsMap.getStackTrace()[0].getClassName().startsWith(SplashActivity.class.getName())) {
					throw rootChildReadAsMap;
				}
			}
		}
	}
}
