/*
 * Holds the session's data-stream items and builds the byte replies that tell the engine which
 * items to read next. An item list comes in through setDefDataStreamInfoBean or
 * setDefBatDataStreamInfoBean, which rebuild that list and reset the selection state. Each values
 * message then writes values by serial number through setValueInfoForNewDataStream or
 * setValueInfoForBatDataStream, followed by getRefDsRet or getRefBatDsRet for the reply. The
 * requested serial numbers, the visible range and the pending reply are shared by both item lists,
 * so filling either list resets the selection for both. Fault codes per system and the emission
 * lists are kept alongside.
 */
package com.renvenix.diagnosemodule.utils;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean;
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean;
import com.renvenix.diagnosemodule.bean.BatData.BatDataBaseInfo;
import com.renvenix.diagnosemodule.bean.BatData.BatDataValueData;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.AbbreviationBean;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_FreezeBean;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_VehicleInfo;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamInfoBean;
import com.renvenix.diagnosemodule.bean.SDefDSData.BasicDefDataStreamValueBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What a running session keeps of the engine's data (new-frame data streams, battery-pack streams, emission data,
 * fault codes per system) and the data-stream replies to the engine. The engine sends the item list once, then values;
 * each values message is answered (feedback "82") with the items it should read next:
 * {00, 00, 01, sn high, sn low, ...} for those items, or a reply set with setRefDsRet ({00, 00, 02, FF, FF} leaves).
 * Items asked for are the visible rows, else the selected ones, else all.
 */
public class DiagnoseProcessInfoUtil {

    /** Graph type of a 94 (all-info) data stream shown as a text list. */
    public static final int typeGrapDataStreamFor94_TextList = 0;

    /**
     * Created the first time getInstance is called and reused from then on.
     */
    private static DiagnoseProcessInfoUtil instance;

    private final List<BasicDataStreamBean> dataStreams = new ArrayList<>();
    private final List<BasicDataStreamBean> batDataStreams = new ArrayList<>();
    /**
     * Serial numbers chosen with updateIndexDataStream; nextItems uses them only when no visible
     * range is set.
     */
    private final List<Integer> requestedSn = new ArrayList<>();
    /**
     * Row indexes into the item list, inclusive at both ends; -1 means no range, which makes
     * nextItems fall back to requestedSn or to every item.
     */
    private int visibleFirst = -1, visibleLast = -1;
    /**
     * A one-time reply: getRefDsRet hands it out once and then drops it. fill and
     * clearRefDsRetData also drop it, and getRefBatDsRet never looks at it.
     */
    private byte[] pendingRefDsRet;
    private int typeGrapDataStreamFor94 = typeGrapDataStreamFor94_TextList;
    private boolean bShowSubItemFor94Type;
    private boolean recordingSample;
    /**
     * Min and max per serial number while recording. Only startRecordSampleDataStream empties it,
     * so after stopRecordSampleDS it still holds the last recording.
     */
    private final ArrayList<BasicSampleDataStreamBean> arSampleDataStreamData = new ArrayList<>();
    /**
     * Kept in the order systems were first added; a second put for the same name replaces its
     * codes but keeps its place.
     */
    private final Map<String, ArrayList<BasicFaultCodeBean>> sysFaultCodes = new LinkedHashMap<>();

    private final ArrayList<BasicFaultCodeBean> arEP_DTC = new ArrayList<>();
    private final ArrayList<AbbreviationBean> arEP_ReadyData = new ArrayList<>();
    private final ArrayList<AbbreviationBean> arEP_IUPR = new ArrayList<>();
    private final ArrayList<EP_FreezeBean> arEP_Freeze = new ArrayList<>();
    private EP_VehicleInfo ep_VehicleInfo;

    public static synchronized DiagnoseProcessInfoUtil getInstance() {
        if (instance == null) instance = new DiagnoseProcessInfoUtil();
        return instance;
    }

    public void setDefDataStreamInfoBean(BasicDefDataStreamInfoBean info) {
        fill(dataStreams, info.getArrDs());
    }

    public void setDefBatDataStreamInfoBean(BatDataBaseInfo info) {
        fill(batDataStreams, info.getArrDs());
    }

