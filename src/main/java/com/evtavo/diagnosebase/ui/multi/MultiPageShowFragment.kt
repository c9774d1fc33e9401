/*
 * Shows a set of diagnostic pages as tabs in a ViewPager and turns web page callbacks into byte
 * frames. initView must run first: it binds the layout, takes the shared MultiPageCompUtils and
 * MultiPageBeanRefreshUtil, and registers the focus listener and this fragment as the JavaScript
 * handler. initData builds one page view per page SN, sorted by key. Each page's modules and
 * components are laid out later by initSinglePage and initModuleView, once their sizes are known.
 * Custom keyboard visibility is shared state that the focus listener and onKeyBack both change.
 * The JavaScript callbacks write their frames into the shared htmlJsRet.
 */
package com.evtavo.diagnosebase.ui.multi

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.JavascriptInterface
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.renvenix.diagnosemodule.bean.MultiPageCompData.BasicPageBean
import com.renvenix.diagnosemodule.bean.MultiPageCompData.BasicPageCompBean
import com.renvenix.diagnosemodule.bean.MultiPageCompData.MultiPageCompUtils
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.getPath
import com.evtavo.diagnosebase.utils.getProjectPath
import com.evtavo.diagnosebase.utils.MultiPageBeanRefreshUtil
import com.evtavo.diagnosebase.view.ClearEditText
import com.evtavo.diagnosebase.view.KeyboardUtil
import com.evtavo.diagnosebase.view.pager.CustomizePagerAdapter
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentMultiPageShowBinding

class MultiPageShowFragment : BaseScene() {

    private lateinit var vb: DiagFragmentMultiPageShowBinding
    private lateinit var multiPageCompUtils: MultiPageCompUtils
    /**
     * Page SN mapped to page data; set from the shared map in initData.
     */
    private var datas: HashMap<Int, BasicPageBean> = HashMap()
    /**
     * One inflated page root per tab, in the order of pagesSN; its size is compared with datas to
     * decide whether the pages are rebuilt.
     */
    private val views = ArrayList<View>()
    private lateinit var beanRefreshUtil: MultiPageBeanRefreshUtil
    /**
     * Maps a pager position to a page SN, so pagesSN[position] is the SN of that tab.
     */
    private var pagesSN: IntArray = intArrayOf()

