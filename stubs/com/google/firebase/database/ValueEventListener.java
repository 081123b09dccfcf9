// Stand-in replacement for the Firebase Realtime Database client: receives a place's value.
package com.google.firebase.database;

public interface ValueEventListener {
	void onDataChange(DataSnapshot snapshot);

	void onCancelled(DatabaseError error);
}
