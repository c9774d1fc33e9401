package com.renvenix.diagnosemodule.bean.BatData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamBean;
import java.util.ArrayList;

/**
 * A battery-pack message of the engine: its data type (16 the data-stream list, 32 an empty reply) and the items of the list.
 */
public class BatDataBaseInfo extends BasicBean {

    private int dataType;

    private ArrayList<BasicDefDataStreamBean> arrDs = new ArrayList<>();

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public ArrayList<BasicDefDataStreamBean> getArrDs() {
        return arrDs;
    }

    public void setArrDs(ArrayList<BasicDefDataStreamBean> arrDs) {
        this.arrDs = arrDs;
    }
}
