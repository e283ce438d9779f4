package ysgq.yuehyf.com.communication.download;

/**
 * Progress of an AppDownLoadHelper download; called on the main thread.
 */
public interface AppProgressListener {

    void onStart();

    void update(long bytesRead, long contentLength, boolean done);

    void onCompleted();

    void onError(String error);
}
