package com.melveren.pianoclass_tearcher.testsupport;

import com.melveren.connect.MyDevice;
import com.melveren.pianoclass_tearcher.service.MyPianoService;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ysgq.yuehyf.com.communication.utils.GlobalUtils;

/**
 * A Wi-Fi piano on a loopback port that the service connects to: it keeps the keys of the note-ons
 * it receives, in order, and can play notes back to the app.
 */
public class LoopbackPiano implements AutoCloseable {
    public final List<Integer> notes = Collections.synchronizedList(new ArrayList<>());
    private final ServerSocket server;
    private final MyPianoService service;
    private volatile OutputStream out;

    public LoopbackPiano(MyPianoService service) throws Exception {
        this.service = service;
        server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        System.setProperty("app.piano.port", "" + server.getLocalPort());
        new Thread(this::serve).start();
        MyDevice device = new MyDevice();
        device.setName("piano");
        device.setIp(InetAddress.getLoopbackAddress().getHostAddress());
        service.connectWifi(device);
        BackendRule.await(() -> GlobalUtils.isConnetWifi);
    }

    /** Reads commands (F0 and 6 bytes) and MIDI messages; a note-on with a velocity keeps its key. */
    private void serve() {
        try (Socket s = server.accept()) {
            out = s.getOutputStream();
            DataInputStream in = new DataInputStream(s.getInputStream());
            while (true) {
                int status = in.readUnsignedByte();
                if (status == 0xF0) {
                    in.skipBytes(6);
                } else if ((status & 0xE0) == 0xC0) {
                    in.skipBytes(1);
                } else if (status >= 0x80) {
                    int key = in.readUnsignedByte();
                    int velocity = in.readUnsignedByte();
                    if ((status & 0xF0) == 0x90 && velocity > 0) notes.add(key);
                }
            }
        } catch (IOException ignored) {
        }
    }

    /** The teacher presses a key. */
    public void play(int key) throws IOException {
        out.write(new byte[]{(byte) 0x90, (byte) key, 100});
        out.flush();
    }

    @Override
    public void close() throws IOException {
        service.disconnectWifi();
        server.close();
        System.clearProperty("app.piano.port");
        GlobalUtils.isConnetWifi = false;
    }
}
