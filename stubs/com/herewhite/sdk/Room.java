// Stand-in for the Netless whiteboard SDK, which no registry serves: a joined whiteboard room, kept locally (no server).
package com.herewhite.sdk;

import com.herewhite.sdk.domain.AkkoEvent;
import com.herewhite.sdk.domain.EventListener;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.Scene;
import com.herewhite.sdk.domain.SceneState;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Room {
    private final List<Scene> scenes = new ArrayList<>();
    private final Map<String, EventListener> listeners = new HashMap<>();
    private MemberState memberState = new MemberState();
    private int index;

    public Room() {
        memberState.setCurrentApplianceName("pencil");
    }

    public void setMemberState(MemberState memberState) {
        this.memberState = memberState;
    }

    public MemberState getMemberState() {
        return memberState;
    }

    public Scene[] getScenes() {
        return scenes.toArray(new Scene[0]);
    }

    public SceneState getSceneState() {
        return new SceneState(index);
    }

    public void setSceneIndex(Integer index, Promise<Boolean> promise) {
        boolean ok = index >= 0 && index < scenes.size();
        if (ok) this.index = index;
        if (promise != null) promise.then(ok);
    }

    /**
     * The dir argument is ignored and scenes go into one flat list here, while the Netless SDK
     * inserts them under that scene directory.
     */
    public void putScenes(String dir, Scene[] add, int index) {
        scenes.addAll(Math.max(0, Math.min(index, scenes.size())), Arrays.asList(add));
    }

    public void cleanScene(boolean retainPpt) {
    }

    public void scalePptToFit() {
    }

    public void addMagixEventListener(String eventName, EventListener listener) {
        listeners.put(eventName, listener);
    }

    public void removeMagixEventListener(String eventName) {
        listeners.remove(eventName);
    }

    /**
     * Sends nothing in this stub, while the Netless SDK delivers the event to the room.
     */
    public void dispatchMagixEvent(AkkoEvent event) {
    }

    public int getRoomMembers() {
        return 1;
    }

    public void disconnect() {
        listeners.clear();
    }
}
