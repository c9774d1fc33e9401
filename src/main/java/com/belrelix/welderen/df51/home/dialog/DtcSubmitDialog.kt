/*
 * Shows a centered feedback popup where the user picks a feedback type from a collapsible list and
 * types a description; the type defaults to id "1" when none is passed in. Clicking the type row
 * toggles the list, and picking an entry replaces the current type, updates its label and
 * collapses the list. Submitting sets a flag, dismisses the popup and passes the type and trimmed
 * text to onResult. onDismiss calls the listener's onDismiss only when submit was not clicked, so
 * the listener sees either a result or a cancel notice.
 */
package com.belrelix.welderen.df51.home.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.df51.home.R as HomeR
import com.evtavo.baisc.base.mvvm.xpopup.CenterPopupWindow
import com.evtavo.baisc.entity.CommentTypeBean
import com.evtavo.baseres.R

class DtcSubmitDialog(context: Context,
                      commonTypeBean: CommentTypeBean?,
                      private val mComment: String?,
                      private val mCallback: CallbackListener) :
    CenterPopupWindow(context) {
    private var mIsSelectTypeExpand: Boolean = false // 是否展开选择类型
    private var mIsClickFeedback: Boolean = false // 是否点击了反馈
    /**
     * A null type passed to the constructor falls back to the type with id "1".
     */
    private var mCommentTypeBean = commonTypeBean ?: CommentTypeBean("1") // 反馈类型

    private lateinit var typeLl: LinearLayout // 类型选择布局
    private lateinit var typeT: TextView // 类型选择
    private lateinit var submitTypeListAdapter: SubmitTypeListAdapter // 下拉框列表适配器
    private lateinit var typeRv: RecyclerView // 下拉框列表
    private lateinit var expandImg: ImageView // 展开图片
    private lateinit var descriptionEt: EditText // 描述
    private lateinit var descriptionLengthT: TextView // 描述长度
    private lateinit var feedbackT: TextView
    private lateinit var tcCancel: TextView

    /**
     * The seven selectable types, ids "1" to "7", in the order the list shows them; their labels
     * come from CommentTypeBean.getName.
     */
    private val typeTextResIds = arrayListOf(
        CommentTypeBean("1"),
        CommentTypeBean("2"),
        CommentTypeBean("3"),
        CommentTypeBean("4"),
        CommentTypeBean("5"),
        CommentTypeBean("6"),
        CommentTypeBean("7")
    )


    interface CallbackListener {
        fun onResult(commentType: CommentTypeBean, commentContent: String)
        fun onDismiss()
    }

    override fun getImplLayoutId(): Int {
        return HomeR.layout.dialog_dtc_submit
    }

    override fun onCreate() {
        super.onCreate()
        typeLl = findViewById(HomeR.id.type_ll)
        typeT = findViewById(HomeR.id.type_t)
        typeRv = findViewById(HomeR.id.type_rv)
        expandImg = findViewById(HomeR.id.expand_img)
        descriptionEt = findViewById(HomeR.id.description_et)
        descriptionLengthT = findViewById(HomeR.id.description_length_t)
        feedbackT = findViewById(HomeR.id.feedback_t)
        tcCancel = findViewById(HomeR.id.tv_cancel)
        descriptionEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Counts every character, including spaces, while trimming happens only on submit,
                // so "ab " shows 3 but submits "ab".
                descriptionLengthT.text = "${s.toString().length}"
            }
        })

        typeLl.setOnClickListener {
            if (mIsSelectTypeExpand) {
                hideDropWindow()
            } else {
                showPopupWindow()
            }
        }
        tcCancel.setOnClickListener {
            dismiss()
        }
        feedbackT.setOnClickListener {
            val description = descriptionEt.text.toString().trim()
            // Must be set before dismiss so that onDismiss knows the popup closed through submit
            // and skips the cancel notice.
            mIsClickFeedback = true
            dismiss()
            mCallback.onResult(mCommentTypeBean, description)
        }
        // Shows the label of the preselected or default type before the user opens the list.
        typeT.text =CommentTypeBean.getName(context, mCommentTypeBean.id)
        // setText fires the watcher above, so the counter reflects a prefilled comment; a null
        // comment leaves the field empty and the counter at 0.
        descriptionEt.setText(mComment)
        initRecyclerView(typeRv)
    }

    override fun onDismiss() {
        // Covers every close path other than submit, including the cancel button.
        if (!mIsClickFeedback) {
            mCallback.onDismiss()
        }
        super.onDismiss()
    }


    /**
     * 显示下拉框
     */
    private fun showPopupWindow() {
        mIsSelectTypeExpand = true
        typeRv.visibility = View.VISIBLE
        expandImg.setImageDrawable(context.resources.getDrawable(R.drawable.folder_img))
    }

    /**
     * 隐藏下拉框
     */
    private fun hideDropWindow() {
        mIsSelectTypeExpand = false
        typeRv.visibility = View.GONE
        expandImg.setImageDrawable(context.resources.getDrawable(R.drawable.expand_img))
    }

    /**
     * Must run after mCommentTypeBean and typeT are ready, because the selection callback writes
     * both.
     */
    private fun initRecyclerView(typeRv: RecyclerView) {
        val mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager.orientation = RecyclerView.VERTICAL
        typeRv.layoutManager = mLinearLayoutManager
        submitTypeListAdapter = SubmitTypeListAdapter(
            HomeR.layout.item_drop_down_dialog_list
        ) { typeBean ->
            mCommentTypeBean = typeBean
            typeT.text = CommentTypeBean.getName(context, typeBean.id)
            hideDropWindow()
        }
        typeRv.adapter = submitTypeListAdapter
        submitTypeListAdapter.setList(typeTextResIds)
    }


    /**
     * Binds each type to its label and hands the tapped item to the callback given by the dialog.
     */
    class SubmitTypeListAdapter(layoutResId: Int, private val typeListCallback: (CommentTypeBean) -> Unit)  :
        BaseQuickAdapter<CommentTypeBean, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, item: CommentTypeBean) {
            val name = CommentTypeBean.getName(context, item.id)
            holder.setText(HomeR.id.type_t, name)
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            holder.itemView.setOnClickListener{
                typeListCallback(item)
            }
        }
    }



}
