package dramebex;

/** Playback events of the score helper. */
public interface EleCallback {
    void play(int sudu);

    void stopplaymidi();

    void progresscallback(int progress);

    void Estop();
}
