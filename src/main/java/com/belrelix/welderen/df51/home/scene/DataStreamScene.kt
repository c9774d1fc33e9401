/*
 * Shows a live OBD data stream screen: each time the scene resumes it runs a PID test job, then
 * either fills a list with the selected PIDs and starts refreshing it or shows an info panel
 * explaining the failure. The job's callback and the list helper's error callback map the same
 * error strings to the same panels. ELMViewBindingUtil keeps one of the loading, loaded-list and
 * info layouts visible, and ELMDataViewUtil owns the list, search and refresh thread. onStop halts
 * the job, the loading animation and the list. The toolbar menu leads to PID selection, combined
 * data and feedback, and the report button builds and uploads a report.
 */
package com.belrelix.welderen.df51.home.scene

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.blankj.utilcode.util.KeyboardUtils
import com.belrelix.welderen.basic.dialog.BottomMenuDialog
import com.belrelix.welderen.basic.dialog.OnMenuListener
import com.belrelix.welderen.basic.dialog.SonMenu
import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.belrelix.welderen.basic.event.constate.BTConnectStateChangeEvent
import com.belrelix.welderen.basic.util.ELMDataViewUtil
import com.belrelix.welderen.basic.util.ELMReportUtil
import com.belrelix.welderen.basic.util.ELMViewBindingUtil
import com.belrelix.welderen.basic.util.FastClickUtil
import com.belrelix.welderen.basic.util.InfoGeneralUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.df51.home.databinding.LayoutDataStreamBinding
import com.belrelix.welderen.df51.home.databinding.LayoutDataStreamLoadsuccBinding
import com.belrelix.welderen.elm327.report.datastream.DataStreamData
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
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.elm327.pids.PidRegistry

@SceneAnno("data_stream_scene")
class DataStreamScene : MvvmScene<LayoutDataStreamBinding>() {

    private var tag: String? = DataStreamScene::class.simpleName

    /**
     * Switches which of the bound layouts is visible and tells the care callback whether the
     * loaded list is the visible one.
     */
    private var elmViewBindingUtil = ELMViewBindingUtil(this)
    private var pidLoadingBinding: LayoutPidLoadingBinding? = null
    private var infoGlobalBinding: LayoutInfoGlobalBinding? = null
    private var infoGlobalUtil: InfoGlobalUtil?= null
    private var loadsuccBinding: LayoutDataStreamLoadsuccBinding?= null
    private var elmDataViewUtil: ELMDataViewUtil?= null

    /**
     * These strings identify menu entries in the menu's onClick and must stay distinct;
     * cancelMenuTag has no branch of its own and is handled by the else branch, which only
     * dismisses.
     */
    private val selectMenuTag = "1"
    private val combinedMenuTag = "2"
    private val feedbackMenuTag = "3"
    private val cancelMenuTag = "4"

    /**
     * Tests mode "01" against PidRegistry.pids. onResponse may run off the main thread, so every
     * UI change goes through safeRunMain; preloadData does the same for its own UI steps.
     */
    private val pidTestJob = object: PidTestJob("01", PidRegistry.pids){
        override fun onResponse(succ: Boolean, errorCode: String?) {
            when {
                "STOPPED" == errorCode -> {
                    safeRunMain {
                        setNoDataObtainInfo() //没有数据
                    }
                }
                // "NO DATA" and "NOT_SUPPORT" are handled like success, so the list is still built
                // from whatever PidRegistry holds after loading the supported PIDs.
                succ || "NO DATA" == errorCode || "NOT_SUPPORT" == errorCode -> {
                    PidRegistry.loadSupportedPids(requireActivity())
                    preloadData()

                }
                "UNABLE TO CONNECT" == errorCode -> {
                    safeRunMain {
                        setCommunicationFailureInfo() //通讯失败
                    }
                }
                else -> {
                    safeRunMain {
                        setDetectFailedInfo() //检测失败
                    }
                }
            }
        }
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(com.belrelix.welderen.df51.home.R.layout.layout_data_stream)
    }

    override fun getSceneClassName(): String {
        return "DataStreamScene"
    }

    override fun initViewModel() {
    }

