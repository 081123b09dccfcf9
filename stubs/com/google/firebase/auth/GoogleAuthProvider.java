// Stand-in for the Firebase Authentication client: makes a credential from a Google sign-in.
package com.google.firebase.auth;

public class GoogleAuthProvider {
	public static AuthCredential getCredential(String idToken, String accessToken) {
		// The access token is ignored here.
		return new AuthCredential(idToken);
	}
}
