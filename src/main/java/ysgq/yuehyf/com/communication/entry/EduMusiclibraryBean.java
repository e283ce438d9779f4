/*
 * Holds name, cover, content and libraryIntro strings, plus the ints libraryShowType and amout,
 * each through a plain accessor pair.
 */
package ysgq.yuehyf.com.communication.entry;

public class EduMusiclibraryBean {

    private String name;
    private String cover;
    private String content;
    private String libraryIntro;
    /**
     * An int code that reads 0 until set; the range of values is decided by whoever sets it.
     */
    private int libraryShowType;
    /**
     * Spelled amout, as in MusicListInfo, and the getter and setter keep that spelling.
     */
    private int amout;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLibraryIntro() {
        return libraryIntro;
    }

    public void setLibraryIntro(String libraryIntro) {
        this.libraryIntro = libraryIntro;
    }

    public int getLibraryShowType() {
        return libraryShowType;
    }

    public void setLibraryShowType(int libraryShowType) {
        this.libraryShowType = libraryShowType;
    }

    public int getAmout() {
        return amout;
    }

    public void setAmout(int amout) {
        this.amout = amout;
    }
}
