// Stand-in for ZegoDocsView, which no registry serves: the docs service; it is not reached here.
package im.zego.zegodocs;

import android.content.Context;

public class ZegoDocsViewManager {
    private static final ZegoDocsViewManager INSTANCE = new ZegoDocsViewManager();

    public static ZegoDocsViewManager getInstance() {
        return INSTANCE;
    }

    public String getVersion() {
        return "";
    }

    public void setCustomizedConfig(String key, String value) {
    }

    public void init(Context context, ZegoDocsViewConfig config, IZegoDocsViewInitListener listener) {
    }
}
