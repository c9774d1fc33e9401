/*
 * Shows a bottom popup listing strings with a search box that narrows the list as the user types.
 * Picking a row passes its string to callback and dismisses the popup. A ViewFitUtil callback is
 * added when the inner content is built and removed in onDestroy, so each add has its matching
 * remove. setSearch lets a caller prefill the query, which runs the same filter through the text
 * watcher.
 */
package weight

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
import com.welderen.mall.R
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene

class MakeWheelDialog(context: Context, private val list: List<String>, private val title: String = "", var callback: (String) -> Unit) : BottomPopupView(context) {
    private var etSearch: EditText? = null
    private var fitCallback: ViewFitUtil.FitCallback? = null
    private var makeAdapter: MakeAdapter? = null
    private var onResultListener: OnResultListener? = null
    var searchStr: String = ""

    /**
     * Fits the first child of the popup container; the callback object is kept in a field so
     * onDestroy can remove the same instance.
     */
    override fun addInnerContent() {
        super.addInnerContent()
        val view = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(view, false, false) {
        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId() = R.layout.dialog_wheel_make

    override fun onCreate() {
        super.onCreate()
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        etSearch = findViewById(R.id.et_search)
        val ivClean = findViewById<ImageView>(R.id.iv_clean)
        val rvList = findViewById<RecyclerView>(R.id.rv_list)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        rvList.layoutManager = layoutManager
        makeAdapter = MakeAdapter(R.layout.item_make_search)
        makeAdapter?.setList(list)
        rvList.adapter = makeAdapter
        tvTitle.text = title

        etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Filtering always starts from the full list, not from the previous results, so
            // deleting characters widens the results again.
            override fun afterTextChanged(s: Editable?) {
                val content = s.toString()
                if (content.isNotEmpty()) {
                    val filteredList = arrayListOf<String>()
                    list.forEach {
                        val itemText = it.trim()
                        // Each item is trimmed and the query trimmed and uppercased; for example
                        // the query " bm" becomes "BM" and keeps the item "BMW X5 ", whose trimmed
                        // form contains "BM".
                        val word = content.trim().uppercase()
                        if (itemText.contains(word)) {
                            filteredList.add(it)
                        }
                    }
                    makeAdapter?.setList(filteredList)
                    makeAdapter?.setSearch(content)
                } else {
                    // An empty query restores the full list but leaves the adapter's highlight
                    // string as it was.
                    makeAdapter?.setList(list)
                }
            }
        })

        ivClean.setOnClickListener {
            etSearch?.setText("")
        }
        // adapter.data is the list currently shown, so position indexes the filtered results
        // rather than the original list.
        makeAdapter?.setOnItemClickListener { adapter, _, position ->
            val name = (adapter.data as MutableList<String>)[position]
            callback.invoke(name)
            dismiss()
        }

        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    class MakeAdapter(layoutResId: Int) : BaseQuickAdapter<String, BaseViewHolder>(layoutResId) {
        var searchStr: String = ""
        fun setSearch(content: String) {
            searchStr = content
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_name, item)
            // Highlighting needs exact equality with the untrimmed search text, so partial matches
            // keep the default color.
            if (searchStr == item) {
                holder.setTextColorRes(R.id.tv_name, com.evtavo.baseres.R.color.text_color_ffcf24)
            } else {
                holder.setTextColorRes(R.id.tv_name, com.evtavo.baseres.R.color.text_color_2E2E33)
            }
        }
    }

    interface OnResultListener {
        fun onResult(name: String, softPackageId: String)
    }

    fun setOnResultListener(onResultListener: OnResultListener) {
        this.onResultListener = onResultListener
    }

    /**
     * Setting the text fires afterTextChanged, which filters the list, and the cursor then moves
     * to the end. Before onCreate both the search box and the adapter are null, so only searchStr
     * is stored.
     */
    fun setSearch(content: String) {
        searchStr = content
        etSearch?.setText(content)
        etSearch?.setSelection(content.length)
        makeAdapter?.setSearch(content)
    }

    fun setCurPosition(name: String) {

    }
}
