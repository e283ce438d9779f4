// Stand-in for BlackOnvif, which no registry serves: ONVIF camera discovery; no multicast probe is sent here, so every scan reports no cameras.
package com.balckhao.blackonvif.onvif;

import android.content.Context;

import com.balckhao.blackonvif.onvifBean.Device;

import java.util.ArrayList;

public class FindDevicesThread extends Thread {
    public interface FindDevicesListener {
        void searchResult(ArrayList<Device> devices);
    }

    private final FindDevicesListener listener;

    public FindDevicesThread(Context context, FindDevicesListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.searchResult(new ArrayList<>());
    }
}
