/*
 * Robolectric tests of SplashActivity's Google sign-in. Each test starts from a cleared Firebase
 * and a fresh splash, clicks the sign-in button, answers the result as the account picker would,
 * and drains the main looper. They check that a signed-in account reaches MainActivity whether a
 * code comes from the database, from prefs or from nowhere. A cancelled sign-in must show its
 * status and sign no one in.
 */
package com.symevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.codec.strings.runtime.util.StringDecoder;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
	private static final String EMAIL = "user@example.com";

	private SplashActivity splash;

	@Before
	public void launchSignedOut() throws ReflectiveOperationException {
		TestSupport.resetFirebase();
		splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	// Clicks the sign-in button and answers the sign-in intent as the account picker would.
	private void signIn(int resultCode, Intent result) {
		splash.findViewById(R.id.googlesigninbutton1).performClick();
		// The sign-in button must start an activity for result with request code 100.
		ShadowActivity.IntentForResult request = shadowOf(splash).getNextStartedActivityForResult();
		assertEquals(100, request.requestCode);
		// Cleared so the picker intent is not taken for the activity that assertMainOpened expects
		// next.
		shadowOf(splash).clearNextStartedActivities();
		// Hands the result to SplashActivity together with the request it answers.
		shadowOf(splash).receiveResult(request.intent, resultCode, result);
		// Runs the sign-in and database callbacks that the result queued on the main thread.
		TestSupport.idleThroughListenerCasts();
	}

	private static Intent account(String email) {
		// Sign-in reads the email from the account-name extra.
		return new Intent().putExtra(AccountManager.KEY_ACCOUNT_NAME, email);
	}

	// The place routeByEmail reads and writes for the account, named as the code names it.
	private static DatabaseReference accountPlace() {
		return FirebaseDatabase.getInstance().getReference().child(StringDecoder.decode("")).child(EMAIL);
	}

	private SharedPreferences prefs() {
		return splash.getSharedPreferences(StringDecoder.decode(""), Context.MODE_PRIVATE);
	}

	private void assertMainOpened() {
		Intent started = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void aReferrerCodeFoundForTheAccountGoesToPrefsAndMainOpens() {
		HashMap<String, Object> referrer = new HashMap<>();
		referrer.put("code", "R1");
		// Seeded before sign-in, so the routing finds a code at the account's place.
		accountPlace().setValue(referrer);
		signIn(Activity.RESULT_OK, account(EMAIL));
		assertEquals(EMAIL, FirebaseAuth.getInstance().getCurrentUser().getEmail());
		// Prefs must hold the map's string form, here {code=R1}.
		assertEquals(referrer.toString(), prefs().getString(StringDecoder.decode(""), null));
		assertMainOpened();
	}

	@Test
	public void aStoredCodeIsWrittenForTheAccountAndMainOpens() {
		prefs().edit().putString(StringDecoder.decode(""), "C7").apply();
		signIn(Activity.RESULT_OK, account(EMAIL));
		assertMainOpened();
		// A one-element array lets the anonymous listener hand its value out.
		final Object[] stored = new Object[1];
		accountPlace().child(StringDecoder.decode("")).addListenerForSingleValueEvent(new ValueEventListener() {
			@Override
			public void onDataChange(DataSnapshot snapshot) {
				stored[0] = snapshot.getValue();
			}

			@Override
			public void onCancelled(DatabaseError error) {
			}
		});
		// The read arrives through a posted callback, so the looper must run before stored is
		// checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("C7", stored[0]);
	}

	@Test
	public void anAccountWithNoCodeAnywhereGoesToMain() {
		signIn(Activity.RESULT_OK, account(EMAIL));
		assertEquals(EMAIL, FirebaseAuth.getInstance().getCurrentUser().getEmail());
		assertMainOpened();
	}

	@Test
	public void aCancelledSignInShowsTheStatusCode() {
		signIn(Activity.RESULT_CANCELED, null);
		// 12501 is the status that GoogleSignIn reports when the result carries no account.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("12501"));
		assertNull(FirebaseAuth.getInstance().getCurrentUser());
	}
}
