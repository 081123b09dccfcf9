// Stand-in replacement for the Firebase Realtime Database client: the in-memory tree raises no errors.
package com.google.firebase.database;

public class DatabaseError {
	private final int code;
	private final String message;

	/**
	 * Never built, so no error reaches onCancelled here.
	 */
	private DatabaseError(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}
}
