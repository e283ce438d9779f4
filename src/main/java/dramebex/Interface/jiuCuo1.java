package dramebex.Interface;

/** Wrong notes found while following the score. */
public interface jiuCuo1 {
    void jiucuocallback(dramebex.EResult[] data);
}
