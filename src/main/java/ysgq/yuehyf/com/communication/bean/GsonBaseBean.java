/*
 * Holds the reply code, message and success flag shared by every reply bean that extends it.
 * Serializable lets instances be passed through Java serialization.
 */
package ysgq.yuehyf.com.communication.bean;

import java.io.Serializable;

/**
 * Common envelope of the API replies: replyCode "0" means the call went through.
 */
public class GsonBaseBean implements Serializable {

    /**
     * replyCode is a String, so compare it with equals against "0", not as a number.
     */
    private String replyCode;
    private String replyMsg;
    /**
     * success is stored apart from replyCode, and nothing here keeps the two in agreement.
     */
    private boolean success;

    public String getReplyCode() {
        return replyCode;
    }

    public void setReplyCode(String replyCode) {
        this.replyCode = replyCode;
    }

    public String getReplyMsg() {
        return replyMsg;
    }

    public void setReplyMsg(String replyMsg) {
        this.replyMsg = replyMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
