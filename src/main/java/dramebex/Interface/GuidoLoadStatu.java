package dramebex.Interface;

/** Score loading state: statu 1 loaded, other values failed with errorCode. */
public interface GuidoLoadStatu {
    void LoadStatu(int statu, int errorCode);
}
