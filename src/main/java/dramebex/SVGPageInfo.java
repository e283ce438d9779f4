package dramebex;

/** Size of one rendered score page in page units. */
public class SVGPageInfo {
    public int width;
    public int height;

    public SVGPageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
