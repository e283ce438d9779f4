// Stand-in for the Netless whiteboard SDK, which no registry serves: a custom room event.
package com.herewhite.sdk.domain;

public class EventEntry {
    private final String eventName;
    private final Object payload;

    public EventEntry(String eventName, Object payload) {
        this.eventName = eventName;
        this.payload = payload;
    }

    public String getEventName() {
        return eventName;
    }

    public Object getPayload() {
        return payload;
    }
}
