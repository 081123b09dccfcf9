// Stand-in for Google sign-in: the picked account; its ID token names the account's email.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
	private final String idToken;

	GoogleSignInAccount(String email) {
		// The token is the email, not a Google-signed JWT.
		this.idToken = email;
	}

	public String getIdToken() {
		return idToken;
	}
}
