/*
 * Base class for diagnostic screens built on the Scene navigation library. It inflates a subclass
 * layout, runs initView and initData, and registers itself as the bottom bar's click callback
 * whenever it becomes visible. Toolbar events are routed to DiagnoseCreate or to translation:
 * exit, translate, a launcher jump and diagnostic item clicks. Screen views and custom events go
 * to Firebase Analytics with device and user fields added. Status and navigation bar holders come
 * from a parent DiagMainScene when there is one, and translation results are kept in translateMap.
 */
package com.evtavo.diagnosebase.basic.ui

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.navigationScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.zenmeno.tpms.util.ByteHexHelper
import com.belrelix.welderen.basic.manager.LinkManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.evtavo.DiagMainScene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.common.ViewModelScope
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.toolbar.ToolbarExt
import com.evtavo.diagnosebase.utils.translate.TranslateUtils.doTranslate
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarResultCallBack
import com.evtavo.tt.diagnosebases.R
import statusbar.StatusBarUtil

abstract class BaseScene : GroupScene(), ITitleBarResultCallBack {
    /**
     * 是否需要切换译名
     */
    var isTranslate = false
    var mConfig: DataBindingConfig? = null

    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData(bundle: Bundle?)

    /**
     * 返回用于页面统计的名称
     * @return
     */
    abstract fun getSceneClassName(): String

    /**
     * Assigned in onCreate; logEvent and onPostResume read it, so calling either before onCreate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var firebaseAnalytics: FirebaseAnalytics


    /**
     * ViewModel的管理者对象
     */
    private val mViewModelScope = ViewModelScope()

