// Stand-in replacement for the Firebase Realtime Database client: one in-memory tree per process, no server.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {
	private static FirebaseDatabase instance;

	// Inner nodes are TreeMaps, so children keep key order; a removed or empty node is null.
	private Object data;
	private long pushCount;
	private final List<Listener> listeners = new ArrayList<>();

	/**
	 * Builds itself with no app set up; the real getInstance throws IllegalStateException when no
	 * default FirebaseApp exists.
	 */
	public static synchronized FirebaseDatabase getInstance() {
		if (instance == null) {
			instance = new FirebaseDatabase();
		}
		return instance;
	}

	public DatabaseReference getReference() {
		return new DatabaseReference(this, Collections.<String>emptyList());
	}

	public DatabaseReference getReference(String path) {
		return getReference().child(path);
	}

	synchronized String nextPushKey() {
		// Keys are '-' plus a 19-digit count, so the third push gives -0000000000000000003; real
		// push keys are time-based with random characters.
		return String.format("-%019d", ++pushCount);
	}

	synchronized Object read(List<String> path) {
		return copy(at(data, path));
	}

	static Object at(Object node, List<String> path) {
		for (String segment : path) {
			node = node instanceof Map ? ((Map<?, ?>) node).get(segment) : null;
		}
		return node;
	}

	synchronized void write(Map<List<String>, Object> values) {
		for (Map.Entry<List<String>, Object> entry : values.entrySet()) {
			data = put(data, entry.getKey(), 0, normalize(entry.getValue()));
		}
		for (Listener listener : new ArrayList<>(listeners)) {
			listener.refresh();
		}
	}

	synchronized void listen(List<String> path, ValueEventListener valueListener, ChildEventListener childListener) {
		Listener listener = new Listener(path, valueListener, childListener);
		listeners.add(listener);
		listener.refresh();
	}

	// A listener is removed from the place it was added to.
	synchronized void unlisten(List<String> path, Object listener) {
		for (Iterator<Listener> it = listeners.iterator(); it.hasNext(); ) {
			Listener registered = it.next();
			if (registered.path.equals(path) && (registered.valueListener == listener || registered.childListener == listener)) {
				it.remove();
			}
		}
	}

	// The handler sees the stored value and, unless it aborts, its result is written, all under one lock.
	synchronized void transact(final List<String> path, final Transaction.Handler handler) {
		// The handler runs once, here on the calling thread; the real client runs it in the
		// background and may run it again.
		Transaction.Result result = handler.doTransaction(new MutableData(read(path)));
		if (result.success) {
			write(Collections.singletonMap(path, result.value));
		}
		final boolean committed = result.success;
		final DataSnapshot snapshot = new DataSnapshot(DatabaseReference.keyOf(path), read(path));
		post(new Runnable() {
			@Override
			public void run() {
				handler.onComplete(null, committed, snapshot);
			}
		});
	}

	synchronized void readOnce(List<String> path, ValueEventListener listener) {
		postValue(path, read(path), listener);
	}

	private static void postValue(List<String> path, Object value, final ValueEventListener listener) {
		final DataSnapshot snapshot = new DataSnapshot(DatabaseReference.keyOf(path), value);
		post(new Runnable() {
			@Override
			public void run() {
				listener.onDataChange(snapshot);
			}
		});
	}

	private static Object put(Object node, List<String> path, int depth, Object value) {
		if (depth == path.size()) {
			return value;
		}
		@SuppressWarnings("unchecked")
		TreeMap<String, Object> children = node instanceof TreeMap ? (TreeMap<String, Object>) node : new TreeMap<String, Object>();
		Object child = put(children.get(path.get(depth)), path, depth + 1, value);
		if (child == null) {
			children.remove(path.get(depth));
		} else {
			children.put(path.get(depth), child);
		}
		return children.isEmpty() ? null : children;
	}

	// Values are kept as the real client returns them: integral numbers as Long, objects as maps.
	private static Object normalize(Object value) {
		if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
			return ((Number) value).longValue();
		}
		if (value instanceof Map) {
			TreeMap<String, Object> children = new TreeMap<>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				Object child = normalize(entry.getValue());
				if (child != null) {
					children.put(String.valueOf(entry.getKey()), child);
				}
			}
			return children.isEmpty() ? null : children;
		}
		return value;
	}

	private static Object copy(Object node) {
		if (!(node instanceof Map)) {
			return node;
		}
		HashMap<String, Object> result = new HashMap<>();
		for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
			result.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
		}
		return result;
	}

	// Callbacks run on the main thread after the call that caused them returns, as the real client's do.
	private static void post(Runnable runnable) {
		new Handler(Looper.getMainLooper()).post(runnable);
	}

	private class Listener {
		private final List<String> path;
		private final ValueEventListener valueListener;
		private final ChildEventListener childListener;
		private boolean delivered;
		private Object last;

		Listener(List<String> path, ValueEventListener valueListener, ChildEventListener childListener) {
			this.path = path;
			this.valueListener = valueListener;
			this.childListener = childListener;
		}

		void refresh() {
			Object now = read(path);
			if (delivered && Objects.equals(now, last)) {
				return;
			}
			Object before = last;
			delivered = true;
			last = now;
			if (valueListener != null) {
				postValue(path, now, valueListener);
			} else {
				diffChildren(before instanceof Map ? (Map<?, ?>) before : Collections.emptyMap(), now instanceof Map ? (Map<?, ?>) now : Collections.emptyMap());
			}
		}

		private void diffChildren(Map<?, ?> before, Map<?, ?> now) {
			String previous = null;
			// Plain string order puts key 10 before 9; the real client sorts keys that are 32-bit
			// integers first, in numeric order.
			for (Map.Entry<?, ?> entry : new TreeMap<>(now).entrySet()) {
				final String key = (String) entry.getKey();
				final DataSnapshot snapshot = new DataSnapshot(key, entry.getValue());
				final String previousKey = previous;
				previous = key;
				if (!before.containsKey(key)) {
					post(new Runnable() {
						@Override
						public void run() {
							childListener.onChildAdded(snapshot, previousKey);
						}
					});
				} else if (!Objects.equals(before.get(key), entry.getValue())) {
					post(new Runnable() {
						@Override
						public void run() {
							childListener.onChildChanged(snapshot, previousKey);
						}
					});
				}
			}
			for (Map.Entry<?, ?> entry : before.entrySet()) {
				if (!now.containsKey(entry.getKey())) {
					final DataSnapshot snapshot = new DataSnapshot((String) entry.getKey(), entry.getValue());
					post(new Runnable() {
						@Override
						public void run() {
							childListener.onChildRemoved(snapshot);
						}
					});
				}
			}
		}
	}
}
