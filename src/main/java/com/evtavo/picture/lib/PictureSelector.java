package com.evtavo.picture.lib;

import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * The media a selector activity returned in its result intent.
 */
public final class PictureSelector {

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        return com.luck.picture.lib.basic.PictureSelector.obtainSelectorList(data);
    }
}
