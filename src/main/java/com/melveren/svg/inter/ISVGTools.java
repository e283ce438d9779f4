package com.melveren.svg.inter;

/** Tool-bar actions of a score sheet. hand: 0 both, 1 right, 2 left. */
public interface ISVGTools {
    void switchHand(int hand);

    void play(int type);

    void onPlayClick();

    void rePlay(int hand);

    void setSpeed(int hand);

    void setJiepai(int jiepaisudu);

    void enableLoop(boolean enable);

    void enableJiepai(boolean enable);

    void enableZhutan(int hand);

    boolean getJiepaiStatus();

    void playMidi();

    void skip();
}
