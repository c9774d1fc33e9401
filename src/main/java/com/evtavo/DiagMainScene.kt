package com.evtavo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bytedance.scene.group.GroupScene
import com.evtavo.diagnosebase.DiagEnterLogic
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.DiagnoseMode
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.toolbar.ToolbarScene
import com.evtavo.toolbar.bar.BottomBarFunction
import com.evtavo.tt.diagnosebases.R

/**
 * 诊断主界面：诊断会话的容器。参数 sn、lan、softPId、softName、softPath、version、vinCode、diagMode
 * (1 TPMS，5 自动搜车，6 自动下载后进入车型，其余普通诊断)；创建时以自身为 groupScene 启动诊断会话，
 * 引擎的各界面放在 diag_scene_container 中，底部工具栏放在 scene_container_title 中。
 */
class DiagMainScene : GroupScene() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
        inflater.inflate(R.layout.diag_fragment_diag_main, container, false) as ViewGroup

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireNavigationScene().addOnBackPressedListener(this) { handleBackPressed(this) }
        findViewById<View>(R.id.title_bar_back).setOnClickListener { onViewClick(this, it) }
        // The session screens reach this bar through DiagnoseCreate.BottomBar() (initBottomBar, ActiveTestFragment, ...).
        val bar = BottomBarFunction(requireActivity())
        DiagnoseCreate.bottomBar(bar)
        add(R.id.scene_container_title, ToolbarScene(bar), ToolbarScene::class.java.simpleName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val args = arguments ?: Bundle()
        val mode = when (args.getInt("diagMode", 0)) {
            1 -> DiagnoseMode.TPMS_GUN
            // the auto-search mode numbers of com.evtavo.baisc.constants (AUTOSEARCH_AIT = 3): the smart check
            3 -> DiagnoseMode.AUTOSEARCH_AIT
            5 -> DiagnoseMode.AUTOSEARCH_DEFAULT
            6 -> DiagnoseMode.AUTOSEARCH_ENTER_CAR
            else -> DiagnoseMode.DEFAULT
        }
        val softPId = args.getString("softPId", "")
        // a caller without the package folder (the home tab's auto-search) runs the package the phone has, as Start's
        // download result does
        val softInfo = if (args.getString("softPath").isNullOrEmpty()) DiagnoseCreate.softState?.getSoftInfo(softPId) else null
        // the login the session's online requests ask for, as the VIN path hands it on (DiagEnterLogic)
        DiagnoseCreate.login(LoginFunction()).Start(
            requireActivity(),
            args.getString("sn", ""),
            args.getString("softName"),
            softPId,
            softInfo?.first ?: args.getString("softPath", ""),
            this,
            true,
            args.getString("lan") ?: softInfo?.third ?: "EN",
            mode,
            vinCode = args.getString("vinCode", ""),
        )
    }

    fun getNbholder(): View? = findViewById(R.id.nbholder)

    fun getSbholder(): View? = findViewById(R.id.sbholder)

    companion object {
        /** Back goes to the session screen shown; with none, the session is left. */
        @JvmStatic
        fun handleBackPressed(scene: DiagMainScene): Boolean {
            val current = DiagEnterLogic.currentScene
            if (current is BaseScene && scene.isAdded(current)) {
                return current.onKeyBack()
            }
            DiagnoseCreate.exitDiagnose()
            return true
        }

        @JvmStatic
        fun consumeBack(): Boolean = true

        @JvmStatic
        fun onViewClick(scene: DiagMainScene, view: View) {
            if (view.id == R.id.title_bar_back) handleBackPressed(scene)
        }
    }
}
