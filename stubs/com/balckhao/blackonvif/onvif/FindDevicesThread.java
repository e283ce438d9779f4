// Stand-in for BlackOnvif, which no registry serves: ONVIF camera discovery. Sends one WS-Discovery
// probe to the address in the setting app.onvif.probe (host:port, the standard multicast group by
// default), gathers the matches that arrive within a second and reports a Device per service URL.
package com.balckhao.blackonvif.onvif;

import android.content.Context;

import com.balckhao.blackonvif.onvifBean.Device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FindDevicesThread extends Thread {
    public interface FindDevicesListener {
        void searchResult(ArrayList<Device> devices);
    }

    private static final int WINDOW_MS = 1000;
    private static final Pattern XADDRS = Pattern.compile("<(?:\\w+:)?XAddrs>([^<]*)</");
    private static final String PROBE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
            + "<e:Envelope xmlns:e=\"http://www.w3.org/2003/05/soap-envelope\""
            + " xmlns:w=\"http://schemas.xmlsoap.org/ws/2004/08/addressing\""
            + " xmlns:d=\"http://schemas.xmlsoap.org/ws/2005/04/discovery\""
            + " xmlns:dn=\"http://www.onvif.org/ver10/network/wsdl\"><e:Header>"
            + "<w:MessageID>uuid:%s</w:MessageID>"
            + "<w:To>urn:schemas-xmlsoap-org:ws:2005:04:discovery</w:To>"
            + "<w:Action>http://schemas.xmlsoap.org/ws/2005/04/discovery/Probe</w:Action>"
            + "</e:Header><e:Body><d:Probe><d:Types>dn:NetworkVideoTransmitter</d:Types></d:Probe></e:Body></e:Envelope>";

    private final FindDevicesListener listener;

    public FindDevicesThread(Context context, FindDevicesListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        ArrayList<Device> devices = new ArrayList<>();
        String[] target = System.getProperty("app.onvif.probe", "239.255.255.250:3702").split(":");
        try (DatagramSocket socket = new DatagramSocket()) {
            byte[] probe = String.format(PROBE, UUID.randomUUID()).getBytes(StandardCharsets.UTF_8);
            socket.send(new DatagramPacket(probe, probe.length, InetAddress.getByName(target[0]), Integer.parseInt(target[1])));
            long end = System.currentTimeMillis() + WINDOW_MS;
            byte[] buf = new byte[65535];
            while (System.currentTimeMillis() < end) {
                socket.setSoTimeout((int) Math.max(1, end - System.currentTimeMillis()));
                DatagramPacket reply = new DatagramPacket(buf, buf.length);
                try {
                    socket.receive(reply);
                } catch (SocketTimeoutException e) {
                    break;
                }
                Matcher m = XADDRS.matcher(new String(buf, 0, reply.getLength(), StandardCharsets.UTF_8));
                if (!m.find()) continue;
                String serviceUrl = m.group(1).trim().split("\\s+")[0];
                Device device = new Device(new URL(serviceUrl).getAuthority(), serviceUrl);
                if (!devices.contains(device)) devices.add(device);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        listener.searchResult(devices);
    }
}
