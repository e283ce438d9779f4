package com.melveren.pianoclass_tearcher.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.widget.TextView;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.utils.DownLoadSpeedUtil;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Network check, opened from the Mine tab and the lesson calendar when a network is up: on Wi-Fi
 * it downloads the server's test file, then uploads for three seconds, showing each speed twice a second.
 */
public class NetdetectionActivity extends BaseActivity implements DownLoadSpeedUtil.OverLister {
    private static final int PERIOD = 500;
    private static final int UPLOAD_POLLS = 6;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int uid = Process.myUid();
    private DownLoadSpeedUtil speedUtil;
    private TextView tvDownSpeed;
    private TextView tvUpSpeed;
    private int upPolls = -1;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // getNetSpeed is polled during the upload too: the upload loop stops a second after it is not.
            String down = DownLoadSpeedUtil.speedFormat(DownLoadSpeedUtil.getNetSpeed(uid));
            if (upPolls < 0) {
                tvDownSpeed.setText(down);
            } else {
                tvUpSpeed.setText(DownLoadSpeedUtil.speedFormat(DownLoadSpeedUtil.getUpNetSpeed(uid)));
                upPolls++;
            }
            if (upPolls < UPLOAD_POLLS) handler.postDelayed(this, PERIOD);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        setContentView(R.layout.activity_netdetection);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        tvDownSpeed = findViewById(R.id.tv_down_speed);
        tvUpSpeed = findViewById(R.id.tv_up_speed);
        speedUtil = new DownLoadSpeedUtil(this);
        speedUtil.downStart(this, GlobalUtils.baseUrl + "files/wifispeed.test", uid);
    }

    @Override
    public void startgetspeed() {
        speedUtil.startinit();
        handler.postDelayed(poll, PERIOD);
    }

    @Override
    public void over() {
        tvDownSpeed.setText(DownLoadSpeedUtil.speedFormat(DownLoadSpeedUtil.getNetSpeed(uid)));
        upPolls = 0;
        speedUtil.updateStart(new byte[512 * 1024]);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(poll);
        speedUtil.finishedTest();
        super.onDestroy();
    }
}
