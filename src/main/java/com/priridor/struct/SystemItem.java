/*
 * Groups the fault codes found for one named system together with a task id. The fault list starts
 * empty and grows only through addFault or through the list returned by getFaults.
 */
package com.priridor.struct;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

// 系统信息实体类
public class SystemItem{
    private String name;
    /**
     * Never null inside this class, because nothing reassigns it, so getFaultsNum returns 0 before
     * any fault is added.
     */
    private List<FaultCodeItem> faults = new ArrayList<>();
    private int taskId; // 任务ID
    
    public void addFault ( FaultCodeItem item ) {
        this.faults.add(item)  ;
    }
    
    @Override
    public boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass () != o.getClass ()) return false;
        SystemItem item = (SystemItem) o;
        // List equality compares faults pairwise in order with FaultCodeItem.equals, so the same
        // faults in a different order do not match.
        return taskId == item.taskId && Objects.equals ( name, item.name ) && Objects. equals ( faults , item.faults );
    }
    
    /**
     * Returns the live list, so changes made by the caller change this item's equals and hashCode
     * results.
     */
    public List<FaultCodeItem> getFaults () {
        return faults;
    }
    
    public int getFaultsNum () {
        return faults .size ();
    }
    
    public String getName () {
        return name;
    }
    
    public int getTaskId () {
        return taskId;
    }
    
    @Override
    public int hashCode() {
        return Objects.hash ( name, faults, taskId);
    }
    
    public void setName ( String name ) {
        this.name = name;
    }
    
    public void setTaskId ( int taskId ) {
        this.taskId = taskId;
    }
    
    @Override
    public String toString () {
        return "SystemItem{" +
                "name='" + name + '\'' +
                ", faults=" + faults +
                ", taskId=" + taskId +
                '}';
    }
}
