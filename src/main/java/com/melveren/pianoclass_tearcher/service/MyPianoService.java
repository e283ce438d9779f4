/*
 * Foreground service that owns the link to the piano and everything sent over it. Bluetooth and
 * Wi-Fi links exclude each other: connecting one drops the other, and each change is mirrored in
 * GlobalUtils flags, saved preferences, the device callback and a "CONNECTED_CHANGE" post. Link
 * callbacks are posted to the main thread, while received data goes straight to onPianoData, which
 * feeds the command-reply bus, the RTC listener and the recording buffer. The MidiPlayer sp
 * reports back through this class's OnPlayerBackListener methods, so its notes reach the piano
 * through myNetMidiDevice. Recordings are written as format-0 MIDI files.
 */
package com.melveren.pianoclass_tearcher.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.example.commonlib.base.BusEvent;
import com.melveren.connect.BleWrapper;
import com.melveren.connect.MyDevice;
import com.melveren.connect.wifi.WifiWrapper;
import com.melveren.pianoclass_tearcher.base.MyApplication;
import com.melveren.pianoclass_tearcher.callback.HandDeviceCallBack;
import com.melveren.pianoclass_tearcher.callback.MidiSendCallBack;
import com.melveren.pianoclass_tearcher.callback.RTCMidiSendCallBack;
import com.melveren.pianoclass_tearcher.midi.MidiPlayer;
import com.melveren.pianoclass_tearcher.midi.OnPlayerBackListener;
import com.melveren.pianoclass_tearcher.midi.PlayData;
import com.melveren.pianoclass_tearcher.midi.SaveMidiUtil;
import com.melveren.pianoclass_tearcher.utils.MyNetMidiDevice;
import com.melveren.pianoclass_tearcher.utils.piano.ActionUtils;
import com.melveren.pianoclass_tearcher.utils.piano.PianoConfigManager;

import org.greenrobot.eventbus.EventBus;
import com.melveren.pianoclass_tearcher.eventbus.EventConstat;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.kshoji.javax.sound.midi.io.StandardMidiFileReader;
import ysgq.yuehyf.com.androidframework.SharedPreferencesUtils;
import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * The piano hub: holds the Bluetooth or Wi-Fi link to the piano, hands the MIDI the piano sends
 * to the registered listener and to the recorder, plays MIDI files to the piano, and searches for
 * pianos and Wi-Fi cameras.
 */
public class MyPianoService extends Service implements OnPlayerBackListener {
    /**
     * Id of the notification channel for the foreground notification.
     */
    private static final String CHANNEL_ID = "piano_service";
    /**
     * After this many ms, mScanTimeout stops a Bluetooth scan and reports seachDone.
     */
    private static final long BLE_SCAN_TIME = 10000;

    /** Time the current recording (video and MIDI) started, in ms. */
    public static long midiStartTime;
    /**
     * Static, so every holder of the class sees the same current Bluetooth link; connectBle
     * replaces it.
     */
    public static BleWrapper mBleWrapper;

    /** Plays MIDI files to the piano. */
    public MidiPlayer sp;
    /**
     * Route for bytes to the piano; the Bluetooth or Wi-Fi wrapper is set into it on connect and
     * cleared on disconnect.
     */
    public MyNetMidiDevice myNetMidiDevice;
    /** Link to the Wi-Fi piano. */
    public WifiWrapper pianoConnector;

    /**
     * Main-thread handler: the scan timeout and the link connect and disconnect callbacks run
     * here.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private HandDeviceCallBack mBleCallback;
    private HandDeviceCallBack mWifiCallback;
    private WifiCameraScanService mWifiCameraScanService;
    private MidiSendCallBack mMidiSendCallBack;
    private RTCMidiSendCallBack mMidiSenderCallback;
    private MyDevice mBleDevice;
    private MyDevice mWifiDevice;
    /**
     * Keyed by device address and kept in insertion order, so repeated results update one entry
     * and the list reports devices in the order found.
     */
    private final Map<String, MyDevice> mScanned = new LinkedHashMap<>();
    /**
     * Guards stopBleScan so the scanner is only stopped after a scan was started.
     */
    private boolean isScanning;
    private boolean isNotify;
    /**
     * Recorded piano notes as {arrival ms, status, key, velocity}, guarded by its own lock.
     */
    private final List<long[]> mRecord = new ArrayList<>();
    private int pianoType;
    /**
     * Hand for the player, applied again at each start.
     */
    private int hand = 2;

