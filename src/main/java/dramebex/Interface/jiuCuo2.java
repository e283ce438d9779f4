package dramebex.Interface;

/** Wrong notes found by a whole-piece evaluation. */
public interface jiuCuo2 {
    void jiucuocallback(dramebex.EResult[] data);
}
