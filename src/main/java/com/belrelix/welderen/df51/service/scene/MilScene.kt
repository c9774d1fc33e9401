/*
 * Runs the MIL status screen by switching between a loading layout, a result list and a global
 * info layout. On resume, if the results are not showing, it shows the loading layout and posts
 * pidTestJob. On a usable test result, that job loads the supported PIDs and then posts
 * pidDataJob. When pidDataJob ends, it resolves the beans of the shared ELMMilUtil.list in place
 * and shows the list. Errors map by code to one of three info screens, always applied through
 * safeRunMain, and onStop exits both jobs.
 */
package com.belrelix.welderen.df51.service.scene

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.elm327job.PidDataJob
import com.belrelix.welderen.basic.elm327job.PidTestJob
import com.belrelix.welderen.basic.mil.MilResolver
import com.belrelix.welderen.basic.util.ELMMilUtil
import com.belrelix.welderen.basic.util.ELMViewBindingUtil
import com.belrelix.welderen.basic.util.InfoGeneralUtil
import com.belrelix.welderen.basic.util.InfoGlobalUtil
import com.belrelix.welderen.elm327.bean.MilBean
import com.belrelix.welderen.elm327.bean.PIDW
import com.belrelix.welderen.df51.service.R
import com.belrelix.welderen.df51.service.databinding.LayoutImBinding
import com.belrelix.welderen.df51.service.databinding.LayoutMilLoadsuccBinding
import app.elm327.pids.PidRegistry
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baseres.databinding.LayoutInfoGlobalBinding
import com.evtavo.baseres.databinding.LayoutPidLoadingBinding
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("mil_scene")
class MilScene : MvvmScene<LayoutImBinding>() {

    /**
     * Result list layout; onPostResume uses its visibility to decide whether the query must be run
     * again.
     */
    private var loadsuccBinding: LayoutMilLoadsuccBinding? = null
    private var infoGlobalBinding: LayoutInfoGlobalBinding? = null
    private var pidLoadingBinding: LayoutPidLoadingBinding? = null
    /**
     * Configured in initData and used throughout the scene to switch between the loading, result
     * and info layouts through setVisible.
     */
    private var elmViewBindingUtil = ELMViewBindingUtil(this)
    private var infoGlobalUtil: InfoGlobalUtil? = null

