package dramebex.Interface;

/** Metronome beat: isheave 1 on the first beat of a bar. */
public interface OnJiepaiCallbackListener {
    void callbackbyJiePaiClick(int isheave);
}
