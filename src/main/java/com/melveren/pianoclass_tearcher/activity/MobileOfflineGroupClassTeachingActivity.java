/*
 * Screen built in code with a title and a finish button. onCreate reads four intent extras into
 * fields and closes at once if busiId is empty. The button posts those fields as a JSON body to
 * addTextbookCourse on an IO thread and handles the reply on the main thread. Reply code "0"
 * closes the screen; any other reply shows its message and enables the button again. The
 * subscription is kept so that onDestroy can dispose of it.
 */
package com.melveren.pianoclass_tearcher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import ysgq.yuehyf.com.communication.utils.RetrofitUtils;

/**
 * Teaching a textbook course (busiId, busiType "1") of an offline group class on the phone
 * (route /groupCourse/OfflineGroupClassTeachingActivity). Finishing adds the textbook course to
 * the lesson through addTextbookCourse.
 */
public class MobileOfflineGroupClassTeachingActivity extends AppCompatActivity {

    /**
     * Only busiId is checked; the other extras may be null and are sent unchanged.
     */
    private String busiId;
    private String busiType;
    private String branchId;
    private String courseId;
    private Button finishBtn;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        busiId = getIntent().getStringExtra("busiId");
        busiType = getIntent().getStringExtra("busiType");
        branchId = getIntent().getStringExtra("branchId");
        courseId = getIntent().getStringExtra("courseId");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView title = new TextView(this);
        title.setText(R.string.go_class);
        root.addView(title);
        finishBtn = new Button(this);
        finishBtn.setText(R.string.finish_class);
        finishBtn.setOnClickListener(v -> finishTeaching());
        root.addView(finishBtn);
        setContentView(root);
        // This check runs after setContentView, so the toast shows and finish() takes effect after
        // onCreate returns.
        if (TextUtils.isEmpty(busiId)) {
            ToastUtils.showToast(this, getString(R.string.kejian_cant_read));
            finish();
        }
    }

    private void finishTeaching() {
        // The button stays disabled while the request runs, so repeated taps cannot send
        // duplicates; both failure paths enable it again.
        finishBtn.setEnabled(false);
        // A HashMap accepts null values, so missing extras still get their keys.
        Map<String, Object> map = new HashMap<>();
        map.put("busiId", busiId);
        map.put("busiType", busiType);
        map.put("branchId", branchId);
        map.put("courseId", courseId);
        disposable = RetrofitUtils.getInstance().addTextbookCourse(RetrofitUtils.getJsonRequestBody(map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if ("0".equals(bean.getReplyCode())) {
                        finish();
                    } else {
                        // Concatenating with "" turns a null reply message into the text "null"
                        // instead of passing null to the toast.
                        ToastUtils.showToast(this, "" + bean.getReplyMsg());
                        finishBtn.setEnabled(true);
                    }
                }, throwable -> {
                    ToastUtils.showToast(this, getString(R.string.save_error));
                    finishBtn.setEnabled(true);
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is null when the button was never tapped; disposing stops the callbacks from
        // reaching a destroyed activity.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
