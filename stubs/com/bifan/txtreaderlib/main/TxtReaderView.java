// Stand-in for HwTxtReader, which no registry serves: a text file reader: the file is read off the main thread and shown as scrollable text.
package com.bifan.txtreaderlib.main;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bifan.txtreaderlib.bean.TxtMsg;
import com.bifan.txtreaderlib.interfaces.ILoadListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The text is shown as one scrolling TextView in this stub, unlike HwTxtReader, which lays the
 * text out in pages itself.
 */
public class TxtReaderView extends ScrollView {
    private final TextView textView;

    public TxtReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextSize(18);
        textView.setLineSpacing(0, 1.3f);
        addView(textView);
    }

    public void loadTxtFile(String filePath, ILoadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (filePath == null || !new File(filePath).isFile()) {
            listener.onFail(TxtMsg.FileNoExist);
            return;
        }
        listener.onMessage("start read file");
        new Thread(() -> {
            try {
                String text = new String(Files.readAllBytes(new File(filePath).toPath()), StandardCharsets.UTF_8);
                main.post(() -> {
                    textView.setText(text);
                    listener.onSuccess();
                });
            } catch (IOException e) {
                main.post(() -> listener.onFail(TxtMsg.InitError));
            }
        }).start();
    }
}
