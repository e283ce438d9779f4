/*
 * Runs ONVIF discovery in rounds and keeps a map from IP address to camera, plus a second map from
 * IP address to RTSP URL. run blocks on this object's monitor until notifyScan wakes it. It then
 * waits 500 ms and starts a FindDevicesThread. That thread's listener merges the results, starts
 * an RTSP lookup for devices without a URL, and calls notifyScan again unless scanning was
 * stopped, so rounds chain themselves. A device absent from a round is kept for two more rounds
 * before it is dropped. The lock on ipCameraMap guards both maps and the previous-round list. A
 * Wi-Fi disconnect broadcast clears the map and the list.
 */
package com.melveren.pianoclass_tearcher.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.balckhao.blackonvif.onvif.FindDevicesThread;
import com.balckhao.blackonvif.onvif.GetDeviceInfoThread;
import com.balckhao.blackonvif.onvifBean.Device;
import com.melveren.connect.MyDevice;

import java.util.ArrayList;
import java.util.HashMap;

public class WifiCameraScanService extends Thread {

    /**
     * Its monitor is the single lock for this map, for rtspmap and for lastipCameralist.
     */
    private final HashMap<String, Device> ipCameraMap = new HashMap<>();
    /**
     * Filled asynchronously by updatertspurl. Dropping a device from ipCameraMap leaves its URL
     * here, and only cleanScanCode empties this map.
     */
    private final HashMap<String, String> rtspmap = new HashMap<>();
    /**
     * Devices from the previous round, including those carried over while they are missing.
     */
    private ArrayList<Device> lastipCameralist = new ArrayList<>();
    Context mContext;
    private MyCallback myCallback;


    public WifiCameraScanService(Context context) {
        mContext = context;
        // The receiver is registered at construction, so a Wi-Fi disconnect clears state even
        // before the first scan.
        initBroadCaster();
    }

    public void setMyCallback(MyCallback myCallback) {
        this.myCallback = myCallback;
    }

    public void resetOnvif(final Context context, final String ipaddress) {
        new Thread() {
            @Override
            public void run() {
                GetDeviceInfoThread.resetOnvif(context, ipaddress);
            }
        }.start();
    }

    /**
     * The snapshot is taken under the lock. The result is an empty array when nothing has been
     * found.
     */
    public String[] getIpsList() {
        String[] str = new String[0];
        synchronized (ipCameraMap) {
            return ipCameraMap.keySet().toArray(str);
        }
    }

    public Device getDevice(String ip) {
        synchronized (ipCameraMap) {
            return ipCameraMap.get(ip);
        }
    }

    /**
     * Uses the ipCameraMap lock because writers of rtspmap hold that same lock.
     */
    public String getRtspurl(String ip) {
        synchronized (ipCameraMap) {
            return rtspmap.get(ip);
        }
    }

