// Stand-in replacement for the Firebase Realtime Database client: receives changes to a place's children.
package com.google.firebase.database;

public interface ChildEventListener {
	void onChildAdded(DataSnapshot snapshot, String previousChildName);

	void onChildChanged(DataSnapshot snapshot, String previousChildName);

	/**
	 * Never raised here; the real client reports reordered children.
	 */
	void onChildMoved(DataSnapshot snapshot, String previousChildName);

	void onChildRemoved(DataSnapshot snapshot);

	void onCancelled(DatabaseError error);
}
