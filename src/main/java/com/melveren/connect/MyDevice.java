/*
 * Plain holder for one scan result, filled through setters and compared by signal strength. name
 * and address start empty instead of null. compareTo orders by descending rssi: for example, -40
 * sorts before -70 because Integer.compare(-70, -40) is negative.
 */
package com.melveren.connect;

import androidx.annotation.NonNull;

/**
 * A piano or camera found by a BLE or Wi-Fi scan. Natural order puts the stronger signal first.
 */
public class MyDevice implements Comparable<MyDevice> {
    private String name = "";
    private String alias;
    private String address = "";
    private String ip;
    private int rssi;
    /** 1 for a BLE device, 0 for Wi-Fi. */
    private int type;
    private int deviceType;
    private boolean connect;
    /**
     * Public, unlike the other fields, so it is read and written without accessors.
     */
    public boolean connecting;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public boolean isConnect() {
        return connect;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    @Override
    public int compareTo(@NonNull MyDevice o) {
        // Devices with equal rssi compare as 0 even when every other field differs.
        return Integer.compare(o.rssi, rssi);
    }
}
