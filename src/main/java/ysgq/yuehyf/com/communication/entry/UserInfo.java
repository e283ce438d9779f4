/*
 * Holds the signed-in user's profile and session: user id, token, branch id and name, organisation
 * name, name, niceng, head picture, password and an enableFace flag. It only stores the values it
 * is given and does not check, trim or derive any of them.
 */
package ysgq.yuehyf.com.communication.entry;

public class UserInfo {

    private String userId;
    /**
     * The token is stored exactly as set. The bean adds no prefix and does not check its format.
     */
    private String token;
    private String branchId;
    private String branchName;
    private String orgName;
    private String name;
    private String niceng;
    private String headpic;
    private String password;
    /**
     * enableFace is false until setEnableFace runs. isEnableFace returns the field unchanged.
     */
    private boolean enableFace;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNiceng() {
        return niceng;
    }

    public void setNiceng(String niceng) {
        this.niceng = niceng;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isEnableFace() {
        return enableFace;
    }

    public void setEnableFace(boolean enableFace) {
        this.enableFace = enableFace;
    }
}
