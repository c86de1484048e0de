// Stand-in for the Firebase Realtime Database's DatabaseError.
// The in-process tree never fails, so none is ever made; the callers only receive the type.
package com.google.firebase.database;

public final class DatabaseError {
}
