/*
 * Shows a local file inside a Tencent X5 TbsReaderView that is added to fl_rootview. Callers start
 * it through viewFile, which puts the path in an extra that onCreate$original reads back. A blank
 * or non-file path ends the activity at once. displayFile asks the reader to preOpen by extension,
 * then shows either the reader or an error layout whose buttons retry or hand the file to another
 * app. After a good open, a delayed depth-first scan of the reader's views clicks the
 * cancel-loading label and then the load label, guarded by two flags shared across calls.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hanlyjiang.library.utils.FileViewerUtils;
import com.tencent.smtt.sdk.TbsReaderView;
import com.melveren.pianoclass_tearcher.R;

import java.io.File;

/**
 * 使用腾讯x5 sdk 加载文件
 */
public class TBSFileViewActivity extends AppCompatActivity implements  TbsReaderView.ReaderCallback{
    private static final String TAG = "TBSFileViewActivity";
    public static final String FILE_PATH = "filePath";

    /**
     * Stays null when onCreate$original ends early on a bad path, which is why onDestroy checks
     * it.
     */
    private TbsReaderView mTbsReaderView;
    private FrameLayout rootViewParent;
    private ViewGroup errorHandleLayout;
    /**
     * Read by both error-layout buttons, so they act on the path loaded at creation.
     */
    private String filePath;


    /**
     * 使用X5内核预览文件
     *
     * @param fileUrl 文件路径
     */
    public static void viewFile(Context context, String fileUrl) {
        Intent intent = new Intent(context, TBSFileViewActivity.class);
        intent.putExtra(FILE_PATH, fileUrl);
        context.startActivity(intent);
    }

    /**
     * Returns the segment after the last slash, up to that segment's first dot:
     * "docs/report.v2.pdf" gives "report". A name with no dot keeps its whole tail, and null gives
     * an empty string.
     */
    public static String getFileName(String originUrl) {
        if (originUrl == null) {
            return "";
        }
        int start = originUrl.lastIndexOf("/") + 1;
        if (start == -1) {
            return originUrl;
        }
        int end = originUrl.indexOf(".", start);
        if (end == -1) {
            return originUrl.substring(start);
        }
        return originUrl.substring(start, end);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Goes through the timing proxy, which calls onCreate$original.
        TBSFileViewActivity$_boostWeave.MethodProxy_onCreate2(TBSFileViewActivity.this,savedInstanceState);
   } final void onCreate$original (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pptshow);
        ButterKnife.bind(this);

        TextView textTitle = (TextView) findViewById(R.id.toolbar_title);
        if (null != textTitle) {
            textTitle.setText(R.string.course_leader);
        }
        rootViewParent = findViewById(R.id.fl_rootview);
        // 加载失败
        errorHandleLayout = findViewById(R.id.ll_error_handle);
        // The button listeners are set before the path check, so they exist even if the activity
        // finishes right after.
        initErrorHandleLayout(errorHandleLayout);
        filePath = handleIntent();
        // Needs an existing regular file. A directory or a missing path shows a toast and finishes
        // before any reader is built.
        if (TextUtils.isEmpty(filePath) || !new File(filePath).isFile()) {
            Toast.makeText(this, getString(R.string.file_not_exist), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        //本地文件查看
        mTbsReaderView = new TbsReaderView(this, this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mTbsReaderView.setLayoutParams(layoutParams);
        rootViewParent.addView(mTbsReaderView);
        displayFile(filePath);
    }




    private void initErrorHandleLayout(ViewGroup layout) {
        findViewById(R.id.btn_retry_with_tbs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 尝试通过默认的Tbs内核加载
                displayFile(filePath);
            }
        });
        findViewById(R.id.btn_view_with_other_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 使用其他应用查看文件
                FileViewerUtils.viewFile4_4(v.getContext(), filePath);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void callToback() {
        finish();
    }

    /*
     * 处理Intent
     */
    private String handleIntent() {
        if (getIntent() != null) {
            return getIntent().getStringExtra(FILE_PATH);
        }
        return null;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCallBackAction(Integer integer, Object o, Object o1) {
        Log.d(TAG, "onCallBackAction " + integer + "," + o + "," + o1);
    }


    /**
     * 使用Tbs引擎查看文件
     * 具体参照API中的配置
     */
    private void displayFile(String mFilePath) {
        Bundle bundle = new Bundle();
        bundle.putString("filePath", mFilePath);
        bundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // preOpen takes the extension from parseFormat. On false, the error layout replaces the
        // reader.
        if (mTbsReaderView.preOpen(parseFormat(mFilePath), true)) {
            mTbsReaderView.openFile(bundle);
            // 显示加载内容
            mTbsReaderView.setVisibility(View.VISIBLE);
            errorHandleLayout.setVisibility(View.GONE);
            // Waits 500 ms so the reader's child views exist before they are scanned.
            mTbsReaderView.postDelayed(() -> bianliViewGroup(mTbsReaderView), 500);
        } else {
            // 隐藏加载内容,显示加载错误提示
            mTbsReaderView.setVisibility(View.GONE);
            errorHandleLayout.setVisibility(View.VISIBLE);
        }
    }
    /**
     * findretry starts true and findcancle false, so a scan first looks only for the cancel label.
     * Neither flag is ever reset, so the automatic clicks run at most once per activity.
     */
    boolean findretry = true,findcancle ;
    // 遍历阅读器视图，自动点击“取消加载”，之后再点击“加载”
    private void bianliViewGroup(ViewGroup group) {
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            // Stops this level once both clicks are done. Nested calls check again before each of
            // their own children.
            if (findretry&&findcancle) {
                break;
            }
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                bianliViewGroup((ViewGroup) child);
            } else if (child instanceof TextView) {
                TextView textView = (TextView) child;
                Log.e("carodPianoTBS", "find textview:" + textView.getText());
                if ("取消加载".equals(textView.getText()) && !findcancle) {
                    // Setting findretry false arms the load branch for the rescan scheduled below.
                    findcancle = true;
                    findretry = false;
                    runOnUiThread(() -> {
                        child.callOnClick();
                        // After 300 ms the whole reader tree is scanned again to find the load
                        // label.
                        child.postDelayed(()->{
                            bianliViewGroup(mTbsReaderView);
                        },300);
                    });
                } else if ("加载".equals(textView.getText()) && !findretry) {
                    // Marks both clicks done, so later scans break at once.
                    findretry = true;
                    runOnUiThread(() -> {
                        child.callOnClick();
                    });
                }
            }
        }
    }

    private String parseFormat(String fileUrl) {
        // Returns the text after the last dot: "a/b.PDF" gives "PDF". With no dot, lastIndexOf
        // gives -1 and the whole path comes back.
        return fileUrl.substring(fileUrl.lastIndexOf(".") + 1);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTbsReaderView != null) {
            // Stops the reader only if onCreate$original got far enough to create it.
            mTbsReaderView.onStop();
        }
    }

}
