/*
 * Keeps one shared list of PIDV entries behind a lazily created singleton. Callers get the
 * instance through getInstance, replace the list's contents with setData and read that same live
 * list through getDataList.
 */
package com.belrelix.welderen.df51.home.utils;

import com.belrelix.welderen.elm327.bean.PIDV;

import java.util.ArrayList;
import java.util.List;

public class ObdCombineDataStreamUtils {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * instance.
     */
    private static volatile ObdCombineDataStreamUtils mInstance = null;
    private List<PIDV> mDataList = new ArrayList<>();


    /**
     * Hands out the internal list itself, not a copy, so a change made through it is seen by every
     * other caller.
     */
    public List<PIDV> getDataList(){
        return mDataList;
    }


    public static ObdCombineDataStreamUtils getInstance(){
        if(mInstance == null){
            synchronized (ObdCombineDataStreamUtils.class){
                if(mInstance == null){
                    mInstance = new ObdCombineDataStreamUtils();
                }
            }
        }
        return mInstance;
    }





    /**
     * Clears first, then copies. Passing getDataList() back in therefore leaves the list empty,
     * and a null list makes addAll throw after the old data is already gone.
     */
    public void setData(List<PIDV> list) {
        mDataList.clear();
        mDataList.addAll(list);
    }
}
