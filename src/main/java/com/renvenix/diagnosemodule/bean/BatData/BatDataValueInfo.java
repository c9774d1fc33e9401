package com.renvenix.diagnosemodule.bean.BatData;

import com.renvenix.diagnosemodule.bean.BasicBean;
import java.util.ArrayList;

/**
 * The values of a battery-pack data stream the engine sends.
 */
public class BatDataValueInfo extends BasicBean {

    private ArrayList<BatDataValueData> arrValue = new ArrayList<>();

    public ArrayList<BatDataValueData> getArrValue() {
        return arrValue;
    }

    public void setArrValue(ArrayList<BatDataValueData> arrValue) {
        this.arrValue = arrValue;
    }
}
