/*
 * Shows tag records as a flow of chips in a bottom sheet, where each tap toggles a record's
 * isCheck flag and its chip background. Toggles are written straight into list, the list given to
 * the constructor, so the records keep their state however the sheet closes. The tv_cancel button
 * hands the whole list, checked and unchecked records alike, to the optional callback and then
 * dismisses. The close icon dismisses without calling back. ViewFitUtil registration in
 * addInnerContent is undone in onDestroy.
 */
package com.example.home_bbs_module.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.belrelix.welderen.basic.util.ViewFitUtil
import com.example.home_bbs_module.bean.DynamicTagListBean
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.widget.FastFlowAdapter
import com.evtavo.baisc.widget.FastFlowLayout

@SuppressLint("ViewConstructor")
class SelectCategoryDialog(context: Context, var list: MutableList<DynamicTagListBean.Record>, var callback:((list:MutableList<DynamicTagListBean.Record>)->Unit)? = null):
    BottomPopupView(context) {

    private var fitCallback: ViewFitUtil.FitCallback? = null
    /**
     * Assigned in onCreate, so any use before onCreate throws.
     */
    private lateinit var tagFlowAdapter: FastFlowAdapter<DynamicTagListBean.Record>

    override fun addInnerContent() {
        super.addInnerContent()
        val fitView = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(fitView) {
        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return com.evtavo.home_bbs.R.layout.dialog_select_category
    }

    override fun onCreate() {
        super.onCreate()
        val layoutTag = findViewById<FastFlowLayout>(com.evtavo.home_bbs.R.id.layout_tag)
        val tvCancel = findViewById<TextView>(com.evtavo.home_bbs.R.id.tv_cancel)
        findViewById<ImageView>(com.evtavo.home_bbs.R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // The first lambda draws each chip from its record's state, and the second handles taps on
        // a chip.
        tagFlowAdapter = FastFlowAdapter(R.layout.dialog_tag_item, list, { layout, item, _ ->
            layout.findViewById<TextView>(R.id.tv_info).text = item.classifyName
            if(item.isCheck){
                layout.findViewById<RelativeLayout>(R.id.ll_root_view).background = context.getDrawable(R.drawable.shape_dialog_tag_bg)
            }else{
                layout.findViewById<RelativeLayout>(R.id.ll_root_view).background = context.getDrawable(R.drawable.shape_unselect_tag_bg)
            }
        },{ layout, item, index ->
            item.isCheck = !item.isCheck
            // Stores the toggled record back at the same index, so tapping the third chip flips
            // list[2].isCheck.
            list[index] = item
            if(item.isCheck){
                layout.findViewById<RelativeLayout>(R.id.ll_root_view).background = context.getDrawable(R.drawable.shape_dialog_tag_bg)
            }else{
                layout.findViewById<RelativeLayout>(R.id.ll_root_view).background = context.getDrawable(R.drawable.shape_unselect_tag_bg)
            }
        })
        layoutTag.adapter = tagFlowAdapter
        // This button is the only path that delivers the selection. The caller receives every
        // record and must filter by isCheck.
        tvCancel.setOnClickListener {
            callback?.invoke(list)
            dismiss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addCallback in addInnerContent for the same activity.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
}
