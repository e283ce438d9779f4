// Stand-in for ZegoDocsView, which no registry serves: the page flip result.
package im.zego.zegodocs;

public interface IZegoDocsViewScrollCompleteListener {
    void onScrollComplete(boolean result);
}
