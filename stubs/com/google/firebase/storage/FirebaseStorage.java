// Stand-in for Firebase Storage's FirebaseStorage (the file store's entry point): hands out the
// root reference; download addresses are built under baseUrl, a setting that points at this machine.
package com.google.firebase.storage;

public class FirebaseStorage {
    /** Where stored files are served from; a file's address is baseUrl + its path. */
    public static String baseUrl = "http://localhost:8080/storage/";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }
}