    /**
     * Shared with every editable component through beanRefreshUtil. The view tag must be an Int,
     * or the cast throws.
     */
    private val editFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        if (hasFocus) {
            // The system soft keyboard is hidden so that only the in-layout keyboardView is shown.
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            val compKey = view.tag as Int
            // The last argument is true only when the tag equals STDD_COMPKEY_HEX.
            KeyboardUtil(
                view as EditText, vb.keyboardView,
                compKey == BasicPageCompBean.STDD_COMPKEY_HEX
            )
            vb.keyboardView.visibility = View.VISIBLE
        } else {
            vb.keyboardView.visibility = View.GONE
        }
    }


    /**
     * Linear search for the tab of a page SN. An unknown SN falls back to position 0, the first
     * tab.
     */
    private fun findPagePosition(pageSN: Int): Int {
        val pageLen = pagesSN.size
        for (i in 0 until pageLen) {
            if (pagesSN[i] == pageSN) {
                return i
            }
        }
        return 0
    }

    /**
     * Builds two stacked layers, both starting as diag_module_bg. Layer 0 becomes the dashed
     * drawable when the border test or the fullscreen test passes. Each test masks moduleAtt and
     * then shifts, and must equal exactly 1.
     */
    private fun getModuleBackground(moduleAtt: Int, left: Int, top: Int): Drawable? {
        val layers = arrayOfNulls<Drawable>(2)

        layers[0] =
            ContextCompat.getDrawable(requireActivity(), R.drawable.diag_module_bg)
        layers[1] =
            ContextCompat.getDrawable(requireActivity(), R.drawable.diag_module_bg)

        //moduleAtt 数据
        val mcs_border = (moduleAtt and BasicPageBean.STDD_MCS_DOTL) shr 2
        val mcs_fullscreen = (moduleAtt and BasicPageBean.STDD_MCS_FULL) shr 3
        if (mcs_border == 1) {
            layers[0] =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.diag_module_bg_line_dash
                )
        } else if (mcs_fullscreen == 1) {
            layers[0] =
                ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.diag_module_bg_line_dash
                )
        }
        val layerDrawable = LayerDrawable(layers)

        // Layer 1 gets a 2dp inset on the left only if the VERL test passes and the module's left
        // margin is above 0, and on the top only for HORL with a top margin above 0. For example,
        // left = 0 gives no left inset whatever moduleAtt holds.
        layerDrawable.setLayerInset(
            1,
            if ((moduleAtt and BasicPageBean.STDD_MCS_VERL) == 1 && left > 0) ConvertUtils.dp2px(
                2f
            ) else 0,
            if ((moduleAtt and BasicPageBean.STDD_MCS_HORL) shr 1 == 1 && top > 0) ConvertUtils.dp2px(
                2f
            ) else 0,
            0,
            0
        )
        return layerDrawable
    }

    /**
     * Frame layout: byte 0 is 0, bytes 1-2 hold a big-endian length, byte 3 is 2, byte 4 is a
     * field count of 1, then the payload and one 0 terminator. For "abc", the 3-byte payload gives
     * 9 bytes: 0,0,6,2,1,a,b,c,0.
     */
    private fun getRetDiagnoseBytes(retData: String): ByteArray {
        val bytes = retData.toByteArray()
        var result = ByteArray(bytes.size + 6)
        result[0] = 0 // 流水ID
        // The length is the payload size + 3, which counts every byte after the length field. Only
        // its low 16 bits are kept.
        result[1] = (((bytes.size + 3) shr 8) and 0xff).toByte() //Len 高位
        result[2] = ((bytes.size + 3) and 0xff).toByte() //Len 低位
        result[3] = 2 // 操作
        result[4] = 0x01 //1个返回字段
        result[result.size - 1] = 0x00
        System.arraycopy(bytes, 0, result, 5, bytes.size)
        return result
    }

    /**
     * Runs inside a post, so moduleView already has a measured width and height. All sizes here
     * are percentages of that module size.
     */
    private fun initModuleView(
        moduleView: LinearLayout,
        indexs: java.util.ArrayList<Int>,
        pageAllComp: java.util.HashMap<Int, BasicPageCompBean>,
        moduleAtt: Int
    ) {
        val viewWidth = moduleView.width
        val viewHeight = moduleView.height
        var hasUrlCompView = false
        val inflater = activity!!.layoutInflater
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // A first row is always added. A component whose horizontalSplitRadios is 0 opens a new
        // row, so components are placed left to right within rows.
        var horizontalLayout =
            LinearLayout(requireActivity())
        horizontalLayout.orientation = LinearLayout.HORIZONTAL
        horizontalLayout.layoutParams = layoutParams
        moduleView.addView(horizontalLayout)

        for (i in indexs.indices) {
            val comp = pageAllComp[indexs[i]]!!

            if (comp.horizontalSplitRadios == 0) {
                horizontalLayout =
                    LinearLayout(requireActivity())
                horizontalLayout.layoutParams = layoutParams
                horizontalLayout.orientation = LinearLayout.HORIZONTAL
                moduleView.addView(horizontalLayout)
            }

            var view: View
            val compParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // For example, horizontalRadios 50 on a 600px module gives 300px.
            compParams.width = (comp.horizontalRadios * viewWidth) / 100
            // A verticalRadios of 255 leaves the height at WRAP_CONTENT with no margins. Any other
            // value sets the height and both margins as percentages.
            if (comp.verticalRadios != 255) {  //不是自动调整的
                compParams.height = (comp.verticalRadios * viewHeight) / 100
                compParams.leftMargin = (comp.horizontalSplitRadios * viewWidth) / 100
                compParams.topMargin = (comp.verticalSplitRadios * viewHeight) / 100
            }
            // Any compType not handled below is added as this empty View with the computed params.
            view = View(requireActivity())
            when (comp.compType) {
                1 -> {
                    // 只显示第一个此类组件，其余的跳过
                    if (!hasUrlCompView) {
                        view = beanRefreshUtil.refresh(
                            comp,
                            compParams.width,
                            compParams.height,
                            indexs,
                            pageAllComp
                        )
                        hasUrlCompView = true
                    } else {
                        // Later type-1 components are neither given attributes nor added.
                        continue
                    }
                }
                2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> view = beanRefreshUtil.refresh(
                    comp,
                    compParams.width,
                    compParams.height,
                    indexs,
                    pageAllComp
                )
            }
            setCompAttr(comp.compType, view, comp.compAttributes)
            // refresh may return a view that already has a parent, and addView would throw for
            // such a view.
            if (view.parent == null) {
                horizontalLayout.addView(view, compParams)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun initSinglePage(root: RelativeLayout, pageData: BasicPageBean?) {
        if (pageData != null && pageData.arrPageModule.size > 0) {
            root.removeAllViews()
            val viewWidth = root.width
            val viewHeight = root.height
            val modulesSize = pageData.arrPageModule.size
            // currLeft and currTop are positions in percent of the page, not pixels.
            var currLeft = 0
            var currTop = 0
            for (i in 0 until modulesSize) {
                val module = pageData.arrPageModule[i]
                val widthPres = module.horizontalRadios
                val heightPres = module.verticalRadios
                // When a row is full, the next row's left is the summed width of the leading
                // full-height modules, and its top is the height of the first shorter module. With
                // A(50w,100h), B(50w,50h), C(50w,50h), A sits at 0,0, B at 50,0 and C at left 50,
                // top 50.
                if (currLeft >= 100) {
                    currLeft = 0
                    for (j in 0 until i) {
                        val upmodule =
                            pageData.arrPageModule[j]
                        if (upmodule.verticalRadios < 100) {
                            currTop = upmodule.verticalRadios
                            break
                        }
                        currLeft += upmodule.horizontalRadios
                    }
                }
                // width and height are this module's left and top margins in pixels, despite their
                // names.
                val width = (viewWidth * currLeft) / 100
                val height = (viewHeight * currTop) / 100
                // Inflated with no parent, because it is attached to root below with its own
                // params.
                val m = LayoutInflater.from(requireActivity())
                    .inflate(R.layout.diag_layout_multipage_module, null, false)
                val moduleView = m.findViewById<LinearLayout>(R.id.root)
                val params = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT
                )
                params.width = (viewWidth * widthPres) / 100
                params.height = (viewHeight * heightPres) / 100
                params.leftMargin = width
                params.topMargin = height
                moduleView.orientation = LinearLayout.VERTICAL
                m.background = getModuleBackground(module.moduleAtt, width, height)
                root.addView(m, params)
                currLeft += widthPres



                //初始化组件
                module.arrPageCompSn?.let {
                    // Components are built after the module is laid out, so initModuleView can
                    // read a real size.
                    m.post {
                        initModuleView(
                            moduleView,
                            module.arrPageCompSn,
                            pageData.mapCompSn2Comp,
                            module.moduleAtt
                        )
                    }
                }
            }
        }
    }


    /**
     * Attribute bits are tested as (mask and attr) shr n == 1. Enable is applied before disable,
     * so when both bits are set the component ends up disabled. Types other than the ones listed
     * ignore a bit.
     */
    private fun setCompAttr(type: Int, view: View, attr: Int) {
        /*组件使能状态处理*/
        if (1 == (BasicPageCompBean.STDD_COMPATTR_ENABLE and attr)) {
            when (type) {
                8 -> {
                    val checkBox = view.findViewById<CheckBox>(R.id.checkbox)
                    checkBox.isEnabled = true
                }
                4 -> {
                    val editText = view.findViewById<ClearEditText>(R.id.content)
                    editText.isEnabled = true
                    editText.setClearIconVisible(true)
                }
                3 -> view.isEnabled = true
            }
        }

        /*组件禁用状态处理*/
        if (1 == (BasicPageCompBean.STDD_COMPATTR_DISABL and attr shr 1)) {
            when (type) {
                8 -> {
                    val checkBox =
                        view.findViewById<CheckBox>(R.id.checkbox)
                    checkBox.isEnabled = false
                }
                4 -> {
                    val editText =
                        view.findViewById<ClearEditText>(R.id.content)
                    editText.isEnabled = false
                    editText.setClearIconVisible(false)
                }
                3 -> view.isEnabled = false
            }
        }

            //Bit2	Center显示 ：0：不居中显示；1：居中显示
            if (1 == (BasicPageCompBean.STDD_COMPATTR_CENT and attr shr 2)) {
                if (view is LinearLayout) {
                    view.gravity = Gravity.CENTER
                } else if (view is TextView) {
                    view.gravity = Gravity.CENTER
                }
            }

            //组合框允许输入
            if (1 == (BasicPageCompBean.STDD_COMPCOMB_INPUT and attr shr 4)) {
                when (type) {
                    5 -> {
                        val editTextview =
                            view.findViewById<EditText>(R.id.content)
                        editTextview.isEnabled = true
                    }
                }
            }
            //文本自动大写
            if (1 == (BasicPageCompBean.STDD_COMPTEXT_UPPER and attr shr 7)) {
                when (type) {
                    4, 5 -> {
                        val editText =
                            view.findViewById<EditText>(R.id.content)
                        // Replaces any earlier inputType on the field with uppercase text input.
                        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
                    }
                }
            }
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_multi_page_show
    }

    override fun getSceneClassName(): String {
        return "MultiPageShowFragment"
    }

    /**
     * Uses vb and multiPageCompUtils, so initView must already have run.
     */
    @SuppressLint("InflateParams")
    override fun initData(bundle: Bundle?) {

        // With pages already built, any earlier JavaScript result is cleared.
        if (views.isEmpty()) {
        } else {
            multiPageCompUtils.htmlJsRet = null
        }

        datas = multiPageCompUtils.arrPageBean

        // Pages are rebuilt only when the page count changed. With the same count, the existing
        // views are kept.
        if (datas.size != views.size) {
            views.clear()
            val inflater = requireActivity().layoutInflater
            val titles = arrayOfNulls<String>(datas.size)
            pagesSN = IntArray(datas.size)
            // Sorting the keys fixes the tab order to ascending page SN.
            val dataKeys = datas.keys.sorted()
            val keysLen = dataKeys.size
            for (i in 0 until keysLen) {
                val key = dataKeys[i]
                val view =
                    inflater.inflate(R.layout.diag_item_multipage_viewpage, null, false)
                views.add(view)
                // Right after inflation the page has width and height 0, and initSinglePage needs
                // them. The 100 ms delay lets the pager attach and measure it first.
                view.postDelayed(
                    {
                        initSinglePage(view as RelativeLayout, datas[key])
                    },
                    100
                )
                titles[i] = datas[key]!!.title
                pagesSN[i] = key
            }

            val pagerAdapter = CustomizePagerAdapter(views, titles)
            vb.pager.adapter = pagerAdapter
            // Keeping every page alive stops the pager from destroying pages whose components were
            // already built.
            vb.pager.offscreenPageLimit = dataKeys.size
            vb.table.setupWithViewPager(vb.pager)
            //定位当前窗口
            if (views.size > 0) {
                // Opens the tab of the current page SN, or the first tab if that SN is absent.
                vb.pager.currentItem = findPagePosition(multiPageCompUtils.currPageSn)
            }


            vb.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    // Reports the SN of the selected tab back to the shared utility.
                    multiPageCompUtils.setCurrUIPageSn(pagesSN[position])
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
    }

    override fun initView() {
        vb = DiagFragmentMultiPageShowBinding.bind(requireView())

        multiPageCompUtils = MultiPageCompUtils.getInstance()
        multiPageCompUtils.setmContext(requireActivity())
        beanRefreshUtil = MultiPageBeanRefreshUtil.getInstance(requireActivity())
        beanRefreshUtil.setEditFocusChangeListener(editFocusChangeListener)
        // Lets web content built by refresh call onGetHtmlInput and onHrefClick on this fragment.
        beanRefreshUtil.setJavescriptHandleObject(this)
    }

    override fun onKeyBack(): Boolean {
        // Back first closes the custom keyboard and clears focus, consuming the key. Only when the
        // keyboard is hidden is the back press flagged and passed on.
        if (vb.keyboardView.visibility == View.VISIBLE) {
            vb.keyboardView.visibility = View.GONE
            //清除焦点
            activity!!.window.decorView.findFocus()?.clearFocus()
            return true
        }
        multiPageCompUtils.setbKeyCode_BackOnclick(true)
        return super.onKeyBack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        //退出时清理缓存
        MultiPageCompUtils.getInstance().arrPageBean.clear()
        //删除 multi 目录
        try {
            // A failure to delete is only printed and does not stop teardown.
            FileUtils.delete(getPath(arrayOf(getProjectPath(), "multi"), false))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 网页JS接口调用
     */
    @JavascriptInterface
    fun onGetHtmlInput(listRetdata: Array<String?>) {
        var contentLen = 0
        for (value in listRetdata) {
            var len = 0
            try {
                // For a null entry this throws, the exception is caught and the length stays 0, so
                // the entry becomes an empty field holding only its terminator.
                len = value!!.toByteArray().size
            } catch (e: Exception) {
                e.printStackTrace()
            }
            contentLen += len // 每个字段以 \0 结尾
            // This adds one byte for each field's terminator.
            contentLen++
        }
        val bytes = ByteArray(5 + contentLen) // 头占5个字节
        var index = 0
        bytes[index++] = 0 //流水号
        bytes[index++] =
            (((contentLen + 3) shr 8) and 0xff).toByte() //Len 高位
        bytes[index++] = ((contentLen + 3) and 0xff).toByte() //Len 低位
        bytes[index++] = 1 //数据类型
        // Only the low 8 bits of the field count are kept.
        bytes[index++] = (listRetdata.size and 0xff.toLong().toInt()).toByte() //返回字段个数

        // Example: for ["ab", null], contentLen is 3 + 1 = 4. That gives 9 bytes:
        // 0,0,7,1,2,a,b,0,0.
        for (i in listRetdata.indices) {
            val v = listRetdata[i]
            var length = 0
            if (v != null) {
                try {
                    val vBytes = v.toByteArray()
                    length = vBytes.size
                    System.arraycopy(vBytes, 0, bytes, index, vBytes.size)
                } catch (e: Exception) {
                    e.printStackTrace()
                    length = 0
                }
            }
            /*结尾标志*/
            bytes[index + length] = 0x00
            index += length + 1
        }
        val utils = MultiPageCompUtils.getInstance()
        // Stored for other code to read. initData clears it when pages already exist.
        utils.htmlJsRet = bytes
    }

    @JavascriptInterface
    fun onHrefClick(ret: String?) {
        val instance = MultiPageCompUtils.getInstance()
        // The same frame as getRetDiagnoseBytes produces, with operation byte 2 and one field. A
        // null ret throws.
        instance.htmlJsRet = getRetDiagnoseBytes(ret!!)
    }
}
