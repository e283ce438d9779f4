// Stand-in for ZegoDocsView, which no registry serves: the document view; with no docs service a load reports an error and the view stays empty.
package im.zego.zegodocs;

import android.content.Context;
import android.widget.FrameLayout;

public class ZegoDocsView extends FrameLayout {
    public static final int ERROR_LOAD_FAILED = 2000001;

    public ZegoDocsView(Context context) {
        super(context);
    }

    public void setManualScrollEnable(boolean enable) {
    }

    public void setScaleEnable(boolean enable) {
    }

    public void loadFile(String fileID, String authKey, IZegoDocsViewLoadListener listener) {
        if (listener != null) listener.onLoadFile(ERROR_LOAD_FAILED);
    }

    public int getPageCount() {
        return 0;
    }

    public int getCurrentPage() {
        return 0;
    }

    public void flipPage(int page, IZegoDocsViewScrollCompleteListener listener) {
        if (listener != null) listener.onScrollComplete(false);
    }
}
