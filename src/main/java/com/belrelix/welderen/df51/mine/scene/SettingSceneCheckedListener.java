/*
 * Forwards each radio group selection change, with the group and the checked id, to
 * SettingScene.onCreate$lambda$0; it holds no state.
 */
package com.belrelix.welderen.df51.mine.scene;

import android.widget.RadioGroup;

public final class SettingSceneCheckedListener implements RadioGroup.OnCheckedChangeListener {

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    SettingScene.onCreate$lambda$0(group, checkedId);
  }
}
