/*
 * Shows the progress of a quick scan and a list of systems with their scan state, built from a
 * Bundle. initData reads a progress row and system/state pairs from that Bundle, merges the pairs
 * into scanResultList, and marks systems missing from the current rows as "Not Equipped". It then
 * hands a copy of the list to the RecyclerView and refreshes the bottom bar. initData uses vb,
 * mState and adapter, which initView assigns, so initView has to have run first. onKeyBack picks
 * one of several back paths from the frame mode, dataType, the running status and the
 * back-function setting.
 */
package com.evtavo.diagnosebase.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean
import com.zenmeno.tpms.util.ByteHexHelper
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.FuncfgUtil
import com.drake.brv.BindingAdapter
import com.drake.brv.listener.ItemDifferCallback
import com.drake.brv.utils.linear
import com.drake.brv.utils.setDifferModels
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.config.DataStreamConfiguration
import com.evtavo.diagnosebase.utils.CustomVerticalCenterSpan
import com.evtavo.diagnosebase.utils.extend.getBottomBar
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.extend.refreshBottomBar
import com.evtavo.tt.diagnosebases.BR
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentQuickScanBinding
import java.util.Locale
import java.util.Timer
import java.util.TimerTask

class QuickScanFragment: BaseScene() {

    /**
     * Kept across initData calls and keyed by system name, so repeated bundles update existing
     * rows instead of duplicating them.
     */
    private val scanResultList = mutableListOf<ScanResult>()                   //显示列表

    /**
     * Row 0 holds the progress text in its second cell; every later row is read as a [system,
     * state] pair.
     */
    private var valueList = listOf<List<BasicSpeciaFunctionBean>>()

    private lateinit var vb: DiagFragmentQuickScanBinding

    private var columSize = 0           //显示列数
    /**
     * onKeyBack compares this against "1110" and "23" to choose a back path.
     */
    private var dataType: String = ""

    private var titleList = listOf<BasicSpeciaFunctionBean>()              //列标题

    private var buttonList = mutableListOf<BasicButtonBean>()
    /**
     * Assigned in initView and bound to the layout as its state, so the progress set in initData
     * shows up through data binding.
     */
    lateinit var mState:QuickScanState
    private lateinit var mEvent: QuickScanEvent
    private lateinit var adapter:BindingAdapter

    /**
     * Read from FuncfgUtil in initView; initData passes it to refreshBottomBar, and onKeyBack uses
     * it to block back.
     */
    private var backFunction = false
    private lateinit var timer: Timer

    inner class QuickScanEvent {
        /**
         * In new-frame mode the click does nothing; otherwise it sends message "36" with the
         * four-hex-digit form of 1.
         */
        val stopScanClick = View.OnClickListener {
            if (!DiagnoseCreate.isNewFrame) {
                DiagnoseCreate.sendDiagnoseMessage("36", ByteHexHelper.intToFourHexString(1), 3)
            }
        }

        /**
         * The span covers only the last character, the percent sign, so only the sign is resized
         * and centered. For example, 42 gives "42%" with the span from 2 to 3, and the resource
         * value is converted from dp to px.
         */
        fun getScanProgressSpan(progress:Int):SpannableString{
            val progressStr = "${progress}"
            val progressStrWithHao = "${progressStr}%"
            val hseSpan = SpannableString(progressStrWithHao)
            hseSpan.setSpan(
                CustomVerticalCenterSpan(
                    ConvertUtils.dp2px(resources.getInteger(R.integer.diag_quick_percent).toFloat()),
                    ConvertUtils.dp2px(4f),
                ),
                hseSpan.length - 1,
                hseSpan.length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE,
            )
            return hseSpan

        }
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_quick_scan
    }

