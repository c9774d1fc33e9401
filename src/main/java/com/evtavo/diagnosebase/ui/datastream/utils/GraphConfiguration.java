/*
 * Supplies chart limits and line colours for the data-stream graphs. The limits for drawing rate,
 * maximum selectable streams and the zoom-out threshold depend on the public static flag
 * isDataStreamFor94, so setting it changes what later getter calls return. Colours come either by
 * plain index from GraphColorNew or from two static slot maps keyed by index into
 * GraphColor_matco: one for the multi-graph view and one for the custom-combined view. A stream
 * keeps its slot until it is removed or its map is cleared, and all of this state is shared across
 * the process.
 */
package com.evtavo.diagnosebase.ui.datastream.utils;

import android.graphics.Color;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.HashMap;

/**
 * <p>Title: Graph色彩配置</p>
 */
public class GraphConfiguration {

    /**
     * getMaxGraphLimitNum returns this value whether or not isDataStreamFor94 is set.
     */
    private static final int GraphViewMax = 15; //图例多选最大限制数量
    private static final int GraphFPSMax = 180; //绘图频率最大值
    private static final int GraphFPSMaxFor94 = 240; //94项绘图频率最大值
    /**
     * Both zoom-out minimums are 90, so getMinZoomOutDSNum returns 90 whichever way the flag is
     * set.
     */
    private static final int GraphZoomOutMin = 90; //数据缩减的最小数据流数量
    private static final int GraphZoomOutMinFor94 = 90; //94项数据缩减的最小数据流数量
    private static final int[] GraphColor = new int[]{
            Color.argb(255, 48, 129, 223),
            Color.argb(255, 255, 145, 120),
            Color.argb(255, 185, 36, 234),
            Color.argb(255, 209, 187, 0),
            Color.argb(255, 164, 12, 53),
            Color.argb(255, 17, 200, 86),
            Color.argb(255, 106, 31, 137),
            Color.argb(255, 255, 120, 0),
            Color.argb(255, 236, 16, 16),
            Color.argb(255, 0, 215, 207),
            Color.argb(255, 55, 34, 160),
            Color.argb(255, 15, 155, 160),
            Color.argb(255, 228, 30, 161),
            Color.argb(255, 81, 132, 9),
            Color.argb(255, 191, 108, 30)};

    private static final int[] GraphColorNew = new int[]{
            Color.argb(255, 255, 207, 36),
            Color.argb(255, 245, 98, 0),
            Color.argb(255, 95, 232, 154),
            Color.argb(255, 0, 147, 245),
            Color.argb(255, 164, 12, 53),
            Color.argb(255, 17, 200, 86),
            Color.argb(255, 106, 31, 137),
            Color.argb(255, 255, 120, 0),
            Color.argb(255, 236, 16, 16),
            Color.argb(255, 0, 215, 207),
            Color.argb(255, 55, 34, 160),
            Color.argb(255, 15, 155, 160),
            Color.argb(255, 228, 30, 161),
            Color.argb(255, 81, 132, 9),
            Color.argb(255, 191, 108, 30)};

    /**
     * This palette serves both slot maps and has 16 entries, so each map can give at most 16
     * streams distinct colours. Entry 1 equals the fixed colour that
     * getPaintColorForMatcoMultiGrap returns when its map is full.
     */
    private static final int[] GraphColor_matco = new int[]{
            Color.argb(255, 31, 249, 221),
            Color.argb(255, 233, 137, 35),
            Color.argb(255, 200, 22, 22),
            Color.argb(255, 21, 204, 47),
            Color.argb(255, 15, 117, 232),
            Color.argb(255, 209, 43, 234),

            Color.argb(255, 204, 192, 0),
            Color.argb(255, 131, 104, 10),
            Color.argb(255, 34, 148, 85),
            Color.argb(255, 123, 120, 255),
            Color.argb(255, 206, 27, 99),
            Color.argb(255, 167, 69, 30),
            Color.argb(255, 30, 164, 202),
            Color.argb(255, 241, 123, 123),
            Color.argb(255, 171, 79, 224),
            Color.argb(255, 97, 153, 37)};

    public static int getMaxGraphLimitNum() {
        return GraphViewMax;
    }

    public static int getMaxGraphFPSNum() {
        if (isDataStreamFor94) {
            return GraphFPSMaxFor94;
        }
        return GraphFPSMax;
    }

    /**
     * These fields are not final, but this code only reads them; getMaxDataStreamNum picks 200 or
     * 400 depending on the flag.
     */
    private static int MaxDataStreamNum = 200;
    private static int MaxDataStreamNumFor94 = 400;

    //BEGIN: 配置为true时,最大允许选取的数据流为400
    public static boolean isDataStreamFor94 = false;

    public static int getMaxDataStreamNum() {
        if (isDataStreamFor94) {
            return MaxDataStreamNumFor94;
        } else {
            return MaxDataStreamNum;
        }
    }
    //END

    public static int getMinZoomOutDSNum() {
        if (isDataStreamFor94) {
            return GraphZoomOutMinFor94;
        }
        return GraphZoomOutMin;
    }

    /**
     * Maps a palette index to the copied stream bean that holds it, for the multi-graph view; the
     * code that allocates a slot and the code that clears the map both synchronize on this map.
     */
    private static HashMap<Integer, BasicDataStreamBean> mapColor2DataStream
            = new HashMap<Integer, BasicDataStreamBean>();

