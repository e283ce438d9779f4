/*
 * Each connect starts its own thread. That thread opens the socket, publishes it for senders, and
 * then reads until the stream ends, an error occurs or close is called; whatever the outcome, it
 * closes the socket and calls onDisconnected. Sends are copied and queued on one single-thread
 * executor, so they reach the socket in call order and never block the caller. close is final: it
 * shuts the executor and closes the socket, which ends the read loop. search is static and
 * independent of any connection.
 */
package com.melveren.connect.wifi;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Handler;
import android.os.Looper;

import com.melveren.connect.MyDevice;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

/**
 * Wi-Fi link to a piano on the local network: a TCP connection to the piano's play port (system
 * property app.piano.port, default 5004); play
 * messages are written in order off the calling thread, bytes from the piano go to the listener.
 * search() finds pianos that announce themselves by network service discovery.
 */
public class WifiWrapper {
    public interface Listener {
        void onConnected();

        void onDisconnected();

        void onReceive(byte[] data);
    }

    public interface SearchListener {
        void onFound(List<MyDevice> devices);

        void onDone();
    }

    static final int PORT = 5004;
    private static final String SERVICE_TYPE = "_piano._tcp.";
    private static final int CONNECT_TIMEOUT_MS = 5000;
    /**
     * How long search runs discovery before stopping it and calling onDone.
     */
    private static final long SEARCH_MS = 6000;

    private final Listener listener;
    private final ExecutorService sender = Executors.newSingleThreadExecutor();
    /**
     * Null until a connect succeeds, and null again once the read thread ends. It is volatile
     * because the read thread sets it and the sender thread reads it.
     */
    private volatile Socket socket;
    /**
     * Never cleared, so after close every send is dropped and a later connect ends its read loop
     * at once.
     */
    private volatile boolean closed;

    public WifiWrapper(Listener listener) {
        this.listener = listener;
    }

    public void connect(String ip) {
        new Thread(() -> {
            Socket s = new Socket();
            try {
                // If the piano does not accept within 5000 ms this throws an IOException. The
                // finally block then reports onDisconnected without onConnected ever having been
                // called.
                s.connect(new InetSocketAddress(ip, Integer.getInteger("app.piano.port", PORT)), CONNECT_TIMEOUT_MS);
                socket = s;
                listener.onConnected();
                InputStream in = s.getInputStream();
                byte[] buffer = new byte[1024];
                int n;
                while (!closed && (n = in.read(buffer)) > 0) {
                    // The buffer is reused by the next read, so the listener gets a copy of
                    // exactly the n bytes read.
                    listener.onReceive(Arrays.copyOf(buffer, n));
                }
            } catch (IOException ignored) {
            } finally {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
                socket = null;
                listener.onDisconnected();
            }
        }, "piano-wifi").start();
    }

    public void sendForPlayMsgBuff(byte[] data) {
        if (data == null || data.length == 0 || closed) return;
        // Cloned so the caller may reuse its array as soon as this returns. After close the
        // executor rejects the task and the message is dropped silently.
        final byte[] copy = data.clone();
        try {
            sender.execute(() -> send(copy));
        } catch (RejectedExecutionException ignored) {
        }
    }

    public void sendForPlayMsgBuff(ByteBuffer buffer) {
        if (buffer == null) return;
        byte[] data = new byte[buffer.remaining()];
        // Reading through a duplicate leaves the caller's buffer position unchanged. For a buffer
        // at position 2 with limit 10, eight bytes are sent.
        buffer.duplicate().get(data);
        sendForPlayMsgBuff(data);
    }

    private void send(byte[] data) {
        // Read once into a local so a disconnect on the read thread cannot null it between the
        // check and the write. While not connected, the data is dropped.
        Socket s = socket;
        if (s == null) return;
        try {
            OutputStream out = s.getOutputStream();
            out.write(data);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void close() {
        closed = true;
        // shutdown still lets queued sends run, but they then find the socket closed or null.
        sender.shutdown();
        Socket s = socket;
        if (s != null) {
            try {
                // Closing the socket makes the blocked read throw, which ends the read thread.
                s.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Reports the pianos found so far as they come, then onDone after a few seconds. */
    public static void search(Context context, SearchListener listener) {
        NsdManager nsd = (NsdManager) context.getApplicationContext().getSystemService(Context.NSD_SERVICE);
        if (nsd == null) {
            listener.onDone();
            return;
        }
        List<MyDevice> found = new ArrayList<>();
        NsdManager.DiscoveryListener discovery = new NsdManager.DiscoveryListener() {
            // NsdManager resolves one service at a time, so services found during a resolve wait
            // here and are resolved in arrival order.
            private final List<NsdServiceInfo> pending = new ArrayList<>();
            private boolean resolving;

            // Called from both resolve outcomes. It frees the resolving slot and, if a service is
            // waiting, resolves it next.
            private void next() {
                NsdServiceInfo info;
                synchronized (pending) {
                    resolving = false;
                    if (pending.isEmpty()) return;
                    info = pending.remove(0);
                }
                onServiceFound(info);
            }

            @Override
            public void onServiceFound(NsdServiceInfo info) {
                synchronized (pending) {
                    if (resolving) {
                        pending.add(info);
                        return;
                    }
                    resolving = true;
                }
                nsd.resolveService(info, new NsdManager.ResolveListener() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                        next();
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo serviceInfo) {
                        // The next resolve starts before this result is handled, so the early
                        // returns below cannot stall the queue.
                        next();
                        if (serviceInfo.getHost() == null) return;
                        MyDevice device = new MyDevice();
                        device.setName(serviceInfo.getServiceName());
                        device.setIp(serviceInfo.getHost().getHostAddress());
                        device.setAddress(device.getIp());
                        List<MyDevice> copy;
                        synchronized (found) {
                            for (MyDevice d : found) {
                                // Several services on one host are reported once, under the name
                                // of the first one resolved.
                                if (d.getIp().equals(device.getIp())) return;
                            }
                            found.add(device);
                            copy = new ArrayList<>(found);
                        }
                        // A snapshot is passed so the listener can keep its list while later
                        // results change the shared one.
                        listener.onFound(copy);
                    }
                });
            }

            @Override
            public void onServiceLost(NsdServiceInfo info) {
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
            }

            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
            }
        };
        nsd.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discovery);
        // After 6 seconds on the main thread, discovery is stopped and onDone is called, even if
        // discovery never started. Stopping a listener that never registered throws
        // IllegalArgumentException, which is ignored.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            try {
                nsd.stopServiceDiscovery(discovery);
            } catch (IllegalArgumentException ignored) {
            }
            listener.onDone();
        }, SEARCH_MS);
    }
}
