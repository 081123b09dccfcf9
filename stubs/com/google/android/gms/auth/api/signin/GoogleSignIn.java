// Stand-in for Google sign-in: the sign-in intent is the system account picker, whose result names the account.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
	private static final int SIGN_IN_CANCELLED = 12501;

	public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
		return new GoogleSignInClient();
	}

	public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
		// Any intent without an account name fails with 12501; the real call reads Google's
		// sign-in result.
		String email = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
		if (email == null) {
			return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
		}
		return Tasks.forResult(new GoogleSignInAccount(email));
	}
}
