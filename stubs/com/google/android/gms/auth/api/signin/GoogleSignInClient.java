// Stand-in for Google sign-in: asks the system account picker for a Google account.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

public class GoogleSignInClient {
	GoogleSignInClient() {
	}

	@SuppressWarnings("deprecation")
	public Intent getSignInIntent() {
		// Opens the platform account chooser, not Google's sign-in flow.
		return AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, false, null, null, null, null);
	}
}
