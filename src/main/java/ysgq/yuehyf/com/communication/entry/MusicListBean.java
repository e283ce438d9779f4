/*
 * Serializable id and cover pair whose equality ignores id. equals and hashCode both use cover
 * alone, which keeps them consistent for hashed collections.
 */
package ysgq.yuehyf.com.communication.entry;

import java.io.Serializable;
import java.util.Objects;

/**
 * One score page (an image). Two pages are the same page when their image URLs match.
 */
public class MusicListBean implements Serializable {

    private String id;
    private String cover;

    public MusicListBean() {
    }

    public MusicListBean(String cover) {
        this.cover = cover;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    @Override
    public boolean equals(Object o) {
        // Objects.equals treats two null covers as equal, so two beans without a cover match each
        // other; null and other types never match.
        return this == o || (o instanceof MusicListBean && Objects.equals(cover, ((MusicListBean) o).cover));
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null cover.
        return Objects.hashCode(cover);
    }
}
