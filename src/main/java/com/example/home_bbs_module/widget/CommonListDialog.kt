/*
 * A bottom popup that shows a list of strings, with an optional title, and reports the index of
 * the tapped row. onCreate builds the list, wires the cancel button and sets the title text.
 * Tapping a row calls callback with its position and then dismisses the popup. A ViewFitUtil
 * callback is added when the inner content is attached and removed in onDestroy.
 */
package com.example.home_bbs_module.widget

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.example.home_bbs_module.adapter.DialogCommonListAdapter
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.home_bbs.R

class CommonListDialog(

    context: Context,
    var title: String = "",
    var list: List<String>,
    private val hadTitle: Boolean = true,
    var callback: ((Int) -> Unit)? = null,

    ) : BottomPopupView(context) {

    private var fitCallback: ViewFitUtil.FitCallback? = null


    private fun initRv(){
        val rv = findViewById<RecyclerView>(R.id.rv)
        val tvTitle = findViewById<TextView>(R.id.tv_title)

        val linearLayoutManager = LinearLayoutManager(context)

        // This sets the first visibility rule. onCreate later hides an empty title as well, so the
        // title shows only when hadTitle is true and title is non-empty.
        tvTitle.isVisible = hadTitle

        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = linearLayoutManager

        val adapter = DialogCommonListAdapter(R.layout.item_common_list, title)

        adapter.setOnItemClickListener { _, _, position ->
            callback ?. let {
                it.invoke(position)
                dismiss()
            }
        }

        // The list is read once here. Reassigning the list property later does not change the
        // rows.
        adapter.setList(list)

        rv.adapter = adapter
    }

    override fun addInnerContent() {
        super.addInnerContent()
        val contentView = bottomPopupContainer.getChildAt(0)
        fitCallback = AddInnerContentFitCallback(contentView)
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_common_list
    }

    override fun onCreate() {
        super.onCreate()

        initRv()

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tv_title).text = title
        // For example, hadTitle = true with title "" ends up hidden. With hadTitle = false the
        // text is still set, but the view stays hidden.
        if (title.isEmpty()){
            findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }
    // 添加这个内部类来定义你自己的FitCallback

    class AddInnerContentFitCallback(view: View) : ViewFitUtil.FitCallback(
        view, false, false, false, false
    )

    override fun onDismiss() {
        super.onDismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback registered in addInnerContent.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
}
