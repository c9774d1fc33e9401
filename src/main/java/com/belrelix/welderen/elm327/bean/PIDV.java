/*
 * Forms a tree of PID values whose selection state flows both ways. Selecting a node pushes the
 * state down to its leaves. Each leaf then notifies its parent, which recounts its children and
 * notifies further up. A node also keeps one IVal per ECU id, and it can build a
 * BasicDataStreamBean for display from its own or given value, unit and range.
 */
package com.belrelix.welderen.elm327.bean;

import android.content.Context;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PIDV extends IVal implements Serializable  {
    private String eid, pid, mid, title, parentId;
    private boolean selected = false;
    /**
     * Children keyed by eid, in insertion order. Stays null until the first addPIDV.
     */
    private Map<String, PIDV> pidvs = null;
    /**
     * Number of direct children selected at the last recount. It stays 0 for a leaf.
     */
    private int selectedCount = 0;
    private List<OnSelectedChangeListener> onSelectedChangeListeners = null;
    private List<OnPIDVChangeListener> onPIDVChangeListeners = null;
    private boolean supportCombine = false;
    /**
     * Per-ECU values filled lazily by getIVal. One entry may be this PIDV itself.
     */
    private Map<String, IVal> ivals = new HashMap();
    // Recounts selected children and mirrors the result onto this node
    private OnSelectedChangeListener onSelectedChangeListener = new OnSelectedChangeListener() {
        @Override
        public void onSelectedStateChange(boolean selected) {
            PIDV.this.selectedCount = 0;
            // pidvs() is not null here, because this listener is registered on children only
            // through addPIDV.
            for (PIDV child : PIDV.this.pidvs()) {
                if (child.selected) {
                    ++PIDV.this.selectedCount;
                }
            }

            // A parent counts as selected if at least one child is. For example, 3 children with 1
            // selected gives a count of 1 and selected true.
            PIDV.this.selected = PIDV.this.selectedCount > 0;
            PIDV.this.notifySelectedStateChange(PIDV.this.selected);
        }
    };

    public PIDV(String parentId, String pid, String mid, String eid, String value, String unit, String title) {
        super();
        this.parentId = parentId;
        this.pid = pid;
        this.mid = mid;
        this.eid = eid;
        this.setValue(value);
        this.setUnit(unit);
        this.title = title;
    }

    public void addOnPIDVChangeListener(OnPIDVChangeListener listener) {
        if (this.onPIDVChangeListeners == null) {
            this.onPIDVChangeListeners = new ArrayList();
        }

        if (!this.onPIDVChangeListeners.contains(listener)) {
            this.onPIDVChangeListeners.add(listener);
        }
    }

    public void addOnSelectedChangeListener(OnSelectedChangeListener listener) {
        if (this.onSelectedChangeListeners == null) {
            this.onSelectedChangeListeners = new ArrayList();
        }

        if (!this.onSelectedChangeListeners.contains(listener)) {
            this.onSelectedChangeListeners.add(listener);
        }
    }

    /**
     * A child whose eid is already present is ignored. The existing child keeps its listener and
     * its selection state.
     */
    public void addPIDV(PIDV pidv) {
        if (this.pidvs == null) {
            this.pidvs = new LinkedHashMap();
        }

        if (!this.pidvs.containsKey(pidv.eid)) {
            this.pidvs.put(pidv.eid, pidv);
            pidv.addOnSelectedChangeListener(this.onSelectedChangeListener);
            // The new child takes the parent's state. Its notification then runs the parent's
            // listener, so the count now includes it.
            pidv.setSelected(this.selected);
        }
    }

    public String getEid() {
        return this.eid;
    }

    /**
     * A null ecuId returns this node. The first new ecuId claims this node if its own ecuId is
     * unset; later ones get a fresh IVal. For example, "7E8" on a new node returns this, and "7E9"
     * then returns a new IVal.
     */
    public IVal getIVal(String ecuId) {
        if (ecuId == null) {
            return this;
        }

        IVal val = this.ivals.get(ecuId);
        if (val == null) {
            if (this.getEcuId() == null) {
                val = this;
            } else {
                val = new IVal();
            }

            val.setEcuId(ecuId);
            this.ivals.put(ecuId, val);
        }
        return val;
    }

    public Collection<IVal> getIVals() {
        // Returns null, not an empty collection, when no ECU value has been made.
        return this.ivals.isEmpty() ? null : this.ivals.values();
    }

    public String getMid() {
        return this.mid;
    }

    public PIDV getPIDV(String eid) {
        return this.pidvs == null ? null : this.pidvs.get(eid);
    }

    public String getParentId() {
        return this.parentId;
    }

    public String getPid() {
        return this.pid;
    }

    public int getSelectedCount() {
        return this.selectedCount;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isSelected() {
        return this.selected;
    }

    public boolean isSupportCombine() {
        return this.supportCombine;
    }

    /**
     * Sets the field before calling listeners, so a parent recounting during the loop sees the new
     * state.
     */
    private synchronized void notifySelectedStateChange(boolean selected) {
        this.selected = selected;
        if (this.onSelectedChangeListeners != null) {
            for (OnSelectedChangeListener listener : this.onSelectedChangeListeners) {
                listener.onSelectedStateChange(selected);
            }
        }
    }

    public void notifyPIDVChange() {
        if (this.onPIDVChangeListeners != null) {
            for (OnPIDVChangeListener listener : this.onPIDVChangeListeners) {
                listener.onPIDVChange(this);
            }
        }
    }

    public Collection<PIDV> pidvs() {
        return this.pidvs == null ? null : this.pidvs.values();
    }

    public void removeOnPIDVChangeListener(OnPIDVChangeListener listener) {
        if (this.onPIDVChangeListeners != null) {
            if (this.onPIDVChangeListeners.contains(listener)) {
                this.onPIDVChangeListeners.remove(listener);
            }
        }
    }

    public void removeOnSelectedChangeListener(OnSelectedChangeListener listener) {
        if (this.onSelectedChangeListeners != null) {
            if (this.onSelectedChangeListeners.contains(listener)) {
                this.onSelectedChangeListeners.remove(listener);
            }
        }
    }

    /**
     * Only leaves change their own state directly. A node with children is changed through its
     * children's callbacks, after its selectedCount is recounted.
     */
    public void setSelected(boolean selected) {
        Collection<PIDV> children = this.pidvs();
        if (children != null && children.size() > 0) {
            for (PIDV child : children) {
                child.setSelected(selected);
            }
        } else {
            this.notifySelectedStateChange(selected);
        }
    }

    public void setSupportCombine(boolean supportCombine) {
        this.supportCombine = supportCombine;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null arguments fall back to the stored value and unit. The unit falls back to "" if both are
     * null. The standard value falls back to "min,max".
     */
    public BasicDataStreamBean toBasicDataStreamBean(Context context, String value, String unit, String standardValue) {
        BasicDataStreamBean item = new BasicDataStreamBean();
        item.setId(this.pid);
        item.setValue(value == null ? this.getValue() : value);

        if (unit == null) {
            unit = this.getUnit() == null ? "" : this.getUnit();
        }

        item.setUnit(unit);
        item.setConversionUnit(unit, 0);
        item.setConversionUnit(unit, 1);
        if (standardValue == null && this.getMinValue() != null && this.getMaxValue() != null) {
            standardValue = this.getMinValue() + "," + this.getMaxValue();
        }
        item.setStandardvalue(standardValue);
        item.setConversionStandardValue(standardValue, 0);
        item.setConversionStandardValue(standardValue, 1);
        item.setTitle(this.title);
        // Writes a static field, so it sets the conversion type for every BasicDataStreamBean, not
        // only this one.
        BasicDataStreamBean.currconversionType = 0;
        item.setCanChangeUnit(false, 0);
        // Parses the displayed value. A null or non-numeric value becomes 0.
        String shownValue = value == null ? this.getValue() : value;
        double doubleValue = 0;
        try {
            doubleValue = Double.valueOf(shownValue == null ? "0" : shownValue);
        } catch (NumberFormatException e) {
            doubleValue = 0;
        }
        item.setConversionDoubleValue(doubleValue, BasicDataStreamBean.currconversionType);
        item.setConversionValue(shownValue, BasicDataStreamBean.currconversionType);
        return item;
    }

    /**
     * Gets the new selection state of a node it is registered on. PIDV registers one on each of
     * its children.
     */
    public abstract static class OnSelectedChangeListener {

        public abstract void onSelectedStateChange(boolean isSelected);
    }

    /**
     * Called by notifyPIDVChange with the changed node.
     */
    public interface OnPIDVChangeListener {
        void onPIDVChange(PIDV pidv);
    }
}