    override fun initData(bundle: Bundle?) {
        bundle?.let {
            columSize = it.getInt("Specia_colums", 1)
            // Each as? cast falls back to an empty list when a key is missing or holds another
            // type.
            titleList = (it.getSerializable("SpeciaTitle") as? ArrayList<BasicSpeciaFunctionBean>) ?: arrayListOf()
            valueList = (it.getSerializable("SpeciaValue") as? ArrayList<List<BasicSpeciaFunctionBean>>) ?: arrayListOf()
            buttonList = (it.getSerializable("SpeciaButton") as? ArrayList<BasicButtonBean>) ?: arrayListOf()
            dataType = (it.getString("Specia_Type") as? String) ?: ""

            valueList.forEachIndexed { index, basicSpeciaFunctionBeans ->
                if (index == 0) {
                    if (basicSpeciaFunctionBeans.size == 2) {
                        // Throws if the title is null; an empty title leaves the progress
                        // unchanged.
                        val progress: String = basicSpeciaFunctionBeans[1].title!!
                        if (progress.isNotEmpty()) {
                            // "57%" becomes 57 here, and text that is not a number after removing
                            // the percent sign becomes 0.
                            mState.progress.set(progress.replace("%", "").toIntOrNull() ?: 0)
                        }
                    }

                } else {
                    if (basicSpeciaFunctionBeans.size == 2) {
                        //检查当前的系统是否已经在 ScanResultList 列表中。
                        var hasFindTag = -1
                        // Linear search by exact system name; the first match wins.
                        for ((index2, scanResultItem) in scanResultList.withIndex()) {
                            if (basicSpeciaFunctionBeans[0].title == scanResultItem.system) {
                                hasFindTag = index2
                                break
                            }
                        }
                        //如果没有找到相同的系统，则在 ScanResultList 中添加一个新的项，并将其系统名称设置为当前的系统。
                        if (hasFindTag == -1) {
                            // New systems go at the end, so rows keep the order in which each
                            // system first appears.
                            scanResultList.add(ScanResult(basicSpeciaFunctionBeans[0].title!!, basicSpeciaFunctionBeans[1].title!!))
                        } else {
                            //如果已经找到了相同的系统，则更新列表中索引 hasFindTag 处该系统的状态。
                            scanResultList[hasFindTag] = scanResultList[hasFindTag].copy(state = basicSpeciaFunctionBeans[1].title!!)
                        }

                    }

                }
            }

            // Second pass: any entry whose system no longer heads a row from index 1 on is shown
            // as "Not Equipped". Rows of any size count as a match here, unlike the first pass.
            for ((index, scanResultItem) in scanResultList.withIndex()) {

               var hasFindTag = -1
                for (index2 in 1 until valueList.size) {
                    //如果该系统名称存在于 valueList 中的某个列中，则将 hasFindTag 设置为该列的索引
                    if (valueList[index2][0].title == scanResultItem.system ) {
                        hasFindTag = index2
                        break
                    }
                }

                if(hasFindTag == -1){
                    scanResultList[index] = scanResultItem.copy(state = "Not Equipped")
                }
            }
            // A new list is passed so that later changes to scanResultList do not alter the list
            // being diffed.
            vb.rvScan.setDifferModels(scanResultList.toList())
            // Rebinds the last two rows so the row that used to be last gets its divider back,
            // because onBind hides the divider only on the final row.
            if (scanResultList.size >= 2) {
                adapter.notifyItemRangeChanged(
                    scanResultList.size - 2,
                    2
                )
            }
            if (scanResultList.isNotEmpty()) {
                // Keeps the newest system in view.
                vb.rvScan.smoothScrollToPosition(
                    scanResultList.size - 1
                )
            }
            for (buttonItem in buttonList) {
            }
            // Removes the first button whose title matches the stop-record text, ignoring case.
            // The break stops the loop right after removing from the list it is iterating. A null
            // title throws.
            for((index, buttonItem) in buttonList.withIndex()){
                if (buttonItem.title!!.lowercase(Locale.ROOT) == getString(R.string.diag_btn_stop_reportrecord).lowercase(Locale.ROOT)) {
                    buttonList.removeAt(index)
                    break
                }
            }

            refreshBottomBar(buttonList, backFunction)




        }

    }

