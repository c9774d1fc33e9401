/*
 * Turns clicks on a rich-editor dynamic's community element into calls on
 * DynamicRichEditorDetailsScene. The calls carry the stored scene, ref box, feed content and the
 * clicked view. Mode, set by the constructor used, chooses between the plain community click and
 * the join click.
 */
package com.example.home_bbs_module

import android.view.View
import com.example.home_bbs_module.bean.DynamicDetailBean
import kotlin.jvm.internal.Ref

// Shared click listener; the constructor used decides which scene handler runs
class DynamicRichEditorClickListener private constructor(
    @JvmField val ref: Ref.ObjectRef<*>,
    @JvmField val scene: DynamicRichEditorDetailsScene,
    @JvmField val content: DynamicDetailBean.FdNewsFeedContent,
    @JvmField val mode: Int) : View.OnClickListener {
    /**
     * Scene-first order yields mode 0 (onCommunityClick) and ref-first order yields mode 1
     * (onCommunityJoinClick). Nothing else distinguishes the two, so only the call-site argument
     * order decides.
     */
    constructor(scene: DynamicRichEditorDetailsScene, ref: Ref.ObjectRef<*>, content: DynamicDetailBean.FdNewsFeedContent) : this(
        ref,
        scene,
        content,
        0
    )

    constructor(ref: Ref.ObjectRef<*>, scene: DynamicRichEditorDetailsScene, content: DynamicDetailBean.FdNewsFeedContent) : this(
        ref,
        scene,
        content,
        1
    )

    override fun onClick(v: View?) {
        // The clicked view may be null and is passed to the handler unchecked.
        when (mode) {
            0 -> {
                DynamicRichEditorDetailsScene.onCommunityClick(scene, ref, content, v)
            }
            else -> {
                DynamicRichEditorDetailsScene.onCommunityJoinClick(scene, ref, content, v)
            }
        }
    }
}
