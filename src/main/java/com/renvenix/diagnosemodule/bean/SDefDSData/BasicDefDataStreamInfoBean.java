package com.renvenix.diagnosemodule.bean.SDefDSData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * The new engine frame's data-stream list (every item the engine can read).
 */
public class BasicDefDataStreamInfoBean extends BasicBean {

    private ArrayList<BasicDefDataStreamBean> arrDs = new ArrayList<>();

    public ArrayList<BasicDefDataStreamBean> getArrDs() {
        return arrDs;
    }

    public void setArrDs(ArrayList<BasicDefDataStreamBean> arrDs) {
        this.arrDs = arrDs;
    }
}
