// Stand-in replacement for the Firebase Realtime Database client: names the type a value is read as.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
