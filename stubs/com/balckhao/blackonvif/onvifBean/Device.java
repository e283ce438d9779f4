// Stand-in for BlackOnvif, which no registry serves: an ONVIF camera found on the network.
package com.balckhao.blackonvif.onvifBean;

import java.util.ArrayList;
import java.util.List;

public class Device {
    private String ipAddress;
    private String serviceUrl;
    private String psw;
    private final List<MediaProfile> profiles = new ArrayList<>();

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
}
