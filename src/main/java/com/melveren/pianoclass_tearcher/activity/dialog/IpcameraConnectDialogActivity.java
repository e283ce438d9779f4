/*
 * Lists Wi-Fi cameras delivered to the found callback, which is registered with the app service
 * through setWifiScanCallback. Each device is added on the main thread after any earlier entry
 * with the same IP is dropped, so a camera is listed once. Rescan clears the list and registers
 * the callback again. onDestroy unregisters it and stops the scan.
 */
package com.melveren.pianoclass_tearcher.activity.dialog;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.R;
import com.melveren.pianoclass_tearcher.adapter.BlueList2Adapter;
import com.melveren.pianoclass_tearcher.base.BaseActivity;
import com.melveren.pianoclass_tearcher.databinding.ActivityIpcameraDialogConnectBinding;
import com.melveren.pianoclass_tearcher.service.WifiCameraScanService;

import java.util.ArrayList;
import java.util.List;

/**
 * Wi-Fi IP cameras found on the network while this dialog is open; opened from the lesson's camera
 * button.
 */
public class IpcameraConnectDialogActivity extends BaseActivity {
    private final List<MyDevice> cameras = new ArrayList<>();
    private BlueList2Adapter adapter;
    /**
     * List changes are posted to the main thread because the same list backs the adapter and is
     * also cleared by the rescan handler there.
     */
    private final WifiCameraScanService.MyCallback found = device -> runOnUiThread(() -> {
        // a camera whose stream URL was asked for twice is reported twice
        cameras.removeIf(known -> known.getIp().equals(device.getIp()));
        cameras.add(device);
        adapter.notifyDataSetChanged();
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needCheckBle = false;
        ActivityIpcameraDialogConnectBinding binding = ActivityIpcameraDialogConnectBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rvDevice.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlueList2Adapter(this, cameras, R.layout.item_bluelist2);
        binding.rvDevice.setAdapter(adapter);
        binding.ivClose.setOnClickListener(v -> finish());
        binding.tvOk.setOnClickListener(v -> finish());
        binding.tvReserarch.setOnClickListener(v -> {
            cameras.clear();
            adapter.notifyDataSetChanged();
            application.getService().setWifiScanCallback(found);
        });
        application.getService().setWifiScanCallback(found);
    }

    @Override
    protected void onDestroy() {
        // Unregistering drops the service's reference to this callback, which captures the
        // activity, before the scan is stopped.
        application.getService().setWifiScanCallback(null);
        application.getService().stopScan();
        super.onDestroy();
    }
}
