/*
 * Runs an EVAP test and shows the result in a dialog. The start button posts an EVAPTestJob. Its
 * onResponse callback builds a dialog whose wording depends on success and on the error code.
 * Pressing OK closes the dialog, pops this scene, and then navigates: to the OBD scan on success,
 * or to the feedback scene on failure. onStop calls exitJob on the same job instance.
 */
package com.belrelix.welderen.df51.service.scene

import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.basic.elm327job.EVAPTestJob
import com.belrelix.welderen.basic.event.GoAnySceneEvent
import com.belrelix.welderen.basic.event.diag.GoOBDScanEvent
import com.belrelix.welderen.df51.service.databinding.LayoutEvapTestBinding
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.R
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("evap_test_scene")
class EVAPTestScene : MvvmScene<LayoutEvapTestBinding>() {
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.service.R.layout.layout_evap_test)
    }

    override fun initViewModel() {

    }

    override fun getSceneClassName(): String {
        return "EVAPTestScene"
    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.evap_test)
        binding?.run {
            startTest.run {
                setOnClickListener {
                    logEvent("evap_testing_click")
                    // Posting returns right away, and the outcome arrives later through onResponse
                    // below.
                    evapTestJob.post()
                }
            }
        }
    }

    /**
     * Created when the scene is constructed and shared by the click handler and onStop, so both
     * act on one job instance.
     */
    private val evapTestJob = object : EVAPTestJob() {
        override fun onResponse(success: Boolean, errorCode: String?) {
            // All dialog building runs inside safeRunMain, so the choice of strings and the popup
            // happen together in that block.
            safeRunMain {
                val title: Int
                val msg: Int
                val cancel: Int
                val ok: Int
                if (success) {
                    title = R.string.notes
                    msg = R.string.evap_succ_msg
                    cancel = R.string.later
                    ok = R.string.obd_scan
                } else {
                    // Only these four codes count as "not supported". Any other code, including
                    // null, takes the generic failure branch. For example, errorCode "TIMEOUT"
                    // gives the evap_notsupport_msg text, while null gives evap_fail_msg.
                    if (!("NO DATA" == errorCode ||
                            "TIMEOUT" == errorCode ||
                            "OPERATE_ERR" == errorCode ||
                            "NOT_SUPPORT" == errorCode)
                    ) {
                        // In this branch the failure text is the dialog title, and the message is
                        // the empty string resource.
                        title = R.string.evap_fail_msg
                        msg = R.string.empty_string
                        cancel = R.string.baisc_cancel
                        ok = R.string.app_feedback
                    } else {
                        title = R.string.notes
                        msg = R.string.evap_notsupport_msg
                        cancel = R.string.baisc_cancel
                        ok = R.string.app_feedback
                    }
                }

                val popupView = CenterCustomDialog(requireActivity())
                    .setTitle(title)
                    .setMsg(msg)
                    .setCancel(cancel)
                    .setOk(ok)
                    .setOnActionListener(object : OnActionListener() {
                        override fun onOk(v: BasePopupView) {
                            v.dismiss()
                            // The order is dismiss the dialog, then pop this scene, then post the
                            // navigation event, so the next scene opens after this one is removed.
                            pop()
                            if (success) {
                                logEvent("evap_obdscan_click")
                                GoOBDScanEvent().post()
                            } else {
                                logEvent("evap_test_fail_feedback_click")
                                GoAnySceneEvent("m.FEEDBACK").post()
                            }
                        }
                    })
                showXpopup(popupView)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the job when the scene leaves the foreground.
        evapTestJob.exitJob()
    }

}
