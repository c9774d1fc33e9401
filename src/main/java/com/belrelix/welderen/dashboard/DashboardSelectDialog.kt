/*
 * Bottom sheet that adds a data item to a dashboard panel in two steps inside a ViewPager: page 0
 * is a wheel of data items not yet on the panel, and page 1 is a wheel of display styles. The left
 * and right header buttons get new texts and click handlers each time the page changes, so what
 * they do depends on the current page. Confirming on the style page dismisses the sheet and passes
 * the chosen item's pid, eidParent and eidSon and the chosen style to callback. A fit callback is
 * registered when the content is added and removed in onDestroy; it fits the sheet's content
 * sideways only in landscape.
 */
package com.belrelix.welderen.dashboard

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.belrelix.welderen.elm327.bean.DashboardDataBean
import com.belrelix.welderen.elm327.bean.DashboardStyleBean
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener
import com.github.gzuliyujiang.wheelview.contract.WheelFormatter
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.EvtaVoDBManager
import com.evtavo.baisc.db.roomdao.DashboardItemDao

class DashboardSelectDialog(
    context: Context,
    val uid: Long,
    var panelId: Long,
    val callback: (String?, String?, String?, Int) -> Unit
) : BottomPopupView(context) {
    /**
     * Kept as a field so that onDestroy removes the same instance that addInnerContent registered.
     */
    private var fitCallback: ViewFitUtil.FitCallback? = null
    /**
     * Both wheels are fields because the confirm handler on the style page reads their current
     * positions after onCreate has returned.
     */
    private var dataWV: WheelView? = null
    private var styleWV: WheelView? = null
    private var views: Array<View>? = null
    /**
     * Serves the two prepared pages from views, adding and removing the same View objects each
     * time; views must be assigned before this adapter is attached, because getCount dereferences
     * it.
     */
    private val adpter = object : PagerAdapter() {

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container!!.removeView(views!![position])
        }

        override fun getCount(): Int {
            return views!!.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view: View = views!![position]
            container!!.addView(view)
            return view
        }

        // Pages are keyed by the View itself, since instantiateItem returns the view it added.
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

    }

    /**
     * Enables the right button and gives the selected wheel text the enabled color only when the
     * panel has no entry yet for the data item at position. Here position indexes the full
     * DashboardBeanUtil.dashboardDataBeans list, not the filtered list the data wheel shows.
     */
    private fun updateDataSelectStatus(
        itemDao: DashboardItemDao,
        position: Int,
        right: TextView,
        dataWV: WheelView,
        selectedTextEnabledColor: Int,
        selectedTextDisableColor: Int
    ) {
        val dashboardDataBean = DashboardBeanUtil.dashboardDataBeans[position]
        val `is`: Int
        // Only a null eidSon selects the query without eidSon here, whereas the filter in onCreate
        // also treats an empty eidSon that way.
        if (dashboardDataBean.eidSon == null) {
            `is` = itemDao.getDashboardItemEntitySize(
                uid, panelId, dashboardDataBean.pid, dashboardDataBean.eidParent
            )
        } else {
            `is` = itemDao.getDashboardItemEntitySize(
                uid,
                panelId,
                dashboardDataBean.pid, dashboardDataBean.eidParent, dashboardDataBean.eidSon!!
            )
        }
        val textColor =
            if (`is` == 0) selectedTextEnabledColor else selectedTextDisableColor
        dataWV.selectedTextColor = textColor
        right.setTextColor(textColor)
        right.isEnabled = `is` == 0
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // The landscape check decides whether the left and right edges of the sheet's first child
        // are fitted; the top and bottom edges are never fitted.
        var isHorizontal: Boolean = OrientationUtils.isLandscape(activity)
        fitCallback = object : ViewFitUtil.FitCallback(
            bottomPopupContainer.getChildAt(0),
            fitLeft = isHorizontal, fitTop = false, fitRight = isHorizontal, fitBottom = false
        ) {

        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_dashboard_select
    }

    override fun onCreate() {
        super.onCreate()
        val left = findViewById<TextView>(R.id.left)
        val right = findViewById<TextView>(R.id.right)
        val title = findViewById<TextView>(R.id.title)
        val vp = findViewById<ViewPager>(R.id.vp)
        val selectedIndicatorColor =
            getResources().getColor(com.evtavo.baseres.R.color.line_color_1a1a1a)
        val selectedTextColor = getResources().getColor(com.evtavo.baseres.R.color.text_color_333333)
        val textSize: Float =
            getResources().getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_14).toFloat()
        val dataView = View.inflate(getContext(), R.layout.item_dash_board_data, null)
        dataWV = dataView.findViewById<WheelView>(R.id.wv)
        // The local copy of the field lets the configuration below use it without null checks.
        val dataWV = dataWV
        if (dataWV != null) {
            // Only offer data items that are not yet on this panel
            val dashboardDataBeans: MutableList<DashboardDataBean> = ArrayList()
            val itemDao = EvtaVoDBManager.db.dashboardItemDao
            for (bean in DashboardBeanUtil.dashboardDataBeans) {
                val `is`: Int
                // An item counts as already on the panel when the query for this uid and panelId
                // finds any entry; a null or empty eidSon is matched on pid and eidParent alone,
                // and otherwise eidSon is matched too.
                if (bean.eidSon == null || bean.eidSon!!.length == 0) {
                    `is` = itemDao.getDashboardItemEntitySize(
                        uid, panelId, bean!!.pid, bean.eidParent
                    )
                } else {
                    `is` = itemDao.getDashboardItemEntitySize(
                        uid,
                        panelId,
                        bean!!.pid, bean.eidParent, bean.eidSon!!
                    )
                }
                // Only zero-count items are offered; for example, if 2 of 5 items are already
                // placed, the wheel lists the other 3 in their original order, and if all are
                // placed the wheel is empty.
                if (`is` == 0) {
                    dashboardDataBeans.add(bean)
                }
            }
            dataWV.data = dashboardDataBeans
            // Each entry is labelled with the string resource held in the bean's resId.
            dataWV.setFormatter(WheelFormatter { o ->
                getContext().getString(
                    (o as DashboardDataBean).resId
                )
            })
            dataWV.indicatorColor = selectedIndicatorColor
            dataWV.selectedTextColor = selectedTextColor
            dataWV.textColor = selectedTextColor
            dataWV.textSize = textSize
            dataWV.defaultPosition = 0
            // All four callbacks are empty; the confirm handler reads the wheel position directly
            // instead.
            dataWV.onWheelChangedListener = object : OnWheelChangedListener {

                override fun onWheelLoopFinished(view: WheelView) {
                }

                override fun onWheelScrollStateChanged(view: WheelView, state: Int) {
                }

                override fun onWheelScrolled(view: WheelView, offset: Int) {
                }

                override fun onWheelSelected(
                    view: WheelView, position: Int
                ) {
                }
            }
        }
        val styleView = View.inflate(getContext(), R.layout.item_dash_board_style, null)
        styleWV = styleView.findViewById<WheelView>(R.id.wv)
        val styleWV = styleWV
        if (styleWV != null) {
            // The style wheel offers every style, with no filtering against the panel.
            styleWV.data = DashboardBeanUtil.dashboardStyleBeans
            styleWV.setFormatter(WheelFormatter { o ->
                getContext().getString(
                    (o as DashboardStyleBean).resId
                )
            })
            styleWV.indicatorColor = selectedIndicatorColor
            styleWV.selectedTextColor = selectedTextColor
            styleWV.textColor = selectedTextColor
            styleWV.textSize = textSize
        }
        // Index 0 is the data page and index 1 the style page, matching the position check in
        // onPageSelected and the setCurrentItem calls in the button handlers.
        views = arrayOf(dataView, styleView)
        vp.adapter = adpter

        vp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {

            }

            // Swiping also switches the header, so the buttons match the page whether it was
            // reached by swiping or by a button.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    setDataPageTxt(left, right, title, vp)
                } else {
                    setStylePageTxt(left, right, title, vp)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        vp.currentItem = 0
        // The first page's texts and handlers are set directly rather than through a page change
        // event.
        setDataPageTxt(left, right, title, vp)
        BaseScene.setDefaultNavigatorBarColor(getContext(), hostWindow)
    }

    /**
     * On the data page, left cancels the sheet and right moves to the style page without closing
     * it.
     */
    fun setDataPageTxt(left: TextView, right: TextView, title: TextView, vp: ViewPager) {
        left.setText(com.evtavo.baseres.R.string.baisc_cancel)
        title.setText(com.evtavo.baseres.R.string.dashboard_data)
        right.setText(com.evtavo.baseres.R.string.mine_next)
        left.setOnClickListener(View.OnClickListener { v: View? -> dismiss() })
        right.setOnClickListener(View.OnClickListener { v: View? -> vp.setCurrentItem(1) })
    }

    /**
     * On the style page, left returns to the data page and keeps the data wheel's position, and
     * right confirms.
     */
    fun setStylePageTxt(left: TextView, right: TextView, title: TextView, vp: ViewPager) {
        left.setText(com.evtavo.baseres.R.string.back)
        title.setText(com.evtavo.baseres.R.string.dashboard_style)
        right.setText(com.evtavo.baseres.R.string.comfirm)
        left.setOnClickListener(View.OnClickListener { v: View? -> vp.setCurrentItem(0) })
        right.setOnClickListener(View.OnClickListener { v: View? ->
            dismiss()
            val dataPosition = dataWV!!.getCurrentPosition()
            val stylePosition = styleWV!!.getCurrentPosition()
            val dashboardDataBean =
                dataWV!!.data.getOrNull(dataPosition) as? DashboardDataBean ?: return@OnClickListener
            // The style list is indexed directly with the position taken from the style wheel that
            // displays the same list.
            val dashboardStyleBean = styleWV!!.data[stylePosition] as DashboardStyleBean
            callback.invoke(
                dashboardDataBean.pid,
                dashboardDataBean.eidParent,
                dashboardDataBean.eidSon,
                dashboardStyleBean.style
            )
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addCallback call in addInnerContent.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
}
