// Stand-in for Umeng Share, which no registry serves: a web link to share.
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
