package com.melveren.svg.inter;

import ysgq.yuehyf.com.communication.bean.SingMusicFile;

/** Singing along the score. */
public interface ISVGSings {
    void initSing(SingMusicFile singMusicBean);

    void prepare();

    void singFinish();

    void listenPiano1();
}
