// Stand-in for ZegoDocsView, which no registry serves: the file load result.
package im.zego.zegodocs;

public interface IZegoDocsViewLoadListener {
    void onLoadFile(int errorCode);
}
