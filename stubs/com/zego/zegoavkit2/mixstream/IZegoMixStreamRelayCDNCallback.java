// Stand-in for the ZEGO avkit2 SDK, which no registry serves: the CDN relay state callback.
package com.zego.zegoavkit2.mixstream;

import com.zego.zegoavkit2.entities.ZegoStreamRelayCDNInfo;

public interface IZegoMixStreamRelayCDNCallback {
    void onMixStreamRelayCDNStateUpdate(ZegoStreamRelayCDNInfo[] infos, String mixStreamID);
}
