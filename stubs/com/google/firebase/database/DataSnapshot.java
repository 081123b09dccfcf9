// Stand-in replacement for the Firebase Realtime Database client: a value read from the in-memory tree.
package com.google.firebase.database;

import java.util.Collections;
import java.util.List;

public class DataSnapshot {
	private final String key;
	private final Object value;

	DataSnapshot(String key, Object value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public Object getValue() {
		return value;
	}

	/**
	 * Casts without converting, whereas the real client deserializes to the indicated type.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> type) {
		return (T) value;
	}

	public boolean exists() {
		return value != null;
	}

	public DataSnapshot child(String path) {
		List<String> segments = DatabaseReference.segments(Collections.<String>emptyList(), path);
		return new DataSnapshot(segments.isEmpty() ? key : DatabaseReference.keyOf(segments), FirebaseDatabase.at(value, segments));
	}
}
