// Stand-in for the Netless whiteboard SDK, which no registry serves: a change of room state.
package com.herewhite.sdk.domain;

public class RoomState {
    private Double zoomScale;

    public Double getZoomScale() {
        return zoomScale;
    }
}
