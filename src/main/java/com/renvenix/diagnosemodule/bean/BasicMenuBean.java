package com.renvenix.diagnosemodule.bean;


/**
 * One menu item: id, title and its position in the engine's menu.
 */
public class BasicMenuBean extends BasicBean {

    private String id;
    private String title;
    private int pos;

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

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }
}