    @Override
    public void run() {
        while (true) {
            // The monitor is held through the 500 ms sleep, so a concurrent notifyScan blocks
            // until the new discovery thread has started.
            synchronized (WifiCameraScanService.this) {
                try {
                    WifiCameraScanService.this.wait();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // A fresh discovery thread is started each round, and it reports to listener.
                scantread = new FindDevicesThread(mContext, listener);
                scantread.start();
            }
        }
    }

    /**
     * Set by setstopScan and cleared by notifyScan. It decides whether a finished round schedules
     * the next one.
     */
    boolean isStop = false;
    FindDevicesThread scantread;
    FindDevicesThread.FindDevicesListener listener = new FindDevicesThread.FindDevicesListener() {

        @Override
        public void searchResult(ArrayList<Device> scanResults) {
          synchronized (ipCameraMap) {

            final ArrayList<Device> ipCameraList = new ArrayList<>();
            if (scanResults != null) {
                for (final Device mAdevice : scanResults) {
                    if (!TextUtils.isEmpty(mAdevice.getServiceUrl())) {
                        // Resets the missed-round counter to zero for every device seen in this
                        // round.
                        mAdevice.setPsw("0");
                        ipCameraList.add(mAdevice);
                        ipCameraMap.put(mAdevice.getIpAddress(), mAdevice);

                        String rtsp = rtspmap.get(mAdevice.getIpAddress());
                        if (TextUtils.isEmpty(rtsp) || !rtsp.startsWith("rtsp://")) {
                            updatertspurl(mAdevice);
                        }
                    }
                }
            }

            // On the first round, or after a clear, the new list is adopted as is and the next
            // round is scheduled. No missed-round counting happens in that case.
            if (lastipCameralist.size() == 0 && !isStop) {
                lastipCameralist = ipCameraList;
                notifyScan();
                return;
            }

            // psw holds the number of scans a device has been missing from
            for (Device device : lastipCameralist) {
                // Membership relies on Device equality. A missing device's counter goes 0→1, then
                // 1→2, and it stays in the list. On its third consecutive miss it leaves
                // ipCameraMap, and it also leaves the list because it is not re-added.
                if (!ipCameraList.contains(device)) {
                    int count = Integer.valueOf(device.getPsw());
                    if (count < 2) {
                        device.setPsw("" + (count + 1));
                        ipCameraList.add(device);
                    } else {
                        ipCameraMap.remove(device.getIpAddress());
                    }
                }
            }

            lastipCameralist = ipCameraList;
            // A stopped scan still records this round's state but does not wake run again, so the
            // loop stays parked.
            if (!isStop) {
                notifyScan();
            }
          }
        }
    };


    /**
     * Asynchronous. On success it takes the first profile's RTSP URL rather than the callback's
     * rtspurl argument. If that URL contains neither "username" nor "password", fixed default
     * credentials are inserted right after the scheme.
     */
    public void updatertspurl(final Device mAdevice) {
        GetDeviceInfoThread getDeviceInfoThread = new GetDeviceInfoThread(mAdevice, mContext, new GetDeviceInfoThread.GetDeviceInfoCallBack() {
            @Override
            public void getDeviceInfoResult(boolean success, String rtspurl) {
                if (success) {
                    String rtspUrl = mAdevice.getProfiles().get(0).getRtspUrl();
                    if (!rtspUrl.contains("username") && !rtspUrl.contains("password")) {
                        rtspUrl = rtspUrl.replace("rtsp://", "rtsp://admin:admin@");
                    }
                    synchronized (ipCameraMap) {
                        rtspmap.put(mAdevice.getIpAddress(), rtspUrl);
                        // Puts the device back into the list and the map if it was cleared while
                        // the lookup was running.
                        if (!lastipCameralist.contains(mAdevice)) {
                            lastipCameralist.add(mAdevice);
                            ipCameraMap.put(mAdevice.getIpAddress(), mAdevice);
                        }
                    }
                    // The callback runs outside the lock and reports the camera with its IP as
                    // both IP and address, marked not connected.
                    if (myCallback != null) {
                        MyDevice device = new MyDevice();
                        device.setName("IPCAM");
                        device.setIp(mAdevice.getIpAddress());
                        device.setAddress(mAdevice.getIpAddress());
                        device.setConnect(false);
                        myCallback.onCameraFound(device);
                    }
                    System.out.println("getDeviceInfoResult success:" + rtspUrl);
                } else {
                    // A failed lookup drops the device from ipCameraMap only. The list and rtspmap
                    // are left unchanged.
                    synchronized (ipCameraMap) {
                        ipCameraMap.remove(mAdevice.getIpAddress());
                    }
                    System.out.println("getDeviceInfoResult fail:" + mAdevice.getIpAddress());
                }
            }
        });
        getDeviceInfoThread.start();
    }

    /**
     * Called by outside code to start scanning and by the listener to chain rounds. It clears
     * isStop before waking run.
     */
    public void notifyScan() {
        synchronized (WifiCameraScanService.this) {
            isStop = false;
            WifiCameraScanService.this.notify();
        }
    }

    public void setstopScan() {
        isStop = true;
    }

    /**
     * Empties all shared state, so the next round takes the first-round branch.
     */
    public void cleanScanCode() {
        synchronized (ipCameraMap) {
            ipCameraMap.clear();
            rtspmap.clear();
            lastipCameralist.clear();
        }
    }

    private void initBroadCaster() {
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        mContext.registerReceiver(receiver, myIntentFilter);
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
                NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
                // A disconnect keeps rtspmap, so URLs already looked up survive a reconnect.
                if (info.getState().equals(NetworkInfo.State.DISCONNECTED)) {
                    synchronized (ipCameraMap) {
                        ipCameraMap.clear();
                        lastipCameralist.clear();
                    }
                }
            }
        }
    };

    public interface MyCallback {
        void onCameraFound(MyDevice device);
    }

}
