package com.renvenix.diagnosemodule.bean;

import java.util.ArrayList;

/**
 * A data-stream item made of sub items (each a data stream of its own), shown as one expandable row.
 */
public class BasicDataStreamWithSubItemBean extends BasicDataStreamBean {

    private ArrayList<BasicDataStreamBean> arrSubItemDataStream = new ArrayList<>();

    public ArrayList<BasicDataStreamBean> getArrSubItemDataStream() {
        return arrSubItemDataStream;
    }

    public void setArrSubItemDataStream(ArrayList<BasicDataStreamBean> arrSubItemDataStream) {
        this.arrSubItemDataStream = arrSubItemDataStream;
    }
}
