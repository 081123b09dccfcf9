// Stand-in replacement for the Firebase Realtime Database client: a place in the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DatabaseReference {
	private final FirebaseDatabase database;
	private final List<String> path;

	DatabaseReference(FirebaseDatabase database, List<String> path) {
		this.database = database;
		this.path = path;
	}

	// A path is split on '/', and empty segments are dropped.
	static List<String> segments(List<String> parent, String path) {
		List<String> result = new ArrayList<>(parent);
		for (String segment : path.split("/")) {
			if (!segment.isEmpty()) {
				result.add(segment);
			}
		}
		return result;
	}

	static String keyOf(List<String> path) {
		return path.isEmpty() ? null : path.get(path.size() - 1);
	}

	public DatabaseReference child(String path) {
		return new DatabaseReference(database, segments(this.path, path));
	}

	public DatabaseReference push() {
		return child(database.nextPushKey());
	}

	public Task<Void> setValue(Object value) {
		// The value is written at once and the task is already complete; the real task completes
		// only when the server accepts the write.
		database.write(Collections.singletonMap(path, value));
		return Tasks.forResult(null);
	}

	public Task<Void> updateChildren(Map<String, Object> update) {
		Map<List<String>, Object> values = new LinkedHashMap<>();
		for (Map.Entry<String, Object> entry : update.entrySet()) {
			values.put(segments(path, entry.getKey()), entry.getValue());
		}
		database.write(values);
		return Tasks.forResult(null);
	}

	public ValueEventListener addValueEventListener(ValueEventListener listener) {
		database.listen(path, listener, null);
		return listener;
	}

	public void addListenerForSingleValueEvent(ValueEventListener listener) {
		database.readOnce(path, listener);
	}

	public ChildEventListener addChildEventListener(ChildEventListener listener) {
		database.listen(path, null, listener);
		return listener;
	}

	public void removeEventListener(ValueEventListener listener) {
		database.unlisten(path, listener);
	}

	public void removeEventListener(ChildEventListener listener) {
		database.unlisten(path, listener);
	}

	public void runTransaction(Transaction.Handler handler) {
		database.transact(path, handler);
	}
}
