package dramebex.Interface;

/** The score wants to scroll to page offset y. */
public interface onScorllListener {
    void scrolly(float y);
}
