/*
 * Packs two unrelated callbacks into one Function1. Its fields are held as Any? or Serializable
 * and cast back in invoke according to mode. Mode 0 forwards a comment-menu choice on a reply list
 * to DynamicDetailsScene. Mode 1 runs a CarLogoDao_Impl language query on the SQLiteConnection
 * handed to invoke.
 */
package com.example.home_bbs_module

import android.view.View
import androidx.sqlite.SQLiteConnection
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.evtavo.baisc.db.roomdao.CarLogoDao_Impl
import java.io.Serializable
import kotlin.jvm.internal.Ref

// Shared callback for two unrelated call sites; the constructor used sets the mode
class DynamicDetailBatchHandler private constructor(
    @JvmField val items: Any?,
    @JvmField val view: Any?,
    @JvmField val scene: Any?,
    @JvmField val longRef: Serializable,
    @JvmField val objectRef: Serializable,
    @JvmField val count: Int,
    @JvmField val mode: Int) : Function1<Any?, Any?> {
    /**
     * Mode 0 constructor: invoke later casts each field back to exactly these types and expects an
     * Int menu index as its argument.
     */
    constructor(items: List<DynamicDetailCommentBean.Record.Replay>, view: View, scene: DynamicDetailsScene, longRef: Ref.LongRef, objectRef: Ref.ObjectRef<*>, count: Int) : this(
        items as Any?,
        view,
        scene,
        longRef,
        objectRef,
        count,
        0
    )

    /**
     * In mode 1 the slots named items, view and scene hold Strings. The longRef field receives the
     * ArrayList and the objectRef field receives the fourth String.
     */
    constructor(items: String, view: String, scene: String, objectRef: String, count: Int, longRef: ArrayList<*>) : this(
        items as Any?,
        view,
        scene,
        longRef,
        objectRef,
        count,
        1
    )

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                DynamicDetailsScene.onCommentMenuItemClick(
                    items as List<DynamicDetailCommentBean.Record.Replay>,
                    view as View, scene as DynamicDetailsScene,
                    longRef as Ref.LongRef,
                    objectRef as Ref.ObjectRef<*>,
                    count,
                    p1 as Int
                )
            }
            else -> {
                // Query arguments go in this order: the three Strings, the list, count, the fourth
                // String, then the connection given to invoke. The query's result is returned from
                // invoke.
                CarLogoDao_Impl.queryAllScanByLanguage(
                    items as String,
                    view as String,
                    scene as String,
                    longRef as ArrayList<Any>,
                    count,
                    objectRef as String,
                    p1 as SQLiteConnection
                )
            }
        }
    }
}
