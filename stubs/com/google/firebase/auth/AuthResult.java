// Stand-in for the Firebase Authentication client: the result of a sign-in.
package com.google.firebase.auth;

/**
 * No members here, unlike the real getUser.
 */
public interface AuthResult {
}
