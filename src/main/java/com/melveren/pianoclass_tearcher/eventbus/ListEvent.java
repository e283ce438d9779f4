/*
 * Wraps a list of any element type with an optional name; the list reference is fixed at
 * construction, and name stays null when the one-argument constructor is used.
 */
package com.melveren.pianoclass_tearcher.eventbus;

import java.util.List;

public class ListEvent<A> {
    private final List<A> list;
    private String name;

    public ListEvent(List<A> list) {
        this.list = list;
    }

    public ListEvent(String name, List<A> list) {
        this.name = name;
        this.list = list;
    }

    public List<A> getList() {
        return list;
    }

    public String getName() {
        return name;
    }
}
