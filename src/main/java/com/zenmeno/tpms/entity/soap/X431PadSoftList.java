/*
 * Reads x431PadSoft items under an x431PadSoftList element into a list. The root is strict, so an
 * unexpected child fails the read.
 */
package com.zenmeno.tpms.entity.soap;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "x431PadSoftList")
public class X431PadSoftList {

    /**
     * Inline means items sit directly here with no wrapper element. If none appear, the list stays
     * null, not empty.
     */
    @ElementList(name = "x431PadSoft",inline = true, required = false)
    List<X431PadSoft> x431PadSoftList;

    public List<X431PadSoft> getX431PadSoftList() {
        return x431PadSoftList;
    }

    public void setX431PadSoftList(List<X431PadSoft> x431PadSoftList) {
        this.x431PadSoftList = x431PadSoftList;
    }

    @Override
    public String toString() {
        return "X431PadSoftList{" +
                "x431PadSoftList=" + x431PadSoftList +
                '}';
    }

}
