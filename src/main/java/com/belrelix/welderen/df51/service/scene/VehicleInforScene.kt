/*
 * Drives a scene that shows vehicle information and switches between a loading panel, a message
 * panel and a result list. When the scene resumes without results on screen, rescan clears the
 * list and posts the test job. That job's response loads the supported PIDs and calls preloadData,
 * which either shows the empty panel or posts the data job; the data job's onEnd fills pidAdapter
 * and picks the panel to show. elmViewBindingUtil decides which panel is visible, and its care
 * callback toggles the toolbar's more button. onStop exits both jobs, and report turns the listed
 * rows into a report that is opened and uploaded.
 */
package com.belrelix.welderen.df51.service.scene

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.belrelix.welderen.basic.dialog.OnMenuListener
import com.belrelix.welderen.basic.dialog.SonMenu
import com.belrelix.welderen.basic.manager.LocalUserManager
import com.belrelix.welderen.basic.util.ELMReportUtil
import com.belrelix.welderen.basic.util.ELMViewBindingUtil
import com.belrelix.welderen.basic.util.InfoGeneralUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.basic.view.adapter.VehicleInfoPidAdapter
import com.belrelix.welderen.df51.service.databinding.LayoutVehicleInformationBinding
import com.belrelix.welderen.df51.service.databinding.LayoutVehicleInformationLoadSuccessBinding
import com.belrelix.welderen.elm327.bean.VehicleInfoSonBean
import com.belrelix.welderen.elm327.report.BaseItem
import com.belrelix.welderen.elm327.report.freezeframe.ParentItem
import com.belrelix.welderen.elm327.report.freezeframe.SonItem
import com.belrelix.welderen.elm327.report.vehicleinf.VehicleInfData
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportType
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding
import com.evtavo.diagnosebase.utils.EncryptUtil
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.anno.SceneAnno
import app.elm327.pids.PidDefaults

@SceneAnno("vehicle_infor_scene")
class VehicleInforScene : MvvmScene<LayoutVehicleInformationBinding>() {
    private var pidLoadingBinding: LayoutPidLoadingBinding? = null
    private var infoGlobalBinding: LayoutInfoGlobalBinding? = null
    internal var vehicleInfoBinding: LayoutVehicleInformationLoadSuccessBinding? = null
    private var infoGlobalUtil: InfoGlobalUtil? = null
    /**
     * Decides which of the bound panels is visible; initData configures it, and the jobs and
     * message methods call setVisible on it.
     */
    internal var elmViewBindingUtil: ELMViewBindingUtil = ELMViewBindingUtil(this)
    /**
     * Menu tags, compared against the tag string that the bottom menu listener receives.
     */
    private val rescanMenuTag = "1"
    private val feedbackMenuTag = "2"
    private val cancelMenuTag = "3"
    /**
     * Runs first on each rescan; its response starts pidDataJob through preloadData.
     */
    private val pidTestJob = VehicleInforScenePidTestJob(
        this,
        "09",
        PidDefaults.pids
    )

    /**
     * Holds the result rows; it is cleared only in rescan and filled by the data job, and report
     * reads it.
     */
    internal var pidAdapter: VehicleInfoPidAdapter? = null
    private val pidDataJob = VehicleInforScenePidDataJob(
        this,
        "09",
        PidDefaults.pidWrappers
    )

    override fun initData() {
        super.initData()
        toolbar.setTitle(R.string.vehicle_information)
        toolbar.addRightBtns(
            CommonBtn(
                R.drawable.ic_more,
                tag = 1015
            )
        )
        // Each panel is bound from an id in the scene layout; the success panel uses this module's
        // R, the others use the shared resource R.
        pidLoadingBinding = bindView(R.id.pid_loading)
        infoGlobalBinding =
            bindView(R.id.info_global)
        vehicleInfoBinding =
            bindView(com.belrelix.welderen.df51.service.R.id.vehicle_load_success_fl)
        // The result list is set up once here, with the VIN text taken from LocalUserManager at
        // bind time and the report button wired to report().
        vehicleInfoBinding?.let {
            val manager = LinearLayoutManager(requireActivity())
            manager.orientation = LinearLayoutManager.VERTICAL
            it.rv.layoutManager = manager
            pidAdapter = VehicleInfoPidAdapter(R.layout.baseres_item_vehicle_information)
            it.rv.adapter = pidAdapter
            it.tvVinDesc.text = LocalUserManager.vin
            it.report.setOnClickListener { report() }
        }

        // The message helper exists only when the info_global panel was bound, so the message
        // methods below do nothing through it otherwise.
        infoGlobalBinding?.let { infoGlobalUtil = InfoGlobalUtil(requireActivity(), getView()) }

        // The chain starts from reset; the loading binding and both data bindings become
        // switchable, and only the success panel is passed as the watched binding that triggers
        // the care callback.
        elmViewBindingUtil
            .reset()
            .setPidLoadingBinding(pidLoadingBinding)
            .addDataBindings(arrayOf(vehicleInfoBinding, infoGlobalBinding))
            .careDataBindings(arrayOf(vehicleInfoBinding))
            .setCareCallback(object : ELMViewBindingUtil.CareCallback {
                override fun careCallback(care: Boolean) {
                    ELMViewBindingUtil.setNbBackgroundColor(nbholder, resources, care)
                    // 1015 is the same tag given to the more button above, so the menu is offered
                    // only while the callback reports true.
                    toolbar.setRightVisible(1015, care)
                }
            })

        // The loading panel is shown first, so the success panel is not visible until results
        // arrive, and the check in onPostResume then starts a scan.
        elmViewBindingUtil.setVisible(pidLoadingBinding)
    }

