/*
 * Models a topic label with an id, name, description, view and post counts, hot and official
 * flags, and a local selection flag. The name can be filled by Gson from the JSON key name or from
 * topic_name. The getters for name and description return an empty string when the field is null,
 * and the class is Serializable so it can be written out whole.
 */
package com.belrelix.welderen.df51.home.scene.coverage.coverage;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopLabelBean implements Serializable {

    /**
     * Starts false and changes only through setSelect. It is not part of the SerializedName
     * mapping below.
     */
    private boolean isSelect = false;


    public int getId() {
        return id;
    }

    public String getName() {
        // The setter stores null as given, so the field can stay null while this getter reports an
        // empty string.
        return name == null ? "" : name;
    }

    public int getPosts_count() {
        return posts_count;
    }

    public String getTopic_description() {
        return topic_description == null ? "" : topic_description;
    }

    public int getView_count() {
        return view_count;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean is_hot() {
        return is_hot;
    }

    public boolean is_official() {
        return is_official;
    }

    public void setId(int id) {
        this.id = id;
    }


    public void setIs_hot(boolean is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_official(boolean is_official) {
        this.is_official = is_official;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosts_count(int posts_count) {
        this.posts_count = posts_count;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setTopic_description(String topic_description) {
        this.topic_description = topic_description;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    private int id;
    private String topic_description;
    /**
     * Gson accepts either key when reading. If both keys appear, the value read last is the one
     * kept. When writing, Gson uses the key name.
     */
    @SerializedName(value = "name", alternate = {"topic_name"})
    private String name;
    private int view_count;
    private int posts_count;
    private boolean is_hot;
    private boolean is_official;
}
