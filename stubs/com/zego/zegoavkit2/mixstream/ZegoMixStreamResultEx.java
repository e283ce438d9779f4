// Stand-in for the ZEGO avkit2 SDK, which no registry serves: a stream mix result.
package com.zego.zegoavkit2.mixstream;

public class ZegoMixStreamResultEx {
}
