/*
 * Collects nine strings: a user id and a course id, plus client type, device, brand, model,
 * sysVersion, version and remarks. Each one is set and read through its own accessor pair, with no
 * checks and no default other than null.
 */
package ysgq.yuehyf.com.communication.entry;

public class EduCourseLogVo {

    private String userId;
    private String courseId;
    /**
     * A String, not a number or an enum, so any value is accepted.
     */
    private String clientType;
    private String clientDevice;
    private String brand;
    private String model;
    /**
     * sysVersion and version are separate fields; filling one leaves the other null.
     */
    private String sysVersion;
    private String version;
    /**
     * Free text; like every field here, it stays null unless its setter is called.
     */
    private String remarks;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getClientType() {
        return clientType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public String getClientDevice() {
        return clientDevice;
    }

    public void setClientDevice(String clientDevice) {
        this.clientDevice = clientDevice;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getSysVersion() {
        return sysVersion;
    }

    public void setSysVersion(String sysVersion) {
        this.sysVersion = sysVersion;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
