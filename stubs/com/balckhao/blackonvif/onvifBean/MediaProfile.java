// Stand-in for BlackOnvif, which no registry serves: a camera media profile.
package com.balckhao.blackonvif.onvifBean;

public class MediaProfile {
    private final String rtspUrl;

    public MediaProfile(String rtspUrl) {
        this.rtspUrl = rtspUrl;
    }

    public String getRtspUrl() {
        return rtspUrl;
    }
}
