package ysgq.yuehyf.com.communication.entry;

/**
 * 课程点播
 */
public class MidiBean extends VideoListBean {
}
