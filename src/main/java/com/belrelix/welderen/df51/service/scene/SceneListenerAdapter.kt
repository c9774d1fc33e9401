/*
 * Bridges four listener interfaces to static handlers in several scenes through one class that
 * holds two untyped values. Each callback casts delegate and type to the pair its own handler
 * needs. An instance therefore only works for the listener whose types it was built with, and any
 * other callback throws ClassCastException.
 */
package com.belrelix.welderen.df51.service.scene

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.belrelix.welderen.df51.service.databinding.LayoutDtcLibBinding
import com.belrelix.welderen.df51.service.databinding.LayoutSpeedClockReportlistBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.evtavo.baisc.widget.MNPasswordEditText
import com.evtavo.baisc.widget.sidebar.SideBarLayout
import kotlin.jvm.internal.Ref

class SceneListenerAdapter(val delegate: Any?, val type: Any?): OnItemLongClickListener,
    SideBarLayout.OnSideBarLayoutListener, MNPasswordEditText.OnTextChangeListener, OnLoadMoreListener {

    /**
     * The handler's Boolean is returned unchanged and tells the adapter whether the long click was
     * consumed.
     */
    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        return DiagnoseReportLocalSceneInitDataKt.handleItemLongClick(
            delegate as DiagnoseReportLocalScene,
            type as Ref.ObjectRef<*>,
            adapter,
            view,
            position
        )
    }

    override fun onLoadMore(layout: RefreshLayout) {
        SpeedClockReportListScene.handleLoadMore(
            delegate as SpeedClockReportListScene,
            type as LayoutSpeedClockReportlistBinding,
            layout
        )
    }

    /**
     * text is the side-bar entry scrolled to, and it is passed along with the LinearLayoutManager
     * held in type.
     */
    override fun onSideBarScrollUpdateItem(text: String) {
        CitySelectScene.handleSideBarScroll(
            delegate as CitySelectScene,
            type as LinearLayoutManager,
            text
        )
    }

    /**
     * The order is swapped here: delegate must be the LayoutDtcLibBinding and type the
     * DtcLibScene.
     */
    override fun onTextChange(text: String, complete: Boolean) {
        DtcLibScene.handleTextChange(
            delegate as LayoutDtcLibBinding,
            type as DtcLibScene,
            text,
            complete
        )
    }

}
