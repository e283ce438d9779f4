// Stand-in for BlackOnvif, which no registry serves: an ONVIF camera found on the network.
package com.balckhao.blackonvif.onvifBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Device {
    private final String ipAddress;
    private final String serviceUrl;
    private String psw;
    private final List<MediaProfile> profiles = new ArrayList<>();

    public Device(String ipAddress, String serviceUrl) {
        this.ipAddress = ipAddress;
        this.serviceUrl = serviceUrl;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public String getPsw() {
        return psw;
    }

    public void setPsw(String psw) {
        this.psw = psw;
    }

    public List<MediaProfile> getProfiles() {
        return profiles;
    }

    /** A camera is the same in every scan that finds it: the scans count the ones missing. */
    @Override
    public boolean equals(Object o) {
        return o instanceof Device && Objects.equals(serviceUrl, ((Device) o).serviceUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(serviceUrl);
    }
}
