/*
 * A bottom popup that lets the user pick a birth date on three scrolling wheels and returns year,
 * month and day as strings, with month and day zero-padded. onCreate binds the wheels and fills
 * them with years from fourteen years before the current year down to 1960, localized month names
 * and a day list. If data is non-empty, it then restores wheel indices saved earlier. Scroll
 * listeners on the year and month wheels update currentYear and currentMonth and rebuild the day
 * list so it matches that month's length. Confirming saves the three indices under
 * "user_birthday_position", invokes callback and dismisses the popup.
 */
package com.belrelix.welderen.df51.mine.dialog

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.ui.wheel.LoopView
import com.evtavo.baisc.ui.wheel.OnItemScrollListener
import com.evtavo.baseres.R
import java.util.Calendar
import com.belrelix.welderen.df51.mine.R as MineR

class WheelDialogEx(var data: String, context: Context, val callback: (year: String, month: String, day: String) -> Unit) :
    BottomPopupView(context) {
    /**
     * Pairs each month's display name with its two-digit number, in the same order as monthText,
     * so one month-wheel index is valid in both lists.
     */
    private lateinit var monthList: MutableList<MonthBean>
    private var yearList = mutableListOf<String>()
    private var yearLv: LoopView? = null
    private var monthLv: LoopView? = null
    private var dayLv: LoopView? = null
    private var dayList = mutableListOf<String>()
    /**
     * These feed only refreshDayList, so until a scroll or restore the first day list is built for
     * January 1960, giving 31 days.
     */
    private var currentYear = "1960"
    private var currentMonth = "01"
    private lateinit var monthText: MutableList<String>
    private var fitCallback: ViewFitUtil.FitCallback? = null

    init {
        monthList = mutableListOf(
            MonthBean(resources.getString(R.string.january), "01"),
            MonthBean(resources.getString(R.string.february), "02"),
            MonthBean(resources.getString(R.string.march), "03"),
            MonthBean(resources.getString(R.string.april), "04"),
            MonthBean(resources.getString(R.string.may), "05"),
            MonthBean(resources.getString(R.string.june), "06"),
            MonthBean(resources.getString(R.string.july), "07"),
            MonthBean(resources.getString(R.string.august), "08"),
            MonthBean(resources.getString(R.string.september), "09"),
            MonthBean(resources.getString(R.string.october), "10"),
            MonthBean(resources.getString(R.string.november), "11"),
            MonthBean(resources.getString(R.string.december), "12")
        )
        monthText = mutableListOf(
            resources.getString(R.string.january),
            resources.getString(R.string.february),
            resources.getString(R.string.march),
            resources.getString(R.string.april),
            resources.getString(R.string.may),
            resources.getString(R.string.june),
            resources.getString(R.string.july),
            resources.getString(R.string.august),
            resources.getString(R.string.september),
            resources.getString(R.string.october),
            resources.getString(R.string.november),
            resources.getString(R.string.december)
        )
    }

    /**
     * The local vals shadow the fields of the same name; each wheel's selected index is looked up
     * in the list that was given to that wheel.
     */
    private fun onConfirmClick(view: View) {
        val currentYear = yearList[yearLv!!.selectedItem]
        val currentMonth = monthList[monthLv!!.selectedItem].monthNum
        val currentDay = dayList[dayLv!!.selectedItem]
        // Remember the wheel positions as "year-month-day" indices
        SPUtils.getInstance().put("user_birthday_position", "${yearLv?.selectedItem}-${monthLv?.selectedItem}-${dayLv?.selectedItem}")
        callback(currentYear, currentMonth, currentDay)
        dismiss()
    }

    /**
     * A saved string such as "5-1-28" puts the year wheel on index 5 and the month wheel on
     * February (index 1). It then rebuilds the days for that pair before moving the day wheel to
     * index 28.
     */
    private fun initPosition() {
        if (!TextUtils.isEmpty(data)) {
            val position = SPUtils.getInstance().getString("user_birthday_position")
            if (!TextUtils.isEmpty(position)) {
                val split = position.split("-")
                yearLv?.setCurrentPosition(split[0].toInt())
                monthLv?.setCurrentPosition(split[1].toInt())
                currentYear = yearList[split[0].toInt()]
                currentMonth = monthList[split[1].toInt()].monthNum
                // This must come before the day position is set, or the day wheel would still hold
                // the previous month's length.
                refreshDayList()
                dayLv?.setCurrentPosition(split[2].toInt())
            }
        }
    }

    /**
     * The loop counts down from the current year, and the check drops the fourteen most recent
     * years, so the list ends at 1960 with the newest year first.
     */
    private fun initTimeList() {
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        // Only years at least 14 years in the past, back to 1960
        for (i in year downTo 1960) {
            if ((i + 14) <= year) {
                yearList.add(i.toString())
            }
        }
        yearList.sortDescending()
    }

    /**
     * For example, currentYear "1964" and currentMonth "02" give 29 days, listed as "01" through
     * "29".
     */
    private fun refreshDayList() {
        val daysInMonth = getDaysInMonth(currentYear.toInt(), currentMonth.toInt())
        dayList.clear()
        for (i in 1..daysInMonth) {
            if (i < 10) {
                dayList.add("0$i")
            } else {
                dayList.add(i.toString())
            }
        }
        dayLv?.setItems(dayList)
    }


    /**
     * Registers a fit callback on the popup's first content child; onDestroy removes the same
     * instance.
     */
    override fun addInnerContent() {
        super.addInnerContent()
        val contentView = bottomPopupContainer.getChildAt(0)
        fitCallback = object : ViewFitUtil.FitCallback(contentView) {}
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }


    /**
     * Calendar months are zero-based, hence month - 1. Setting day 1 first stops a current day
     * such as the 31st from rolling a February calendar into March before the maximum is read.
     */
    fun getDaysInMonth(year: Int, month: Int): Int {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month - 1)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
    }

    override fun getImplLayoutId(): Int {
        return MineR.layout.dialog_wheel_ex
    }

    override fun onCreate() {
        super.onCreate()
        yearLv = findViewById(MineR.id.year_lv)
        monthLv = findViewById(MineR.id.month_lv)
        dayLv = findViewById(MineR.id.day_lv)
        findViewById<TextView>(MineR.id.tv_ok).setOnClickListener {
            onConfirmClick(it)
        }
        // The year list must be filled before setItems, and refreshDayList seeds the day wheel
        // before any scroll.
        initTimeList()
        yearLv?.setItems(yearList)
        monthLv?.setItems(monthText)
        refreshDayList()
        monthLv?.setOnItemScrollListener(object : OnItemScrollListener {
            override fun onItemScrolling(
                loopView: LoopView?,
                currentPassItem: Int,
                scrollState: Int,
                totalScrollY: Int
            ) {
            }

            override fun onItemScrollStateChanged(
                loopView: LoopView?,
                currentPassItem: Int,
                oldScrollState: Int,
                scrollState: Int,
                totalScrollY: Int
            ) {
                // currentPassItem indexes monthList, which works because monthList and monthText
                // share the same order.
                currentMonth = monthList[currentPassItem].monthNum
                refreshDayList()
            }
        })
        yearLv?.setOnItemScrollListener(object : OnItemScrollListener {
            override fun onItemScrolling(
                loopView: LoopView?,
                currentPassItem: Int,
                scrollState: Int,
                totalScrollY: Int
            ) {
            }

            override fun onItemScrollStateChanged(
                loopView: LoopView?,
                currentPassItem: Int,
                oldScrollState: Int,
                scrollState: Int,
                totalScrollY: Int
            ) {
                // Changing the year matters only for February, where a leap year adds a 29th day.
                currentYear = yearList[currentPassItem]
                refreshDayList()
            }
        })

        findViewById<View>(MineR.id.tv_close).setOnClickListener {
            onCloseClick(it)
        }

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)
        // Runs last so every wheel already holds its items when positions are restored.
        initPosition()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addCallback call in addInnerContent, so the callback does not outlive the
        // popup.
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }
}
