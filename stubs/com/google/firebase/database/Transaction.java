// Stand-in replacement for the Firebase Realtime Database client: a transaction's handler and its outcome.
package com.google.firebase.database;

public class Transaction {
	public interface Handler {
		Result doTransaction(MutableData currentData);

		void onComplete(DatabaseError error, boolean committed, DataSnapshot currentData);
	}

	public static class Result {
		final boolean success;
		final Object value;

		Result(boolean success, Object value) {
			this.success = success;
			this.value = value;
		}
	}

	/**
	 * Keeps only the value, unlike Firebase, which keeps the node with its priority.
	 */
	public static Result success(MutableData resultData) {
		return new Result(true, resultData.getValue());
	}

	public static Result abort() {
		return new Result(false, null);
	}
}
