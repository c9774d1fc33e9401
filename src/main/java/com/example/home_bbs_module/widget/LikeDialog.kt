/*
 * Shows a bottom sheet of four like options, valued 1, 2, 4 and 6, for one post record, and passes
 * the chosen option to the caller when the award button is tapped. addInnerContent registers a
 * layout fit callback on the host activity, and onDestroy removes it, so the two must stay paired.
 * onCreate builds the options from the record's liked and points fields and shows them in a
 * four-column grid. It tracks the choice in curSelectData, which the item click handler updates
 * and the debounced button reads.
 */
package com.example.home_bbs_module.widget

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClickUtils
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.example.home_bbs_module.adapter.LikeFractionAdapter
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.LikeDialogBean
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baseres.R

@SuppressLint("ViewConstructor")
class LikeDialog(context: Context, var dynamicListBean: DynamicListBean.Record, private val callback: ((LikeDialogBean?) -> Unit)? = null) : BottomPopupView(context) {

    /**
     * Option passed to the callback; it becomes null after the user unchecks the chosen option, so
     * callers must handle null.
     */
    private var curSelectData: LikeDialogBean? = null

    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun addInnerContent() {
        super.addInnerContent()
        val view = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(view, fitBottom = false) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return com.evtavo.home_bbs.R.layout.dialog_like
    }

    override fun onCreate() {
        super.onCreate()
        val data = mutableListOf<LikeDialogBean>()
        // For a liked record the option equal to points starts checked, e.g. points = 4 checks the
        // third entry; otherwise the 1 option is checked.
        if (dynamicListBean.liked == 1) {
            data.add(LikeDialogBean(1, dynamicListBean.points == 1, dynamicListBean))
            data.add(LikeDialogBean(2, dynamicListBean.points == 2, dynamicListBean))
            data.add(LikeDialogBean(4, dynamicListBean.points == 4, dynamicListBean))
            data.add(LikeDialogBean(6, dynamicListBean.points == 6, dynamicListBean))
        } else {
            data.add(LikeDialogBean(1, true, dynamicListBean))
            data.add(LikeDialogBean(2, false, dynamicListBean))
            data.add(LikeDialogBean(4, false, dynamicListBean))
            data.add(LikeDialogBean(6, false, dynamicListBean))
        }
        // Starts as the first entry whichever entry is checked above.
        curSelectData = data[0]
        val rv = findViewById<RecyclerView>(com.evtavo.home_bbs.R.id.rv)
        val tvGiveAward = findViewById<TextView>(com.evtavo.home_bbs.R.id.tv_give_award)
        rv.layoutManager = GridLayoutManager(context, 4)
        val likeFractionAdapter = LikeFractionAdapter()
        rv.adapter = likeFractionAdapter
        likeFractionAdapter.setData(data)
        // Any points above 1, e.g. 2, hide the award button.
        if (dynamicListBean.points > 1) {
            tvGiveAward.visibility = View.GONE
        }
        // Uses createId when it is positive, otherwise userId, as the id compared with the stored
        // user_id below.
        val dynamicUserId = dynamicListBean.createId.takeIf { it > 0 } ?: dynamicListBean.userId
        likeFractionAdapter.setOnItemClickListener { adapter, view, position ->
            if (NetRequestHelper.matchesStoredValue("user_id", dynamicUserId.toString())) {
                if (position > 0) return@setOnItemClickListener
            }

            // A liked record with points above 1 locks the choice, and such records also have the
            // button hidden.
            if (dynamicListBean.liked == 1 && dynamicListBean.points > 1) return@setOnItemClickListener
            val listItem = adapter.data as MutableList<LikeDialogBean>
            // Tapping the checked option unchecks it and clears the selection; for a liked record
            // the button then shows the revoke text.
            if (listItem[position].isCheckBox) {
                listItem[position].isCheckBox = false
                curSelectData = null
                if (dynamicListBean.liked == 1) tvGiveAward.setText(R.string.revoke)
            } else {
                // Single choice: every entry is unchecked before the tapped one is checked.
                for (item in data) {
                    item.isCheckBox = false
                }
                listItem[position].isCheckBox = true
                curSelectData = listItem[position]
                tvGiveAward.setText(R.string.give_award)
            }
            likeFractionAdapter.notifyDataSetChanged()
        }
        val controlListener = View.OnClickListener {
            callback?.invoke(curSelectData)
        }
        // Debounced to one tap per 1000 ms so the callback is not fired twice; the dialog stays
        // open after the callback runs.
        ClickUtils.applySingleDebouncing(tvGiveAward, 1000L, controlListener)
        val ivClose = findViewById<ImageView>(com.evtavo.home_bbs.R.id.iv_close)
        ivClose.setOnClickListener {
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
}
