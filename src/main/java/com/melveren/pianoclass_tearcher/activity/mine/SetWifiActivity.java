/*
 * Sends the SSID of the phone's current Wi-Fi and a typed password to the piano through the
 * service's device, then opens WifiConnectActivity tagged setwifi and closes. The shown SSID is
 * read from WifiManager on every resume, so a network picked in the system Wi-Fi settings appears
 * on return. Sending needs a non-empty SSID, a live Bluetooth connection and a running service.
 * Otherwise a toast explains and nothing is sent.
 */
package com.melveren.pianoclass_tearcher.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;

import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivityInputwifipasswordBinding;
import com.melveren.pianoclass_tearcher.service.MyPianoService;
import com.melveren.pianoclass_tearcher.utils.ToastUtils;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * Hands the phone's Wi-Fi network and its password to the piano over the Bluetooth link, so the
 * piano joins that network; then the Wi-Fi search screen waits for it.
 */
public class SetWifiActivity extends BaseActivity {
    private ActivityInputwifipasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInputwifipasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        needCheckBle = false;
        binding.cbHintPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.etInputPwd.setTransformationMethod(isChecked ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            // Swapping the transformation method puts the cursor back at the start, so it is moved
            // to the end of the text.
            binding.etInputPwd.setSelection(binding.etInputPwd.getText().length());
        });
        binding.tvOtherWifi.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
        binding.btnSend.setOnClickListener(v -> sendWifi());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the system settings the phone may be on another network.
        binding.tvName.setText(currentSsid());
    }

    /**
     * Returns the SSID without its quotes, so "Home" in quotes gives Home. It returns an empty
     * string when there is no manager, no info, or the system reports UNKNOWN_SSID.
     */
    private String currentSsid() {
        WifiManager manager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = manager == null ? null : manager.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || WifiManager.UNKNOWN_SSID.equals(ssid)) return "";
        return ssid.replace("\"", "");
    }

    private void sendWifi() {
        if (!onBaseClicked()) return;
        // The label, not WifiManager, is read here, so the name sent is the name shown; the
        // password may be empty.
        String ssid = binding.tvName.getText().toString();
        if (TextUtils.isEmpty(ssid)) {
            ToastUtils.showToast(mContext, "请先连接WiFi");
            return;
        }
        MyPianoService service = application.getService();
        if (!GlobalUtils.isConnetBle || service == null) {
            ToastUtils.showToast(mContext, getString(R.string.not_connected));
            return;
        }
        service.getMyNetMidiDevice().sendWifiAndPwd(ssid, binding.etInputPwd.getText().toString());
        Bundle bundle = new Bundle();
        bundle.putString("tag", "setwifi");
        openActivity(WifiConnectActivity.class, bundle);
        // Closing here means Back on the waiting screen skips this form.
        finish();
    }
}
