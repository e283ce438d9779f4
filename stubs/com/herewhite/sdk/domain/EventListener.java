// Stand-in for the Netless whiteboard SDK, which no registry serves: the custom room event listener.
package com.herewhite.sdk.domain;

public interface EventListener {
    void onEvent(EventEntry eventEntry);
}
