package com.melveren.connect.wifi;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends play messages to a piano on the local network as UDP datagrams, in order, off the
 * calling thread.
 */
public class WifiWrapper {
    private final String ip;
    private final int port;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    private DatagramSocket socket;

    public WifiWrapper(String ip, int port) {
        this.ip = ip;
        this.port = port;
    }

    public void sendForPlayMsgBuff(byte[] data) {
        if (data == null || data.length == 0) return;
        final byte[] copy = data.clone();
        sender.execute(() -> send(copy));
    }

    public void sendForPlayMsgBuff(ByteBuffer buffer) {
        if (buffer == null) return;
        byte[] data = new byte[buffer.remaining()];
        buffer.duplicate().get(data);
        sendForPlayMsgBuff(data);
    }

    private void send(byte[] data) {
        try {
            if (socket == null) {
                socket = new DatagramSocket();
            }
            socket.send(new DatagramPacket(data, data.length, InetAddress.getByName(ip), port));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        sender.shutdown();
        if (socket != null) {
            socket.close();
        }
    }
}
