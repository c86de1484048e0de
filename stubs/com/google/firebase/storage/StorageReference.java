// Stand-in for Firebase Storage's StorageReference: a path in the store; its download address is
// FirebaseStorage.baseUrl + the path, handed over as the success of a Tasks-API task.
package com.google.firebase.storage;

import android.net.Uri;

import d.h.b.c.j.e_2;
import d.h.b.c.j.v;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String childPath) {
        return new StorageReference(path.isEmpty() ? childPath : path + "/" + childPath);
    }

    public e_2<Uri> getDownloadUrl() {
        v<Uri> task = new v<>();
        task.o(Uri.parse(FirebaseStorage.baseUrl + Uri.encode(path, "/")));
        return task;
    }
}
