/*
 * Registers this module's eighteen scene factories with SceneManager, each under a fixed string
 * key, and removes them again by the same keys. Every factory builds a new scene object per call
 * and sets its arguments to the Bundle it was given, or to a new empty Bundle when given null.
 * initScene and destroyScene must name the same keys, so a key added or renamed in one needs the
 * same change in the other. The application, router, degrade, interceptor, fragment and SPI hooks
 * contribute nothing: they return empty collections or have empty bodies.
 */
package com.xiaojinzi.component.impl

import android.app.Application
import android.os.Bundle
import androidx.annotation.Keep
import com.belrelix.welderen.df51.service.scene.DiagnoseReportScene
import com.belrelix.welderen.df51.service.scene.DtcLibScene
import com.belrelix.welderen.df51.service.scene.EVAPTestScene
import com.belrelix.welderen.df51.service.scene.FaultCodeSearchScene
import com.belrelix.welderen.df51.service.scene.FreezeFrameScene
import com.belrelix.welderen.df51.service.scene.FullModeScene
import com.belrelix.welderen.df51.service.scene.IMScene
import com.belrelix.welderen.df51.service.scene.MilScene
import com.belrelix.welderen.df51.service.scene.MonitorTestSence
import com.belrelix.welderen.df51.service.scene.O2Sence
import com.belrelix.welderen.df51.service.scene.OfflineReportScene
import com.belrelix.welderen.df51.service.scene.OilPriceScene
import com.belrelix.welderen.df51.service.scene.SpeedClockReportDetailScene
import com.belrelix.welderen.df51.service.scene.SpeedClockReportListScene
import com.belrelix.welderen.df51.service.scene.SpeedClockScene
import com.belrelix.welderen.df51.service.scene.TabServiceScene
import com.belrelix.welderen.df51.service.scene.TestSence
import com.belrelix.welderen.df51.service.scene.VehicleInforScene
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.support.ComponentGeneratedAnno
import com.xiaojinzi.component.anno.support.ModuleApplicationAnno
import com.xiaojinzi.component.application.IApplicationLifecycle
import com.xiaojinzi.component.bean.RouterBean
import com.xiaojinzi.component.bean.RouterDegradeBean
import com.xiaojinzi.component.impl.interceptor.InterceptorBean
import com.xiaojinzi.component.impl.scene.SceneManager
import com.xiaojinzi.component.support.Function1
import kotlin.reflect.KClass

/**
 * 自动生成的模块管理类,继承 [com.xiaojinzi.component.impl.ModuleImpl],并实现了具体的方法。
 */
@Keep
@ComponentGeneratedAnno
@ModuleApplicationAnno
public class Service_moduleModuleGenerated : ModuleImpl() {
    /**
     * 生成模块的名字
     */
    override val moduleName: String = "service_module"

    /**
     * 模块的优先级
     */
    override val priority: Int = 0

