/*
 * Routes clicks on a dynamic detail's community element to DynamicDetailsScene. The stored scene,
 * ref box and feed content are passed along with the clicked view. One listener class serves two
 * click routes, chosen by mode.
 */
package com.example.home_bbs_module

import android.view.View
import com.example.home_bbs_module.bean.DynamicDetailBean
import kotlin.jvm.internal.Ref

// Shared click listener; the constructor used decides which scene handler runs
class DynamicDetailClickListener private constructor(
    @JvmField val ref: Ref.ObjectRef<*>,
    @JvmField val scene: DynamicDetailsScene,
    @JvmField val content: DynamicDetailBean.FdNewsFeedContent,
    @JvmField val mode: Int) : View.OnClickListener {
    /**
     * Scene-first order gives mode 0, the manage click. The ref-first constructor gives mode 1,
     * the click with stats. The stored fields are identical, so argument order alone picks the
     * route.
     */
    constructor(scene: DynamicDetailsScene, ref: Ref.ObjectRef<*>, content: DynamicDetailBean.FdNewsFeedContent) : this(
        ref,
        scene,
        content,
        0
    )

    constructor(ref: Ref.ObjectRef<*>, scene: DynamicDetailsScene, content: DynamicDetailBean.FdNewsFeedContent) : this(
        ref,
        scene,
        content,
        1
    )

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                DynamicDetailsScene.onCommunityManageClick(scene, ref, content, v)
            }
            else -> {
                DynamicDetailsScene.onCommunityClickWithStats(scene, ref, content, v)
            }
        }
    }
}
