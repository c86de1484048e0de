// Stand-in for Firebase Storage's FirebaseStorage (the file store's entry point): hands out the
// root reference of the store, whose objects are files under stubs/storage/.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
