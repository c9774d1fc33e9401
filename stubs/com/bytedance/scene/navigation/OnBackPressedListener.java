// Stand-in for the bytedance Scene library (com.bytedance.scene): a back-press handler; true consumes the press.
package com.bytedance.scene.navigation;

public interface OnBackPressedListener {
    boolean onBackPressed();
}
