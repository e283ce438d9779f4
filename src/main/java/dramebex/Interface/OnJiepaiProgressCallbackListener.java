package dramebex.Interface;

/** Metronome moved on to the beat from tick st to tick et. */
public interface OnJiepaiProgressCallbackListener {
    void callbackbyJiePaiClick(int st, int et);
}
