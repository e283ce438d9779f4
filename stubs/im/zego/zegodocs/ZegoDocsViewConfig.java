// Stand-in for ZegoDocsView, which no registry serves: the docs service settings, only held.
package im.zego.zegodocs;

public class ZegoDocsViewConfig {
    private long appID;
    private String appSign, logFolder, dataFolder, cacheFolder;
    private boolean testEnv;

    public void setAppID(long appID) {
        this.appID = appID;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public void setLogFolder(String logFolder) {
        this.logFolder = logFolder;
    }

    public void setDataFolder(String dataFolder) {
        this.dataFolder = dataFolder;
    }

    public void setCacheFolder(String cacheFolder) {
        this.cacheFolder = cacheFolder;
    }

    public void setTestEnv(boolean testEnv) {
        this.testEnv = testEnv;
    }
}
