package dramebex;

/** One end of an unskilled region: the beat position (64ths of a whole note) and its staff. */
public class AreaInfo {
    public int beatcount;
    public int staff;

    public AreaInfo(int beatcount, int staff) {
        this.beatcount = beatcount;
        this.staff = staff;
    }
}
