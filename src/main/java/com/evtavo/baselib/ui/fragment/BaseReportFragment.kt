/*
 * Lists saved BatteryResult records and lets the user open or delete them. initView builds the
 * adapter in initRv and only then calls the subclass's initData, which fills mAdapter from
 * DaoManager. ReportAdapter draws each row by its type code, reading colours and strings through
 * LcResources.mContext, which initRv sets first. A tap opens the activity for the row's type,
 * while a long press asks for confirmation before the record is deleted from DaoManager and from
 * the list.
 */
package com.evtavo.baselib.ui.fragment

import android.content.Intent

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.renvenix.baselib.R
import com.evtavo.baselib.bean.BatteryResult
import com.evtavo.baselib.bean.DaoManager
import com.evtavo.baselib.ui.activity.RechargeTestActivity
import com.evtavo.baselib.ui.activity.SystemTestActivity
import com.evtavo.baselib.ui.activity.TestResultsActivity
import com.evtavo.baselib.utils.ApplicationConfig
import com.evtavo.baselib.utils.NToast
import com.evtavo.baselib.utils.TimeUtils
import com.evtavo.baselib.view.LcResources
import com.evtavo.baselib.view.TipDialog
import com.evtavo.batterytest.base.BaseFragment

import java.io.Serializable

abstract class BaseReportFragment : BaseFragment() {


    /**
     * Resolved on first use, so contentView must already be set; the first access is in initRv.
     */
    private val test_report_rv: RecyclerView by lazy {
        contentView!!.findViewById(R.id.test_report_rv)
    }

    abstract fun initData()
    override fun getLayoutId(): Int {
        return R.layout.test_report
    }

    /**
     * initRv must run before initData, because subclasses call mAdapter.setNewData and reading the
     * lateinit mAdapter before it is assigned throws.
     */
    override fun initView() {
        initRv()
        initData()
    }


    override fun lazyLoad() {

    }


    /**
     * Assigned only in initRv; subclasses fill it in initData.
     */
    lateinit var mAdapter: ReportAdapter

    private fun initRv() {
        // ReportAdapter.convert reads this context for colours and strings, so it is stored before
        // the adapter is attached and any row is bound.
        LcResources.mContext = requireContext()
        test_report_rv.layoutManager = LinearLayoutManager(activity)
        mAdapter = ReportAdapter()
        test_report_rv.adapter = mAdapter
        // The adapter shows this layout while its data list is empty, for example when a query
        // finds no records.
        mAdapter.setEmptyView(R.layout.empty_view)
        mAdapter.setOnItemClickListener { _, _, position ->
            // 0: battery test, 1: system test, anything else: recharge test
            val intent: Intent = when (mAdapter.data[position].type) {
                0 -> {
                    Intent(activity, TestResultsActivity::class.java)
                }
                1 -> {
                    Intent(activity, SystemTestActivity::class.java)
                }
                else -> {
                    Intent(activity, RechargeTestActivity::class.java)
                }
            }

            // The record is passed under the "battery_result" key; the cast throws at runtime
            // unless BatteryResult implements Serializable.
            intent.putExtra("battery_result", mAdapter.data[position] as Serializable)
            startActivity(intent)

        }
        mAdapter.setOnItemLongClickListener { _, _,position ->
            activity?.let {
                // One TipDialog is kept per fragment and reused; its message and listeners are set
                // again on every long press, so confirm acts on the most recently pressed
                // position.
                if (mTipDialog == null) {
                    mTipDialog = TipDialog(it)
                }
                mTipDialog?.apply {
                    setMessage(R.string.tip_delete_report)
                    setOnCancelClickListener {
                        this.dismiss()
                    }
                    setOnConfirmClickListener {
                        // The record is read from the list before removeAt, since removing it
                        // first would shift later rows and the wrong one would be deleted.
                        DaoManager.deleteBatteryResult(
                            requireActivity().applicationContext,
                            mAdapter.data[position])
                        NToast.shortToast(activity, R.string.tip_delete_success)
                        dismiss()
                        mAdapter.removeAt(position)
                    }
                    show()
                }
            }
            // True marks the long press as handled.
            return@setOnItemLongClickListener true
        }
    }

