/*
 * Reads the DNS server addresses from the link properties of the active network and joins their
 * host addresses with commas. A missing service, active network or link properties each give an
 * empty string.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import java.net.InetAddress;

public class DnsUtil {

    /**
     * The DNS servers of the active network, comma separated; empty when there is none.
     */
    public static String getDns(Context context) {
        StringBuilder sb = new StringBuilder();
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "";
        }
        Network network = manager.getActiveNetwork();
        if (network == null) {
            return "";
        }
        LinkProperties properties = manager.getLinkProperties(network);
        if (properties == null) {
            return "";
        }
        for (InetAddress address : properties.getDnsServers()) {
            if (sb.length() > 0) {
                sb.append(",");
            }
            sb.append(address.getHostAddress());
        }
        return sb.toString();
    }
}
