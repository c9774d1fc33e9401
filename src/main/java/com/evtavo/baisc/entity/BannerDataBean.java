/*
 * Describes one banner item, shown either from a local image resource or from an image URL, and
 * offers helpers that build random hex colour strings.
 */
package com.evtavo.baisc.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Description: BannerDataBean
 */
public class BannerDataBean {
    public String imageUrl;
    public Integer imageRes;
    public String title;
    public int viewType;

    /**
     * Each constructor sets only one image source and leaves the other null, so callers can tell
     * which one applies.
     */
    public BannerDataBean(Integer imageRes,String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    public BannerDataBean(String imageUrl,String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * Builds count colours with getRandColor; a count of zero or less returns an empty list.
     */
    public static List<String> getColors(int count) {
        List<String> list = new ArrayList<String>();
        for (int i = 0; i < count; i++) {
            list.add(getRandColor());
        }
        return list;
    }

    public static String getRandColor() {
        String R, G, B;
        Random random = new Random();
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();
        // Pads one-digit hex values so each channel has two digits: a channel value of 10 gives
        // "A", which is padded to "0A", and a full result looks like "#0AFF3C".
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        return "#" + R + G + B;
    }
}
