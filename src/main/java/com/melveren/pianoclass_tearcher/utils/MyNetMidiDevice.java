/*
 * Sends MIDI and configuration bytes to a piano over whichever link the GlobalUtils flags mark as
 * connected, using the Wi-Fi or BLE wrapper given through the setters. Most senders check Wi-Fi
 * first, fall back to BLE, and send nothing when neither flag is set; setAddress checks BLE first,
 * and sendWifiAndPwd, setPiano and setNotify use BLE only. The immediate senders write on the
 * caller's thread. write instead queues bytes in configBuffer for SendThread, which drains them in
 * batches. open must run before queued bytes can go out, and close clears the flags that keep the
 * thread's loop going.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.os.Build;
import android.util.Log;

import com.melveren.connect.BleWrapper;
import com.melveren.connect.wifi.WifiWrapper;
import com.melveren.pianoclass_tearcher.utils.piano.PianoConfigManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;

import jp.kshoji.javax.sound.midi.MidiUnavailableException;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

public class MyNetMidiDevice {

    /**
     * Seven-byte scratch array shared by disConnect and writeNoVolConfigMsg; each call overwrites
     * it before passing it to a wrapper.
     */
    private final byte[] mididate = new byte[7];
    private final byte[] stop = new byte[]{};
    /**
     * Byte queue filled by write and emptied by SendThread; each add and each removal holds the
     * lock on this list.
     */
    private final LinkedList<Byte> configBuffer = new LinkedList<>();
    private final SendThread sendThread = new SendThread();
    /**
     * Volatile so that the send thread's loop sees changes that open and close make on other
     * threads.
     */
    private volatile boolean isOpen = false;
    private BleWrapper mBleWrapper;
    private WifiWrapper mWifiWrapper;

    /**
     * Batch array that the send thread fills from configBuffer and hands to the link; a new one is
     * made for each batch.
     */
    private byte[] mididate1;
    private PianoConfigManager pianoConfigManager;

    public MyNetMidiDevice() {
    }

    public void setmBleWrapper(BleWrapper mBleWrapper) {
        this.mBleWrapper = mBleWrapper;
    }

    public void setmWifiWrapper(WifiWrapper mWifiWrapper) {
        this.mWifiWrapper = mWifiWrapper;
    }

    public void writeConfigMsg(byte a, byte b, byte c) {
        // Passes 0 as the fourth byte, so the message is a, b, c, then four zero bytes.
        writeNoVolConfigMsg(a, b, c, (byte) 0);
    }

    /**
     * Builds F0 followed by six 0F bytes, exactly seven, so the get below fills mididate
     * completely.
     */
    public void disConnect() {
        ByteBuffer midiMessageBuf = ByteBuffer.allocate(10);
        midiMessageBuf.clear();
        midiMessageBuf.put((byte) 0xF0);
        midiMessageBuf.put((byte) 0x0F);
        midiMessageBuf.put((byte) 0x0F);
        midiMessageBuf.put((byte) 0x0F);
        midiMessageBuf.put((byte) 0x0F);
        midiMessageBuf.put((byte) 0x0F);
        midiMessageBuf.put((byte) 0x0F);
        midiMessageBuf.flip();
        midiMessageBuf.get(mididate, 0, mididate.length);
        if (GlobalUtils.isConnetWifi) {
            if (mWifiWrapper != null) {
                mWifiWrapper.sendForPlayMsgBuff(mididate);
            }
        } else if (GlobalUtils.isConnetBle) {
            if (mBleWrapper != null) {
                mBleWrapper.writeDataToCharacteristic(mididate);
            } else {
                Log.e("error", "mBleWrapper or mCharacteristic null");
            }
        }
    }

    public void writeNoVolConfigMsg(byte first, byte second, byte third, byte four) {
        ByteBuffer midiMessageBuf = ByteBuffer.allocate(10);
        midiMessageBuf.clear();
        midiMessageBuf.put(first);
        midiMessageBuf.put(second);
        midiMessageBuf.put(third);
        midiMessageBuf.put(four);
        midiMessageBuf.put((byte) 0);
        midiMessageBuf.put((byte) 0);
        midiMessageBuf.put((byte) 0);
        midiMessageBuf.flip();
        // After flip the buffer holds exactly seven bytes; with fewer, this get would throw
        // BufferUnderflowException.
        midiMessageBuf.get(mididate, 0, mididate.length);
        // Wi-Fi takes priority when both flags are set; on BLE with no wrapper, the message is
        // only logged.
        if (GlobalUtils.isConnetWifi) {
            if (mWifiWrapper != null) {
                mWifiWrapper.sendForPlayMsgBuff(mididate);
            }
        } else if (GlobalUtils.isConnetBle) {
            if (mBleWrapper != null) {
                mBleWrapper.writeDataToCharacteristic(mididate);
            } else {
                Log.e("error", "mBleWrapper or mCharacteristic null");
            }
        }
    }

    public void sendMsg(String PlayMode, int Volume) {
        Log.e("sendMsg", "playMode"+PlayMode + ":Volume" + Volume);
        int time = Build.VERSION.SDK_INT < 26 ? 0 : 1;
        time = GlobalUtils.isConnetWifi ? 1 : time;
        if (GlobalUtils.isConnetWifi) {
            final ByteBuffer byteBuffer = ByteBuffer.allocate(100);
            if ("enjoy".equals(PlayMode)) {
                byteBuffer.clear();
                byte[] bayArray = {};
                byteBuffer.put(bayArray);
                byteBuffer.flip();
                if (mWifiWrapper != null) {
                    mWifiWrapper.sendForPlayMsgBuff(byteBuffer);
                    Log.e("MyNetMidiDevice","enjoy");
                }
            } else {
                byteBuffer.clear();
                byte[] bayArray = {};
                byteBuffer.put(bayArray);
                byteBuffer.flip();
                if (mWifiWrapper != null) {
                    mWifiWrapper.sendForPlayMsgBuff(byteBuffer);
                    Log.e("MyNetMidiDevice","teach");
                }
            }
        } else if (GlobalUtils.isConnetBle) {
            if ("enjoy".equals(PlayMode)) {
                byte[] mididate = new byte[]{};
                if (mBleWrapper != null) {
                    mBleWrapper.writeConfigToCharacteristic(mididate);
                    Log.e("error", "mBleWrapper or mCharacteristic enjoy");
                } else {
                    Log.e("error", "mBleWrapper or mCharacteristic null");
                }
            } else {
                byte[] mididate = new byte[]{};
                if (mBleWrapper != null) {
                    mBleWrapper.writeConfigToCharacteristic(mididate);
                } else {
                    Log.e("error", "mBleWrapper or mCharacteristic null");
                }
            }
        }
    }

    public void sendBytes(byte[] mididata) {
        // Null and empty arrays are dropped, so nothing is sent for them on either link.
        if (mididata != null && mididata.length != 0) {
            if (GlobalUtils.isConnetWifi) {
                if (mWifiWrapper != null) {
                    mWifiWrapper.sendForPlayMsgBuff(mididata);
                }
            } else if (GlobalUtils.isConnetBle) {
                if (mBleWrapper != null) {
                    // On BLE the first byte chooses the characteristic. -80 is 0xB0, a MIDI
                    // control-change status, and goes to the stop path; -16 is 0xF0, the
                    // system-exclusive start, and goes to the config path; all other messages go
                    // as data. Wi-Fi sends every message the same way.
                    if (mididata[0] == -80) {
                        mBleWrapper.writeStopToCharacteristic(mididata);
                    } else if (mididata[0] == -16) {
                        mBleWrapper.writeConfigToCharacteristic(mididata);
                    } else {
                        mBleWrapper.writeDataToCharacteristic(mididata);
                    }
                } else {
                    Log.e("error", "mBleWrapper or mCharacteristic null");
                }
            }
        }
    }

    public void sendByteBuffer(ByteBuffer byteBuffer) {
        if (GlobalUtils.isConnetWifi) {
            if (mWifiWrapper != null) {
                mWifiWrapper.sendForPlayMsgBuff(byteBuffer);
            }
        } else if (GlobalUtils.isConnetBle) {
            if (mBleWrapper != null) {
                // Copies from arrayOffset up to limit and ignores position, so the buffer must be
                // array-backed with its data starting at index 0, as after flip.
                int size = byteBuffer.limit();
                byte[] mididate = new byte[size];
                for (int i = 0; i < size; i++) {
                    mididate[i] = byteBuffer.array()[byteBuffer.arrayOffset() + i];
                }
                mBleWrapper.writeDataToCharacteristic(mididate);
            } else {
                Log.e("error", "mBleWrapper or mCharacteristic null");
            }
        }
    }


    public void setAddress(String serverAddress, String clientAddres) {
        // Each address ends with a carriage return, so the command reads +SEVRA=, server, CR,
        // client, CR, encoded in the default charset.
        serverAddress = serverAddress + "\r";
        clientAddres = clientAddres + "\r";
        String str = "+SEVRA=";
        str += serverAddress + clientAddres;
        byte[] command = str.getBytes();

        // Unlike the other senders, this one checks BLE before Wi-Fi.
        if (GlobalUtils.isConnetBle) {
            if (mBleWrapper != null) {
                mBleWrapper.writeConfigToCharacteristic(command);
                Log.e("error", "mBleWrapper or mCharacteristic enjoy");
            } else {
                Log.e("error", "mBleWrapper or mCharacteristic null");
            }
        } else if (GlobalUtils.isConnetWifi) {
            mWifiWrapper.sendForPlayMsgBuff(command);
        }
    }

    public void setNotify(boolean enable) {
        // Notifications change only when a wrapper exists and reports a connection; otherwise the
        // call is ignored.
        if (mBleWrapper == null) return;
        if (mBleWrapper.isConnected()) {
            mBleWrapper.setNotificationForCharacteristic(enable);
        }
    }

    public void setNotify() {
        setNotify(true);
    }

    public void setPiano(String serverAddress) {
        byte[] bcd = str2Bcd("");

        if (GlobalUtils.isConnetBle) {
            if (mBleWrapper != null) {
                // Sends the prefix, the packed payload and a carriage return as three config
                // writes with 30 ms pauses between them, so the caller blocks for about 60 ms.
                mBleWrapper.writeConfigToCharacteristic("+PIANO=".getBytes());
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mBleWrapper.writeConfigToCharacteristic(bcd);
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mBleWrapper.writeConfigToCharacteristic("\r".getBytes());
                Log.e("error", "mBleWrapper or mCharacteristic enjoy");
            } else {
                Log.e("error", "mBleWrapper or mCharacteristic null");
            }
        }
    }


    /**
     * Packs a string two characters per byte, high nibble first, padding an odd-length input with
     * a leading 0. For example, "1A3" becomes "01A3" and yields 0x01 and 0xA3; an empty string
     * yields an empty array. Characters that are neither digits nor lowercase letters are measured
     * from 'A'.
     */
    public static byte[] str2Bcd(String asc) {
        int len = asc.length();
        int mod = len % 2;

        if (mod != 0) {
            asc = "0" + asc;
            len = asc.length();
        }

        byte abt[] = new byte[len];
        if (len >= 2) {
            len = len / 2;
        }

        byte bbt[] = new byte[len];
        abt = asc.getBytes();
        int j, k;

        for (int p = 0; p < asc.length() / 2; p++) {
            if ((abt[2 * p] >= '0') && (abt[2 * p] <= '9')) {
                j = abt[2 * p] - '0';
            } else {
                if ((abt[2 * p] >= 'a') && (abt[2 * p] <= 'z')) {
                    //小写字母
                    j = abt[2 * p] - 'a';
                } else {
                    //大写字母
                    j = abt[2 * p] - 'A';
                }
                //字母对应的值加上10
                j += 0x0A;
            }
            if ((abt[2 * p + 1] >= '0') && (abt[2 * p + 1] <= '9')) {
                k = abt[2 * p + 1] - '0';
            } else {
                if ((abt[2 * p + 1] >= 'a') && (abt[2 * p + 1] <= 'z')) {
                    //小写字母
                    k = abt[2 * p + 1] - 'a';
                } else {
                    //大写字母
                    k = abt[2 * p + 1] - 'A';
                }
                k = k + 0x0A;
            }
            // j fills the upper four bits and k the lower four; for 'A' and '3' this gives
            // (10<<4)+3 = 163, stored as byte -93.
            int a = ((0xFF & j) << 4) + (0xFF & k);
            bbt[p] = (byte) a;
        }
        return bbt;

    }

    public void sendWifiAndPwd(String wifiSSID, String wifiPwd) {
        wifiSSID += '\r';
        wifiPwd += '\r';
        String str1 = "+WSSID=";
        String str2 = "+WSKEY=";
        str1 += wifiSSID;
        str2 += wifiPwd;

        if (mBleWrapper != null) {
            // Sends the SSID and key in one write as +WSSID=ssid CR +WSKEY=key CR, over BLE
            // whatever the connection flags say.
            mBleWrapper.writeConfigToCharacteristic((str1 + str2).getBytes());
            Log.e("error", "mBleWrapper or mCharacteristic enjoy");
        } else {
            Log.e("error", "mBleWrapper or mCharacteristic null");
        }
    }

    /**
     * 紧急停止
     */
    public void sendStop() {
        sendBytes(stop);
    }

    public void sendCaihongStop() {
        sendBytes(new byte[]{});
    }


    //设置工作模式
    public void setPlayModle(int modle) {
        // Mode 0 maps to byte 1 and any other value maps to 2, sent as F0 09 mode followed by four
        // zero bytes.
        if (modle == 0) {
            writeConfigMsg((byte) 0xF0, (byte) 0x09, (byte) 1);
        } else {
            writeConfigMsg((byte) 0xF0, (byte) 0x09, (byte) 2);
        }
    }

    /**
     * 将byte放入队列末尾，并开始发送
     */
    public void write(byte[] bytes) {
        // The lock is held for the whole append, so the send thread cannot remove bytes halfway
        // through a message being queued.
        synchronized (configBuffer) {
            for (byte b : bytes) {
                configBuffer.add(b);
            }
        }
        // If the thread is already draining, this call returns at once and the new bytes are
        // picked up by its drain loop or by the size check at the end of its pass.
        sendThread.startSend();
    }


    public void open() throws MidiUnavailableException {
        // Sets the thread's open flag and isOpen before start, so run enters its loop instead of
        // exiting at once; a Thread can start only once, so a second open throws
        // IllegalThreadStateException.
        sendThread.open();
        isOpen = true;
        sendThread.start();
    }

    public void close() throws IOException {
        // Clears the flags that the run loop tests at the top of each pass.
        sendThread.close();
        isOpen = false;
    }

    public boolean isOpen() {
        return isOpen;
    }

    private void wifiWhiteMsg(String str) {
        final ByteBuffer byteBuffer = ByteBuffer.allocate(100);
        byteBuffer.clear();
        byteBuffer.put(str.getBytes());
        byteBuffer.flip();
        if (mWifiWrapper != null) {
            pianoConfigManager.writeMsg(byteBuffer);
        }
        try {
            Thread.sleep(30);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void wifiWhiteMsg(byte[] bytes) {
        // Wraps the batch in a buffer of exact size and hands it to pianoConfigManager;
        // mWifiWrapper is only checked for null, so setPianoConfigManager must be called before
        // queued Wi-Fi sends.
        final ByteBuffer byteBuffer = ByteBuffer.allocate(bytes.length);
        byteBuffer.clear();
        byteBuffer.put(bytes);
        byteBuffer.flip();
        if (mWifiWrapper != null) {
            pianoConfigManager.writeMsg(byteBuffer);
        }

    }

    public void setPianoConfigManager(PianoConfigManager pianoConfigManager) {
        this.pianoConfigManager = pianoConfigManager;
    }

    /**
     * 发送线程，前线程通知此线程发送
     */

    class SendThread extends Thread {

        /**
         * Last byte taken from the queue, carried from the locked removal to the copy into the
         * batch.
         */
        byte b;
        private boolean isRunning = false;
        private boolean isOpenSend = false;

        /**
         * Returns at once while a drain is under way; otherwise it sets isRunning and notifies on
         * this thread's monitor, which run waits on.
         */
        private void startSend() {
            if (isRunning) {
                return;
            }
            isRunning = true;
            synchronized (this) {
                notifyAll();
            }
        }

        public void stopSend() {
            isRunning = false;
        }

        private void open() {
            isOpenSend = true;
        }

        private void close() {
            isOpenSend = false;
        }

        @Override
        public void run() {
            // Thread.run does nothing for a thread built without a Runnable, so all the work
            // happens below.
            super.run();
            while (isOpen) {
                synchronized (this) {
                    // Waits for startSend only while the thread is open; when isOpenSend is false
                    // the loop breaks and the pass goes on without waiting.
                    while (!isRunning) {
                        if (!isOpenSend) break;
                        try {
                            Log.e("MyNetMidiDevice", " waite ");
                            wait();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }

                Log.e("MyNetMidiDevice", Thread.currentThread().getId() + "");
                while (configBuffer.size() > 0) {
                    // Takes the size once so that each batch becomes one array; bytes added during
                    // the copy wait for the next batch.
                    int count = configBuffer.size();
                    mididate1 = new byte[count];
                    int i;
                    for (i = 0; i < count; i++) {
                        // Ends the batch early if the queue runs dry before count bytes are taken.
                        if (configBuffer.size() == 0) break;
                        synchronized (configBuffer) {
                            try {
                                b = configBuffer.removeFirst();
                            } catch (Exception e) {
                                Log.e("error", "while  configBuffer.removeFirst();; error" + i + "size" + count + "configBuffer.size()" + configBuffer.size());
                            }
                        }
                        try {
                            mididate1[i] = b;
                        } catch (Exception e) {
                            Log.e("error", "while  byteBuffer.put();; error");
                        }
                    }
                    // Each batch goes as one message, to Wi-Fi when that flag is set and otherwise
                    // to BLE; with neither flag set, the batch is dropped.
                    if (GlobalUtils.isConnetWifi) {
                        wifiWhiteMsg(mididate1);
                    } else if (GlobalUtils.isConnetBle) {   //ble
                        if (mBleWrapper != null && mididate1 != null) {
                            Log.e("", "send" + MD5Util.byteArrayToHexString(mididate1));
                            mBleWrapper.writeDataToCharacteristic(mididate1);
                        } else {
                            Log.e("error", "mBleWrapper == null && mCharacteristic == null && mididate1 == null");
                        }
                    }
                }
                // isRunning is cleared only when the queue is empty, so bytes added after a drain
                // start another pass without waiting.
                if (configBuffer.size() <= 0)
                    isRunning = false;
            }
        }
    }
}
