// Stand-in for the Netless whiteboard SDK, which no registry serves: room callbacks with empty defaults.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.RoomState;

public abstract class AbstractRoomCallbacks {
    public void onPhaseChanged(RoomPhase phase) {
    }

    public void onDisconnectWithError(Exception e) {
    }

    public void onKickedWithReason(String reason) {
    }

    public void onRoomStateChanged(RoomState state) {
    }

    public void onCatchErrorWhenAppendFrame(long userId, Exception error) {
    }
}
