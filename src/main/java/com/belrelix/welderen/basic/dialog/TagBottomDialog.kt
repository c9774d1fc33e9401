/*
 * Shows a bottom popup of toggleable tags that setData builds from a JSON array string. Tapping a
 * tag flips its isSelected flag and swaps its background. The create button serializes the whole
 * tag list to JSON for the callback and then closes the popup. A fit callback is registered with
 * ViewFitUtil.Helper when the content is added and removed in onDestroy.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.google.gson.Gson
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.databinding.DialogTagBottomBinding
import com.evtavo.baisc.widget.FastFlowAdapter
import org.json.JSONArray

class TagBottomDialog(
    context: Context,
    var title: String = "",
    private val callback: ((String) -> Unit)? = null
) :
    BottomPopupView(context) {
    /**
     * Three things use this list: setData fills it, the flow adapter is built over it, and the
     * create button serializes it.
     */
    private val tagArrays = ArrayList<Data>()
    private lateinit var vb: DialogTagBottomBinding
    private lateinit var tagFlowAdapter: FastFlowAdapter<Data>
    /**
     * Kept as a field so onDestroy removes the same instance that addInnerContent registered.
     */
    private var fitCallback: ViewFitUtil.FitCallback? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_tag_bottom
    }

    override fun onCreate() {
        super.onCreate()

        // The local vb shadows the field, and `also` stores the same binding into the field.
        val vb = DialogTagBottomBinding.bind(popupImplView).also {
            this.vb = it
        }

            tagFlowAdapter = FastFlowAdapter(
            R.layout.dialog_job_item,
            tagArrays,
            { view: View, item: Data, i: Int ->
                view.findViewById<TextView>(R.id.tv_info)
                    .setText(item.classifyName)
                // Bind step: the drawable follows item.isSelected, so rebinding shows the current
                // selection state.
                if (item.isSelected) {
                    view.findViewById<ViewGroup>(R.id.ll_root_view)
                        .background = context.getDrawable(R.drawable.shape_dialog_tag_bg)
                } else {
                    view.findViewById<ViewGroup>(R.id.ll_root_view)
                        .background = context.getDrawable(R.drawable.shape_unselect_tag_bg)
                }
            },
            { view: View, item: Data, i: Int ->
                item.isSelected = !item.isSelected
                // Stores the already-mutated item back at index i, which assumes i is the item's
                // position in tagArrays.
                tagArrays.set(i, item)
                if (item.isSelected) {
                    view.findViewById<ViewGroup>(R.id.ll_root_view)
                        .background = context.getDrawable(R.drawable.shape_dialog_tag_bg)
                } else {
                    view.findViewById<ViewGroup>(R.id.ll_root_view)
                        .background = context.getDrawable(R.drawable.shape_unselect_tag_bg)
                }
            })
        vb.layoutTag?.adapter = tagFlowAdapter
        if (!TextUtils.isEmpty(title)) {
            vb.tv1?.text = title
        }
        vb?.close?.setOnClickListener {
            dismiss()
        }
        vb?.createTag?.setOnClickListener {
            // The JSON holds every tag, selected or not, so the receiver must read each entry's
            // selection state itself.
            callback?.invoke(Gson().toJson(tagArrays))
            dismiss()
        }
        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }


    /**
     * Clears the list and then appends one Data per JSON object whose "type" is not 1. Missing
     * keys fall back to optString, optInt and optBoolean defaults ("", 0, false). For example,
     * [{"id":3,"type":1},{"id":4,"classifyName":"A"}] keeps only Data("A", 4, false, 0). A string
     * that is not a JSON array makes the JSONArray constructor throw after the clear, which leaves
     * the list empty.
     */
    fun setData(arrays: String) {
        tagArrays.clear()
        JSONArray(arrays).apply {
            for (i in 0 until this.length()) {
                val jsonObject = getJSONObject(i)
                if (jsonObject.optInt("type") != 1) {
                    tagArrays.add(
                        Data(
                            jsonObject.optString("classifyName"),
                            jsonObject.optInt("id"),
                            jsonObject.optBoolean("isCheck"),jsonObject.optInt("type")
                        ))
                }
            }
        }
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // Runs after super.addInnerContent so that child 0 of bottomPopupContainer is present to
        // be wrapped.
        fitCallback = TagBottomDialogFitCallback(bottomPopupContainer.getChildAt(0))
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
}
