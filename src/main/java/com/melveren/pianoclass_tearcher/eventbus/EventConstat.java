/*
 * Defines string keys for events, each a public static final String whose value is spelled exactly
 * like its own name, so a constant and its literal text compare equal. By name, the keys fall into
 * groups: profile and connection changes, piano editing and MIDI completion, list refresh and
 * download notices, tone data, received MIDI messages, login, resource release and Wi‑Fi device
 * connection. The class holds no state and no methods, so callers read the fields statically.
 */
package com.melveren.pianoclass_tearcher.eventbus;

public class EventConstat {

    public static final String HEAD_CHANGE="HEAD_CHANGE";//头像改变
    public static final String CONNECTED_CHANGE="CONNECTED_CHANGE";
    /**
     * These two keys share one comment and differ only in name and value, so a receiver tells them
     * apart by the exact string it gets.
     */
    public static final String CLOSE_WITH_CONNECT="CLOSE_WITH_CONNECT";//关闭连接
    public static final String CLOSE_WITHOUT_CONNECT="CLOSE_WITHOUT_CONNECT";//关闭连接

    public static final String MAIN_UI_PIANO_ED="MAIN_UI_PIANO_ED";//编辑钢琴

    public static final String ACTION_Midi_COMPLETE="ACTION_Midi_COMPLETE";
    public static final String UPDATE_CLASS_VIDEOUPDATE="UPDATE_CLASS_VIDEOUPDATE";//个人中心作品下拉刷新
    public static final String UPDATE_HOMEWORK_VIDEOUPDATE="UPDATE_HOMEWORK_VIDEOUPDATE";//个人中心作业下拉刷新
    public static final String UPDATE_HOMEWORK_VIDEOUPDATE_1="UPDATE_HOMEWORK_VIDEOUPDATE_1";//阅读反馈音色作业下载
    public static final String UPDATE_VEDIO_DONE="UPDATE_VEDIO_DONE";//作品或者作业下载完成后私信跟新
    public static final String UPDATE_VEDIO_DONE_PRACTICE="UPDATE_VEDIO_DONE_PRACTICE";//点击下载按钮更新作品或者作业
    public static final String UPDATE_VEDIO_DONE_LOOK_DETAIL="UPDATE_VEDIO_DONE_LOOK_DETAIL";//私信下载时候通知列表更新

    public static final String UPDATE_YINSE = "UPDATE_YINSE";//音色数据文件未下载
    public static final String UPDATE_YINSE_ALL = "UPDATE_YINSE_ALL";//音色数据文件每个切换音色时候都下载
    public static final String RECIVER_MIDI_MESSAGE = "RECIVER_MIDI_MESSAGE";//广播接收的Midi事件通知
    public static final String RECIVER_MIDIMESSAGE_EVENT = "RECIVER_MIDIMESSAGE_EVENT";//接收的midi消息
    public static final String LOGIN_SUCCESS = "LOGIN_SUCCESS";//登录成功
    public static final String RELEASE_RESOURCE = "RELEASE_RESOURCE";//释放分贝malloc的内存空间
    public static final String RELEASE_RESOURCE_JIEPAI = "RELEASE_RESOURCE_JIEPAI";//释放节拍器malloc的内存空间
    public static final String WIFI_DEV_CONNECTED="WIFI_DEV_CONNECTED";
    public static final String WIFI_DEV_DISCONNECTED="WIFI_DEV_DISCONNECTED";

}
