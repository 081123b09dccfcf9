/*
 * Checks each generated view binding. Inflating a layout must yield a non-null view field, and
 * binding a root from which one required view was removed must throw IllegalStateException.
 */
package com.symevo.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {
	/**
	 * Inflater taken from the Robolectric application, so layouts inflate without any activity.
	 */
	private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

	@Test
	public void eachBindingInflatesItsLayoutAndBindsItsViews() {
		assertNotNull(MainBinding.inflate(inflater).withdrawButton);
		assertNotNull(SplashBinding.inflate(inflater).signInButton);
		assertNotNull(ProfileBinding.inflate(inflater).logoutButton);
		assertNotNull(RecordBinding.inflate(inflater).listView);
		assertNotNull(RewardBinding.inflate(inflater).titleText);
		assertNotNull(WithdrawBinding.inflate(inflater).info6Text);
		assertNotNull(WithdrawRecordBinding.inflate(inflater).listView);
	}

	@Test
	public void bindingALayoutThatLacksOneOfItsViewsThrows() {
		// Each row names a layout, the id of one view its binding requires, and the matching bind
		// method.
		assertMissingViewThrows(R.layout.main, R.id.imageview4, MainBinding::bind);
		assertMissingViewThrows(R.layout.splash, R.id.googlesigninbutton1, SplashBinding::bind);
		assertMissingViewThrows(R.layout.profile, R.id.logout, ProfileBinding::bind);
		assertMissingViewThrows(R.layout.record, R.id.listview1, RecordBinding::bind);
		assertMissingViewThrows(R.layout.reward, R.id.textview1, RewardBinding::bind);
		assertMissingViewThrows(R.layout.withdraw, R.id.textview6, WithdrawBinding::bind);
		assertMissingViewThrows(R.layout.withdraw_record, R.id.listview1, WithdrawRecordBinding::bind);
	}

	private void assertMissingViewThrows(int layout, int viewId, Consumer<View> bind) {
		// Inflated with no parent, so the returned root is the layout's own top view and bind sees
		// exactly this tree.
		View root = inflater.inflate(layout, null);
		// The found view is detached from its direct parent, which may be nested below the root.
		View view = root.findViewById(viewId);
		((ViewGroup) view.getParent()).removeView(view);
		assertThrows(IllegalStateException.class, () -> bind.accept(root));
	}
}
