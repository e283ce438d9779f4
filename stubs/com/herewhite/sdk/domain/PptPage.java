// Stand-in for the Netless whiteboard SDK, which no registry serves: a slide image of a scene.
package com.herewhite.sdk.domain;

public class PptPage {
    private final String src;

    public PptPage(String src) {
        this.src = src;
    }

    public String getSrc() {
        return src;
    }
}
