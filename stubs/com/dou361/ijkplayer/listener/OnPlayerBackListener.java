// Stand-in for jjdxm-ijkplayer, which no registry serves: player events the app handles (back, piano volume, MIDI out).
package com.dou361.ijkplayer.listener;

import java.nio.ByteBuffer;

public interface OnPlayerBackListener {
    void onPlayerBack();

    void onPianoVolSettingcallBack(byte value);

    void stopPianoWork();

    void sendMidiData(ByteBuffer buffer);

    boolean istranbyline();
}
