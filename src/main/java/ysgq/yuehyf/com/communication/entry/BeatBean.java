/*
 * Holds an id, a title and a beat as strings plus an int speed, each read and written through its
 * own getter and setter; speed reads 0 until set.
 */
package ysgq.yuehyf.com.communication.entry;

public class BeatBean {

    private String id;
    private String title;
    private String beat;
    private int speed;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBeat() {
        return beat;
    }

    public void setBeat(String beat) {
        this.beat = beat;
    }

    public int getSpeed() {
        return speed;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }
}
