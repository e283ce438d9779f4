package cn.hzw.doodle;

/**
 * The colour a pen draws with.
 */
public class DoodleColor {
    private final int mColor;

    public DoodleColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public DoodleColor copy() {
        return new DoodleColor(mColor);
    }
}
