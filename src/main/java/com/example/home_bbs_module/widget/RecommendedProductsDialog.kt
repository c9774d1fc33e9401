/*
 * Shows a list of goods records as a bottom sheet with a vertical list, capped at 600dp tall.
 * Tapping a row passes its position to the optional callback and closes the sheet, and the close
 * icon only closes it. The sheet's content view is registered with ViewFitUtil when the content is
 * added and unregistered in onDestroy, so the two calls stay paired for the host activity.
 */
package com.example.home_bbs_module.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bean.GoodsBean

import com.blankj.utilcode.util.ConvertUtils
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.example.home_bbs_module.adapter.RecommendedProductsAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.home_bbs.R

@SuppressLint("ViewConstructor")
class RecommendedProductsDialog(context: Context,var list: MutableList<GoodsBean.Record>,var callback:((index:Int)->Unit)? = null):
    BottomPopupView(context) {

    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_recommended_products
    }

    override fun getMaxHeight(): Int {
        return ConvertUtils.dp2px(600f)
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // The container's first child is the view handed to ViewFitUtil for fitting.
        val fitView = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(fitView) {
        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun onCreate() {
        super.onCreate()
        initRv()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    private fun initRv(){
        val rv = findViewById<RecyclerView>(R.id.rv)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        rv.layoutManager = layoutManager
        val adapter = RecommendedProductsAdapter(R.layout.item_recommend_product)
        // Position is the adapter index, which lines up with list because the adapter is filled
        // from it below.
        adapter.setOnItemClickListener { _, _, position ->
            if(callback != null){
                callback?.invoke(position)
                dismiss()
            }
        }
        adapter.setList(list)
        rv.adapter = adapter
    }

    override fun onDismiss() {
        super.onDismiss()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the same callback added in addInnerContent, so the activity stops holding this
        // popup's view.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
}
