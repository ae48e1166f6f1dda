// Stand-in for the HunLuo channel SDK (com.hl.sdklibrary), which can't be had here: the role that it is told of.
package com.hl.sdklibrary.mvp.model;

public class MVPPlayerBean {
    String name;
    String server;
    String id;
    String dengji;

    public void setName(String name) {
        this.name = name;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDengji(String dengji) {
        this.dengji = dengji;
    }
}
