/*
 * Stores the unit-system choice for data-stream display by writing static fields on
 * BasicDataStreamBean and MeasureConversionBean; no measurement values are converted here.
 */
package com.evtavo.diagnosebase.utils.conversion;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.utils.MeasureConversionBean;

import java.util.List;

public class MeasureConversion {
    public static final int[] KEEPSIZE = new int[]{1, 10, 100, 1000, 10000};
    public static final int Metric = 0;
    public static final int Imperial = 1;

    public static List<BasicDataStreamBean> convertMeasure(@MeasureType int currconversionType, List<BasicDataStreamBean> listUINews) {
        // The type goes into a static field shared by every BasicDataStreamBean, and the list is
        // returned unchanged.
        BasicDataStreamBean.currconversionType = currconversionType;
        return listUINews;
    }

    public static void setProductCanChangeUnit(boolean bCanChangeUnit) {
        // Writes the shared static flag only when the new value differs.
        if(MeasureConversionBean.bCanChangeUnit!=bCanChangeUnit){
            MeasureConversionBean.bCanChangeUnit=bCanChangeUnit;
        }
    }

    public @interface MeasureType {}
}
