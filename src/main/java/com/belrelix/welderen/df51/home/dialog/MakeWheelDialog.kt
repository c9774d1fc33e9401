/*
 * Shows a bottom popup that lists MakerEntity entries and filters them as the user types, matching
 * the query anywhere in the English name and ignoring case. Tapping a row passes that entry's name
 * and code to the OnResultListener and then dismisses. The adapter colors a row differently when
 * its name equals the search string exactly. A ViewFitUtil callback is added for the host activity
 * in addInnerContent and removed in onDestroy, so those two calls stay paired.
 */
package com.belrelix.welderen.df51.home.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.belrelix.welderen.df51.mine.R
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.entity.MakerEntity

/**
 * 车型选择
 */
class MakeWheelDialog(context: Context,
                      private var list: List<MakerEntity>,
                      private var title: String = ""
) : BottomPopupView(context) {

    private var etSearch: EditText? = null
    private var fitCallback: ViewFitUtil.FitCallback? = null
    private var onResultListener: OnResultListener? = null
    private var makeAdapter: MakeAdapter? = null
    var searchStr: String = ""

    /**
     * Every view access is null-safe, so before onCreate only searchStr is stored; afterwards
     * setText fires the watcher, which filters the list, and the cursor moves to the end of the
     * text.
     */
    fun setSearch(content: String) {
        searchStr = content
        etSearch?.setText(content)
        etSearch?.setSelection(content.length)
        makeAdapter?.setSearch(content)
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // The first child of the bottom container is the view inflated from this dialog's layout,
        // which the fit callback adjusts.
        val v = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(v, false, false, false, false) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    /**
     * 要自定义的布局文件id
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_wheel_make
    }

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title) // 标题
        // 搜索
        etSearch = findViewById<EditText>(R.id.et_search)
        val ivClean = findViewById<ImageView>(R.id.iv_clean)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        // 列表
        rvList.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        makeAdapter = MakeAdapter(R.layout.item_make_search)
        makeAdapter?.setList(list)
        rvList.adapter = makeAdapter

        tvTitle.text = title
        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                // This local value hides the searchStr property, which the watcher never updates.
                val searchStr = s.toString()
                if (searchStr.isNotEmpty()) {
                    val searchList = mutableListOf<MakerEntity>()
                    list.forEach {
                        // Both the name and the query are uppercased, so matching ignores
                        // case. For example, "bm" matches both "BMW" and "Bmw".
                        if (it.makerNameEn.trim().uppercase().contains(searchStr.trim().uppercase())) {
                            searchList.add(it)
                        }
                    }
                    makeAdapter?.setList(searchList)
                    // Highlighting compares exactly, with case and spaces, so "bmw" keeps "BMW" in
                    // the list but does not color it.
                    makeAdapter?.setSearch(searchStr)
                } else {
                    // Empty text restores the complete constructor list.
                    makeAdapter?.setList(list)
                }
            }
        })
        ivClean.setOnClickListener {
            // Clearing the text fires the watcher, which restores the full list.
            etSearch?.setText("")
        }
        // Reads from the adapter's current data, the filtered list, so index i matches the row the
        // user tapped.
        makeAdapter?.setOnItemClickListener { adapter, _, i ->
            val data = adapter.data as MutableList<MakerEntity>
            onResultListener?.onResult(data[i].makerNameEn, data[i].makerCode)
            dismiss()
        }
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.onResultListener = onResultListener
    }

    fun setCurPosition(name: String) {
    }

    interface OnResultListener {
        fun onResult(name: String, softPackageId: String)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback added in addInnerContent.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    class MakeAdapter(layoutResId: Int) : BaseQuickAdapter<MakerEntity, BaseViewHolder>(layoutResId) {
        var searchStr: String = ""

        fun setSearch(content: String) {
            searchStr = content
            // Redraws every row, because any row's highlight may change with the new string.
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: MakerEntity) {
            holder.setText(R.id.tv_name, item.makerNameEn)
            if (searchStr == item.makerNameEn){
                holder.setTextColorRes(R.id.tv_name, com.evtavo.baseres.R.color.text_color_ffcf24)
            }
            else{
                // The else branch resets the color, since a recycled row would otherwise keep an
                // earlier highlight.
                holder.setTextColorRes(R.id.tv_name, com.evtavo.baseres.R.color.text_color_2E2E33)
            }
        }
    }

}
