package ysgq.yuehyf.com.communication.bean;

import ysgq.yuehyf.com.communication.entry.PianoTaskBean2;

/**
 * A task of a TaskPiano day; the same fields as PianoTaskBean2, which the task lists show.
 */
public class TaskContent extends PianoTaskBean2 {
}
