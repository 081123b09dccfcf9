// Stand-in for the Firebase app setup: there is no Firebase project configuration here, so nothing is set up.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
	public static FirebaseApp initializeApp(Context context) {
		// Sets nothing up, unlike Firebase's default-app setup.
		return null;
	}
}
