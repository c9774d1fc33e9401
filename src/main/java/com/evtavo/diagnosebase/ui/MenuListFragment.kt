/*
 * Shows a diagnostic menu as a list or grid built from the arguments bundle and sends the chosen
 * entry back to the diagnosis engine as a hex-encoded message. initView must run first to find the
 * toolbar and views. initData then reads the bundle, may trim the list for brand reset, sets the
 * title, shows a search box for long lists, and either builds the adapter on first call or swaps
 * the models and scrolls on later calls. setupAdapter stores the adapter in the fragment so
 * translateFinish can redraw rows once translations arrive, while bindItemTitle and
 * handleItemClick read the fragment's translation map, mType and mFirstItemToDiag. When the
 * demo_isauto preference is set, checkFactoryModeIoTest sends a selection without any tap.
 */
package com.evtavo.diagnosebase.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.SPUtils
import com.renvenix.diagnosemodule.bean.BasicMenuBean
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FeedbackUtil
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.belrelix.welderen.basic.manager.LinkManager
import com.drake.brv.BindingAdapter
import com.drake.brv.DefaultDecoration
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.toolbar.ToolbarExt
import com.evtavo.baisc.utils.PinyinUtils
import com.evtavo.diagnosebase.utils.extend.getBottomBar
import com.evtavo.diagnosebase.utils.extend.caseArray
import com.evtavo.diagnosebase.utils.extend.dp2px
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.translate.TranslateUtils
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.tt.diagnosebases.R

import java.util.Locale

class MenuListFragment : BaseScene() {

    /**
     * Supplies every menu title, in list order, as the text to translate; the translated results
     * come back through translateFinish.
     */
    override fun getTranslateContent(): ArrayList<String> {
        return ArrayList<String>().apply {
            menuList.forEach {
                add(it.title)
            }
        }
    }

    private var toolbar: ITitleBarInterface? = null
    /**
     * "300" is the fallback when the bundle has no MenuType; handleItemClick switches to a
     * different message format only for "330" and "340".
     */
    private var mType = "300"

    //记录当前选中首项
    private var mFirstItem = 0

    //发送给诊断的首项位置
    private var mFirstItemToDiag = 0
    private var menuTitle = ""
    /**
     * Replaced wholesale by initData and possibly narrowed by initReset; search filtering builds
     * separate lists, so a filtered view never shrinks this list.
     */
    private var menuList = ArrayList<BasicMenuBean>()
    private var mRecyclerView: RecyclerView? = null
    private var menuListAdapter: BindingAdapter? = null

    //品牌重置
    private var resetList: MutableMap<String, String> = initResetList()

    //首页引导页
    private var rlSplash: RelativeLayout? = null
    private var rbCheck: CheckBox? = null
    private var tvGotIt: TextView? = null

    override fun getSceneClassName(): String {
        return "MenuListFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_menu_list
    }

    /**
     * May run more than once on the same view: the first call builds the adapter, later calls
     * reuse it. A null bundle keeps the previous title, list and type and only refreshes the
     * title, the search box and the list.
     */
    override fun initData(bundle: Bundle?) {
        if (bundle != null) {
            menuTitle = bundle.getString("MenuTitle") ?: ""
            menuList = bundle.getSerializable("MenuList").caseArray()
            mFirstItem = bundle.getInt("FirstItem")
            mFirstItemToDiag = bundle.getInt("FirstItemForDiag")
            mType = bundle.getString("MenuType", "300")
            // The list is trimmed for brand reset only when its first item has id "00000300".
            if (menuList != null && menuList!!.size > 0 && "00000300" == menuList!![0].id) {
                initReset()
            }

            if (menuList.size > 0 && menuList[0].title.startsWith("Health Report")) {
                // 首页引导页
                SPUtils.getInstance().getBoolean(
                    "FIRST_IN_TO_DIAG",
                    true
                )
            }

            if (LinkManager.isSupportDiagSnMode()) {
                rlSplash?.visibility = View.GONE;
            }
        }

        toolbar?.setTitle(getMainTitle())

        refreshSearchViewState()

        // No adapter yet means first display, so the layout manager and adapter are created here;
        // getSearchFilterList() with no key returns menuList itself.
        if (mRecyclerView?.adapter == null) {
            mRecyclerView?.requestFocus()

            mRecyclerView!!.apply {
                // A configured menuSize above 1 gives a grid with that many columns, 10dp padding
                // and a grid divider of the same size; 1 or less gives a single-column list.
                if (ProjectConfigProperties.getInstance().menuSize > 1) {
                    val p = dp2px(10f)
                    grid(ProjectConfigProperties.getInstance().menuSize)
                    divider {
                        configureDivider(p, this)
                    }
                    setPadding(p, p, p, p)
                } else {
                    linear()
                }
                setup {
                    setupAdapter(this@MenuListFragment, this, it)
                }.models = getSearchFilterList()
            }
            checkFactoryModeIoTest();
            MLog.e("weq", "startShow---------------")
            return
        } else {
            // Later calls replace the models outright, which also drops any search filter the user
            // had typed.
            var startItem = mFirstItem
            val oldSize = mRecyclerView?.models?.size ?: 0
            mRecyclerView!!.models = menuList

            // Scrolls only when there are more than five items and the count changed; for example,
            // moving from a 3-item menu to a 20-item one jumps to mFirstItem, while reloading the
            // same 20-item menu keeps the current position.
            if (menuList.size > 5 && oldSize != menuList.size) {
                mRecyclerView?.apply {
                    val layoutManager = this.layoutManager ?: return@apply
                    // A GridLayoutManager also takes this branch because it extends
                    // LinearLayoutManager, so both list and grid jump without animation.
                    if (layoutManager is LinearLayoutManager) {
                        layoutManager.scrollToPositionWithOffset(startItem, 0)
                    } else {
                        this.smoothScrollToPosition(startItem)
                    }
                }

            }
            mRecyclerView?.requestFocus()
            checkFactoryModeIoTest();
        }

    }

