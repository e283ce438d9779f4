// Stand-in for the Netless whiteboard SDK, which no registry serves: joins a local room at once (no server).
package com.herewhite.sdk;

import android.content.Context;

import com.herewhite.sdk.domain.Promise;

public class WhiteSdk {
    public WhiteSdk(WhiteboardView view, Context context) {
    }

    public void joinRoom(RoomParams params, AbstractRoomCallbacks callbacks, Promise<Room> promise) {
        promise.then(new Room());
    }
}
