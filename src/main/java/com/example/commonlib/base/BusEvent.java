package com.example.commonlib.base;

/**
 * EventBus message: a tag in msg and an optional payload in data.
 */
public class BusEvent {

    public String msg;

    public Object data;

    public BusEvent() {
    }

    public BusEvent(String msg) {
        this.msg = msg;
    }

    public BusEvent(String msg, Object data) {
        this.msg = msg;
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