    @SuppressLint("ObjectAnimatorBinding")
    override fun initView() {
        // Binds to the view already inflated from getLayoutId.
        vb = DiagFragmentQuickScanBinding.bind(requireView())
        mState = QuickScanState()
        mEvent = QuickScanEvent()
        vb.state = mState
        vb.event = mEvent
        initBottomBar()
        /**
         * 扫描进度条定时任务，一秒一次
         */
        timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                          }
        }, 0, 1000)
        initRecyclerView()
        // Read after the bottom bar is set up; initData uses this value for the bottom bar.
        backFunction = FuncfgUtil.getBackFunctionBoolean(DiagnoseConstants.DIAGNOSE_LIB_PATH)

        scaningAnimation(vb.ivBottom)
    }

    private fun initRecyclerView(){
        adapter = BindingAdapter().apply {
            modelId = BR.data
            addType<ScanResult>(R.layout.diag_item_scanning_result)
            // Both checks use full equality of ScanResult, so a row whose state changes counts as
            // a different item rather than a changed one.
            itemDifferCallback = object : ItemDifferCallback {
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return oldItem == newItem
                }
            }
            onBind {
                val data: ScanResult = getModel()
                val vSystem:TextView = findView(R.id.tv_system)
                val ivState: TextView = findView(R.id.tv_state_icon)
                val progress: ImageView = findView(R.id.iv_scanning)
                // The divider shows on every row except the last.
                if (modelPosition != (models?.size ?: 0) - 1) {
                    findView<View>(R.id.v_line).visibility = View.VISIBLE
                } else {
                    findView<View>(R.id.v_line).visibility = View.INVISIBLE
                }
                // A state containing "|" gets error styling and skips the when below, so it is
                // styled as an error even if it contains other words.
                if(data.state.contains("|")){
                    vSystem.setTextColor(ContextCompat.getColor(context, R.color.color_scan_failed))
                    ivState.setBackgroundResource(R.drawable.diag_ic_scan_error)
                    progress.visibility = View.GONE
                    ivState.visibility = View.VISIBLE
                }else{
                    when(data.state){
                        "Not Equipped" -> {
                            progress.visibility = View.GONE
                            ivState.visibility = View.VISIBLE
                            ivState.setBackgroundResource(R.drawable.diag_ic_scan_warning1)
                        }
                        "Scanning..." ->{
                            progress.visibility = View.VISIBLE
                            ivState.visibility = View.INVISIBLE
                            ivState.setBackgroundResource(0)
                            ivState.setBackgroundResource(R.drawable.diag_progress_loading)
                        }
                        else -> {
                            progress.visibility = View.GONE
                            ivState.visibility = View.VISIBLE
                            ivState.setBackgroundResource(R.drawable.diag_ic_scan_success)
                        }
                    }
                    // Resets the text color because rows are recycled and may have been drawn in
                    // the error color before.
                    vSystem.setTextColor(ContextCompat.getColor(context, com.evtavo.baseres.R.color.color_black))
                    ivState.text =""
                }



            }

        }


        // With no item animator, rebinding rows after a diff does not flash or animate.
        vb.rvScan.itemAnimator = null
        vb.rvScan.linear()
        vb.rvScan.adapter = adapter
    }

    /**
     * With RELATIVE_TO_SELF, the end X is a multiple of the view's own width, using integer
     * division of the screen width. On a 1080 px screen, 1080 / 60 = 18, so the image moves 18 of
     * its own widths every 1.5 s and restarts without end.
     */
    private fun scaningAnimation(ivBottom: ImageView) {
        val width = ScreenUtils.getScreenWidth()
        val animationSet = AnimationSet(true)
        val translateAnimation: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, (width / 60).toFloat(),
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        translateAnimation.duration = 1500
        translateAnimation.repeatCount = -1
        translateAnimation.repeatMode = Animation.RESTART
        animationSet.addAnimation(translateAnimation)
        ivBottom.animation = animationSet
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the one-second timer started in initView so that it does not outlive the view.
        timer.cancel()
    }


    /**
     * Checks run in order: new-frame mode, type "1110", a running diagnosis, the back-function
     * setting, type "23", and then the default back.
     */
    override fun onKeyBack(): Boolean {
        StatisticsUtils.getInstance().diagnosisClick("点击返回");
        if (DiagnoseCreate.isNewFrame) {
            // Sends event -1 with an empty payload and consumes the key.
            DiagnoseCreate.sendEventData2DiagSoft(-1, ByteArray(0))
            return true
        }
        if (dataType == "1110") {
            DiagnoseCreate.sendDiagnoseMessage("83", "00", 3)
            return true
        }

        DiagnoseCreate.getDiagnoseRunningInfo()?.let {
            // While the status is 1, the global DataStreamConfiguration flag decides, not the
            // local backFunction.
            if (it.diagnoseStatue == 1) {
                return if (DataStreamConfiguration.isBackFunction) {
                    super.onKeyBack()
                } else {
                    ToastUtils.showLong(R.string.diag_dialog_exit_function)
                    true
                }
            }
        }

        // With the back function off, the key is consumed and only a toast is shown.
        if (!backFunction) {
            ToastUtils.showLong(R.string.diag_dialog_exit_function)
            return true
        }

        if(dataType == "23"){
            // Sends event 23 with the payload 1, 0, 0, 0.
            DiagnoseCreate.sendEventData2DiagSoft(dataType.toInt(), byteArrayOf(1, 0, 0, 0))
            return true
        }

        return super.onKeyBack()
    }


    override fun getSceneClassName(): String {
        return "QuickScanFragment"
    }

    override fun onPostResume() {
        super.onPostResume()
        val xTitleBar = getBottomBar()
        // Hides the right-side bottom-bar item keyed 1015 each time the screen resumes.
        xTitleBar?.setRightVisible(1015, false)

    }

    /**
     * The data-class equality over both fields is what the differ callback relies on.
     */
    data class ScanResult(
        var system:String,
        var state:String
    )

    /**
     * Observable fields read by the layout binding; in this code only progress is written.
     */
    class QuickScanState : ViewModel(){
        val isScanning = ObservableField(false)
        val second = ObservableField(0)
        val progress = ObservableField(0)
    }
}
