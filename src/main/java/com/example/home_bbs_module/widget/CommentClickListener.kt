/*
 * Routes a view click to one of two static handlers on VideoDetailCommentDialog, passing the
 * dialog, the holder reference and the clicked view; the selector fixed at construction decides
 * which handler runs.
 */
package com.example.home_bbs_module.widget

import android.view.View
import kotlin.jvm.internal.Ref

// The constructor's argument order picks which dialog handler the click goes to.
class CommentClickListener private constructor(
    private val selector: Int,
    private val dialog: VideoDetailCommentDialog,
    private val holder: Ref.ObjectRef<*>
) : View.OnClickListener {

    constructor(dialog: VideoDetailCommentDialog, holder: Ref.ObjectRef<*>) : this(0, dialog, holder)

    constructor(holder: Ref.ObjectRef<*>, dialog: VideoDetailCommentDialog) : this(1, dialog, holder)

    override fun onClick(view: View?) {
        // Any selector except 0 goes to the stats handler, though only 0 and 1 can be set.
        when (selector) {
            0 -> VideoDetailCommentDialog.invokeCommunityEnterClick(dialog, holder, view)
            else -> VideoDetailCommentDialog.invokeCommunityStatsClick(dialog, holder, view)
        }
    }
}
