// Stand-in for the Netless whiteboard SDK, which no registry serves: the current page index.
package com.herewhite.sdk.domain;

public class SceneState {
    private final int index;

    public SceneState(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
