/*
 * Wraps a whiteboard SDK session around one WhiteboardView. The constructor creates the SDK, and
 * joinRoom connects asynchronously. On success it stores the Room, reapplies the remembered pen
 * colour and then notifies the WhiteLister; a failure goes only to the listener. Every other
 * method works through the stored Room, and before a join succeeds or after leaveRoom it does
 * nothing or returns null, 0 or false. Pages are scenes in the root directory, and score images
 * are appended as new pages after the last one.
 */
package com.melveren.pianoclass_tearcher.utils;

import android.content.Context;
import android.graphics.Color;

import com.herewhite.sdk.AbstractRoomCallbacks;
import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.WhiteSdk;
import com.herewhite.sdk.WhiteboardView;
import com.herewhite.sdk.domain.AkkoEvent;
import com.herewhite.sdk.domain.EventListener;
import com.herewhite.sdk.domain.MemberState;
import com.herewhite.sdk.domain.Promise;
import com.herewhite.sdk.domain.PptPage;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.Scene;
import com.melveren.pianoclass_tearcher.R;

import java.util.List;

import ysgq.yuehyf.com.communication.entry.MusicListBean;

//电子白板帮助类
public class WhiteHelp {

    public enum PeColor {
        Red, Yellow, Blue
    }

    public interface WhiteLister {
        void joinRoomSuccess(Room room);

        void joinRoomFail(SDKError e);
    }

    private final Context mContext;
    private final WhiteSdk whiteSdk;
    private final WhiteLister lister;
    private final AbstractRoomCallbacks roomCallbacks;
    private Room whiteroom;
    /**
     * Remembered across joins: setColor stores it even with no room, and joinRoom applies it once
     * the room arrives.
     */
    public PeColor peColor = PeColor.Red;

    public WhiteHelp(Context context, WhiteboardView white, WhiteLister lister, AbstractRoomCallbacks roomCallbacks) {
        this.mContext = context;
        this.lister = lister;
        this.roomCallbacks = roomCallbacks;
        whiteSdk = new WhiteSdk(white, context);
    }

    public Room getWhiteroom() {
        return whiteroom;
    }

    public void joinRoom(String uuid, String roomToken) {
        whiteSdk.joinRoom(new RoomParams(uuid, roomToken), roomCallbacks, new Promise<Room>() {
            @Override
            public void then(Room room) {
                // Stored first because setColor returns early while whiteroom is null.
                whiteroom = room;
                setColor(peColor);
                lister.joinRoomSuccess(room);
            }

            @Override
            public void catchEx(SDKError t) {
                lister.joinRoomFail(t);
            }
        });
    }

    //离开房间；之后断线回调不再重连
    public void leaveRoom() {
        if (whiteroom != null) {
            whiteroom.disconnect();
            // Cleared so that every later call falls back to its no-room result until joinRoom
            // succeeds again.
            whiteroom = null;
        }
    }

    //画笔颜色，同时切换到画笔
    public void setColor(PeColor color) {
        peColor = color;
        // With no room the colour is only stored, and joinRoom applies it later.
        if (whiteroom == null) return;
        int c;
        switch (color) {
            case Blue:
                c = mContext.getResources().getColor(R.color.blue_69);
                break;
            case Yellow:
                c = mContext.getResources().getColor(R.color.orange);
                break;
            default:
                c = Color.RED;
                break;
        }
        MemberState memberState = new MemberState();
        memberState.setCurrentApplianceName("pencil");
        // The SDK gets an RGB triple with alpha dropped, so Color.RED becomes {255, 0, 0}.
        memberState.setStrokeColor(new int[]{Color.red(c), Color.green(c), Color.blue(c)});
        whiteroom.setMemberState(memberState);
    }

    /**
     * appliance: pencil, selector, eraser, text. False when no room is joined.
     */
    public boolean setMemberState(String appliance) {
        if (whiteroom == null) return false;
        // Only the appliance name is set on this fresh MemberState.
        MemberState memberState = new MemberState();
        memberState.setCurrentApplianceName(appliance);
        whiteroom.setMemberState(memberState);
        return true;
    }

    public MemberState getMemberState() {
        return whiteroom == null ? null : whiteroom.getMemberState();
    }

    public void textarea() {
        setMemberState("text");
    }

    //清空当前页的笔迹，保留曲谱
    public void cleanAll() {
        if (whiteroom != null) whiteroom.cleanScene(true);
    }

    public Scene[] getScenes() {
        return whiteroom == null ? null : whiteroom.getScenes();
    }

    public int getPagecount() {
        // The page count is the length of the scene array, so it is also the index that the next
        // appended page will take.
        return whiteroom == null ? 0 : whiteroom.getScenes().length;
    }

    public int getCurrentpage() {
        return whiteroom == null ? 0 : whiteroom.getSceneState().getIndex();
    }

    public void setSceneIndex(int index) {
        if (whiteroom != null) whiteroom.setSceneIndex(index, null);
    }

    //曲谱图片追加为新页，并翻到第一张新页
    public void insertPPT(List<MusicListBean> musicList) {
        if (whiteroom == null || musicList == null || musicList.isEmpty()) return;
        // The existing page count is both the insert index and the first new scene name: with 3
        // pages and 2 images, scenes "3" and "4" go in at index 3 and the board turns to page 3.
        int count = getPagecount();
        Scene[] scenes = new Scene[musicList.size()];
        for (int i = 0; i < scenes.length; i++) {
            scenes[i] = new Scene(String.valueOf(count + i), new PptPage(musicList.get(i).getCover()));
        }
        whiteroom.putScenes("/", scenes, count);
        setSceneIndex(count);
    }

    //上传的图片追加为一页并翻到该页
    public void insertPPT(String name, String url) {
        if (whiteroom == null) return;
        int count = getPagecount();
        // The caller's name becomes the scene name, and the page lands after the last page, at the
        // old count.
        whiteroom.putScenes("/", new Scene[]{new Scene(name, new PptPage(url))}, count);
        setSceneIndex(count);
    }

    public void reBackCenter() {
        if (whiteroom != null) whiteroom.scalePptToFit();
    }

    public void addMagixEventListener(String eventName, EventListener listener) {
        // A listener added while there is no room is dropped, not queued for the next join.
        if (whiteroom != null) whiteroom.addMagixEventListener(eventName, listener);
    }

    public void removeMagixEventListener(String eventName) {
        if (whiteroom != null) whiteroom.removeMagixEventListener(eventName);
    }

    public void dispatchMagixEvent(String eventName, Object payload) {
        // An event sent while there is no room is discarded.
        if (whiteroom != null) whiteroom.dispatchMagixEvent(new AkkoEvent(eventName, payload));
    }

    public int getRoomMembers() {
        return whiteroom == null ? 0 : whiteroom.getRoomMembers();
    }
}
