/*
 * Wraps a list of text lines and compares and hashes by that list; nothing in this class sets
 * lines, so getLines returns null unless another mechanism fills it in.
 */
package com.priridor.struct;

import java.util.List;
import java.util.Objects;

public class VersionInfoItem{
    private List<String> lines;
    
    
    @Override
    public boolean equals(Object o) {
        if ( this == o ) return true;
        if ( o == null || getClass () != o.getClass ()) return false;
        VersionInfoItem item = (VersionInfoItem) o;
        // Objects.equals also treats two null lists as equal.
        return Objects.equals ( lines, item.lines );
    }
    
    public List<String> getLines () {
        return lines;
    }
    
    @Override
    public int hashCode() {
        return Objects.hash ( lines);
    }

    @Override
    public String toString () {
        return "VersionInfoItem{" +
                "lines=" + lines +
                '}';
    }
}