    /**
     * Delivered on the main thread, so a failed Bluetooth state can pop the scene directly and
     * leave the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectStateChangeEvent(event: BTConnectStateChangeEvent) {
        if (event.isStateFail()){
            pop()
        }
    }

    override fun isShowToolbar(): Boolean {
        return true
    }

    override fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * The more button is added hidden (visible = 0); careCallback later sets its visibility with
     * setRightVisible(1015, visible), so it shows only while the loaded list does.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.data_stream)
        nbholder?.setBackgroundColor(Color.WHITE)
        // 1015 is the tag of the toolbar "more" button
        toolbar.addRightBtns(CommonBtn(R.drawable.ic_more, tag = 1015, visible = 0))
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Only the more button opens the menu; other toolbar buttons keep the base class handling.
        if (btn.tag == 1015){
            val popView = BottomMenuDialog(requireActivity())
                .addMenu(
                    SonMenu(selectMenuTag, txtResId = R.string.select_data)
                    ,SonMenu(combinedMenuTag, txtResId = R.string.combined_data)
                    ,SonMenu(feedbackMenuTag, txtResId = R.string.app_feedback)
                )
                .addMenu(SonMenu(cancelMenuTag, txtResId = R.string.baisc_cancel, txtColorResId = com.evtavo.baseres.R.color.text_color_ffcf24))
                .setOnMenuListener(object : OnMenuListener {
                    override fun onClick(tag: String, v: BasePopupView) {
                        // Each branch dismisses the popup before logging and pushing the next
                        // scene, so the menu is gone when the user comes back.
                        when(tag){
                            selectMenuTag ->{
                                v.dismiss()
                                logEvent("datastream_select_click")
                                pushScene(DataStreamCfgScene::class.java)
                            }
                            combinedMenuTag -> {
                                v.dismiss()
                                logEvent("datastream_combined_click")
                                pushScene(OBDCombineSelectScene::class.java)
                            }
                            feedbackMenuTag -> {
                                v.dismiss()
                                logEvent("datastream_feedback_click")
                                // The feedback scene is opened by route name rather than by class.
                                pushScene("m.FEEDBACK")
                            }
                            else -> v.dismiss()
                        }
                    }
                })
            showXpopup(popView)

        }else{
            super.onCommonClick(res, btn)
        }

    }

    override fun initData() {
        super.initData()
        // Each binding may be null if its id is not found in the layout; later calls use ?. and do
        // nothing in that case.
        pidLoadingBinding = bindView(com.evtavo.baseres.R.id.pid_loading)
        infoGlobalBinding = bindView(com.evtavo.baseres.R.id.info_global)
        loadsuccBinding = bindView<LayoutDataStreamLoadsuccBinding>(com.belrelix.welderen.df51.home.R.id.datastream_loadsucc)?.also {
            // elmDataViewUtil exists only when the loaded-list layout was bound. Its error
            // callback uses the same mapping as pidTestJob, but any string other than "STOPPED" or
            // "UNABLE TO CONNECT" shows the detect-failed panel.
            elmDataViewUtil = ELMDataViewUtil(requireActivity(),it.rvDs,this,"01",PidRegistry){err ->
                safeRunMain {
                    when(err){
                        "STOPPED" ->  setNoDataObtainInfo()
                        "UNABLE TO CONNECT" ->  setCommunicationFailureInfo()
                        else -> setDetectFailedInfo()
                    }
                }
            }
            it.report.setOnClickListener {
                // Ignores rapid repeat taps so one tap builds and uploads one report.
                if (FastClickUtil.isFastClick()) return@setOnClickListener
                logEvent("datastream_report_click")
                report()
                KeyboardUtils.hideSoftInput(requireActivity())
            }
            it.ivSearch.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Filters the list on every edit; a null Editable passes null to search.
                    elmDataViewUtil?.search(s?.toString())
                }

            })
        }
        infoGlobalBinding?.let {
            // Built only when the info layout was bound, and it works on the scene's root view
            // rather than on the binding.
            infoGlobalUtil = InfoGlobalUtil(requireActivity(), view)
        }
        // Only loadsuccBinding is cared about, so careCallback reports whether the data list is
        // showing. It then sets the navigation bar colour and the more button to match.
        elmViewBindingUtil
            .reset()
            .setPidLoadingBinding(pidLoadingBinding)
            .addDataBindings(arrayOf(loadsuccBinding,infoGlobalBinding))
            .careDataBindings(arrayOf(loadsuccBinding))
            .setCareCallback(object : ELMViewBindingUtil.CareCallback{
                override fun careCallback(visible: Boolean) {
                    ELMViewBindingUtil.setNbBackgroundColor(nbholder,resources,visible)
                    toolbar.setRightVisible(1015,visible)
                }
            })
        // Starts on the loading layout until the PID test answers.
        elmViewBindingUtil.setVisible(pidLoadingBinding)
    }

    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        // Every resume goes back to the loading layout and reposts the test job, so returning from
        // the PID selection scene reloads the list.
        elmViewBindingUtil.setVisible(pidLoadingBinding)
        pidTestJob.post()
        elmDataViewUtil?.resume()
    }

    override fun onStop() {
        super.onStop()
        // Stopping the job here lets its callback report "STOPPED". It also keeps the refresh
        // thread from running while the scene is not visible.
        elmViewBindingUtil.stopAnim()
        pidTestJob.exitJob()
        elmDataViewUtil?.stop()
    }

    /**
     * Runs from the job callback. With no PID groups it shows the no-data panel. Otherwise it adds
     * every selected PID to the list. For example, two groups with three PIDs of which one is
     * selected add one PID, so the list is shown and refreshed. With none selected, the panel that
     * links to the selection scene is shown instead.
     */
    private fun preloadData() {
        val pidWrappers = PidRegistry.pidWrappers
        if (pidWrappers.isEmpty()){
            safeRunMain {
                setNoDataObtainInfo() //没有数据
            }
        } else {
            for (w in pidWrappers){
                for (p in w.pidvs()){
                    if (p.isSelected){
                        elmDataViewUtil?.add(p)
                    }
                }
            }
            safeRunMain {
                if (elmDataViewUtil?.dataIsEmpty() == true){
                    setSelectEmptyInfo() //加载前无选中
                } else {
                    elmViewBindingUtil.setVisible(loadsuccBinding)
                    elmDataViewUtil?.startRefreshThread()
                }
            }
        }
    }


