// Stand-in for Firebase Storage's StorageReference: a path in the store, kept as a file under
// stubs/storage/ (read the way the database stand-in reads stubs/database.json). Its download
// address is that file's file: URI, handed over as the success of a Tasks-API task; the task
// fails when no object is stored at the path.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.CompletableTask;

public class StorageReference {
    private static final File ROOT = new File("stubs/storage");

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String childPath) {
        return new StorageReference(path.isEmpty() ? childPath : path + "/" + childPath);
    }

    public Task<Uri> getDownloadUrl() {
        CompletableTask<Uri> task = new CompletableTask<>();
        File file = new File(ROOT, path);
        if (file.isFile()) {
            task.setResult(Uri.fromFile(file.getAbsoluteFile()));
        } else {
            task.setException(new FileNotFoundException("no object at " + path));
        }
        return task;
    }
}
