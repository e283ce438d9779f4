// Stand-in for the ZEGO LiveRoom SDK, which no registry serves: the log hook type handed to the SDK context.
package com.zego.zegoliveroom.callback;

public interface IZegoLogHookCallback {
}
