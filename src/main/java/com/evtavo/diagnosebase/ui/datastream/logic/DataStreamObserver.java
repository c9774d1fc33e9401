package com.evtavo.diagnosebase.ui.datastream.logic;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.evtavo.diagnosebase.ui.datastream.utils.SerializableMap;

import java.util.ArrayList;
import java.util.List;

/** Told by a {@link DataStreamManager} each time a frame of live data was added. */
public interface DataStreamObserver {
    /**
     * @param times      frames received so far
     * @param datas      each stream's samples, stream by stream
     * @param latestData the newest frame
     */
    void updateDataStream(long times, List<ArrayList<BasicDataStreamBean>> datas,
                          List<BasicDataStreamBean> latestData, SerializableMap translationMap);
}