    /**
     * Registers one anonymous Function1 per scene type, so SceneManager keeps a factory rather
     * than an instance, and a scene object is only built when a factory's apply runs. The
     * registration order here matches the unregistration order in destroyScene.
     */
    public override fun initScene() {
        // The string given here is the lookup key, and destroyScene must pass the identical string
        // to remove this factory. For example, a later apply(null) through this key yields a
        // DiagnoseReportScene whose arguments are an empty Bundle.
        SceneManager.register("m.diagnose",
                object : Function1<Bundle, DiagnoseReportScene> {
                    public override fun apply(params: Bundle?): DiagnoseReportScene {
                        // The elvis fallback means a scene never receives null arguments: a caller
                        // that passes no parameters still gets an empty Bundle, so the scene can
                        // read keys from it without a null check.
                        var bundle = params ?: Bundle()
                        // apply runs on the newly constructed scene and assigns the Bundle to its
                        // arguments before the object is returned. The caller therefore receives a
                        // scene that already carries its parameters.
                        return DiagnoseReportScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        // Keys use differing styles (dotted prefixes such as "m.", "d.", "s." and plain snake
        // case), and each must be matched character for character, case included, by callers and
        // by destroyScene.
        SceneManager.register("m.DTC_LIB",
                object : Function1<Bundle, DtcLibScene> {
                    public override fun apply(params: Bundle?): DtcLibScene {
                        var bundle = params ?: Bundle()
                        return DtcLibScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        SceneManager.register("evap_test_scene",
                object : Function1<Bundle, EVAPTestScene> {
                    public override fun apply(params: Bundle?): EVAPTestScene {
                        var bundle = params ?: Bundle()
                        return EVAPTestScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        // The key "d.code" produces a FaultCodeSearchScene. If a caller passes a Bundle b, that b
        // is handed to the arguments setter. Without one, an empty Bundle is used.
        SceneManager.register("d.code",
                object : Function1<Bundle, FaultCodeSearchScene> {
                    public override fun apply(params: Bundle?): FaultCodeSearchScene {
                        var bundle = params ?: Bundle()
                        return FaultCodeSearchScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        SceneManager.register("freeze_frame_scene",
                object : Function1<Bundle, FreezeFrameScene> {
                    public override fun apply(params: Bundle?): FreezeFrameScene {
                        var bundle = params ?: Bundle()
                        return FreezeFrameScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        // The key "full_model_scene" produces FullModeScene. The key and class name differ, so a
        // search by class name will not find this key string.
        SceneManager.register("full_model_scene",
                object : Function1<Bundle, FullModeScene> {
                    public override fun apply(params: Bundle?): FullModeScene {
                        var bundle = params ?: Bundle()
                        return FullModeScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        SceneManager.register("im_scene",
                object : Function1<Bundle, IMScene> {
                    public override fun apply(params: Bundle?): IMScene {
                        var bundle = params ?: Bundle()
                        return IMScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        SceneManager.register("mil_scene",
                object : Function1<Bundle, MilScene> {
                    public override fun apply(params: Bundle?): MilScene {
                        var bundle = params ?: Bundle()
                        return MilScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        // MonitorTestSence and O2Sence are the class names as declared, and they are paired with
        // the keys "monitor_test_scene" and "o2_scene".
        SceneManager.register("monitor_test_scene",
                object : Function1<Bundle, MonitorTestSence> {
                    public override fun apply(params: Bundle?): MonitorTestSence {
                        var bundle = params ?: Bundle()
                        return MonitorTestSence().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        SceneManager.register("o2_scene",
                object : Function1<Bundle, O2Sence> {
                    public override fun apply(params: Bundle?): O2Sence {
                        var bundle = params ?: Bundle()
                        return O2Sence().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        SceneManager.register("m.OfflineReportScene",
                object : Function1<Bundle, OfflineReportScene> {
                    public override fun apply(params: Bundle?): OfflineReportScene {
                        var bundle = params ?: Bundle()
                        return OfflineReportScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        // Like every other factory, this one ignores the contents of the Bundle. Reading
        // parameters is left to OilPriceScene through its arguments.
        SceneManager.register("s.OIL_PRICE",
                object : Function1<Bundle, OilPriceScene> {
                    public override fun apply(params: Bundle?): OilPriceScene {
                        var bundle = params ?: Bundle()
                        return OilPriceScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        SceneManager.register("speed_clock_reportdetail_scene",
                object : Function1<Bundle, SpeedClockReportDetailScene> {
                    public override fun apply(params: Bundle?): SpeedClockReportDetailScene {
                        var bundle = params ?: Bundle()
                        return SpeedClockReportDetailScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        SceneManager.register("speed_clock_reportlist_scene",
                object : Function1<Bundle, SpeedClockReportListScene> {
                    public override fun apply(params: Bundle?): SpeedClockReportListScene {
                        var bundle = params ?: Bundle()
                        return SpeedClockReportListScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        SceneManager.register("speed_clock_scene",
                object : Function1<Bundle, SpeedClockScene> {
                    public override fun apply(params: Bundle?): SpeedClockScene {
                        var bundle = params ?: Bundle()
                        return SpeedClockScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        // "diag.service" produces TabServiceScene. Changing this key means changing the same
        // string in destroyScene and in every caller that opens this scene.
        SceneManager.register("diag.service",
                object : Function1<Bundle, TabServiceScene> {
                    public override fun apply(params: Bundle?): TabServiceScene {
                        var bundle = params ?: Bundle()
                        return TabServiceScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        // TestSence is registered under "test_scene" exactly like the other scenes, so it can be
        // looked up whenever this module's scenes are registered.
        SceneManager.register("test_scene",
                object : Function1<Bundle, TestSence> {
                    public override fun apply(params: Bundle?): TestSence {
                        var bundle = params ?: Bundle()
                        return TestSence().apply{
                            arguments = bundle
                        }
                    }
                }
            )
        SceneManager.register("vehicle_infor_scene",
                object : Function1<Bundle, VehicleInforScene> {
                    public override fun apply(params: Bundle?): VehicleInforScene {
                        var bundle = params ?: Bundle()
                        return VehicleInforScene().apply{
                            arguments = bundle
                        }
                    }
                }
            )
    }



    /**
     * Unregisters the eighteen keys registered in initScene, one call per key and in the same
     * order. A key left out here would keep its factory in SceneManager after this module's scenes
     * are torn down.
     */
    public override fun destroyScene() {
        // Each unregister call passes only the key, so each string here must match its
        // registration in initScene exactly.
        SceneManager.unregister("m.diagnose")
        SceneManager.unregister("m.DTC_LIB")
        SceneManager.unregister("evap_test_scene")
        SceneManager.unregister("d.code")
        SceneManager.unregister("freeze_frame_scene")
        SceneManager.unregister("full_model_scene")
        SceneManager.unregister("im_scene")
        SceneManager.unregister("mil_scene")
        SceneManager.unregister("monitor_test_scene")
        SceneManager.unregister("o2_scene")
        SceneManager.unregister("m.OfflineReportScene")
        SceneManager.unregister("s.OIL_PRICE")
        SceneManager.unregister("speed_clock_reportdetail_scene")
        SceneManager.unregister("speed_clock_reportlist_scene")
        SceneManager.unregister("speed_clock_scene")
        // Pairs with the "diag.service" registration for TabServiceScene in initScene.
        SceneManager.unregister("diag.service")
        SceneManager.unregister("test_scene")
        SceneManager.unregister("vehicle_infor_scene")
    }



    /**
     * This module registers no fragments, so the fragment hooks have empty bodies.
     */
    public override fun initFragment() {
    }



    /**
     * Empty to match initFragment: nothing was registered, so nothing needs removing.
     */
    public override fun destroyFragment() {
    }



    /**
     * Returns an empty list, so this module provides no IApplicationLifecycle objects.
     */
    public override fun initApplication(): List<IApplicationLifecycle> {
        val list: List<IApplicationLifecycle> = emptyList()
        return list
    }



    /**
     * Returns an empty list, so this module declares no routes, and its scenes are reached only
     * through the SceneManager keys above.
     */
    public override fun initRouterList(): List<RouterBean> {
        val list: List<RouterBean> = emptyList()
        // The defaultScheme expression is evaluated here through Component.requiredConfig(), and
        // its result is not stored or returned.
        Component.requiredConfig().defaultScheme
        return list
    }



    /**
     * Returns an empty map: this module has no regular-expression routes.
     */
    public override fun initRegExRouterMap(): Map<String, RouterBean> {
        val map: Map<String, RouterBean> = emptyMap()
        return map
    }



    /**
     * Returns an empty list: this module defines no route degrade entries.
     */
    public override fun initRouterDegrade(): List<RouterDegradeBean> {
        val list: List<RouterDegradeBean> = emptyList()
        return list
    }



    /**
     * Returns an empty map, so this module names no RouterInterceptor classes.
     */
    public override fun initInterceptor(): Map<String, KClass<out RouterInterceptor>> {
        val map: Map<String, KClass<out RouterInterceptor>> = emptyMap()
        return map
    }



    /**
     * Returns an empty list, so this module adds no global interceptors.
     */
    public override fun initGlobalInterceptor(): List<InterceptorBean> {
        val list: List<InterceptorBean> = emptyList()
        return list
    }



    /**
     * Empty because initSpi registers nothing that would need removing.
     */
    public override fun destroySpi() {
    }



    /**
     * Takes the Application but does nothing with it: this module has no SPI implementations to
     * register.
     */
    public override fun initSpi(application: Application) {
    }


}
