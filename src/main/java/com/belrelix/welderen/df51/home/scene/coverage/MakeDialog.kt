/*
 * Shows a bottom popup listing makes with a search box that filters them by subsequence. Each
 * typed character, ignoring case and surrounding whitespace, must appear in nameEn after the
 * previous match, and the matched offsets are stored in inputIndex. Tapping a row hands that bean
 * to the listener and closes the popup. The fields str and index are scratch state shared between
 * the text watcher and checkChar during each bean's check.
 */
package com.belrelix.welderen.df51.home.scene.coverage

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.scene.coverage.coverage.MakeAdapter
import com.belrelix.welderen.df51.home.scene.coverage.coverage.ModelListBean
import com.lxj.xpopup.core.BottomPopupView

import java.util.regex.Pattern

class MakeDialog(
    context: Activity, var list: List<ModelListBean.ResultBean>,
    clickSureListener: ClickSureListener
) : BottomPopupView(context) {
    private var mClickSureListener: ClickSureListener? = null
    private val makeAdapter by lazy { MakeAdapter() }

    interface ClickSureListener {
        fun click(modelListBean: ModelListBean.ResultBean)
    }
    override fun getImplLayoutId(): Int {
        return R.layout.diaglog_make_layout
    }

    override fun onCreate() {
        // This one list is reused across keystrokes: it is cleared and refilled, then given to the
        // adapter again.
        val filterList: ArrayList<ModelListBean.ResultBean> = ArrayList()

        // Clears offsets left on the shared beans by an earlier dialog, so rows start without
        // highlighting.
        for (bean in list) {
            bean.inputIndex = ""
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        val et_search = findViewById<AppCompatEditText>(R.id.et_search)
        val iv_clear = findViewById<ImageView>(R.id.iv_clear)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = makeAdapter
        makeAdapter.data = list
        // Position indexes adapter.data, which is the filtered list while a search is active, so
        // the tapped bean is the one shown.
        makeAdapter?.setOnItemClickListener { adapter, view, position ->
            mClickSureListener!!.click(makeAdapter.data[position] as ModelListBean.ResultBean)
            this@MakeDialog.dismiss()
        }
        // Clearing restores the full unfiltered list and hides the clear icon.
        iv_clear.setOnClickListener {
            et_search.setText("")
            iv_clear.visibility = GONE
            makeAdapter.setList(list)
        }

        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                var str: String = et_search.text.toString()
                // Strips characters at or below space from both ends, the same rule as Kotlin's
                // trim().
                val strLength = str.length
                var start = 0
                var end = strLength - 1
                var strAppend = false
                while (start <= end) {
                    val strChar = if (strAppend) str[end] else str[start]
                    val isSpace = strChar <= ' '
                    if (strAppend) {
                        if (!isSpace) break else end--
                    } else {
                        if (!isSpace) {
                            strAppend = true
                        } else {
                            start++
                        }
                    }
                }
                str = str.subSequence(start, end + 1).toString()
                str = str.uppercase()
                // Input made only of spaces is empty after trimming and takes the else branch,
                // which restores the full list.
                if (!TextUtils.isEmpty(str)) {
                    filterList.clear()
                    iv_clear.visibility = VISIBLE
                    for (bean in list) {
                        // The field str holds the part of the name not yet matched, while the
                        // local str holds the typed query.
                        this@MakeDialog.str = bean.nameEn.uppercase()
                        index = ""
                        var isAdd = true
                        // The first character that cannot be found rejects the bean, and its
                        // partial offsets are discarded with it.
                        for (i in 0 until str.length) {
                            val subWord: String = str[i].toString()
                            val isExist = checkChar(subWord, this@MakeDialog.str, bean.nameEn)
                            if (!isExist) {
                                isAdd = false
                                break
                            }
                        }
                        if (isAdd) {
                            bean.inputIndex = index
                            filterList.add(bean)
                        }
                    }
                    makeAdapter.data = filterList
                    makeAdapter.notifyDataSetChanged()
                } else {
                    // Resets every bean's offsets before showing the full list, so no highlighting
                    // is left over from the last query.
                    for (bean in list) {
                        bean.inputIndex = ""
                    }
                    makeAdapter.setList(list)
                    iv_clear.visibility = GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        setClick()
    }

    /**
     * Finds the first occurrence of the character in the remaining name, appends its offset, and
     * cuts the remainder past the match. Offsets are relative to that remainder, so query "BW"
     * against "BMW" gives "0,1,", and query "OO" needs two O's. nameEn is used only for logging.
     */
    fun  checkChar(checkVale: String, value:String ,nameEn :String): Boolean {
        var boolean = false

        // Quoted so that the typed character is matched literally
        val pattern = Pattern.compile(Pattern.quote(checkVale))
        val matcher = pattern.matcher(value)
        if (matcher.find()) {
            val start = matcher.start()
            index = index + start + ","

            Log.e("dev---nameEn",""+nameEn)
            Log.e("dev---index",""+index)
            str = value.substring(start + 1)

            boolean = true
        } else {
            boolean = false
        }
        return boolean
    }


    /**
     * Both fields must be reset for each bean before its characters are checked, which the text
     * watcher does.
     */
    var str: String = ""
    var index: String = ""
    private fun setClick() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener { v -> this@MakeDialog.dismiss() }
    }

    /**
     * Runs during construction, so the listener is set before onCreate attaches the item click
     * handler.
     */
    init {
        mClickSureListener = clickSureListener
    }
}
