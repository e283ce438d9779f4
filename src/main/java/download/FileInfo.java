package download;

import java.io.Serializable;

/**
 * State of one download, sent with the broadcast whose action is the task's id.
 */
public class FileInfo implements Serializable {
    public static final int STATUS_WAIT = 42;
    public static final int STATUS_LOADING = 44;
    public static final int STATUS_FAIL = 45;
    public static final int STATUS_COMPLETE = 46;

    private String id;
    private String downloadUrl;
    private String filePath;
    private long size;
    private long downloadLocation;
    private int downloadStatus = STATUS_WAIT;

    public FileInfo(String id, String downloadUrl, String filePath) {
        this.id = id;
        this.downloadUrl = downloadUrl;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getDownloadLocation() {
        return downloadLocation;
    }

    public void setDownloadLocation(long downloadLocation) {
        this.downloadLocation = downloadLocation;
    }

    public int getDownloadStatus() {
        return downloadStatus;
    }

    public void setDownloadStatus(int downloadStatus) {
        this.downloadStatus = downloadStatus;
    }
}
