// Stand-in for the hanlyjiang file viewer, which no registry serves: opening a file in an outside viewer does nothing here.
package com.hanlyjiang.library.utils;

import android.content.Context;

public class FileViewerUtils {
    public static void viewFile4_4(Context context, String filePath) {
    }
}