    @Override
    public void onCreate() {
        super.onCreate();
        // Started before anything else so the process runs in the foreground.
        startInForeground();
        sp = new MidiPlayer();
        sp.setplayCallback(this);
        myNetMidiDevice = new MyNetMidiDevice();
        // Registered last, so anyone reaching the service through the application finds sp and
        // myNetMidiDevice ready.
        MyApplication.getContext().setService(this);
    }

    private void startInForeground() {
        // Only Android 8 and later get a channel and a foreground notification (id 1, low
        // importance).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            CharSequence name = getApplicationInfo().loadLabel(getPackageManager());
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_LOW));
            Notification notification = new Notification.Builder(this, CHANNEL_ID)
                    .setContentTitle(name)
                    .setSmallIcon(getApplicationInfo().icon)
                    .build();
            startForeground(1, notification);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        // Ends playback, both scans and both links before unregistering from the application.
        sp.stop();
        stopBleScan();
        if (mWifiCameraScanService != null) {
            mWifiCameraScanService.setstopScan();
        }
        disconnectBle();
        disconnectWifi();
        MyApplication.getContext().setService(null);
        super.onDestroy();
    }

    public MyNetMidiDevice getMyNetMidiDevice() {
        return myNetMidiDevice;
    }

    /* ------------------------------------------------ devices */

    public void setBleCallback(HandDeviceCallBack callback) {
        this.mBleCallback = callback;
    }

    public void setWifiCallback(HandDeviceCallBack callback) {
        this.mWifiCallback = callback;
    }

    /**
     * Scans for Bluetooth pianos; every new result reports the whole list, and the end of the
     * scan reports seachDone.
     */
    @SuppressLint("MissingPermission")
    public void searchBleDevices() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Without a usable Bluetooth adapter or scanner, the search ends at once with seachDone.
        if (adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
            if (mBleCallback != null) {
                mBleCallback.seachDone();
            }
            return;
        }
        // Stopping first also cancels the previous timeout, so only one scan and one timeout run.
        stopBleScan();
        mScanned.clear();
        isScanning = true;
        adapter.getBluetoothLeScanner().startScan(mScanCallback);
        mHandler.postDelayed(mScanTimeout, BLE_SCAN_TIME);
    }

    private final Runnable mScanTimeout = () -> {
        stopBleScan();
        if (mBleCallback != null) {
            mBleCallback.seachDone();
        }
    };

    @SuppressLint("MissingPermission")
    private void stopBleScan() {
        // The timeout is removed even when no scan is running.
        mHandler.removeCallbacks(mScanTimeout);
        if (!isScanning) {
            return;
        }
        isScanning = false;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && adapter.isEnabled()) {
            BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
            if (scanner != null) {
                scanner.stopScan(mScanCallback);
            }
        }
    }

    private final ScanCallback mScanCallback = new ScanCallback() {
        @SuppressLint("MissingPermission")
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            BluetoothDevice device = result.getDevice();
            // The name from the advertisement is preferred over the device's cached name.
            String name = result.getScanRecord() != null ? result.getScanRecord().getDeviceName() : device.getName();
            if (TextUtils.isEmpty(name) || !isPianoName(name)) {
                return;
            }
            // A known address reuses its entry, so only the signal strength and connect flag
            // change.
            MyDevice myDevice = mScanned.get(device.getAddress());
            if (myDevice == null) {
                myDevice = new MyDevice();
                myDevice.setName(name);
                myDevice.setAddress(device.getAddress());
                myDevice.setType(1);
                mScanned.put(device.getAddress(), myDevice);
            }
            myDevice.setRssi(result.getRssi());
            // Marks the entry connected only when it is the current Bluetooth device and the link
            // is up.
            myDevice.setConnect(mBleDevice != null && device.getAddress().equals(mBleDevice.getAddress()) && isBleConnected());
            if (mBleCallback != null) {
                // Reports a copy of the whole list on every result.
                mBleCallback.seachedDevice(new ArrayList<>(mScanned.values()));
            }
        }
    };

    private boolean isPianoName(String name) {
        // Matches the known model prefixes, or any name containing "piano" in any case, such as
        // "My PIANO 2".
        return name.startsWith(GlobalUtils.CarodAI) || name.startsWith(GlobalUtils.A2Piano)
                || name.startsWith(GlobalUtils.A2PlusPiano) || name.toLowerCase().contains("piano");
    }

    private boolean isBleConnected() {
        return mBleWrapper != null && mBleWrapper.isConnected();
    }

    /**
     * Connects the Bluetooth piano; a Wi-Fi link is dropped first.
     */
    public void connectBle(final MyDevice device) {
        // The old link is dropped before mBleDevice changes, so its disconnect is reported for the
        // old device and any late callback from it is ignored.
        stopBleScan();
        disconnectWifi();
        disconnectBle();
        mBleDevice = device;
        device.connecting = true;
        mBleWrapper = new BleWrapper(this, new BleWrapper.Listener() {
            @Override
            public void onConnected() {
                mHandler.post(() -> onBleConnected(device));
            }

            @Override
            public void onDisconnected() {
                mHandler.post(() -> onBleDisconnected(device));
            }

            @Override
            public void onReceive(byte[] data) {
                // Not posted to the handler: received data is handled on the wrapper's own calling
                // thread.
                onPianoData(data, "Ble");
            }
        });
        mBleWrapper.connect(device.getAddress());
    }

    private void onBleConnected(MyDevice device) {
        device.connecting = false;
        device.setConnect(true);
        GlobalUtils.isConnetBle = true;
        GlobalUtils.isConnetWifi = false;
        myNetMidiDevice.setmBleWrapper(mBleWrapper);
        myNetMidiDevice.setNotify(true);
        // Saved under these keys; disconnectBle clears them.
        SharedPreferencesUtils.saveString("CONECTBLUEDEVICENAME", device.getName());
        SharedPreferencesUtils.saveString("CONECTBLUEDEVICEADDRES", device.getAddress());
        if (mBleCallback != null) {
            mBleCallback.connectDevice(device);
        }
        EventBus.getDefault().post("CONNECTED_CHANGE");
    }

    private void onBleDisconnected(MyDevice device) {
        // Ignores callbacks from a link that has since been replaced or dropped.
        if (mBleDevice != device) {
            return;
        }
        device.connecting = false;
        device.setConnect(false);
        GlobalUtils.isConnetBle = false;
        mBleDevice = null;
        if (mBleCallback != null) {
            mBleCallback.disConnectDevice(device);
        }
        // Broadcast and bus post let other screens react to the loss of the piano.
        sendBroadcast(new Intent(ActionUtils.ACTION_DISCONNECT_DEVICE));
        EventBus.getDefault().post("CONNECTED_CHANGE");
    }

    public void disconnectBle() {
        if (mBleWrapper != null) {
            mBleWrapper.close();
        }
        if (mBleDevice != null) {
            onBleDisconnected(mBleDevice);
        }
        // The flag, wrapper and saved device are cleared even when nothing was connected.
        GlobalUtils.isConnetBle = false;
        myNetMidiDevice.setmBleWrapper(null);
        SharedPreferencesUtils.saveString("CONECTBLUEDEVICENAME", "");
        SharedPreferencesUtils.saveString("CONECTBLUEDEVICEADDRES", "");
    }

    /**
     * Looks for pianos on the Wi-Fi network.
     */
    public void searchWifiDevices() {
        WifiWrapper.search(this, new WifiWrapper.SearchListener() {
            @Override
            public void onFound(List<MyDevice> devices) {
                mHandler.post(() -> {
                    for (MyDevice device : devices) {
                        // A found device is marked connected when its IP equals the current Wi-Fi
                        // device's IP.
                        device.setConnect(mWifiDevice != null && TextUtils.equals(device.getIp(), mWifiDevice.getIp()));
                    }
                    if (mWifiCallback != null) {
                        mWifiCallback.seachedDevice(devices);
                    }
                });
            }

            @Override
            public void onDone() {
                mHandler.post(() -> {
                    if (mWifiCallback != null) {
                        mWifiCallback.seachDone();
                    }
                });
            }
        });
    }

    /**
     * Connects the Wi-Fi piano; a Bluetooth link is dropped first.
     */
    public void connectWifi(final MyDevice device) {
        // Drops both links first, in the same way as connectBle, so late callbacks from the old
        // Wi-Fi link are ignored.
        disconnectBle();
        disconnectWifi();
        mWifiDevice = device;
        device.connecting = true;
        pianoConnector = new WifiWrapper(new WifiWrapper.Listener() {
            @Override
            public void onConnected() {
                mHandler.post(() -> onWifiConnected(device));
            }

            @Override
            public void onDisconnected() {
                mHandler.post(() -> onWifiDisconnected(device));
            }

            @Override
            public void onReceive(byte[] data) {
                onPianoData(data, "Wifi");
            }
        });
        pianoConnector.connect(device.getIp());
    }

    private void onWifiConnected(MyDevice device) {
        device.connecting = false;
        device.setConnect(true);
        GlobalUtils.isConnetWifi = true;
        GlobalUtils.isConnetBle = false;
        myNetMidiDevice.setmWifiWrapper(pianoConnector);
        // The config manager is built on this connection and replaced on the next connect.
        myNetMidiDevice.setPianoConfigManager(new PianoConfigManager(pianoConnector));
        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", device.getIp());
        if (mWifiCallback != null) {
            mWifiCallback.connectDevice(device);
        }
        EventBus.getDefault().post("CONNECTED_CHANGE");
    }

    private void onWifiDisconnected(MyDevice device) {
        // Ignores callbacks from a Wi-Fi link that has since been replaced or dropped.
        if (mWifiDevice != device) {
            return;
        }
        device.connecting = false;
        device.setConnect(false);
        GlobalUtils.isConnetWifi = false;
        mWifiDevice = null;
        if (mWifiCallback != null) {
            mWifiCallback.disConnectDevice(device);
        }
        sendBroadcast(new Intent(ActionUtils.ACTION_DISCONNECT_DEVICE));
        EventBus.getDefault().post("CONNECTED_CHANGE");
    }

    public void disconnectWifi() {
        if (pianoConnector != null) {
            pianoConnector.close();
        }
        if (mWifiDevice != null) {
            onWifiDisconnected(mWifiDevice);
        }
        // The flag, wrapper and saved IP are cleared even when nothing was connected.
        GlobalUtils.isConnetWifi = false;
        myNetMidiDevice.setmWifiWrapper(null);
        SharedPreferencesUtils.saveString("CONNECTWIFIDEVICE", "");
    }

    /* ------------------------------------------------ Wi-Fi cameras */

    public void setWifiScanCallback(WifiCameraScanService.MyCallback callback) {
        // The scan thread is created and started once, on the first non-null callback.
        if (callback != null && mWifiCameraScanService == null) {
            mWifiCameraScanService = new WifiCameraScanService(this);
            mWifiCameraScanService.start();
            // its first round waits in wait(): a notify sent before it gets there is lost
            while (mWifiCameraScanService.getState() != Thread.State.WAITING) Thread.yield();
        }
        if (mWifiCameraScanService != null) {
            // A null callback only removes the listener; the scan thread keeps running.
            mWifiCameraScanService.setMyCallback(callback);
            if (callback != null) {
                // a camera is reported once its stream URL is known: forget them so the new listener hears of each
                mWifiCameraScanService.cleanScanCode();
                mWifiCameraScanService.notifyScan();
            }
        }
    }

    public void stopScan() {
        if (mWifiCameraScanService != null) {
            // Stops the camera scan when one exists; the thread object is kept.
            mWifiCameraScanService.setstopScan();
        }
    }

    /* ------------------------------------------------ MIDI from the piano */

    public void setmMidiSenderCallback(RTCMidiSendCallBack callback) {
        this.mMidiSenderCallback = callback;
    }

    public void setMidiSendCallBack(MidiSendCallBack callBack) {
        this.mMidiSendCallBack = callBack;
    }

    /**
     * A frame holding a command reply (0xF0 ...) is also posted as a BusEvent tagged "Ble" or
     * "Wifi" with its bytes in hex, for the lock checks.
     */
    private void onPianoData(byte[] data, String link) {
        // Empty or null frames are dropped before any listener sees them.
        if (data == null || data.length == 0) {
            return;
        }
        for (byte b : data) {
            // Any 0xF0 byte in the frame sends the whole frame as hex, such as bytes F0 01 giving
            // "F001".
            if (b == (byte) 0xF0) {
                StringBuilder hex = new StringBuilder();
                for (byte d : data) {
                    hex.append(String.format("%02X", d & 0xFF));
                }
                EventBus.getDefault().post(new BusEvent(link, hex.toString()));
                break;
            }
        }
        // Read once into a local, so a concurrent change of the listener cannot clear it between
        // the check and the call.
        RTCMidiSendCallBack callback = mMidiSenderCallback;
        if (callback != null) {
            callback.SendAMidi(data);
        }
        if (isNotify) {
            long now = System.currentTimeMillis();
            synchronized (mRecord) {
                // Reads the frame as 3-byte messages from its start, keeping only note-on and
                // note-off; a 5-byte frame yields one message, and every message gets the frame's
                // arrival time.
                for (int i = 0; i + 2 < data.length; i += 3) {
                    int type = data[i] & 0xF0;
                    if (type == 0x80 || type == 0x90) {
                        mRecord.add(new long[]{now, data[i] & 0xFF, data[i + 1] & 0x7F, data[i + 2] & 0x7F});
                    }
                }
            }
            // Posted for every frame received while recording, whether or not it held notes.
            EventBus.getDefault().post(EventConstat.RECIVER_MIDIMESSAGE_EVENT);
        }
    }

    /**
     * true starts recording what is played on the piano (from midiStartTime on); false stops it.
     */
    public void setNotify(boolean notify) {
        // The buffer is cleared only when recording switches from off to on, so a repeated true
        // keeps what is recorded.
        if (notify && !isNotify) {
            synchronized (mRecord) {
                mRecord.clear();
            }
        }
        isNotify = notify;
        myNetMidiDevice.setNotify(true);
    }

    /**
     * Writes the recording to a MIDI file at path.
     */
    public void stopRecord(String path) {
        // Recording stops first so no notes arrive while the buffer is copied.
        isNotify = false;
        List<long[]> events = new ArrayList<>();
        synchronized (mRecord) {
            for (long[] e : mRecord) {
                // Times become relative to midiStartTime; notes before it are placed at 0.
                events.add(new long[]{Math.max(0, e[0] - midiStartTime), e[1], e[2], e[3]});
            }
        }
        writeMidiFile(path, events);
    }

    /**
     * Writes the recording together with the piece the service played, which started offset ms
     * after midiStartTime, each note at the time it was played.
     */
    public void stopMidiMix(String path, long offset) {
        isNotify = false;
        List<long[]> events = new ArrayList<>();
        synchronized (mRecord) {
            for (long[] e : mRecord) {
                events.add(new long[]{Math.max(0, e[0] - midiStartTime), e[1], e[2], e[3]});
            }
        }
        // Only note messages already played in the last start are added (playedAt is at least 0);
        // a note played 2000 ms into the piece with offset 1500 lands at 3500.
        for (PlayData data : sp.getPlayDatas()) {
            byte[] msg = data.getMidiMessage().getMessage();
            int type = msg[0] & 0xF0;
            if ((type == 0x80 || type == 0x90) && msg.length >= 3 && sp.playedAt(data) >= 0) {
                events.add(new long[]{offset + sp.playedAt(data), msg[0] & 0xFF, msg[1] & 0x7F, msg[2] & 0x7F});
            }
        }
        // The sort is stable, so at equal times recorded notes stay before played ones.
        events.sort((a, b) -> Long.compare(a[0], b[0]));
        // A note still sounding at the stop ends at the take's end (not before the last note written).
        Map<Long, long[]> held = new LinkedHashMap<>();
        for (long[] e : events) {
            // Key is channel times 128 plus key number; a note-on with velocity above 0 opens it,
            // and any other note message closes it.
            long key = (e[1] & 0x0F) << 7 | e[2];
            if ((e[1] & 0xF0) == 0x90 && e[3] > 0) held.put(key, e); else held.remove(key);
        }
        // The end is never earlier than the last written event, so the added note-offs stay in
        // time order.
        long end = Math.max(System.currentTimeMillis() - midiStartTime, events.isEmpty() ? 0 : events.get(events.size() - 1)[0]);
        // A note-off on the same channel and key, with velocity 0.
        for (long[] e : held.values()) events.add(new long[]{end, 0x80 | e[1] & 0x0F, e[2], 0});
        writeMidiFile(path, events);
    }

    /**
     * Format 0 file, 480 ticks per quarter at 120 bpm, so one tick is 1.04 ms.
     */
    private void writeMidiFile(String path, List<long[]> events) {
        ByteArrayOutputStream track = new ByteArrayOutputStream();
        long lastTick = 0;
        for (long[] e : events) {
            // ms to ticks: at 480 ticks per 500 ms quarter, 1000 ms becomes 960 ticks; events must
            // be in time order, since each delta is taken from the previous event.
            long tick = e[0] * 480 / 500;
            writeVarLen(track, tick - lastTick);
            lastTick = tick;
            track.write((int) e[1]);
            track.write((int) e[2]);
            track.write((int) e[3]);
        }
        // End-of-track meta event, zero ticks after the last note.
        writeVarLen(track, 0);
        track.write(0xFF);
        track.write(0x2F);
        track.write(0x00);
        File file = new File(path);
        if (file.getParentFile() != null) {
            // Creates missing folders so the write does not fail for them.
            file.getParentFile().mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // Header: length 6, format 0, one track, 480 ticks per quarter.
            out.write(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0x01, (byte) 0xE0});
            out.write(new byte[]{'M', 'T', 'r', 'k'});
            int size = track.size();
            // Track length in big-endian order, as the file format requires.
            out.write(new byte[]{(byte) (size >> 24), (byte) (size >> 16), (byte) (size >> 8), (byte) size});
            track.writeTo(out);
        } catch (IOException e) {
            // A write failure is only logged and may leave a partial file.
            e.printStackTrace();
        }
    }

    private static void writeVarLen(ByteArrayOutputStream out, long value) {
        // Standard variable-length quantity: 7 bits per byte, high bit set on all but the last
        // byte. For 200, the bytes come out as 0x81 then 0x48.
        long buffer = value & 0x7F;
        while ((value >>= 7) > 0) {
            buffer <<= 8;
            buffer |= ((value & 0x7F) | 0x80);
        }
        while (true) {
            out.write((int) (buffer & 0xFF));
            if ((buffer & 0x80) != 0) {
                buffer >>= 8;
            } else {
                break;
            }
        }
    }

    /* ------------------------------------------------ playing to the piano */

    public void sendDatatoPiano(byte[] data) {
        // Raw bytes go out unchanged over whichever link myNetMidiDevice holds.
        myNetMidiDevice.sendBytes(data);
    }

    public void setPianoType(int pianoType) {
        this.pianoType = pianoType;
    }

    public void setHand(int hand) {
        // Stored for the next start and passed on now, so a change during play switches tracks
        // mid-piece.
        this.hand = hand;
        sp.setHand(hand);
    }

    /** Velocity gain in percent, e.g. "-40". */
    public void setLiduGain(String gain) {
        try {
            // A null or unparsable gain falls back to 0, full written velocity.
            sp.setGain(Integer.parseInt(gain.trim()));
        } catch (Exception e) {
            sp.setGain(0);
        }
    }

    /** True while a piece may start; false stops the player and drops a start still being fetched. */
    public boolean prepareFinished;

    public void setPrepareFinished(boolean prepareFinished) {
        this.prepareFinished = prepareFinished;
        // Setting false also stops a piece already playing.
        if (!prepareFinished) {
            sp.stop();
        }
    }

    public int getClickMidiTick() {
        return MidiPlayer.getClickMidiTick();
    }

    public void setClickMidiTick(int clickMidiTick) {
        MidiPlayer.setClickMidiTick(clickMidiTick);
    }

    /**
     * Plays the file from its start; barTime is the length of one bar in ms.
     */
    public void playMidi(String path, int barTime) {
        // Resets the bar so the piece starts at the top, at the written tempo and key.
        MidiPlayer.setClickMidiTick(0);
        startPlay(path, barTime, 1f, 0);
    }

    /**
     * Plays the file from its start once prepareFinished holds; isUrl fetches it into the cache
     * first (kept there for the next time).
     */
    public void playMidiStart(String path, int barTime, boolean isUrl) {
        if (!isUrl) {
            // A local file plays only if prepareFinished holds at this moment.
            if (prepareFinished) playMidi(path, barTime);
            return;
        }
        fetchMidi(path, file -> {
            // Checked again after the fetch, so a false set during the download drops the start.
            if (prepareFinished) playMidi(file, barTime);
        });
    }

    /** Fetches a MIDI file on the web into the cache (kept there for the next time) and hands its path to play on the main thread. */
    public void fetchMidi(String path, java.util.function.Consumer<String> play) {
        new Thread(() -> {
            // The cache file is named from the path's hash code; an existing file is reused
            // without fetching again.
            File file = new File(getCacheDir(), "midi_" + Integer.toHexString(path.hashCode()) + ".mid");
            try {
                if (!file.exists()) {
                    byte[] bytes = readAll(path);
                    try (OutputStream out = new FileOutputStream(file)) {
                        out.write(bytes);
                    }
                }
                // Only a successful fetch reaches play, on the main thread; a failure is logged
                // and nothing plays.
                mHandler.post(() -> play.accept(file.getPath()));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
    }

    public void playMidiRestart(String path, int barTime) {
        // Keeps the current bar, so play resumes from where it was set or last reached.
        startPlay(path, barTime, 1f, 0);
    }

    /**
     * Plays from the set bar at speed times the written tempo, transposed by offset semitones; a
     * file on the web is fetched into the cache first, as playMidiStart does. Posts "prepareFinish"
     * once the player has started.
     */
    public void playMidiRestart(String path, int barTime, float speed, int offset) {
        // A null or non-http path is treated as a local file; "prepareFinish" is posted only if
        // the player started.
        if (path == null || !path.startsWith("http")) {
            if (startPlay(path, barTime, speed, offset)) EventBus.getDefault().post(new BusEvent("prepareFinish"));
            return;
        }
        // Stops right away, then re-enters with the cached local path once it is fetched.
        sp.stop();
        fetchMidi(path, file -> playMidiRestart(file, barTime, speed, offset));
    }

    public void playLocalMidiStart(String path, int barTime, float speed, int offset) {
        // Same start without the "prepareFinish" post or any fetching.
        startPlay(path, barTime, speed, offset);
    }

    private boolean startPlay(String path, int barTime, float speed, int offset) {
        // Stopped before loading, so the old thread ends before the list is rebuilt.
        sp.stop();
        try {
            // The hand is set before the file is loaded, and setDataSource always rebuilds, so the
            // new list holds this hand's tracks.
            sp.setHand(hand);
            sp.setDataSource(path);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the player stays stopped and no "startplay" is posted.
            return false;
        }
        sp.setJiepaiTime(barTime);
        // A zero or negative speed plays at the written tempo.
        sp.setTempoFactor(speed > 0 ? speed : 1f);
        sp.setOffset(offset);
        sp.start();
        EventBus.getDefault().post(new BusEvent("startplay"));
        return true;
    }

    public void playMidiPause() {
        // Sounding keys are released by the player's pause.
        sp.pause();
    }

    public void playMidiResurm() {
        sp.resume();
    }

    /** Stops and goes back to the start. */
    public void playMidiStop() {
        sp.stop();
        // Needed here because the stopped thread skips its own key release.
        MidiPlayer.setClickMidiTick(0);
        stopPianoWork();
    }

    /** Stops where it is. */
    public void onlyStop() {
        // Keeps the bar, so a later playMidiRestart resumes from the last bar reached.
        sp.stop();
    }

    /**
     * Fetches the MIDI file at url (or reads a local one) and saves it prepared for playing at
     * savePath; SaveMidiUtil's callback reports the saved file.
     */
    public void downLoadMidi(final String url, final String savePath) {
        new Thread(() -> {
            try {
                // readAll takes a local file when one exists at that path, otherwise the URL.
                byte[] bytes = readAll(url);
                SaveMidiUtil.saveMidi(savePath, new StandardMidiFileReader().getSequence(new java.io.ByteArrayInputStream(bytes)));
            } catch (Exception e) {
                // Failures are only logged; SaveMidiUtil is not called.
                e.printStackTrace();
            }
        }).start();
    }

    private static byte[] readAll(String url) throws IOException {
        InputStream in;
        HttpURLConnection connection = null;
        // An existing local file takes priority over treating the string as a URL.
        if (new File(url).exists()) {
            in = new FileInputStream(url);
        } else {
            connection = (HttpURLConnection) new URL(url).openConnection();
            in = connection.getInputStream();
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            // Reads until end of stream; the 8 KB buffer is never empty, so a 0 return cannot
            // occur mid-stream.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            // The stream is closed and any connection dropped, even when reading fails.
            in.close();
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /* ------------------------------------------------ player reports */

    @Override
    public void onPlayFinished() {
        // Called on the player thread, not the main thread.
        if (mMidiSendCallBack != null) {
            mMidiSendCallBack.playFinish();
        }
    }

    @Override
    public void onPorcessCallBack(int currentprocess) {
        if (mMidiSendCallBack != null) {
            // The total is recomputed on each call and reflects the current speed.
            mMidiSendCallBack.process(currentprocess, sp.getTotalTime());
        }
    }

    @Override
    public void onPorcessxjCallBack(int clickMidiTick, int maxxiaojie) {
        if (mMidiSendCallBack != null) {
            mMidiSendCallBack.processxj(clickMidiTick, maxxiaojie);
        }
    }

    @Override
    public void sendMidiData(ByteBuffer buf) {
        // Player bytes go out on the same route as sendDatatoPiano.
        myNetMidiDevice.sendByteBuffer(buf);
    }

    /** Releases every key: all-notes-off on each channel. */
    @Override
    public void stopPianoWork() {
        // Three bytes per channel in one send: channel 2, for example, gets B2 7B 00.
        byte[] off = new byte[48];
        for (int ch = 0; ch < 16; ch++) {
            off[ch * 3] = (byte) (0xB0 | ch);
            off[ch * 3 + 1] = 123;
            off[ch * 3 + 2] = 0;
        }
        myNetMidiDevice.sendBytes(off);
    }
}