    private void fill(List<BasicDataStreamBean> target, List<BasicDefDataStreamBean> items) {
        // Cleared first so a repeated item list replaces the old items instead of adding to them.
        target.clear();
        for (BasicDefDataStreamBean item : items) target.add(item.toDataStreamBean());
        // The old serial numbers and row indexes referred to the previous list, so the selection
        // starts over.
        requestedSn.clear();
        visibleFirst = visibleLast = -1;
        pendingRefDsRet = null;
    }

    /** The first reply after the item list: the count items from start. */
    public byte[] getReturnForDSAllInfor(int start, int count) {
        return request(dataStreams, start, count);
    }

    public byte[] getReturnForBatDSAllInfor(int start, int count) {
        return request(batDataStreams, start, count);
    }

    /**
     * Takes indexes from max(start, 0) up to start+count-1, stopping at the end of the list. For
     * example, 10 items with start 8 and count 5 give items 8 and 9 only; start -2 with count 5
     * gives items 0, 1 and 2.
     */
    private static byte[] request(List<BasicDataStreamBean> items, int start, int count) {
        List<Integer> sn = new ArrayList<>();
        for (int i = Math.max(start, 0); i < items.size() && i < start + count; i++) sn.add(items.get(i).getSn());
        return request(sn);
    }

    /**
     * Three header bytes 00 00 01, then each serial number as a high and a low byte. For example,
     * serial numbers 0x0123 and 0x0005 give 00 00 01 01 23 00 05; an empty list gives just the
     * header. Bits above 16 are dropped.
     */
    private static byte[] request(List<Integer> sn) {
        byte[] ret = new byte[3 + 2 * sn.size()];
        ret[2] = 1;
        for (int i = 0; i < sn.size(); i++) {
            ret[3 + 2 * i] = (byte) (sn.get(i) >> 8);
            ret[4 + 2 * i] = (byte) (int) sn.get(i);
        }
        return ret;
    }

    /** Puts the values in the items (recorded into the sample if one is being recorded); gives the items. */
    public ArrayList<BasicDataStreamBean> setValueInfoForNewDataStream(ArrayList<BasicDefDataStreamValueBean> values) {
        // The returned list is new, but it holds the same item objects, so later value updates
        // show through it.
        for (BasicDefDataStreamValueBean v : values) setValue(dataStreams, v.getSn(), v.getValue());
        return new ArrayList<>(dataStreams);
    }

    public void setValueInfoForBatDataStream(ArrayList<BatDataValueData> values) {
        for (BatDataValueData v : values) setValue(batDataStreams, v.getSn(), v.getValue());
    }

    private void setValue(List<BasicDataStreamBean> items, int sn, String value) {
        for (BasicDataStreamBean item : items) {
            // Does not stop at the first match: every item with this serial number gets the value
            // and, while recording, is sampled.
            if (item.getSn() != sn) continue;
            item.setValue(value);
            if (recordingSample) recordSample(item);
        }
    }

    /**
     * Values that are null or not numbers are skipped, so text readings never enter the sample.
     */
    private void recordSample(BasicDataStreamBean item) {
        double value;
        try {
            value = Double.parseDouble(item.getValue().trim());
        } catch (NumberFormatException | NullPointerException e) {
            return;
        }
        // The first value for a serial number sets both min and max, and later values widen them.
        // For example, 3.5, 2.0 and 4.1 give least 2.0 and maximal 4.1.
        for (BasicSampleDataStreamBean s : arSampleDataStreamData) {
            if (s.getSn() == item.getSn()) {
                s.setLeast_value(Math.min(s.getLeast_value(), value));
                s.setMaximal_value(Math.max(s.getMaximal_value(), value));
                return;
            }
        }
        BasicSampleDataStreamBean s = new BasicSampleDataStreamBean();
        s.setSn(item.getSn());
        s.setId(item.getId());
        s.setTitle(item.getTitle());
        s.setUnit(item.getUnit());
        s.setLeast_value(value);
        s.setMaximal_value(value);
        arSampleDataStreamData.add(s);
    }

    /** The reply to a values message: a reply set with setRefDsRet once, else the items to read next. */
    public byte[] getRefDsRet(boolean isRecord, boolean all) {
        // A reply set with setRefDsRet takes priority over the normal item request.
        if (pendingRefDsRet != null) {
            byte[] ret = pendingRefDsRet;
            pendingRefDsRet = null;
            return ret;
        }
        // While recording, every item is asked for, not only the visible rows.
        return request(nextItems(dataStreams, isRecord || all));
    }

