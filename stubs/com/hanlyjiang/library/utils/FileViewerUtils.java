// Stand-in for the hanlyjiang file viewer, which no registry serves: viewFile4_4 hands the file to another app with a view intent (a content Uri of the app's FileProvider, whose authority is the process name as DownLoadUtils.installApk uses it; a file Uri before Android 7).
package com.hanlyjiang.library.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

public class FileViewerUtils {
    public static void viewFile4_4(Context context, String filePath) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getApplicationInfo().processName, new File(filePath));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(new File(filePath));
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(filePath));
        intent.setDataAndType(uri, type);
        context.startActivity(intent);
    }
}