    /**
     * 获取Application作用域的ViewModel
     */
    open fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return mViewModelScope.getApplicationScopeViewModel(modelClass)
    }

    /**
     * 获取Scene作用域的ViewModel
     */
    open fun <T : ViewModel> getSceneScopeViewModel(modelClass: Class<T>): T {
        // Passes this scene as the owner, whereas the application-scope lookup takes no owner.
        return mViewModelScope.getSceneScopeViewModel(this, modelClass)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // [START get_firebase_analytics]
        firebaseAnalytics = Firebase.analytics
        // [END get_firebase_analytics]

        MLog.e("display", "current_scene-----" + javaClass.simpleName)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Hands the navigation arguments to the subclass; they are null when none were passed.
        initData(arguments)
        if (isNeedInitClickListener()) {
            // Registered here and again each time the scene becomes visible, so the bar calls back
            // into whichever scene was shown last; skipped when a subclass handles its own back
            // button.
            DiagnoseCreate.BottomBar()?.setBarClickListener(this)
        }
    }

    /**
     * [logEvent] 事件上传
     * @param keyEvent String
     * @param params
     */
    open fun logEvent(keyEvent: String, params: Bundle? = null) {
        // A supplied bundle is modified in place rather than copied; an absent one is replaced by
        // a fresh Bundle.
        val aParams = params ?: Bundle()
        aParams.putString("sn", LinkManager.letterSn)
        aParams.putString("downloadVer", LinkManager.getDownloadVer())

        // userID is attached only while the IS_LOGIN preference is true; otherwise the event
        // carries just sn and downloadVer.
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            aParams.putString("userID", SPUtils.getInstance().getString("user_id"))
        }
        firebaseAnalytics.logEvent(keyEvent, aParams)
    }

    override fun onPostResume() {
        super.onPostResume()

        // Reports a screen_view on every resume, using the subclass's simple name as the screen
        // name and its full name as the screen class.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, this@BaseScene.javaClass.simpleName)
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this@BaseScene.javaClass.name)

        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        // Only the scene whose simple class name is AutoDiagnoseFragment gets dark mode and the
        // grey holder; every other scene gets light mode and a white holder.
        if (this@BaseScene.javaClass.simpleName == "AutoDiagnoseFragment") {
            StatusBarUtil.setDarkMode(requireActivity())
            getSbHolder()?.setBackgroundColor(resources.getColor(com.evtavo.baseres.R.color.color_FFCCCCCC))

        } else {
            StatusBarUtil.setLightMode(requireActivity())
            getSbHolder()?.setBackgroundColor(resources.getColor(com.evtavo.baseres.R.color.color_withe))

        }
        // Runs after either branch, so status bar icons are set dark whichever mode was chosen
        // above.
        setAppearanceLightStatusBars(true)

        getNbHolder()?.setBackgroundColor(resources.getColor(com.evtavo.baseres.R.color.color_withe))
    }

    override fun onStop() {
        super.onStop()
    }


    open fun cleanTranslate() {
        // Drops all translations by assigning a new empty map.
        translateMap = HashMap()
    }


    /**
     * 需要翻译的内容
     * @return
     */
    open fun getTranslateContent(): ArrayList<String> {
        return ArrayList()
    }


    /**
     * 返回true表示Scene通过Toolbar的处理获得返回按钮的监听，不需要单独设置监听
     * 返回false表示需要Scene单独设置返回按钮的监听
     * @return
     */
    open fun isNeedInitClickListener(): Boolean {
        return true
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        LogUtils.e("onVisibleChanged")
        if (visible) {
            // Page statistics use getSceneClassName, and a page is counted again each time the
            // scene becomes visible.
            StatisticsUtils.getInstance().screenPage(getSceneClassName())
            if (isNeedInitClickListener()) {
                DiagnoseCreate.BottomBar()?.setBarClickListener(this)
            }
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        // The listener returns onKeyBack's result. The base version always returns true, so back
        // presses are consumed here unless a subclass overrides it.
        requireNavigationScene().addOnBackPressedListener(this) {
            onKeyBack()
        }
        StatusBarUtil.setColor(requireActivity(), Color.parseColor("#FF1A1A1A"), 0)
    }

    open fun onKeyBack(): Boolean {
        StatisticsUtils.getInstance().diagnosisClick("\u70b9\u51fb\u8fd4\u56de\u6309\u94ae")
        // Sends a type-5 diagnose message with both the command and the payload null.
        DiagnoseCreate.sendDiagnoseMessage(null, null, 5)
        return true//不交给上一个Scene处理了，自己管。
    }

    open fun translateFinish(translateMap: Map<String, String>) {
        this.translateMap = translateMap
    }

    /**
     * Starts empty and is replaced only through translateFinish and cleanTranslate.
     */
    var translateMap: Map<String, String> = HashMap()
        private set

    /**
     * The exit and translate checks exclude each other, but the tag-1010 check below is
     * independent, so a button matching both runs both actions.
     */
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        //点击了退出按钮
        if (res == com.evtavo.baseres.R.drawable.icon_close ||
            res == R.drawable.toolbar_selector_btn_exit ||
            btn.tag == 1002
        ) {
            StatisticsUtils.getInstance().diagnosisClick("\u70b9\u51fb\u9000\u51fa\u8bca\u65ad")
            DiagnoseCreate.exitDiagnose()
        } else if (res == R.drawable.toolbar_right_translate_normal || btn.tag == 1003) {
            // In the callback, the pressed background is chosen when isTranslate is true and the
            // normal one otherwise.
            doTranslate {
                if (isTranslate) {
                    btn.view?.setBackgroundResource(R.drawable.toolbar_right_translate_press)
                } else {
                    btn.view?.setBackgroundResource(R.drawable.toolbar_right_translate_normal)
                }
            }
        }
        // Tag 1010 first tries a launcher deep link through an ACTION_VIEW intent, with a fade
        // animation.
        if (btn.tag == 1010) {
            val startMain1 = Intent(Intent.ACTION_VIEW)
            startMain1.data = Uri.parse("launcher://com.evtavo.launcher/home")

            //如果第一种方法不能唤起，则采用第二种方式
            if (IntentUtils.isIntentAvailable(startMain1)) {
                requireActivity().startActivity(startMain1)
                requireActivity().overridePendingTransition(
                    R.anim.anim_fade_in,
                    R.anim.anim_fade_out
                )
            } else {
                // This fallback removes every scene in the navigation list except the two named
                // classes. The diagnose scene stays but loses its background and click capture,
                // and all its direct children are hidden. The home scene is left as is.
                val scenes = requireNavigationScene().getSceneList()
                for (scene in scenes) {
                    Log.e("SceneList", scene::class.java.name)
                    if (!(scene::class.java.name == "com.evtavo.diagnose.ui.DiagScene" || scene::class.java.name == "com.evtavo.thinktool.page.HomeScene")) {
                        scene.navigationScene?.remove(scene)
                    } else if (scene::class.java.name == "com.evtavo.diagnose.ui.DiagScene") {
                        scene.requireView().background = null
                        scene.requireView().isClickable = false
                        (scene.requireView() as ViewGroup).children.forEach {
                            it.visibility = View.GONE
                        }
                    }
                }

            }
        }
    }

    override fun onItemClick(title: String, index: Int) {
        val sTranslate = getString(R.string.diag_translate)
        val sTranslated = getString(R.string.diag_translated)
        // Both the untranslated and translated labels toggle through doTranslate and then push
        // isTranslate to the bottom bar; any other title is ignored.
        if (title == sTranslate) {
            doTranslate {
                ToolbarExt.refreshTranslateState(DiagnoseCreate.BottomBar(), isTranslate)
            }
        } else if (title == sTranslated) {
            doTranslate {
                ToolbarExt.refreshTranslateState(DiagnoseCreate.BottomBar(), isTranslate)
            }
        }
    }

    override fun onDiagItemClick(title: String?, id: String?) {
        StatisticsUtils.getInstance().diagnosisClick(title.toString())
        // Sends only when DiagnoseCreate.isNewFrame is false. id must then be a non-null decimal
        // integer string, converted by ByteHexHelper.intToFourHexString into the payload of a
        // type-3 message with command "36". A null or non-numeric id throws before anything is
        // sent.
        if (!DiagnoseCreate.isNewFrame) {
            val message = ByteHexHelper.intToFourHexString(
                Integer.parseInt(
                    id!!
                )
            )
            DiagnoseCreate.sendDiagnoseMessage(
                "36",
                message,
                3
            )
        }
    }

    override fun onTouch(title: String?, id: String?, type: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtils.d("scene", "销毁=" + this.javaClass.name)
    }

    override fun onCreateView(
        inflate: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        LogUtils.d("scene", "创建=" + this.javaClass.name)
        // The theme is set before inflating, so the layout's styled attributes resolve against
        // diagnose_theme.
        setTheme(R.style.diagnose_theme)
        // Not attached to the container, since the Scene adds the returned view itself.
        return layoutInflater.inflate(getLayoutId(), container, false) as ViewGroup
    }


    fun getNbHolder(): View? {
        // Returns null unless the direct parent is a DiagMainScene, so callers such as
        // onPostResume skip colouring when the scene is hosted elsewhere.
        return if (parentScene != null && parentScene is DiagMainScene) {
            (parentScene as DiagMainScene).getNbholder()
        } else null
    }

    fun getSbHolder(): View? {
        return if (parentScene != null && parentScene is DiagMainScene) {
            (parentScene as DiagMainScene).getSbholder()
        } else null
    }

    fun showLongToast(msg: String) {
        ToastUtil.showLong(msg)
    }

    fun showShortToast(msg: String) {
        ToastUtil.show(requireActivity(), msg)
    }

    fun showLongToast(res: Int) {
        ToastUtil.showLong(getString(res))
    }

    fun showShortToast(res: Int) {
        ToastUtil.show(requireActivity(), getString(res))
    }

    open fun isShowPathView(): Boolean {
        return true
    }

    fun setDiagMainGone(isGone: Boolean = true) {
        // Casts parentScene without a check, so this must only be called when the parent is a
        // DiagMainScene; otherwise the cast throws.
        ToolbarExt.setDiagMainGone(isGone, this, parentScene as DiagMainScene)
    }

    /*设置状态栏是否为浅色外观，true时状态栏图标为深色*/
    fun setAppearanceLightStatusBars(appearanceLightStatusBars: Boolean) {
        // Requires the host activity to be a BaseSceneActivity. The call is skipped when its
        // insets controller is null.
        val activity = requireActivity() as BaseSceneActivity
        activity.viewFitUtil.insertControllerCompat?.setAppearanceLightStatusBars(appearanceLightStatusBars)
    }


    /**
     * 刷新Toolbar中的路径
     */
    open fun refreshTitle() {
        // Refreshes the toolbar path only under a DiagMainScene parent; under any other parent
        // nothing happens.
        if (this@BaseScene.parentScene is DiagMainScene) {
            ToolbarExt.refreshToolbarPath(this, this@BaseScene.parentScene as DiagMainScene)
        }
    }

}