    public byte[] getRefBatDsRet() {
        // Always follows the same shared visible range and requested serial numbers as the main
        // list, since it never asks for all items.
        return request(nextItems(batDataStreams, false));
    }

    private List<Integer> nextItems(List<BasicDataStreamBean> items, boolean all) {
        List<Integer> sn = new ArrayList<>();
        // Chooses in this order: the visible range, then requestedSn, then every item. For
        // example, with a range of 2 to 4 over a 3-item list, only index 2 is asked for.
        if (!all && visibleFirst >= 0) {
            for (int i = visibleFirst; i <= visibleLast && i < items.size(); i++) sn.add(items.get(i).getSn());
        } else if (!all && !requestedSn.isEmpty()) {
            sn.addAll(requestedSn);
        } else {
            for (BasicDataStreamBean item : items) sn.add(item.getSn());
        }
        return sn;
    }

    public void setRefDsRet(byte[] ret) {
        pendingRefDsRet = ret;
    }

    public void clearRefDsRetData() {
        pendingRefDsRet = null;
    }

    public void setVisiblePosition(int first, int last, boolean refresh) {
        // last is inclusive; setting first to -1 clears the range, so nextItems falls back to
        // requestedSn or to every item.
        visibleFirst = first;
        visibleLast = last;
    }

    public void setFirstPos2Ref(int first, int pageCount, ArrayList<Integer> sn) {
        // Covers pageCount rows from first; for example, first 10 and pageCount 5 give rows 10 to
        // 14.
        setVisiblePosition(first, first + pageCount - 1, false);
    }

    public void setListAllReqDataStreamSN(ArrayList<Integer> sn) {
        updateIndexDataStream(sn);
    }

    public void updateIndexDataStream(ArrayList<Integer> sn) {
        // Copies the list, so later changes by the caller have no effect here; null leaves the
        // list empty.
        requestedSn.clear();
        if (sn != null) requestedSn.addAll(sn);
    }

    public void clearCollectedDataStreamNo() {
        // With both selections cleared, the next reply asks for every item.
        requestedSn.clear();
        visibleFirst = visibleLast = -1;
    }

    public void setTypeGrapDataStreamFor94(int type) {
        typeGrapDataStreamFor94 = type;
    }

    public int getTypeGrapDataStreamFor94() {
        return typeGrapDataStreamFor94;
    }

    public void setbShowSubItemFor94Type(boolean show) {
        bShowSubItemFor94Type = show;
    }

    public void startRecordSampleDataStream() {
        // Emptied before recording starts, so min and max start from the first new reading.
        arSampleDataStreamData.clear();
        recordingSample = true;
    }

    public void stopRecordSampleDS() {
        recordingSample = false;
    }

    public ArrayList<BasicSampleDataStreamBean> getArSampleDataStreamData() {
        return arSampleDataStreamData;
    }

    public void addSysFaultCodeBeanInfo(ArrayList<BasicFaultCodeBean> codes, String sysNameId) {
        // Stores a copy of the codes, replacing any earlier list for the same id.
        sysFaultCodes.put(sysNameId, new ArrayList<>(codes));
    }

    public void addSysFaultCodeBeanBySystemName(ArrayList<BasicFaultCodeBean> codes, String systemName) {
        sysFaultCodes.put(systemName, new ArrayList<>(codes));
    }

    /**
     * The emission getters return the stored lists themselves; callers fill them, and clearEPData
     * empties them.
     */
    public ArrayList<BasicFaultCodeBean> getArEP_DTC() {
        return arEP_DTC;
    }

    public ArrayList<AbbreviationBean> getArEP_ReadyData() {
        return arEP_ReadyData;
    }

    public ArrayList<AbbreviationBean> getArEP_IUPR() {
        return arEP_IUPR;
    }

    public ArrayList<EP_FreezeBean> getArEP_Freeze() {
        return arEP_Freeze;
    }

    public EP_VehicleInfo getEp_VehicleInfo() {
        return ep_VehicleInfo;
    }

    public void setEp_VehicleInfo(EP_VehicleInfo info) {
        ep_VehicleInfo = info;
    }

    public void clearEPData() {
        arEP_DTC.clear();
        arEP_ReadyData.clear();
        arEP_IUPR.clear();
        arEP_Freeze.clear();
        ep_VehicleInfo = null;
    }
}
