/*
 * Shows one speed-clock report received as JSON in the "report" argument. Gson parses the outer
 * SpeedClockEntity, then parses its data string again into SpeedReportEntity rows, which go into
 * datas. Two lists share datas: rv1 shows each row's speed, horsepower, torque, rpm and time, and
 * rv2 shows only title and time. Row order is flipped when the first and last recorded times
 * indicate an ascending run.
 */
package com.belrelix.welderen.df51.service.scene

import android.graphics.drawable.ColorDrawable

import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.belrelix.welderen.df51.service.R
import com.belrelix.welderen.df51.service.databinding.LayoutSpeedClockReportdetailBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.db.entity.SpeedClockEntity
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("speed_clock_reportdetail_scene")
class SpeedClockReportDetailScene : MvvmScene<LayoutSpeedClockReportdetailBinding>() {
    private var speedClockEntity: SpeedClockEntity? = null
    /**
     * Filled once in initData and handed to both adapters.
     */
    private val datas = arrayListOf<SpeedReportEntity>()

    override fun getSceneClassName(): String {
        return "SpeedClockReportDetailScene"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_speed_clock_reportdetail)
    }

    override fun initViewModel() {

    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.thinkfile_report)
        // Stays false for lists of zero or one row, or when the first or last time is empty, so
        // those lists keep their parsed order.
        var reverse = false
        arguments?.let {
            val jsonData = it.getString("report")
            val type = object : TypeToken<SpeedClockEntity?>() {}.type
            // When the argument is missing, Gson returns null, speedClockEntity stays null and
            // datas stays empty.
            speedClockEntity = Gson().fromJson<SpeedClockEntity>(jsonData, type)
            speedClockEntity?.let { speedClockEntity ->
                val typeIn = object : TypeToken<List<SpeedReportEntity>>() {}.type
                val list: MutableList<SpeedReportEntity> =
                    Gson().fromJson<Any>(speedClockEntity.data, typeIn) as MutableList<SpeedReportEntity>

                // Entries are shown in reverse when the recorded times run forward
                if (list.size > 1) {
                    if (!list.first().time.isNullOrEmpty() && !list.last().time.isNullOrEmpty()) {
                        // The "s" suffix is stripped before parsing, so "3.2s" becomes 3.2; a time
                        // that is still not a number throws here.
                        val f = list.first().time.replace("s", "").trim().toFloat()
                        val l = list.last().time.replace("s", "").trim().toFloat()

                        // For example, first 0.5 and last 4.2 gives reverse; a last time of 0 also
                        // gives reverse; first 4.2 and last 0.5 keeps the order.
                        if (l > f || l == 0f) {
                            reverse = true
                        } else {
                            reverse = false
                        }
                    }
                }
                list.forEach { speedReportEntity: SpeedReportEntity ->
                   speedReportEntity.run {
                       if(reverse){
                           // Inserting each row at index 0 reverses the order, so [a, b, c]
                           // becomes [c, b, a].
                           datas.add(0, this)
                       }else{
                           datas.add(this)
                       }
                   }
                }
            }
        }
        // If binding is null, all view setup is skipped; the title is written to both time1 and
        // time2.
        binding?.let {
            speedClockEntity?.let { entity ->
                it.time1.text = entity.title
                it.time2.text = entity.title
            }
            it.rv1.layoutManager = LinearLayoutManager(requireSceneContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            val adapter1 = Rv1Adapter(R.layout.item_speed_clock_detail1)
            it.rv1.adapter = adapter1
            adapter1.setData(datas)
            // Rows in rv1 are separated by a transparent gap of dp_10 height.
            val divider1 = DividerItemDecoration(requireSceneContext(), 1)
            divider1.setDrawable(
                ColorDrawable(
                    resources.getColor(
                        com.evtavo.baseres.R.color.color_transparent
                    )
                )
            )
            divider1.setHeight(resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_10))
            it.rv1.addItemDecoration(divider1)


            it.rv2.layoutManager = LinearLayoutManager(requireSceneContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            val adapter2 = Rv2Adapter(R.layout.item_speed_clock_detail2)
            it.rv2.adapter = adapter2
            adapter2.setData(datas)
            // Rows in rv2 are separated by a line of dp_1 height in bg_color_404040.
            val divider2 = DividerItemDecoration(requireSceneContext(), 1)
            divider2.setDrawable(
                ColorDrawable(
                    resources.getColor(
                        com.evtavo.baseres.R.color.bg_color_404040
                    )
                )
            )
            divider2.setHeight(resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_1))
            it.rv2.addItemDecoration(divider2)
        }
    }

    inner class Rv1Adapter(layoutId: Int) :
        BaseQuickAdapter<SpeedReportEntity, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, bean: SpeedReportEntity) {
            holder.setText(R.id.title, bean.title)
                .setText(R.id.speed_value, bean.speed)
                .setText(R.id.horsepower_value, bean.horsepower)
                .setText(R.id.torque_value, bean.torque)
                .setText(R.id.rpm_value, bean.engineRPM)
                .setText(R.id.cost_value, bean.time)
        }
    }
    inner class Rv2Adapter(layoutId: Int) :
        BaseQuickAdapter<SpeedReportEntity, BaseViewHolder>(layoutId) {
        override fun convert(holder: BaseViewHolder, bean: SpeedReportEntity) {
            holder.setText(R.id.title, bean.title)
                .setText(R.id.mark, bean.time)
        }
    }
}
