package com.renvenix.diagnosemodule.bean;


/**
 * One button the engine puts under a screen: its id (sent back when pressed), title, type, whether it is enabled and
 * the command the bottom bar gives it.
 */
public class BasicButtonBean extends BasicBean {

    private String id;
    private String title;
    private String type;
    private boolean enable = true;
    private String command;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public String getCommand() {
        return command;
    }

    public void setCommand(String command) {
        this.command = command;
    }
}
