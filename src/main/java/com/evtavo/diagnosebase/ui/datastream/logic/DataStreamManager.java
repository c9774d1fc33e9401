package com.evtavo.diagnosebase.ui.datastream.logic;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the history of the live data frames, stream by stream, and tells its observers (the graph
 * scenes) after each frame. The manager built last is the one {@link #getInstance()} returns, which
 * the data stream screens feed.
 */
public abstract class DataStreamManager {
    private static DataStreamManager sInstance;

    private final List<ArrayList<BasicDataStreamBean>> mDataStreamCase;
    private final List<DataStreamObserver> mObservers = new CopyOnWriteArrayList<>();
    private List<BasicDataStreamBean> mLatest = new ArrayList<>();
    private long mTimes;
    private String data_type = "";
    private boolean bShowGrapDataStreamFor94Type;
    private boolean isSpeciaDataStream;

    /** Set when the engine switches channel: the next frame starts a new history. */
    public boolean isChanngelChanged;

    public DataStreamManager(List<ArrayList<BasicDataStreamBean>> dataStreamCase, long requestPeriod) {
        mDataStreamCase = dataStreamCase;
        sInstance = this;
    }

    public static DataStreamManager getInstance() {
        return sInstance;
    }

    public void registerObserver(DataStreamObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void unregisterObserver(DataStreamObserver observer) {
        mObservers.remove(observer);
    }

    /** Appends one frame: its item k goes to stream k's history. */
    public synchronized void addDataStreamItem(List<BasicDataStreamBean> frame) {
        if (isChanngelChanged) {
            isChanngelChanged = false;
            clear();
            reset();
        }
        for (int k = 0; k < frame.size(); k++) {
            if (mDataStreamCase.size() <= k) {
                mDataStreamCase.add(new ArrayList<>());
            }
            mDataStreamCase.get(k).add(frame.get(k));
        }
        mLatest = new ArrayList<>(frame);
        mTimes++;
        notifyDataStreamChanged();
    }

    /** Appends one power-balance sample: the first list's items, then the second's, as one frame. */
    public void addSpecialDataStreamItem(List<BasicDataStreamBean> first, List<BasicDataStreamBean> second) {
        List<BasicDataStreamBean> frame = new ArrayList<>(first);
        frame.addAll(second);
        addDataStreamItem(frame);
    }

    public abstract void notifyDataStreamChanged();

    /** Passes the current history to every observer; subclasses call it on the thread they choose. */
    public void innerNotifyDataStreamChanged() {
        List<ArrayList<BasicDataStreamBean>> datas;
        List<BasicDataStreamBean> latest;
        long times;
        synchronized (this) {
            datas = new ArrayList<>(mDataStreamCase.size());
            for (ArrayList<BasicDataStreamBean> stream : mDataStreamCase) {
                datas.add(new ArrayList<>(stream));
            }
            latest = mLatest;
            times = mTimes;
        }
        for (DataStreamObserver observer : mObservers) {
            observer.updateDataStream(times, datas, latest, null);
        }
    }

    public synchronized void clear() {
        mDataStreamCase.clear();
        mLatest = new ArrayList<>();
    }

    public synchronized void reset() {
        mTimes = 0;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String type) {
        data_type = type;
    }

    public void setIsSpeciaDataStream(boolean special) {
        isSpeciaDataStream = special;
    }

    public void setbShowGrapDataStreamFor94Type(boolean show) {
        bShowGrapDataStreamFor94Type = show;
    }
}
