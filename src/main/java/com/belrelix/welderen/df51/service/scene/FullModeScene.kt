/*
 * Shows the full-mode menu, a three-column grid of eight OBD function tiles. Each FullModeBean in
 * the fixed list pairs a label and icon with a callback. The callback records a statistics click
 * tagged with the tile's index as a string, then posts the event that opens that function.
 * initData attaches a FullModeAdapter, which binds the icon and text and routes taps to the
 * callback.
 */
package com.belrelix.welderen.df51.service.scene

import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.event.diag.GoDatastreamEvent
import com.belrelix.welderen.basic.event.diag.GoEVAPTestEvent
import com.belrelix.welderen.basic.event.diag.GoFreezeFrameEvent
import com.belrelix.welderen.basic.event.diag.GoIMEvent
import com.belrelix.welderen.basic.event.diag.GoMonitorTestEvent
import com.belrelix.welderen.basic.event.diag.GoO2Event
import com.belrelix.welderen.basic.event.diag.GoOBDScanEvent
import com.belrelix.welderen.basic.event.diag.GoVehicleInfoEvent
import com.belrelix.welderen.df51.service.databinding.LayoutFullmodeBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("full_model_scene")
class FullModeScene : MvvmScene<LayoutFullmodeBinding>() {

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.service.R.layout.layout_fullmode)
    }

    override fun initViewModel() {

    }

    override fun getSceneClassName(): String {
        return "FullModeScene"
    }

    /**
     * List order sets both the grid order and the statistics tag: the tag string equals the tile's
     * position, from "0" for OBD scan to "7" for EVAP test. Reordering or inserting tiles means
     * updating these tags by hand to keep them matched to position.
     */
    private val data = mutableListOf<FullModeBean>(
        FullModeBean(R.string.obd_scan, R.drawable.ic_fullmode_obdscan) {
            StatisticsUtils.getInstance().Elm327NameClick("0");
            GoOBDScanEvent().post()
        },
        FullModeBean(
            R.string.data_stream,
            R.drawable.ic_fullmode_datastream
        ) {
            StatisticsUtils.getInstance().Elm327NameClick("1");
            GoDatastreamEvent().post()
        },
        FullModeBean(R.string.smog_test, R.drawable.ic_fullmode_smogtest) {
            StatisticsUtils.getInstance().Elm327NameClick("2");
            GoIMEvent().post()
        },
        FullModeBean(
            R.string.freeze_frame,
            R.drawable.ic_fullmode_freezeframe
        ) {
            StatisticsUtils.getInstance().Elm327NameClick("3");
            GoFreezeFrameEvent().post()
        },
        FullModeBean(R.string.o2_sensor_monitor, R.drawable.ic_fullmode_o2) {
            StatisticsUtils.getInstance().Elm327NameClick("4");
            GoO2Event().post()
        },
        FullModeBean(
            R.string.on_board_monitoring_test,
            R.drawable.ic_fullmode_monitortest
        ) {
            StatisticsUtils.getInstance().Elm327NameClick("5");
            GoMonitorTestEvent().post()
        },
        FullModeBean(
            R.string.vehicle_information,
            R.drawable.ic_fullmode_vehicleinfo
        ) {
            StatisticsUtils.getInstance().Elm327NameClick("6");
            GoVehicleInfoEvent().post()
        },
        FullModeBean(R.string.evap_test, R.drawable.ic_fullmode_evaptest) {
            StatisticsUtils.getInstance().Elm327NameClick("7");
            GoEVAPTestEvent().post()
        }
    )

    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.obd_full_mode)
        binding?.run {
            // With 3 columns, the eight tiles fill rows of 3, 3 and 2.
            rv.layoutManager = GridLayoutManager(requireActivity(), 3)
            val adapter = FullModeAdapter(com.belrelix.welderen.df51.service.R.layout.item_fullmode);
            // The data is given to the adapter before the adapter is attached to the RecyclerView.
            adapter.setData(data)
            rv.adapter = adapter
        }
    }

    inner class FullModeAdapter(layoutResId: Int) :
        BaseQuickAdapter<FullModeBean, BaseViewHolder>(layoutResId) {

        /**
         * Called for each visible row, including recycled ones, so both the content and the click
         * listener are set on every bind.
         */
        override fun convert(helper: BaseViewHolder, item: FullModeBean) {
            helper.setImageResource(com.belrelix.welderen.df51.service.R.id.iv, item.imgId)
                .setText(com.belrelix.welderen.df51.service.R.id.tv, item.txtId)
            helper.itemView.run {
                // The listener is replaced on each bind, so a recycled view runs the callback of
                // the item it currently shows, not one it showed before.
                setOnClickListener {
                    item.callback.invoke()
                }
            }

        }
    }
}
