/*
 * Image downloader for Universal Image Loader that adds a fixed Referer header to every HTTP
 * connection it opens, leaving the rest of the connection setup to the base class.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;

import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.IOException;
import java.net.HttpURLConnection;

public class HttpsImageDownloader extends BaseImageDownloader {
    public HttpsImageDownloader(Context context) {
        super(context);
    }

    public HttpsImageDownloader(Context context, int connectTimeout, int readTimeout) {
        super(context, connectTimeout, readTimeout);
    }

    @Override
    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
        HttpURLConnection conn = super.createConnection(url, extra);
        // The header is set after the base class builds the connection, so it goes out with every
        // request made through this downloader.
        conn.setRequestProperty("Referer", "https://api.example");
        //或者自行根据实际情况更换Referer域名
        return conn;
    }
}