    @SuppressLint("NotifyDataSetChanged")
    override fun translateFinish(map: Map<String, String>) {
        super.translateFinish(map)
        menuListAdapter?.notifyDataSetChanged()
    }

    private fun refreshSearchViewState() {
        // Search appears only for more than 16 items; with 16 or fewer the shared toolbar's search
        // input is hidden.
        if (menuList.size > 16) {
            val hintKey = getString(R.string.diag_please_input_key)
            ToolbarExt.showSearchInput(hintKey) {
                applySearchFilter(it)
            }
        } else {
            ToolbarExt.hideSearchInput()
        }
    }

    /**
     * An empty key returns menuList itself, not a copy. Matching is a case-sensitive substring
     * test on the title; with API_CONFIG_CN the key may also match the title's full pinyin or its
     * pinyin initials.
     */
    private fun getSearchFilterList(searchKey: String = ""): List<BasicMenuBean> {
        val searchList = mutableListOf<BasicMenuBean>()
        if (searchKey.isEmpty()) {
            return menuList
        }
        menuList.forEach {
            if (DiagnoseConstants.API_CONFIG_CN) {
                if (it.title.contains(searchKey)
                    || PinyinUtils.ccs2Pinyin(it.title).contains(searchKey)
                    || PinyinUtils.getPinyinFirstLetters(it.title).contains(searchKey)
                ) {
                    searchList.add(it)
                }
            } else {
                if (it.title.contains(searchKey)) {
                    searchList.add(it)
                }
            }

        }
        return searchList
    }

    /**
     * Called by the toolbar search callback with the current key and replaces the shown models
     * with the filtered list.
     */
    fun applySearchFilter(searchKey: String) {
        mRecyclerView?.models = getSearchFilterList(searchKey)
    }

    /**
     * Must run before initData: otherwise the null-safe toolbar and view calls there do nothing
     * and mRecyclerView!! throws.
     */
    override fun initView() {
        toolbar = initBottomBar(R.id.v_bounce)
        toolbar?.setTitle(getMainTitle())
        toolbar?.setBottomToolBarVisable(View.GONE)
        mRecyclerView = findViewById(R.id.recycler_view)
        rlSplash = findViewById(R.id.rl_splash)
        rbCheck = findViewById(R.id.rb_check)
        tvGotIt = findViewById(R.id.tv_got_it)
    }

    /**
     * Runs only when auto search is on and RESET_SOFT_PACKAGE_ID is non-empty. The first item is
     * always kept; every later item is kept if its title contains RESET_CAR_SOFT_PACKAGE_ID or its
     * title maps in resetList to a value containing it, so with "BMW" an item titled "寶馬" survives
     * through its mapped value.
     */
    fun initReset() {
        if (DiagnoseConstants.START_RESET_AUTO_SEARCH && !TextUtils.isEmpty(DiagnoseConstants.RESET_SOFT_PACKAGE_ID)) {
            var newMenuList = ArrayList<BasicMenuBean>()
            for (i in 0 until menuList!!.size) {
                val menuBean = menuList!![i]
                if (i == 0) {
                    newMenuList.add(menuBean)
                    continue
                }
                var chineseName: String? = resetList.get(menuBean.title)
                if (menuBean.title.contains(DiagnoseConstants.RESET_CAR_SOFT_PACKAGE_ID) || !TextUtils.isEmpty(
                        chineseName
                    ) && chineseName!!.contains(DiagnoseConstants.RESET_CAR_SOFT_PACKAGE_ID)
                ) {
                    newMenuList.add(menuBean)
                }
            }
            menuList = newMenuList
        }
    }

