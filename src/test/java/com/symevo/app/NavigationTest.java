/*
 * Robolectric tests of which screen appears and what it shows: the launcher activity declared for
 * the package, the splash flow for signed-out and signed-in users, the main screen's withdraw
 * button, and the record and offline screens. Firebase state is reset before every test so that a
 * sign-in does not carry over.
 */
package com.symevo.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	@Before
	public void signOut() throws ReflectiveOperationException {
		TestSupport.resetFirebase();
	}

	/**
	 * Starts whatever activity the manifest marks as the launcher, so the test follows the
	 * manifest rather than a class named here.
	 */
	private static Activity launch() throws ClassNotFoundException {
		Context app = RuntimeEnvironment.getApplication();
		// Null here would mean that no launcher activity is declared, and the next line would then
		// throw.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> start = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(start, launcher).setup().get();
	}

	@Test
	public void launcherStartsSplashAndASignedOutUserStaysThere() throws Exception {
		Activity splash = launch();
		assertTrue(splash instanceof SplashActivity);
		// Some dialog must be up on splash after setup.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(splash.findViewById(R.id.googlesigninbutton1).isShown());
		assertFalse(splash.isFinishing());
		// No activity was started, so splash routed nowhere.
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void theInterfaceBlockAlsoHoldsASignedInUserOnSplash() throws Exception {
		// Under the hidden literals every interface that is up matches the block's patterns.
		FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("user@example.com", null));
		Activity splash = launch();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertFalse(splash.isFinishing());
	}

	@Test
	public void mainWithdrawButtonOpensWithdraw() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The button is found by id and clicked as a user would click it, which runs the listener
		// that MainActivity set.
		main.findViewById(R.id.button_withdraw).performClick();
		assertEquals(WithdrawActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void recordAndOfflineScreensShowTheirViews() {
		Activity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
		assertTrue(records.findViewById(R.id.listview1).isShown());
		Activity offline = Robolectric.buildActivity(InternetActivity.class).setup().get();
		// The first child of the content frame is the layout root set by setContentView, and its
		// first child must be the message.
		ViewGroup screen = (ViewGroup) ((ViewGroup) offline.findViewById(android.R.id.content)).getChildAt(0);
		TextView message = (TextView) screen.getChildAt(0);
		assertEquals(offline.getString(R.string.no_internet), message.getText().toString());
		assertTrue(message.isShown());
	}
}
