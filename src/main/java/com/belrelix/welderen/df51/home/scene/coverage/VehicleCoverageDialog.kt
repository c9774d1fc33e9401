/*
 * A bottom popup that lists name strings, lets the user filter them by typing, and closes after
 * reporting the chosen name through ClickSureListener. onCreate wraps each string in a
 * VehicleCoverageBean, binds the beans to a VehicleAdapter and installs a text watcher. The
 * watcher keeps only the names that contain the typed characters in order, ignoring case. Matching
 * runs through checkChar, which shares the str and index fields with the watcher: str holds the
 * part of the name not yet searched, and index collects the relative match offsets that the
 * adapter turns into red highlights. A fit callback is registered when the content is added and
 * removed in onDestroy.
 */
package com.belrelix.welderen.df51.home.scene.coverage

import android.annotation.SuppressLint
import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.belrelix.welderen.df51.home.R
import com.belrelix.welderen.df51.home.scene.coverage.coverage.VehicleCoverageBean
import com.lxj.xpopup.core.BottomPopupView
import java.util.regex.Matcher
import java.util.regex.Pattern

@SuppressLint("ViewConstructor")
class VehicleCoverageDialog(context: Activity, list: List<String>, clickSureListener: ClickSureListener) :
    BottomPopupView(context) {
    private var mClickSureListener: ClickSureListener?=null
    private var fitCallback: ViewFitUtil.FitCallback? = null
    private val vehicleAdapter: VehicleAdapter by lazy { VehicleAdapter() }
    var list:List<String> = ArrayList()
    init {
        this.list = list
        mClickSureListener = clickSureListener
    }

        /**
         * 为弹窗内容视图注册适配回调
         */
        override fun addInnerContent() {
            super.addInnerContent()
            val childAt = bottomPopupContainer.getChildAt(0)
            // The callback is kept in a field so that onDestroy can remove the same instance
            // registered here.
            fitCallback =
                object : ViewFitUtil.FitCallback(childAt, false, false, false, false) {}
            ViewFitUtil.Helper.addCallback(activity, fitCallback)
        }

        override fun getImplLayoutId(): Int {
            return R.layout.diaglog_make_layout
        }
        /**
         * Scratch state for checkChar. str is the uppercase part of the current name still to be
         * searched, index holds the offsets found so far, and the watcher resets both for each
         * name.
         */
        var str = ""
        var index = ""
        val vehicleCoverageList: MutableList<VehicleCoverageBean> = ArrayList()
        override fun onCreate() {
            // These beans are built once per onCreate and form the full, unfiltered list that the
            // clear button and an empty query bring back.
            list.forEach {
                val vehicleCoverageBean = VehicleCoverageBean()
                vehicleCoverageBean.name = it
                vehicleCoverageList.add(vehicleCoverageBean)
            }
            val mList: MutableList<VehicleCoverageBean> = ArrayList()
            val recyclerView: RecyclerView = findViewById(R.id.recyclerView)
            val et_search = findViewById<AppCompatEditText>(R.id.et_search)
            val iv_clear = findViewById<ImageView>(R.id.iv_clear)
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = vehicleAdapter
            vehicleAdapter.setData(vehicleCoverageList)

            vehicleAdapter.setOnItemClickListener{ adapter, view, position ->
                mClickSureListener!!.click(vehicleAdapter.data[position].name)
                dismiss()

            }
            iv_clear.setOnClickListener {
                // Setting empty text also fires the watcher, and its empty-keyword branch clears
                // every bean's highlight offsets.
                et_search.setText("")
                iv_clear.visibility = View.GONE
                vehicleAdapter.setList(vehicleCoverageList)
            }

            et_search.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val content =et_search.text.toString()
                    // Trims characters at or below a space from both ends. startT moves forward
                    // while isStart is true, and the first non-blank character switches the scan
                    // to endT. For the input "  ab " this leaves startT at 2 and endT at 3, so the
                    // keyword is AB.
                    var startT = 0
                    var endT = content.length - 1
                    var isStart = true
                    while (startT <= endT) {
                        if ((if (!isStart) content[endT] else content[startT]) <= ' '){
                            if (isStart) {
                                startT++
                            } else {
                                endT--
                            }
                        } else {
                            if (!isStart) {
                                break
                            }
                            isStart = false
                        }
                    }
                    val keyWord= content.subSequence(startT, endT + 1).toString().uppercase()
                    if (!TextUtils.isEmpty(keyWord)) {
                        // mList is reused across keystrokes, so it is cleared before each filter
                        // pass.
                        mList.clear()
                        iv_clear.visibility = View.VISIBLE
                        // Each keyword character must be found after the previous character's
                        // match. The first miss returns to outer, which skips only this name and
                        // moves on to the next one.
                        vehicleCoverageList.forEach outer@{
                            str = it.name.uppercase()
                            index = ""
                            keyWord.forEach { keyItem ->
                                if (!checkChar(
                                        keyItem.toString(),
                                        str,
                                        it.name
                                    )
                                ) {
                                    return@outer
                                }
                            }
                            // The offsets are stored on the shared bean objects, so the entries in
                            // vehicleCoverageList keep them until an empty query resets them.
                            it.inputIndex = index
                            mList.add(it)
                        }
                        vehicleAdapter.setData(mList)
                        vehicleAdapter.notifyDataSetChanged()
                    } else {
                        vehicleCoverageList.forEach {
                            it.inputIndex = ""
                        }
                        vehicleAdapter.setList(vehicleCoverageList)
                        iv_clear.visibility = View.GONE
                    }

                }

                override fun afterTextChanged(s: Editable) {
                }
            })
            setClick()
        }
    fun checkChar(checkVale:String,value:String,nameEn:String):Boolean{
                        // Pattern.quote makes the character match literally, so a symbol such as a
                        // dot is not read as regex syntax.
                        val pattern: Pattern = Pattern.compile(Pattern.quote(checkVale))
                        val matcher: Matcher = pattern.matcher(value)
                        val haveChart = matcher.find()
                        if (haveChart) {
                            // The start is relative to value, which after the first call holds
                            // only the text past the previous match. For example, searching C in
                            // ABCD records 2 and leaves str as D.
                            index += matcher.start().toString() + ","
                            str = value.substring(matcher.start() + 1)
                            Log.e("coverage---nameEn", "" + nameEn)
                            Log.e("coverage---index", "" + index)
                        }
                        return haveChart

    }
        interface ClickSureListener {
            fun click(vTypeId: String)
        }

        override fun onDestroy() {
            super.onDestroy()
            ViewFitUtil.Helper.removeCallback(activity, fitCallback)
        }


        private fun setClick() {
            findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                dismiss()
            }
        }

    }
