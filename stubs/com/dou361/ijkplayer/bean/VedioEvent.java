// Stand-in for jjdxm-ijkplayer, which no registry serves: a video playback event.
package com.dou361.ijkplayer.bean;

public class VedioEvent {
}