    override fun getSceneClassName(): String {
        return "MilScene"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_mil)
    }

    override fun initViewModel() {

    }

    override fun initData() {
        super.initData()
        toolbar.setTitle(com.evtavo.baseres.R.string.mil_status)
        // Each bindView result is cast to its concrete binding type; if one comes back null, that
        // field stays null and every later use is skipped through ?. or ?.let.
        infoGlobalBinding = bindView<ViewDataBinding>(com.evtavo.baseres.R.id.info_global) as LayoutInfoGlobalBinding?
        pidLoadingBinding = bindView<ViewDataBinding>(com.evtavo.baseres.R.id.pid_loading) as LayoutPidLoadingBinding?
        loadsuccBinding = bindView<ViewDataBinding>(R.id.mil_loadsucc) as LayoutMilLoadsuccBinding?
        loadsuccBinding?.let {
            it.rv.layoutManager = LinearLayoutManager(requireActivity()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            // The adapter is fed ELMMilUtil.list, the same list whose beans pidDataJob resolves,
            // so refreshListAction only needs to call notifyDataSetChanged.
            it.rv.adapter = MilAdapter(R.layout.item_mil).apply {
                setData(ELMMilUtil.list)
            }
        }

        infoGlobalBinding?.let {
            // Created only when the info layout was bound; otherwise infoGlobalUtil stays null and
            // is passed as null to InfoGeneralUtil.
            infoGlobalUtil = InfoGlobalUtil(requireActivity(), getView()!!)
        }

        // reset() comes first so the chain configures from scratch; loadsuccBinding is the only
        // cared binding, and its visibility flag drives the navigation bar background colour in
        // the callback.
        elmViewBindingUtil.reset().setPidLoadingBinding(pidLoadingBinding)
            .addDataBindings(arrayOf(loadsuccBinding, infoGlobalBinding))
            .careDataBindings(arrayOf(loadsuccBinding))
            .setCareCallback(object : ELMViewBindingUtil.CareCallback {
                override fun careCallback(bindingCareVisible: Boolean) {
                    ELMViewBindingUtil.setNbBackgroundColor(nbholder, resources, bindingCareVisible)
                }
            })
        // The scene starts in the loading state until a job reports back.
        elmViewBindingUtil.setVisible(pidLoadingBinding)
    }

    override fun onPostResume() {
        super.onPostResume()
        setDefaultNavigatorBarColor()
        loadsuccBinding?.let {
            // A scene already showing results does not query again; from the loading or an info
            // state, the test is reposted each time the scene resumes.
            if(it.root.visibility != View.VISIBLE){
                elmViewBindingUtil.setVisible(pidLoadingBinding)
                pidTestJob.post()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        pidTestJob.exitJob()
        pidDataJob?.exitJob()
    }

    inner class MilAdapter(layoutId: Int) :
        BaseQuickAdapter<MilBean, BaseViewHolder>(layoutId) {
        /**
         * Both branches set the background, height and title colour, because recycled holders
         * would otherwise keep the previous row's look.
         */
        override fun convert(holder: BaseViewHolder, item: MilBean) {
            val desc = holder.getView<TextView>(R.id.desc)
            val value = holder.getView<TextView>(R.id.value)
            val ll = holder.getView<View>(R.id.ll)
            val layoutParams = ll.layoutParams
            desc.setText(item.titleResId)
            // A row with no pid gets an empty value, a transparent background, wrap-content height
            // and a grey title; a row with a pid shows its resolved value and colours in a card.
            if(item.pid.isNullOrEmpty()){
                value.text = ""
                ll.setBackgroundColor(Color.TRANSPARENT)
                if (layoutParams != null) {
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    ll.layoutParams = layoutParams
                }
                desc.setTextColor(resources.getColor(com.evtavo.baseres.R.color.text_color_b3b3b3))
            }else{
                value.text = item.value
                value.setTextColor(item.valueColor)
                desc.setTextColor(item.titleColor)
                ll.setBackgroundResource(com.evtavo.baseres.R.drawable.shape_mine_bg_card)
                if (layoutParams != null) {
                    // getView()!! requires the scene's view to exist whenever rows are bound.
                    layoutParams.height = this@MilScene.getView()!!.resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_74)
                    ll.layoutParams = layoutParams
                }
            }

        }
    }

    /**
     * Mode 01 test over PidRegistry.pids: STOPPED shows no-data, UNABLE TO CONNECT shows a
     * communication failure, and any other failure shows detect-failed. Success, NO DATA and
     * NOT_SUPPORT continue, so succ=false with NO DATA still reaches loadSupportedPids.
     */
    private val pidTestJob: PidTestJob = object :
        PidTestJob("01",PidRegistry.pids) {
        override fun onResponse(succ: Boolean, errorCode: String?) {
            if ("STOPPED" == errorCode) {
                safeRunMain {
                    noDataInfoAction(this@MilScene)
                }
                return
            }
            if (!succ && "NO DATA" != errorCode && "NOT_SUPPORT" != errorCode) {
                if ("UNABLE TO CONNECT" == errorCode) {
                    safeRunMain {
                        communicationFailureAction(this@MilScene)
                    }
                } else {
                    safeRunMain {
                        detectFailedAction(this@MilScene)
                    }
                }
                return
            }
            // Runs before milRelatedPids is read, so the emptiness check below sees the registry
            // after loading.
            PidRegistry.loadSupportedPids(requireActivity())

            val milPids = PidRegistry.milRelatedPids
            if (milPids.isEmpty()) {
                safeRunMain {
                    noDataInfoRetryAction(this@MilScene)
                }
                return
            }
            // The MIL values are requested only when at least one MIL-related PID is present.
            pidDataJob.post()
        }
    }

    /**
     * The PID list argument is read when the scene is constructed; onResponse is empty, and all
     * handling happens in onEnd through the job's succ and errorCode.
     */
    internal val pidDataJob: PidDataJob =
        object : PidDataJob("01", PidRegistry.milRelatedPids,true) {
            override fun onResponse(pidw: PIDW?, succ: Boolean, errorCode: String?) {}
            override fun onEnd() {
                // The same error mapping as pidTestJob, so both jobs lead to the same info screens
                // for the same codes.
                if ("STOPPED" == errorCode) {
                    safeRunMain {
                        noDataInfoAction(this@MilScene)
                    }
                    return
                }
                if (!succ && "NO DATA" != errorCode && "NOT_SUPPORT" != errorCode) {
                    if ("UNABLE TO CONNECT" == errorCode) {
                        safeRunMain {
                            communicationFailureAction(this@MilScene)
                        }
                    } else {
                        safeRunMain {
                            detectFailedAction(this@MilScene)
                        }
                    }
                    return
                }
                // Beans without a pid are skipped; when getResolver returns null, the bean is left
                // unchanged. Resolution finishes before the UI refresh is posted.
                ELMMilUtil.list.forEach {
                    if(it.pid.isNullOrEmpty())
                        return@forEach
                    MilResolver.Helper.getResolver(it.pid!!, it.eidParent, it.eidSon)
                        ?.resovle(BaseApplication.mContext,it)
                }
                safeRunMain {
                    refreshListAction(this@MilScene)
                }
            }
        }

    /**
     * Each of these three setters first switches to the info layout and then fills it with its
     * message.
     */
    internal fun setCommunicationFailureInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setCommunicationFailureInfo(infoGlobalUtil, this)
    }

    internal fun setNoDataObtainInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setNoDataObtainInfo(infoGlobalUtil)
    }

    fun setDetectFailedInfo() {
        elmViewBindingUtil.setVisible(infoGlobalBinding)
        InfoGeneralUtil.setDetectFailedInfo(infoGlobalUtil, this)
    }


    /**
     * Shows the same no-data info as noDataInfoAction and is used when no MIL-related PIDs were
     * found.
     */
    private fun noDataInfoRetryAction(scene: MilScene) {
        scene.setNoDataObtainInfo()
    }

    private fun noDataInfoAction(scene: MilScene) {
        scene.setNoDataObtainInfo()
    }

    private fun communicationFailureAction(scene: MilScene) {
        scene.setCommunicationFailureInfo()
    }

    private fun detectFailedAction(scene: MilScene) {
        scene.setDetectFailedInfo()
    }

    /**
     * Shows the result list and then redraws the rows from the beans the data job just resolved.
     */
    private fun refreshListAction(scene: MilScene) {
        scene.elmViewBindingUtil.setVisible(scene.loadsuccBinding)
        scene.loadsuccBinding?.let {
            it.rv.adapter?.notifyDataSetChanged()
        }
    }
}