    /**
     * Builds a new map, assigns it to resetList and returns that same map, so the field and the
     * returned value are one object.
     */
    private fun initResetList(): MutableMap<String, String> {
        this.resetList = HashMap()
        resetList["奧迪"] = "AUDI"
        resetList["賓利"] = "BENTLEY"
        resetList["寶馬"] = "BMW"
        resetList["布加迪"] = "BUGATTI"
        resetList["克萊斯勒/吉普/道奇"] = "CHRYSLER/JEEP/DODGE"
        resetList["雪鐵龍"] = "CITROEN"
        resetList["福特"] = "FORD"
        resetList["通用"] = "GM"
        resetList["本田"] = "HONDA"
        resetList["英菲尼迪"] = "INFINITI"
        resetList["捷豹"] = "JAGUAR"
        resetList["蘭博基尼"] = "LAMBORGHINI"
        resetList["路虎"] = "LANDROVER"
        resetList["雷克薩斯"] = "LEXUS"
        resetList["馬自達"] = "MAZDA"
        resetList["MINI"] = "MINI"
        resetList["三菱"] = "MITSUBISHI"
        resetList["日產"] = "NISSAN"
        resetList["歐寶"] = "OPEL"
        resetList["標緻"] = "PEUGEOT"
        resetList["保時捷"] = "PORSCHE"
        resetList["雷諾"] = "RENAULT"
        resetList["西雅特"] = "SEAT"
        resetList["斯柯達"] = "SKODA"
        resetList["豐田"] = "TOYOTA"
        resetList["富豪"] = "VOLVO"
        resetList["大眾"] = "VW"
        resetList["賓士"] = "MERCEDES-BENZ"
        resetList["大發"] = "DAIHATSU"
        resetList["菲亞特"] = "FIAT/ALFA ROMEO/LANCIA"
        resetList["現代"] = "HYUNDAI"
        resetList["起亞"] = "KIA"
        resetList["藍旗亞"] = "LANCIA"
        resetList["羅密歐"] = "ROMEO/ALFA ROMEO"
        resetList["精靈"] = "SMART"
        resetList["沃克斯豪爾"] = "VAUXHALL"
        resetList["斯巴魯"] = "SUBARU"
        resetList["鈴木"] = "SUZUKI"
        resetList["五十鈴"] = "ISUZU"

        return resetList

    }

    /**
     * The search input lives on a shared toolbar, so it is hidden here to keep it from outliving
     * this view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ToolbarExt.hideSearchInput()
    }

    /**
     * Hides the bottom bar's right-hand item 1015 each time the scene resumes.
     */
    override fun onPostResume() {
        super.onPostResume()
        val tbz = this.getBottomBar()
        if (tbz != null) {
            tbz.setRightVisible(1015, false)
        }
    }

    /**
     * Returns menuTitle when the library enables SetDiagMenuTitle or when menuTitle is empty; the
     * generic diagnose-menu string is used only when the flag is off and a title was supplied.
     */
    private fun getMainTitle(): String {
        return if (FuncfgUtil.getVersionSupSomeFunBoolean(
                DiagnoseConstants.DIAGNOSE_LIB_PATH, "SetDiagMenuTitle"
            ) || menuTitle.isEmpty()
        ) {
            menuTitle
        } else {
            BaseApplication.mContext.resources.getString(R.string.diag_fragment_title_diagnosemenu)
        }
    }

