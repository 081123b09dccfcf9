// Stand-in replacement for the Firebase Realtime Database client: a value read from the in-memory tree.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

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

	@SuppressWarnings("unchecked")
	public <T> T getValue(GenericTypeIndicator<T> type) {
		return (T) value;
	}

	public boolean exists() {
		return value != null;
	}

	public DataSnapshot child(String path) {
		String childKey = key;
		Object node = value;
		for (String segment : DatabaseReference.segments(Collections.<String>emptyList(), path)) {
			childKey = segment;
			node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
		}
		return new DataSnapshot(childKey, node);
	}
}
