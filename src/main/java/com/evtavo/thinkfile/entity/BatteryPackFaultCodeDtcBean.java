/*
 * Plain data holder for one fault code entry. It has int fields btType and ol_helpType and string
 * fields for context, help, online help, status, title and the ISO variants of context and title.
 * It does no checking or conversion.
 */
package com.evtavo.thinkfile.entity;

public class BatteryPackFaultCodeDtcBean extends BasicBean {

    /**
     * Int fields default to 0 and every string field to null until set. The getters return null as
     * stored, so callers must handle it.
     */
    private int btType;
    private String context;
    private String help;
    private String online_help;
    private int ol_helpType;
    private String status;
    private String title;
    /**
     * ISO_context and ISO_title are kept apart from context and title, and setting one pair leaves
     * the other unchanged.
     */
    private String ISO_context;
    private String ISO_title;

    public int getBtType() {
        return btType;
    }

    public void setBtType(int btType) {
        this.btType = btType;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getHelp() {
        return help;
    }

    public void setHelp(String help) {
        this.help = help;
    }

    public String getOnline_help() {
        return online_help;
    }

    public void setOnline_help(String online_help) {
        this.online_help = online_help;
    }

    public int getOl_helpType() {
        return ol_helpType;
    }

    public void setOl_helpType(int ol_helpType) {
        this.ol_helpType = ol_helpType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getISO_context() {
        return ISO_context;
    }

    public void setISO_context(String ISO_context){
        this.ISO_context=ISO_context;
    };

    public String getISO_title(){
        return ISO_title;
    }

    public void setISO_title(String ISO_title){
        this.ISO_title=ISO_title;
    }

}
