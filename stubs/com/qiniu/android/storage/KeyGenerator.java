// Stand-in for the Qiniu storage SDK, which no registry serves: names the progress record of an upload.
package com.qiniu.android.storage;

import java.io.File;

public interface KeyGenerator {
    String gen(String key, File file);
}
