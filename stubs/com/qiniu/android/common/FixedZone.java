// Stand-in for the Qiniu storage SDK, which no registry serves: a fixed set of upload hosts.
package com.qiniu.android.common;

public class FixedZone {
    public static final FixedZone zone0 = new FixedZone(new String[]{"upload.qiniup.com"});

    private final String[] upDomains;

    public FixedZone(String[] upDomains) {
        this.upDomains = upDomains;
    }
}
