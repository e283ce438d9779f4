/*
 * Holds one group as a header, a footer and a list of children of any type T, all mutable through
 * setters. The constructor and setChildren keep the given list itself, so later changes to that
 * list show through getChildren. No field is checked, so any of them may be null.
 */
package com.melveren.pianoclass_tearcher.bean;

import java.util.List;

/**
 * One group of a grouped list: header text, footer text and the child items.
 */
public class GroupEntity<T> {
    private String header;
    private String footer;
    private List<T> children;

    public GroupEntity(String header, String footer, List<T> children) {
        this.header = header;
        this.footer = footer;
        this.children = children;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getFooter() {
        return footer;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public List<T> getChildren() {
        return children;
    }

    public void setChildren(List<T> children) {
        this.children = children;
    }
}
