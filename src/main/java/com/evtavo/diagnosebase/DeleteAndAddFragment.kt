/*
 * Swaps the scene shown inside groupScene, leaving any ToolbarScene or DataStreamGraphScene in
 * place. Removal takes out every other child, hides the container, makes it non-clickable and
 * transparent, and switches navigation to translucent. Adding a scene whose class is already
 * registered as a tag only refreshes that scene with the new arguments. Otherwise adding clears
 * the other children, detaches the tracked currentScene and places the child in
 * diag_scene_container as the new currentScene.
 */
package com.evtavo.diagnosebase

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.LogUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.ktx.replace
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.scene.navigation.NavigationSceneGetter
import com.renvenix.diagnosemodule.utils.ProjectConfigProperties
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.toolbar.ToolbarScene
import com.evtavo.diagnosebase.ui.MenuListFragment
import com.evtavo.diagnosebase.ui.datastream.DataStreamGraphScene
import com.evtavo.tt.diagnosebases.R
import kotlinx.coroutines.cancel

/**
 * 删除或增加某Scene
 */
fun DiagEnterLogic.deleteAndAddFragment(isRemove: Boolean, childScene: Scene, arguments: Bundle?) {
    if (isRemove){
        val sceneList = groupScene.sceneList
        if (sceneList!=null&&sceneList.size>0){
            for (s in sceneList){
                // Toolbar and graph scenes persist across every swap and are never removed here.
                if (s is ToolbarScene || s is DataStreamGraphScene){
                    continue
                }
                if (s is BaseScene){
                    s.setDiagMainGone()
                }
                // These container changes run once for each removed child, so with no removable
                // child the view keeps its current state.
                groupScene.view.visibility = View.GONE
                groupScene.view.isClickable = false
                groupScene.view.setBackgroundColor(Color.TRANSPARENT)
                groupScene.remove(s)
                NavigationSceneGetter.requireNavigationScene(groupScene).changeSceneTranslucent(
                    groupScene,
                    NavigationScene.TranslucentOption.TO_TRANSLUCENT
                )
                // In the new-OBD build running the EOBD2 package, a removal requested with a
                // MenuListFragment child cancels and clears the mObdCheckTimeOut job.
                if (ProjectConfigProperties.getInstance().isNewOBD && null != diagnoseRunningInfo && "EOBD2".equals(diagnoseRunningInfo!!.softPackageid) && childScene is MenuListFragment){
                    mObdCheckTimeOut?.cancel()
                    mObdCheckTimeOut = null
                }
            }
        }
    }else{
        // The lookup uses the class name, which is the same tag given to replace below, so one
        // instance per class is kept. A found scene receives arguments through initData rather
        // than through setArguments.
        val contentScene = groupScene.findSceneByTag(childScene::class.java.name) as BaseScene?
        if (contentScene != null){
            contentScene.refreshTitle()
            contentScene.cleanTranslate()
            contentScene.initData(arguments)
            return
        }
        arguments?.let {
            childScene.arguments = arguments
        }
        if (groupScene.sceneList!=null&&groupScene.sceneList.size>0){
            for (s in groupScene.sceneList){
                if (s is ToolbarScene || s is DataStreamGraphScene){
                    continue
                }
                groupScene.remove(s)
            }
        }
        LogUtils.d("当前显示--" + childScene::class.java.name)
        // Detaches the previous currentScene if it is still added, which covers a toolbar or graph
        // scene that the loop above skipped.
        if (null != DiagEnterLogic.currentScene && groupScene.isAdded(DiagEnterLogic.currentScene!!)) {
            groupScene.remove(DiagEnterLogic.currentScene!!)
        }
        DiagEnterLogic.currentScene = childScene
        groupScene.view.setBackgroundColor(context.resources.getColor(R.color.windows_bg))
        groupScene.view.visibility = View.VISIBLE
        groupScene.view.isClickable = true
        // The casts that follow require childScene to be a BaseScene, and another Scene type
        // throws only after it has already been placed.
        groupScene.replace(R.id.diag_scene_container, childScene, childScene::class.java.name)
        (childScene as BaseScene).setDiagMainGone(false)
        (childScene as BaseScene).refreshTitle()
    }
}