    /**
     * Called from the test job's response; an empty wrapper list goes straight to the empty panel
     * on the main thread instead of posting a data job with nothing to read.
     */
    internal fun preloadData() {
        if (PidDefaults.pidWrappers.isEmpty()) {
            safeRunMain { setDataEmptyInfo() }
        } else {
            pidDataJob.post()
        }
    }

    override fun initViewModel() {}

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.service.R.layout.layout_vehicle_information)
    }

    override fun getSceneClassName(): String {
        return "VehicleInfoScene"
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        when (btn.tag) {
            // The more button opens a bottom menu; every choice dismisses the popup first, and
            // only rescan and feedback do anything further.
            1015 -> {
                showXpopup(
                    BottomMenuDialog(requireActivity())
                        .addMenu(
                            SonMenu(rescanMenuTag, txtResId = com.evtavo.baseres.R.string.rescan),
                            SonMenu(feedbackMenuTag, txtResId = com.evtavo.baseres.R.string.app_feedback)
                        )
                        .addMenu(SonMenu(cancelMenuTag, txtResId = com.evtavo.baseres.R.string.baisc_cancel, txtColorResId = com.evtavo.baseres.R.color.text_color_ffcf24))
                        .setOnMenuListener(object : OnMenuListener {
                            override fun onClick(tag: String, v: BasePopupView) {
                                when (tag) {
                                    rescanMenuTag -> {
                                        v.dismiss()
                                        rescan()
                                    }

                                    feedbackMenuTag -> {
                                        v.dismiss()
                                        pushScene("m.FEEDBACK")
                                    }

                                    else -> {
                                        v.dismiss()
                                    }
                                }
                            }
                        })
                )
            }

            else -> {
                super.onCommonClick(res, btn)
            }
        }
    }

    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        // A scene that already shows its results keeps them on return, while the loading or
        // message panel starts a new scan.
        if (vehicleInfoBinding != null && vehicleInfoBinding?.root?.visibility != View.VISIBLE) {
            rescan()
        }
    }

    override fun onStop() {
        super.onStop()
        // Both jobs are exited because either may be running, depending on how far the scan got;
        // after this, the next resume rescans unless results are showing.
        pidTestJob.exitJob()
        pidDataJob.exitJob()
        elmViewBindingUtil.stopAnim()
    }

    private fun report() {
        // Nothing is reported when the list is empty.
        if (pidAdapter?.data?.isEmpty() == true) {
            return
        }

        val list = ArrayList<BaseItem>()

        pidAdapter?.data?.forEach { piddata ->
            val parentItem = ParentItem()
            parentItem.sub = ArrayList()
            list.add(parentItem)
            // A row with exactly one value is flattened, so the parent takes the child's title and
            // value, for example a VIN row or a per-ECU text row. Rows with several values keep
            // their own title and list each child as a SonItem.
            if (piddata.mValues.size == 1) {
                // The cast assumes every value in a row is a VehicleInfoSonBean, which is what the
                // data job adds.
                val sonBean: VehicleInfoSonBean = piddata.mValues[0] as VehicleInfoSonBean
                parentItem.title = sonBean.mTitle
                parentItem.value = sonBean.mValue
            } else {
                parentItem.title = piddata.mTitle
                piddata.mValues.forEach { sonBean ->
                    val sItem = SonItem()
                    sItem.value = sonBean.mValue
                    sItem.title = sonBean.mTitle
                    parentItem.sub?.add(sItem)
                }
            }
        }

        val report = ELMReportUtil.buildReport(
            ThinkReportType.ELM_Vehicle_Information,
            VehicleInfData(list)
        )

        // The report scene opens with the local report before the upload is started, and the
        // upload gets a lambda that base64 url-safe encodes the string it is handed.
        ELMReportUtil.startOfflineReportScene(this, report)

        ELMReportUtil.uploadReport({ s ->
            EncryptUtil.base64UrlSafeEncode(s)
        }, report)
    }

    private fun rescan() {
        // The old rows are cleared and the adapter is notified before the new scan, because the
        // data job only appends to the list.
        pidAdapter?.data?.clear()
        pidAdapter?.notifyDataSetChanged()
        elmViewBindingUtil.setVisible(pidLoadingBinding)
        pidTestJob.post()
    }

    fun setDetectFailedInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setDetectFailedInfo(infoGlobalUtil, this)
    }

    internal fun setCommunicationFailureInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setCommunicationFailureInfo(infoGlobalUtil, this)
    }

    internal fun setNoDataObtainInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setNoDataObtainInfo(infoGlobalUtil)
    }

    /**
     * Shows the message panel with a no-data icon, text and a tappable feedback span; the span
     * callback submits feedback only when it receives "0", and the panel background is then made
     * transparent.
     */
    internal fun setDataEmptyInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        infoGlobalUtil?.apply {
            reset()
                .setIconImageRes(R.drawable.icon_no_data)
                .setText(InfoGlobalUtil.Ids.tv2Id, R.string.no_data_obtained)
                .setTV4Style(InfoGlobalUtil.TV4Style.Shapebg)
                .setSpannableText(
                    InfoGlobalUtil.Ids.tv4Id,
                    { s -> if ("0" == s) InfoGeneralUtil.submitFeedback(this@VehicleInforScene) },
                    R.string.obd_09_empty_tip,
                    R.string.app_feedback)
                .build()
                .setBackgroundColor(InfoGlobalUtil.Ids.root, Color.TRANSPARENT)
        }
    }
}
