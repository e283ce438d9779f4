package dramebex;

/** Bounding box of a score element in page units; left 10000 marks "no position". */
public class guidorect {
    public int left = 10000;
    public int top;
    public int right;
    public int bottom;
}
