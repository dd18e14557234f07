// Stand-in for com.google.firebase:firebase-storage (com.google.firebase.storage.StorageReference), which no
// registry here serves. An object's bytes live in a file (see FirebaseStorage); its download URL is a file:// Uri.
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;   // "" is the root

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    /** A reference below this one; slashes separate levels, empty levels are dropped. */
    public StorageReference child(String pathString) {
        if (pathString == null || pathString.isEmpty()) throw new IllegalArgumentException("childName cannot be null or empty");
        StringBuilder child = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (segment.isEmpty()) continue;
            if (child.length() > 0) child.append('/');
            child.append(segment);
        }
        return new StorageReference(storage, child.toString());
    }

    /** Stores the bytes as this object, replacing any earlier ones. */
    public UploadTask putBytes(byte[] bytes) {
        if (bytes == null) throw new IllegalArgumentException("bytes cannot be null");
        if (path.isEmpty()) throw new IllegalArgumentException("Cannot upload to the root of the bucket");
        byte[] copy = bytes.clone();
        UploadTask task = new UploadTask();
        File file = file();
        post(() -> {
            try {
                File dir = file.getParentFile();
                if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("Cannot create " + dir);
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(copy);
                }
                task.source.setResult(task.newSnapshot());
            } catch (IOException e) {
                task.source.setException(new FirebaseException("An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
            }
        });
        return task;
    }

    /** A file:// Uri to the stored bytes; fails if nothing was uploaded here. */
    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> source = new TaskCompletionSource<>();
        File file = file();
        post(() -> {
            if (!path.isEmpty() && file.isFile()) source.setResult(Uri.fromFile(file));
            else source.setException(new FirebaseException("Object does not exist at location."));
        });
        return source.getTask();
    }

    private File file() {
        return new File(storage.root(), path);
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
