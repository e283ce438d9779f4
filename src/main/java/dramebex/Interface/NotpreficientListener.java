package dramebex.Interface;

/** Unskilled regions after an evaluation, as start/end pairs: scopes[2i], scopes[2i+1]. */
public interface NotpreficientListener {
    void unpreficientscopescallback(dramebex.AreaInfo[] scopes, int size);
}