    /**
     * All rows share one layout; convert fills the title, subtitle, icon and type-label colour
     * from item.type, where 0 is battery health, 1 is system test and 2 is charge health.
     */
    class ReportAdapter :
        BaseQuickAdapter<BatteryResult, BaseViewHolder>(R.layout.item_report_list) {
        override fun convert(holder: BaseViewHolder, item: BatteryResult) {

            holder.setText(R.id.time, TimeUtils.millis2StringMDYOnly(item.testTime))
            when (item.type) {
                0 -> {
                    holder.setText(R.id.title, R.string.title_test_battery)
                    holder.setText(R.id.tv_type_title, R.string.title_test_battery_sub_start)
                    holder.setTextColor(
                        R.id.tv_type_title,
                        LcResources.mContext.resources.getColor(R.color.color_A72727)
                    )
                    holder.setImageResource(R.id.icon, R.mipmap.ic_report_battery_health)
                    // The state string picks the label: "0" to "4" give state1 to state5, and any
                    // other value gives state6.
                    holder.setText(
                        R.id.sub_title,
                        when (item.state) {
                            "0" -> {
                                R.string.tip_battery_state1
                            }
                            "1" -> {
                                R.string.tip_battery_state2
                            }
                            "2" -> {
                                R.string.tip_battery_state3
                            }
                            "3" -> {
                                R.string.tip_battery_state4
                            }
                            "4" -> {
                                R.string.tip_battery_state5
                            }
                            else -> {
                                R.string.tip_battery_state6
                            }

                        }
                    )
                }
                1 -> {
                    holder.setText(R.id.title, R.string.title_open_systemtest)
                    holder.setText(R.id.tv_type_title, R.string.title_open_systemtest_sub_start)
                    holder.setTextColor(
                        R.id.tv_type_title,
                        LcResources.mContext.resources.getColor(R.color.color_22219C)
                    )
                    holder.setImageResource(R.id.icon, R.mipmap.ic_report_system_test)
                    // The subtitle depends only on isStartVoltageLow: true shows the low
                    // starting-voltage text, false shows the normal one.
                    holder.setText(
                        R.id.sub_title,
                        if (item.isStartVoltageLow) ApplicationConfig.context.getString(R.string.tip_battery_starting_voltage_low) else LcResources.mContext.getString(
                            R.string.tip_battery_starting_voltage_normal
                        )
                    );
                }
                2 -> {
                    holder.setText(R.id.title, R.string.title_charge_health)
                    holder.setText(R.id.tv_type_title, R.string.title_charge_health_sub_start)
                    holder.setTextColor(R.id.tv_type_title, R.string.title_charge_health_sub_start)
                    holder.setTextColor(
                        R.id.tv_type_title, LcResources.mContext.resources.getColor(R.color.color_E7800E)
                    )
                    holder.setImageResource(R.id.icon, R.mipmap.ic_report_recharge_test)
                    // Two texts are joined with no separator: the no-load voltage text, then the
                    // ripple text. For example, noLoadVoltageState -1 with rippleState false gives
                    // the low-charging string followed by the ripple-not-normal string, and a
                    // state outside -1, 0 and 1 adds nothing before the ripple text.
                    holder.setText(
                        R.id.sub_title,
                        StringBuilder()
                            .append(
                                //空载电压状态
                                when (item.noLoadVoltageState) {
                                    0 -> {
                                        LcResources.mContext.getString(R.string.tip_battery_charging_normal)
                                    }
                                    -1 -> {
                                        LcResources.mContext.getString(R.string.tip_battery_charging_low)
                                    }
                                    1 -> {
                                        LcResources.mContext.getString(R.string.tip_battery_charging_high)

                                    }
                                    else -> {
                                        ""

                                    }
                                }
                            ).append(
                                //纹波状态
                                if (item.rippleState) LcResources.mContext.getString(R.string.tip_battery_ripple_normal) else LcResources.mContext.getString(
                                    R.string.tip_battery_ripple_not_normal
                                )
                            ).toString()

                    );
                }
                else -> {
                    // For any other type only the title is set, to an empty string; the subtitle,
                    // icon and type label are not set here.
                    holder.setText(R.id.title, "")
                }
            }

        }

    }

    /**
     * Created on the first long press and reused after that.
     */
    private var mTipDialog: TipDialog? = null
}