    /**
     * Acts only when the demo_isauto preference is true and the list is non-empty. A first item
     * titled exactly "Test All" sends selection "0"; failing that, a second item titled exactly
     * "IO-Test" sends "1"; both append mFirstItemToDiag and use the same message type as a normal
     * click.
     */
    private fun checkFactoryModeIoTest() {
        if (SPUtils.getInstance().getBoolean("demo_isauto", false)) {
            if (!menuList.isNullOrEmpty()) {
                when {
                    menuList[0]?.title.equals("Test All", false) -> {
                        val msg = ByteHexHelper.intToHexBytes(
                            "0"
                        ) + ByteHexHelper.intToHexBytes(
                            mFirstItemToDiag.toString()
                        )
                        DiagnoseCreate.sendDiagnoseMessage(
                            FeedbackUtil.getMenuListType(),
                            msg,
                            3
                        )
                    }
                    menuList.size > 1 && menuList[1]?.title.equals(
                        "IO-Test",
                        false
                    ) -> {
                        val msg = ByteHexHelper.intToHexBytes(
                            "1"
                        ) + ByteHexHelper.intToHexBytes(
                            mFirstItemToDiag.toString()
                        )
                        DiagnoseCreate.sendDiagnoseMessage(
                            FeedbackUtil.getMenuListType(),
                            msg,
                            3
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Called once from initData's setup block; storing the adapter on the fragment lets
         * translateFinish refresh all rows later.
         */
        fun setupAdapter(
            fragment: MenuListFragment,
            bindingAdapter: BindingAdapter,
            recyclerView: RecyclerView
        ) {
            fragment.menuListAdapter = bindingAdapter
            bindingAdapter.addType<BasicMenuBean>(R.layout.diag_item_menu_list)
            bindingAdapter.onBind {
                bindItemTitle(fragment, this)
            }

            bindingAdapter.onClick(R.id.menu_list_item) {
                handleItemClick(fragment, this, it)
            }
        }

        /**
         * Sets the grid divider to itemMargin pixels, the same size as the RecyclerView padding,
         * so spacing between and around items is equal.
         */
        private fun configureDivider(itemMargin: Int, p: DefaultDecoration) = p.apply {
            orientation = DividerOrientation.GRID
            setDivider(itemMargin)
        }

        /**
         * In DND mode with an English locale, the three known titles gain a grey, small HTML
         * subtitle before translation; in every case the text passes through the translation map
         * and Html.fromHtml, so markup in titles is rendered rather than shown.
         */
        fun bindItemTitle(
            fragment: MenuListFragment,
            bindingViewHolder: BindingAdapter.BindingViewHolder
        ) {
            if (LinkManager.isSupportDndMode && LangManager.getLocaleLanguage() == Locale.ENGLISH.language) {
                val title = bindingViewHolder.getModel<BasicMenuBean>().title

                val newTitle =
                    title.replace(
                        "Health Report",
                        "Quick diagnosis<br><small><font color='#B3B3B3' size='14px' >Quickly detect faults in all vehicle systems</font></small>"
                    )
                        .replace(
                            "System Scan",
                            "System Scan<br><small><font color='#B3B3B3' size='14px' >Deep scan your vehicle for the latest equipped and supported systems</font></small>"
                        )
                        .replace(
                            "System Selection",
                            "System Selection<br><small><font color='#B3B3B3' size='14px' >Select system for separate diagnosis and data flow viewing</font></small>"
                        )

                bindingViewHolder.findView<TextView>(R.id.title).text =
                    Html.fromHtml(
                        TranslateUtils.fixTranslateContent(
                            fragment.translateMap,
                            newTitle,
                            fragment.isTranslate
                        )
                    )
            } else {
                val title = bindingViewHolder.getModel<BasicMenuBean>().title
                bindingViewHolder.findView<TextView>(R.id.title).text =
                    Html.fromHtml(
                        TranslateUtils.fixTranslateContent(
                            fragment.translateMap,
                            title,
                            fragment.isTranslate
                        )
                    )
            }
        }


        /**
         * Records the click in statistics, then reports the item's pos together with
         * mFirstItemToDiag to the diagnosis engine.
         */
        fun handleItemClick(
            fragment: MenuListFragment,
            bindingViewHolder: BindingAdapter.BindingViewHolder,
            it: Int
        ) {
            val basicMenuBean = bindingViewHolder.getModel<BasicMenuBean>()

            StatisticsUtils.getInstance()
                .diagnosisClickId(basicMenuBean.title, basicMenuBean.id)

            // 发送诊断消息
            val msg: String
            // Types "330" and "340" send "0" followed by pos and mFirstItemToDiag, each encoded
            // with intToFourHexString, under message type "78"; every other type encodes both
            // values with intToHexBytes and uses the type from FeedbackUtil.getMenuListType().
            if (fragment.mType == "330" || fragment.mType == "340") {
                msg = "0" + ByteHexHelper.intToFourHexString(
                    basicMenuBean.pos
                ) + ByteHexHelper.intToFourHexString(fragment.mFirstItemToDiag)
                DiagnoseCreate
                    .sendDiagnoseMessage("78", msg, 3)
            } else {
                msg = ByteHexHelper.intToHexBytes(
                    basicMenuBean.pos.toString()
                ) + ByteHexHelper.intToHexBytes(fragment.mFirstItemToDiag.toString())
                DiagnoseCreate.sendDiagnoseMessage(
                    FeedbackUtil.getMenuListType(),
                    msg,
                    3
                )
            }
        }
    }
}
