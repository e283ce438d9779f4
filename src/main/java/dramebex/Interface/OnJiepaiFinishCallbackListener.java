package dramebex.Interface;

/** Metronome reached the end of the play range. */
public interface OnJiepaiFinishCallbackListener {
    void callbackbyJiePaiClick();
}
