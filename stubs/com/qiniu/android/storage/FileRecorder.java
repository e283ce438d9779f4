// Stand-in for the Qiniu storage SDK, which no registry serves: keeps resumable-upload progress in a folder.
package com.qiniu.android.storage;

import java.io.File;
import java.io.IOException;

public class FileRecorder {
    private final String directory;

    public FileRecorder(String directory) throws IOException {
        File f = new File(directory);
        if (!f.isDirectory() && !f.mkdirs()) throw new IOException("mkdir failed: " + directory);
        this.directory = directory;
    }
}
