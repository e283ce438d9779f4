// Stand-in for ZegoDocsView, which no registry serves: the docs service init result.
package im.zego.zegodocs;

public interface IZegoDocsViewInitListener {
    void onInit(int errorCode);
}
