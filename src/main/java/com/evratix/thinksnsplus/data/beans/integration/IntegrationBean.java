/*
 * A serializable value holder for one owner's numeric total of a given type, with creation and
 * update timestamps kept as strings. Each field is read and written only through its own getter
 * and setter, and toString prints every field for logging.
 */
package com.evratix.thinksnsplus.data.beans.integration;

import java.io.Serializable;

public class IntegrationBean implements Serializable {

    /**
     * Fixed version id, so instances serialized earlier still deserialize; changing it makes those
     * older streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 6734690561948710212L;
    private String created_at;
    private int owner_id;
    /**
     * Declared long rather than int, unlike owner_id and type, so totals beyond the int range are
     * kept.
     */
    private long sum;
    private int type;
    private String updated_at;

    public String getCreated_at() {
        return created_at;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public long getSum() {
        return sum;
    }

    public int getType() {
        return type;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public void setSum(long sum) {
        this.sum = sum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    @Override
    public String toString() {
        // Fields print in a different order from their declaration, and timestamps are quoted, so
        // a null timestamp shows as 'null'.
        return "IntegrationBean{" +
                "owner_id=" + owner_id +
                ", type=" + type +
                ", sum=" + sum +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                '}';
    }
}