    /**
     * Builds the report from every PID group. If buildParentItems returns null, nothing is opened
     * or uploaded. Otherwise the same report is shown offline and uploaded, with a URL-safe base64
     * encoder passed as the encoding function.
     */
    private fun report() {
        val pidWrappers = PidRegistry.pidWrappers
        val parentItems = ELMReportUtil.buildParentItems(pidWrappers, resources)
        parentItems?.let {
            ELMReportUtil.buildReport(ThinkReportType.ELM_Data_Stream, DataStreamData(it))
                .let {
                    ELMReportUtil.startOfflineReportScene(this, it)
                    ELMReportUtil.uploadReport(EncryptUtil::base64UrlSafeEncode, it)
                }
        }
    }

    internal fun setCommunicationFailureInfo(){
        // Each info setter makes the info layout visible before filling it, so the panel never
        // shows stale loading or list content.
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setCommunicationFailureInfo(infoGlobalUtil, this)
    }

    fun setDetectFailedInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setDetectFailedInfo(infoGlobalUtil, this)
    }

    internal fun setNoDataObtainInfo(){
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setNoDataObtainInfo(infoGlobalUtil)
    }

    /**
     * Clears the tv4 text and then sets a spannable tip whose click callback opens the selection
     * scene only when it receives "0". The panel background is made transparent.
     */
    private fun setSelectEmptyInfo(){
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        val ids = InfoGlobalUtil.Ids
        infoGlobalUtil
            ?.reset()
            ?.setIconImageRes(R.drawable.icon_no_data)
            ?.setTV4Style(InfoGlobalUtil.TV4Style.Shapebg)
            ?.setText(ids.tv4Id,"")
            ?.setSpannableText(
                ids.tv4Id,
                { if ("0" == it) onClickMore() },
                R.string.obd_select_empty_tip,
                R.string.click_here
            )
            ?.build()
            ?.setBackgroundColor(ids.root,Color.TRANSPARENT)
    }

    private fun onClickMore(){
        pushScene(DataStreamCfgScene::class.java)
    }

    companion object {
        /**
         * Gives the scene an empty Bundle as arguments, so arguments is never null.
         */
        fun newInstance(): DataStreamScene {
            val fragment = DataStreamScene()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }



}
