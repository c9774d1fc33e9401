/*
 * Adapts AccountSettingsScene.updateTagStateForPosition$lambda$29 to a three-argument Kotlin
 * function, casting the arguments to View, TagData and Integer, so a wrong argument type throws
 * ClassCastException.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.view.View;

import com.example.home_bbs_module.bean.TagData;

import kotlin.jvm.functions.Function3;

public final class AccountSettingsTagFunction implements Function3 {

  @Override
  public final Object invoke(Object p1, Object p2, Object p3) {
    return AccountSettingsScene.updateTagStateForPosition$lambda$29((View) p1, (TagData) p2,
        (Integer) p3);
  }
}
