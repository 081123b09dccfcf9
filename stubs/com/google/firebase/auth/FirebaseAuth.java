// Stand-in for the Firebase Authentication client: signs in the credential's account for the process, no server.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
	private static FirebaseAuth instance;

	private FirebaseUser currentUser;

	public static synchronized FirebaseAuth getInstance() {
		if (instance == null) {
			instance = new FirebaseAuth();
		}
		return instance;
	}

	public FirebaseUser getCurrentUser() {
		return currentUser;
	}

	// The Google ID token names the account's email.
	public Task<AuthResult> signInWithCredential(AuthCredential credential) {
		// Any non-empty token signs in as that email with no server check, unlike Firebase.
		if (credential.idToken == null || credential.idToken.isEmpty()) {
			return Tasks.forException(new IllegalArgumentException("The credential carries no ID token"));
		}
		currentUser = new FirebaseUser(credential.idToken);
		return Tasks.<AuthResult>forResult(new AuthResult() {
		});
	}
}
