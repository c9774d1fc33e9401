/*
 * Keeps an AssetManager over a patch package on external storage and builds Resources from it that
 * share a base Resources' display metrics and configuration, for lookups that replace app strings.
 * Contexts and Resources are wrapped with EvtaVoStringResources, and initViewReplace installs
 * RewordInterceptor through ViewPump.
 */
package com.evtavo.baisc.utils.lang.patch

import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ReflectUtils
import com.evtavo.baisc.utils.viewpump.ViewPump
import com.evtavo.baisc.utils.viewpump.reword.RewordInterceptor

/**
 * ### 自定义 resource string 的修复
 */
object EvtaVoString {

    private var patchPath: String =
        PathUtils.getExternalStoragePath() + "/EvtaVo/languageFix/evtavo_language.patch"
    /**
     * Declared after patchPath because initializers run in order; the manager is built from the
     * default path when the object is first used.
     */
    private var patchAssetManager: AssetManager = buildPatchAssetManager()
    private fun buildPatchAssetManager(): AssetManager {
        val clazz = AssetManager::class.java
        // Creates an empty AssetManager reflectively; the patch is added only if the file exists,
        // otherwise lookups against it find nothing.
        val constructor = clazz.newInstance()
        if (FileUtils.isFile(patchPath)) {
            ReflectUtils.reflect(constructor).method("addAssetPath", patchPath).get()
        }
        return constructor
    }


    /**
     * 外部使用,装饰
     * @param base Context
     * @return Context
     */
    @JvmStatic
    fun wrapContext(base: Context): Context {
        // A context whose resources are already wrapped is returned as is, so it is never wrapped
        // twice.
        if (base.resources is EvtaVoStringResources) {
            return base
        }
        return EvtaVoStringContextWrapper.wrap(base)
    }

    /**
     * 创建一个 res, 并替换 assetsManager
     * @param baseResources Resources
     * @return Resources
     */
    fun buildPatchResource(baseResources: Resources):Resources {
        return Resources(
            patchAssetManager,
            baseResources.displayMetrics,
            baseResources.configuration
        )
    }

    /**
     * 文案不符修复模块初始化 ViewPump
     *
     */
    fun  initViewReplace(){
        ViewPump.init(RewordInterceptor)
    }


    /// 设置新的文案替换补丁
    fun setPatchPath(patchPath: String){
        this.patchPath = patchPath
        // Rebuilds the manager; delegates created earlier keep the Resources they built from the
        // old one.
        patchAssetManager = buildPatchAssetManager()
    }

    /**
     * 外部使用
     */
    fun wrapResource(baseResources: Resources): Resources {
        return EvtaVoStringResources(baseResources)
    }



}