    /**
     * Holds the same index-to-stream mapping for the custom-combined view, with no locking.
     */
    private static HashMap<Integer, BasicDataStreamBean> mapColor2CustomCombined
            = new HashMap<Integer, BasicDataStreamBean>();

    /**
     * A plain index lookup with no slot bookkeeping. Indexes 0 to 14 return a GraphColorNew entry
     * and 15 or more return opaque black. The index must not be negative, since only the upper
     * bound is tested.
     */
    public static int getPaintColor(int index) {
        if (index < GraphColorNew.length) {
            return GraphColorNew[index];
        }
        return Color.argb(255, 0, 0, 0);
    }

    public static void clearmapColor2CustomCombined() {
        mapColor2CustomCombined.clear();
    }

    public static void clearmapDataStream2Color() {
        synchronized (mapColor2DataStream) {
            mapColor2DataStream.clear();
        }
    }

    /**
     * Builds the same title, id and source-unit copy that the allocators store, then compares it
     * with equalsByIDAndTitle; only the first matching slot is freed.
     */
    public static void removeMapColorByDataStream(BasicDataStreamBean dataStream) {
        BasicDataStreamBean dstmp = new BasicDataStreamBean();
        dstmp.setTitle(dataStream.getTitle());
        dstmp.setId(dataStream.getId());
        dstmp.setUnit(dataStream.getSrcUnit());

        for (Integer idx : mapColor2DataStream.keySet()) {
            BasicDataStreamBean value = mapColor2DataStream.get(idx);
            if (dstmp.equalsByIDAndTitle(value)) {
                // Returning right after the remove ends the loop, so the keySet iterator is never
                // advanced after the map changes and no ConcurrentModificationException is thrown.
                mapColor2DataStream.remove(idx);
                return;
            }
        }
    }

    /**
     * Unlike the multi-graph removal, this compares the caller's bean directly without building a
     * copy first; the early return after the remove likewise ends the iteration.
     */
    public static void removeMapCustomCombinedColorByDataStream(BasicDataStreamBean dataStream) {
        for (Integer idx : mapColor2CustomCombined.keySet()) {
            BasicDataStreamBean value = mapColor2CustomCombined.get(idx);
            if (dataStream.equalsByIDAndTitle(value)) {
                mapColor2CustomCombined.remove(idx);
                return;
            }
        }
    }


    /**
     * Reuses the slot that already matches this stream, so repeated calls for one stream return
     * the same colour. Otherwise it takes the lowest free index: with 0 and 1 taken, a new stream
     * gets index 2. With all 16 slots taken it returns opaque black and stores nothing.
     */
    public static int getPaintColorForMatcoCustomCombined(BasicDataStreamBean dataStream) {
        BasicDataStreamBean dstmp = new BasicDataStreamBean();
        dstmp.setTitle(dataStream.getTitle());
        dstmp.setId(dataStream.getId());
        dstmp.setUnit(dataStream.getSrcUnit());

        for (Integer idx : mapColor2CustomCombined.keySet()) {
            BasicDataStreamBean value = mapColor2CustomCombined.get(idx);
            if (dstmp.equalsByIDAndTitle(value)) {
                return GraphColor_matco[idx];
            }
        }

        for (int i = 0; i < GraphColor_matco.length; i++) {
            if (!mapColor2CustomCombined.containsKey(i)) {
                mapColor2CustomCombined.put(i, dstmp);
                return GraphColor_matco[i];
            }
        }
        return Color.argb(255, 0, 0, 0);
    }

    /**
     * Uses the same lookup and lowest-free allocation as the custom-combined version, but on
     * mapColor2DataStream. When every slot is taken, it evicts whichever stream holds index 1 and
     * gives that slot to this stream.
     */
    public static int getPaintColorForMatcoMultiGrap(BasicDataStreamBean dataStream) {
        BasicDataStreamBean dstmp = new BasicDataStreamBean();
        dstmp.setTitle(dataStream.getTitle());
        dstmp.setId(dataStream.getId());
        dstmp.setUnit(dataStream.getSrcUnit());

        for (Integer idx : mapColor2DataStream.keySet()) {
            BasicDataStreamBean value = mapColor2DataStream.get(idx);
            if (dstmp.equalsByIDAndTitle(value)) {
                return GraphColor_matco[idx];
            }
        }

        Integer oldestIdx = 1;
        // The lock covers both the scan and the put, so two callers allocating at once cannot take
        // the same free index.
        synchronized (mapColor2DataStream) {
            for (int i = 0; i < GraphColor_matco.length; i++) {
                if (!mapColor2DataStream.containsKey(i)) {
                    mapColor2DataStream.put(i, dstmp);
                    return GraphColor_matco[i];
                }
            }
            //已经用完了所有颜色值,则覆盖索引1的颜色
            if (mapColor2DataStream.containsKey(oldestIdx)) {
                mapColor2DataStream.remove(oldestIdx);
            }
            mapColor2DataStream.put(oldestIdx, dstmp);
        }
        // This equals GraphColor_matco[1], the slot just reassigned, so later lookups for this
        // stream return the same colour.
        return Color.argb(255, 233, 137, 35);
    }
}
