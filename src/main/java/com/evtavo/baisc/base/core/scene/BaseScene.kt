/*
 * Provides the shared base for screens built on the Scene framework. onCreateView builds a fixed
 * shell (status-bar holder, navigation-bar holder, a content frame and an optional blinking alarm
 * strip) and places the subclass view inside the frame. onViewCreated then reads arguments, adds
 * the toolbar and applies dark styling. The lifecycle methods add the event-bus registration,
 * Firebase and statistics screen logging, an inset callback added on resume and removed on stop,
 * and an alarm strip refreshed on resume and hidden on stop. safeRunEnable gates every navigation
 * helper to the window between onViewCreated and onDestroyView; the rest are popup, toast,
 * image-loading and analytics helpers.
 */
package com.evtavo.baisc.base.core.scene

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.NonNull
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bytedance.scene.Scene
import com.bytedance.scene.group.UserVisibleHintGroupScene
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.common_res_module.R as UI_R
import com.belrelix.welderen.basic.event.alarm.AlarmChangeEvent
import com.belrelix.welderen.basic.manager.AlarmManager
import com.belrelix.welderen.basic.util.EventRegisterUtil
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.drake.net.utils.runMain
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.singular.sdk.Events
import com.singular.sdk.Singular
import com.evtavo.baisc.R as BasicR
import com.evtavo.baisc.R.id as ViewIds
import com.evtavo.baisc.base.mvvm.common.ViewModelScope
import com.evtavo.baisc.utils.destroyLoading
import com.evtavo.baisc.utils.initLoading
import com.evtavo.baisc.utils.ToastUtil
import com.evtavo.baisc.utils.statistics.StatisticsUtils
import com.evtavo.baseres.R
import com.evtavo.baselib.utils.MLog
import com.evtavo.toolbar.R as ToolbarR
import com.evtavo.toolbar.R.id as ViewId
import com.evtavo.toolbar.ThinkToolbar
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.ITitleBarResultCallBack
import com.xiaojinzi.component.impl.Router

import me.jessyan.autosize.utils.AutoSizeUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import statusbar.StatusBarUtil

/**
 * Subclasses must supply getSceneClassName and switch features through the open is* hooks. The
 * toolbar callbacks are routed by button tag in onCommonClick.
 */
abstract class BaseScene : UserVisibleHintGroupScene(), ITitleBarResultCallBack {
    /**
     * Assigned only in onViewCreated, and only when isShowToolbar or isShowBottomBar is true.
     * Reading it in any other case throws UninitializedPropertyAccessException.
     */
    open lateinit var toolbar: ITitleBarInterface
    /**
     * Holds the root RelativeLayout of base_layout, set in onCreateView.
     */
    lateinit var contentView: View
        private set
    /**
     * Both the alarm strip and its animator stay null unless isNeedAlarm returned true when the
     * view was created.
     */
    var topAlarm: View? = null
    var objectAnimation: ObjectAnimator? = null
    /**
     * Hosts both the subclass content and the toolbar. The non-null assertions in onViewCreated
     * and onCreateView depend on base_layout containing the fl id.
     */
    var frameLayout: FrameLayout? = null
    /**
     * The fit callback sets this holder's height to the top inset and nbholder's height to the
     * bottom inset.
     */
    var sbholder: View? = null
        private set
    var nbholder: View? = null
        private set
    private val mViewModelScope = ViewModelScope()
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    private var fitCallback: ViewFitUtil.FitCallback? = null
    /**
     * True only between onViewCreated and onDestroyView. safeRunMain reads it to drop work
     * scheduled outside that window.
     */
    private var safeRunEnable = false

    override fun onDestroyView() {
        // Cleared before the framework tears the view down, so navigation requested from this
        // point on is ignored.
        safeRunEnable = false
        super.onDestroyView()
        //取消耗时
        destroyLoading()
        // Mirrors the registration in onCreate, so isNeedEventBus must return the same value at
        // both times.
        if (isNeedEventBus()) {
            EventRegisterUtil.unregister(this)
        }
    }

    /**
     * 是否注册EventBus
     * @return true 注册, false 不注册
     */
    open fun isNeedEventBus(): Boolean {
        return true
    }

    /**
     * lockFocus and unlockFocus toggle whether children of the frame can take focus.
     * FOCUS_BEFORE_DESCENDANTS lets the frame itself be offered focus first.
     */
    open fun clearFocus() {
        frameLayout?.clearFocus()
    }

    open fun lockFocus() {
        frameLayout?.let {
            it.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        }
    }

    open fun unlockFocus() {
        frameLayout?.let {
            it.descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so that views inflated later pick up TKTheme.
        setTheme(R.style.TKTheme)
        super.onCreate(savedInstanceState)
        if (isNeedEventBus()) {
            EventRegisterUtil.register(this)
        }
        // onPostResume uses this instance, so it must be set here before any resume.
        firebaseAnalytics = Firebase.analytics
        MLog.e("display", "current_scene-----${this::class.java.simpleName}")
    }

    /**
     * Read from preferences in onViewCreated. isFitsSystemWindows calls the open isDiyLand()
     * method, not this field.
     */
    private var isDiyLand: Boolean = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set after super returns, so pushScene and pop start working from this point on.
        safeRunEnable = true
        LogUtils.d("onViewCreated=" + this.javaClass.name)
        //拿到参数
        if (arguments != null) {
            val bundle: Bundle = requireArguments()
            initArguments(bundle)
        }
        //耗时
        initLoading(requireActivity())

        // Builds the toolbar and inserts it into frameLayout, which already holds the content
        // added in onCreateView.
        if (isShowToolbar() || isShowBottomBar()) {
            toolbar = ThinkToolbar.withContext(requireActivity())
                .isShowBottomBar(isShowBottomBar())
                .isShowToolBar(isShowToolbar())
                .listener(this)
                .insertTo(frameLayout!!)
                .build()
        }

        if (isShowToolbar()) {
            val rl = toolbar.getToolbarView()?.findViewById<RelativeLayout>(ViewId.rl_bg)
            val title_bar_back =
                toolbar.getToolbarView()?.findViewById<AppCompatImageView>(ViewId.title_bar_back)
            val tv_title =
                toolbar.getToolbarView()?.findViewById<TextView>(ViewId.tv_title)
            // Dark mode gives the status bar dark icons, a black back arrow and a black title on
            // the light toolbar.
            if (isDarkMode()) {
                StatusBarUtil.setDarkMode(requireActivity())
                title_bar_back?.findViewById<AppCompatImageView>(ViewId.title_bar_back)
                    ?.setImageResource(ToolbarR.drawable.ic_back_arrow_black)
                tv_title?.findViewById<TextView>(ViewId.tv_title)
                    ?.setTextColor(requireActivity().resources.getColor(R.color.text_color_000000))
            }
        }
        isDiyLand = SPUtils.getInstance().getBoolean("isFromDiy", false)
        // The navigation-bar holder is painted white whether or not insets are being fitted.
        nbholder?.setBackgroundColor(getResources().getColor(R.color.color_withe))
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // Reports the screen to StatisticsUtils under getSceneClassName each time the scene
        // becomes visible.
        if (visible) {
            StatisticsUtils.getInstance().screenPage(getSceneClassName())
        }
    }

    //设置返回事件
    open fun onToolbarBack() {
        // Shared by toolbar button tag 1000 and the system back key: it logs a "Back" click and
        // then pops the scene.
        StatisticsUtils.getInstance().viewClick("Back")
        pop()
    }

    open fun onToolBarSearch() {
    }

    open fun logEvent(keyEvent: String, params: Bundle? = null) {

    }

    /**
     * Logs a Firebase screen_view with the simple and full class names, then refreshes the alarm
     * strip so it shows AlarmManager state that changed while the scene was away.
     */
    override fun onPostResume() {
        super.onPostResume()
        val params = Bundle()
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, this::class.java.simpleName)
        params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, this::class.java.name)
        this.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params)
        setAlarm()
    }

    override fun onResume() {
        super.onResume()


        // fitCallback exists only if this hook was true in onCreateView, so the same hook guards
        // both adding and removing it.
        if (isFitsSystemWindows()) {
            ViewFitUtil.Helper.addCallback(requireActivity(), fitCallback)
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (isFitsSystemWindows()) {
            ViewFitUtil.Helper.removeCallback(requireActivity(), fitCallback)
        }
        // Hides the alarm strip and stops the blinking while the scene is stopped; setAlarm
        // restores it after the next resume.
        exitAlarm()
    }

    //初始化布局
    open fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): View? {
        return null
    }

    //初始化基础布局
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ): ViewGroup {
        // The shell layout is inflated without a parent and returned as the scene's ViewGroup.
        val view = inflater.inflate(BasicR.layout.base_layout, null) as RelativeLayout
        contentView = view
        sbholder = view.findViewById(BasicR.id.sbholder)
        nbholder = view.findViewById(BasicR.id.nbholder)
        frameLayout = view.findViewById(BasicR.id.fl)
        if (isNeedAlarm()) {
            //闪烁的报警 View
            topAlarm = view.findViewById(BasicR.id.top_alarm)
            // Fades alpha from 1 to 0 over 1000 ms and then jumps back to 1 (RESTART, INFINITE),
            // so the strip blinks once per second until it is cancelled.
            objectAnimation = ObjectAnimator.ofFloat(topAlarm, "alpha", 1.0f, 0.0f)
            objectAnimation?.let { it.setAutoCancel(false) }
            objectAnimation?.let { it.duration = 1000 }
            objectAnimation?.let { it.repeatMode = ValueAnimator.RESTART }
            objectAnimation?.let { it.repeatCount = ValueAnimator.INFINITE }
        }
        if (isFitsSystemWindows()) {
            // Only the top and bottom insets are used: top sizes sbholder and bottom sizes
            // nbholder, while left and right are ignored.
            fitCallback = object : ViewFitUtil.FitCallback(frameLayout) {
                override fun callback(left: Int, top: Int, right: Int, bottom: Int) {
                    ViewFitUtil.Helper.fitHolderHeight(sbholder, top)
                    ViewFitUtil.Helper.fitHolderHeight(nbholder, bottom)
                }
            }
        }
        //加入布局
        onCreateContentView(
            inflater, container, savedInstanceState
        )?.let {
            frameLayout!!.addView(it)
        }
        // The listener is tied to this scene. Returning true consumes the back press, so
        // onToolbarBack alone decides what happens.
        if (isNeedListenSystemKeyBack()) {
            //系统返回键按 Toolbar 返回处理
            this.requireNavigationScene()
                .addOnBackPressedListener(this) {
                    onToolbarBack()
                    true
                }
        }
        return view
    }

    open fun isNeedAlarm(): Boolean {
        return true
    }

    /**
     * Called from onStop. The strip is hidden and the animator cancelled, but both objects are
     * kept for reuse.
     */
    private fun exitAlarm() {
        if (isNeedAlarm()) {
            topAlarm?.visibility = View.GONE
            objectAnimation?.cancel()
        }
    }

    //有报警且报警弹窗已关闭时闪烁显示顶部报警条，否则隐藏
    private fun setAlarm() {
        if (isNeedAlarm()) {
            topAlarm?.let {
                if ((AlarmManager.tempAlarm || AlarmManager.speedAlarm) && AlarmManager.isAlarmDialogDismiss()) {
                    objectAnimation?.start()
                    it.visibility = View.VISIBLE
                } else {
                    objectAnimation?.cancel()
                    it.visibility = View.GONE
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlarmChangeEvent(event: AlarmChangeEvent) {
        if (isNeedAlarm()) {
            if (!event.pid.isNullOrEmpty()) {
                with(AlarmManager) {
                    if (tempAlarm || speedAlarm) {
                        showAlarmDialog(this@BaseScene, event.pid)
                    } else {
                        enableAlarmDialog()
                    }
                }
            }
            //设置报警-- 属于UI方面的
            if (isVisible) {
                setAlarm()
            }
        }
    }

    /**
     * Posts to the default EventBus, so every registered subscriber receives the event, including
     * other BaseScene instances.
     */
    fun postEvent(any: Any) {
        EventBus.getDefault().post(any)
    }

    override fun onTouch(topName: String?, leftName: String?, position: Int) {}
    override fun onDiagItemClick(topName: String?, leftName: String?) {}
    override fun onItemClick(text: String, position: Int) {}

    //通用Toolbar点击事件
    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Tag 1000 means back and 1001 means search; buttons with any other tag are ignored.
        if (btn.tag == 1000) {
            onToolbarBack()
        } else if (btn.tag == 1001) {
            onToolBarSearch()
        }
    }

    /*******************子类实现，初始化Arguments/UI*********************/
    open fun initArguments(bundle: Bundle) {
    }

    open fun initData() {
    }

    open fun initEvent() {
    }

    /*******************对子类提供的方法，自己的toolbar/基础弹窗/场景地址/Toast显示/多场景切换*********************/
    fun showXpopup(wheelDialog: BasePopupView) {
        // Popup with dragging disabled and a white navigation bar.
        XPopup.Builder(requireActivity()).enableDrag(false)
            .navigationBarColor(
                getResources().getColor(BasicR.color.white)
            )
            .asCustom(wheelDialog).show()
    }

    /**
     * Configured the same as showXpopupAutoOpenInput: it is destroyed on dismiss, focuses its
     * EditText and opens the keyboard.
     */
    fun showXpopupAutoOpenInputIsDestroyOnDismiss(wheelDialog: BasePopupView) {
        XPopup.Builder(requireActivity()).enableDrag(false).isDestroyOnDismiss(true)
            .autoFocusEditText(true).autoOpenSoftInput(true).isRequestFocus(true)
            .asCustom(wheelDialog)
            .show()
    }

    fun showXpopupAutoOpenInput(wheelDialog: BasePopupView) {
        XPopup.Builder(requireActivity()).enableDrag(false).isDestroyOnDismiss(true)
            .autoFocusEditText(true)
            .autoOpenSoftInput(true)
            .isRequestFocus(true)
            .asCustom(wheelDialog)
            .show()
    }

    fun showXpopup(wheelDialog: BasePopupView, isCancel: Boolean) {
        // isCancel controls both back-press and outside-touch dismissal.
        XPopup.Builder(requireActivity()).enableDrag(false).hasNavigationBar(true)
            .dismissOnBackPressed(isCancel).dismissOnTouchOutside(isCancel).asCustom(wheelDialog)
            .show()
    }

    fun showXpopup(
        wheelDialog: BasePopupView,
        isCancelBackPressed: Boolean,
        isCancelOnTouchOutSide: Boolean
    ) {
        XPopup.Builder(requireActivity()).enableDrag(false)
            .dismissOnBackPressed(isCancelBackPressed)
            .dismissOnTouchOutside(isCancelOnTouchOutSide).asCustom(wheelDialog).show()
    }

    /**
     * By default the popup can be cancelled and is kept after dismissal, so it can be shown again.
     */
    fun showXpopupIsDestroyOnDismiss(
        wheelDialog: BasePopupView,
        isCancel: Boolean = true,
        isDestroyOnDismiss: Boolean = false
    ) {
        XPopup.Builder(requireActivity())
            .enableDrag(false)
            .isDestroyOnDismiss(isDestroyOnDismiss)
            .dismissOnBackPressed(isCancel).dismissOnTouchOutside(isCancel)
            .asCustom(wheelDialog).show()
    }


    fun showLongToast(msg: String) {
        ToastUtil.showLong(msg)
    }

    fun showLongToast(@StringRes res: Int) {
        showLongToast(getString(res))
    }

    fun showShortToast(@StringRes res: Int) {
        ToastUtil.show(requireActivity(), getString(res))
    }

    fun showShortToast(msg: String) {
        ToastUtil.show(requireActivity(), msg)
    }

    fun pushScene(name: String) {
        // Router resolves the name to a scene. If that fails, the call does nothing, and the push
        // itself is dropped if the view is not alive.
        val scene = Router.withScene(name).navigate()
        if (scene != null) {
            safeRunMain {
                this@BaseScene.requireNavigationScene().push(scene)
            }
        }
    }

    fun pushScene(name: String, bundle: Bundle) {
        val scene = Router.withScene(name).navigate()
        if (scene != null) {
            // Arguments are attached before the push, so the target's initArguments receives this
            // bundle.
            scene.arguments = bundle
            safeRunMain {
                this@BaseScene.requireNavigationScene().push(scene)
            }
        }
    }

    fun pushScene(name: String, bundle: Bundle, pushOptions: PushOptions) {
        val scene = Router.withScene(name).navigate()
        if (scene != null) {
            scene.arguments = bundle
            safeRunMain {
                this@BaseScene.requireNavigationScene().push(scene, pushOptions)
            }
        }
    }

    fun pushScene(clazz: Class<out Scene>, bundle: Bundle) {
        // The class-based overloads let the navigation scene create the instance itself.
        safeRunMain {
            this@BaseScene.requireNavigationScene().push(clazz, bundle)
        }
    }

    fun pushScene(clazz: Class<out Scene>, bundle: Bundle? = null, pushOptions: PushOptions) {
        safeRunMain {
            this@BaseScene.requireNavigationScene().push(clazz, bundle, pushOptions)
        }
    }

    fun pushScene(@NonNull clazz: Class<out Scene?>) {
        safeRunMain {
            this@BaseScene.requireNavigationScene().push(clazz)
        }
    }

    fun pushScene(scene: Scene) {
        safeRunMain {
            this@BaseScene.requireNavigationScene().push(scene)
        }
    }

    fun pop() {
        // Like every push, a pop requested before onViewCreated or after onDestroyView is silently
        // skipped.
        safeRunMain {
            this@BaseScene.requireNavigationScene().pop()
        }
    }

    fun fitsSystemWindows(
        setLeft: Boolean = true,
        setTop: Boolean = true,
        setRight: Boolean = true,
        setBottom: Boolean = true
    ) {
        // The callback is removed, changed and then added again so that the helper applies the new
        // sides. This does nothing when fitting is off or no callback was created.
        if (isFitsSystemWindows()) {
            fitCallback?.let {
                ViewFitUtil.Helper.removeCallback(requireActivity(), it)
                it.setLeft = setLeft
                it.setTop = setTop
                it.setRight = setRight
                it.setBottom = setBottom
                ViewFitUtil.Helper.addCallback(requireActivity(), it)
            }
        }
    }

    /**
     * Replaces the content frame's background, which the toolbar's area shares.
     */
    fun noun(drawable: Drawable) {
        frameLayout?.background = drawable
    }

    fun imgLoader(url: String?, view: ImageView) {
        // A null or empty URL returns early and leaves whatever image the view already shows.
        if (url.isNullOrEmpty()) return
        Glide.with(requireActivity()).load(url).into(view)
    }

    fun imgLoader(
        url: String?,
        view: ImageView,
        defImage: Int = R.drawable.ic_def_pic
    ) {
        if (url.isNullOrEmpty()) return
        // The same defImage covers loading, a null model and failure.
        val options = RequestOptions()
            .placeholder(defImage)
            .fallback(defImage)
            .error(defImage)
        Glide.with(requireActivity()).load(url).apply(options).into(view)
    }

    fun roundedImgLoader(url: String?, view: ImageView) {
        if (url.isNullOrEmpty()) return
        // Center-crops the image, then rounds its corners by 8 dp converted to pixels. bg_def_ad
        // covers loading, a null model and errors.
        val options = RequestOptions()
            .transform(
                CenterCrop(),
                RoundedCorners(AutoSizeUtils.dp2px(requireActivity(), 8f))
            )
            .placeholder(UI_R.drawable.bg_def_ad)
            .fallback(UI_R.drawable.bg_def_ad)
            .error(UI_R.drawable.bg_def_ad)
        Glide.with(requireActivity())
            .load(url)
            .apply(options)
            .into(view)
    }

    fun circleImgLoader(url: String?, view: ImageView) {
        if (url.isNullOrEmpty()) return
        Glide.with(requireActivity())
            .load(url)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(view)
    }

    fun circleImgLoader(drawable: Drawable?, view: ImageView) {
        Glide.with(requireActivity())
            .load(drawable)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(view)
    }

    fun circleImgLoader(
        url: String?,
        view: ImageView,
        defImage: Int
    ) {
        if (url.isNullOrEmpty()) return
        val options = RequestOptions()
            .transform(CircleCrop())
            .placeholder(defImage)
            .fallback(defImage)
            .error(defImage)
        Glide.with(requireActivity())
            .load(url)
            .apply(options)
            .into(view)
    }

    fun circleImgLoader(res: Int?, view: ImageView) {
        Glide.with(requireActivity())
            .load(res)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .into(view)
    }

    fun roundedCornersImgLoader(
        url: String,
        view: ImageView,
        radius: Int
    ) {
        // radius is taken in dp: at a density of 3, radius 8 becomes 24 px. The Drawable overload
        // below passes radius straight as pixels and has no CenterCrop.
        val requestOptions = RequestOptions().transform(
            CenterCrop(), RoundedCorners(
                AutoSizeUtils.dp2px(
                    requireActivity(),
                    radius.toFloat()
                )
            )
        )
        Glide.with(requireActivity()).load(url).apply(requestOptions).into(view)
    }

    fun roundedCornersImgLoader(
        drawable: Drawable?,
        view: ImageView,
        radius: Int
    ) {

        val requestOptions = RequestOptions.bitmapTransform(
            RoundedCorners(radius)
        )
        Glide.with(requireActivity()).load(drawable).apply(requestOptions).into(view)
    }

    fun roundedCornersImgLoader(
        res: Int?,
        view: ImageView,
        radius: Int
    ) {
        val requestOptions = RequestOptions().transform(
            CenterCrop(), RoundedCorners(
                AutoSizeUtils.dp2px(requireActivity(), radius.toFloat())
            )
        )
        Glide.with(requireActivity()).load(res).apply(requestOptions).into(view)
    }

    /**
     * Used as the screen name that StatisticsUtils reports on each visibility change.
     */
    abstract fun getSceneClassName(): String

    open fun isShowToolbar(): Boolean = true

    open fun isShowBottomBar(): Boolean = false

    open fun isSetDefBackground(): Boolean = true

    open fun isDarkMode(): Boolean = true

    /**
     * Fitting is on unless the subclass overrides isDiyLand() to return true.
     */
    open fun isFitsSystemWindows(): Boolean = !isDiyLand()

    fun setAppearanceLightStatusBars(light: Boolean) {
        (requireActivity() as BaseSceneActivity).viewFitUtil.insertControllerCompat?.setAppearanceLightStatusBars(
            light
        )
    }

    fun setDefaultNavigatorBarColor() {
        setDefaultNavigatorBarColor(requireActivity(), requireActivity().window)
    }

    fun setNavigatorBarColor(colorId: Int) {
        setNavigatorBarColor(colorId, true)
    }

    fun setNavigatorBarColor(colorId: Int, light: Boolean) {
        // Sets the bar color first, then the bar's icon appearance through the activity's insets
        // controller.
        setNavigatorBarColor(
            requireActivity() as BaseSceneActivity,
            requireActivity().window,
            colorId,
            light
        )
        (requireActivity() as BaseSceneActivity).viewFitUtil.insertControllerCompat?.setAppearanceLightNavigationBars(
            light
        )
    }

    open fun <T : ViewModel> getSceneScopeViewModel(modelClass: Class<T>): T {
        // The ViewModel is scoped to this scene, while the next method shares one ViewModel across
        // the whole application.
        return mViewModelScope.getSceneScopeViewModel(this, modelClass)
    }

    open fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return mViewModelScope.getApplicationScopeViewModel(modelClass)
    }

    open fun isNeedListenSystemKeyBack(): Boolean = true

    open fun isDiyLand() = false

    fun checkIsLogin(): Boolean {
        // Reads the IS_LOGIN preference, which is false when it has never been written.
        return SPUtils.getInstance().getBoolean("IS_LOGIN", false)
    }

    fun singularEvent(e: Events, map: Map<String, Any>) {
        // The map goes through Gson to JSON text and then into a JSONObject. For example,
        // mapOf("a" to 1) is sent as {"a":1} under the name given by e.toString().
        val jsonObject = JSONObject(
            Gson().toJson(
                (map)
            )
        )
        MLog.e("weq", jsonObject.toString())
        Singular.eventJSON(e.toString(), jsonObject)
    }

    fun singularEvent(e: String, map: Map<String, Any>) {
        val jsonObject = JSONObject(
            Gson().toJson(
                (map)
            )
        )
        MLog.e("weq", jsonObject.toString())
        Singular.eventJSON(e, jsonObject)
    }

    fun getEmptyView(contentRes: Int = 0): View {
        val v = View.inflate(requireSceneContext(), BasicR.layout.empty_view, null)
        // A positive resource id supplies the text; 0, the default, shows "No data".
        if (contentRes > 0) {
            v.findViewById<TextView>(R.id.tv_title).text = resources.getString(contentRes)
        } else {
            v.findViewById<TextView>(R.id.tv_title).text = "No data"
        }
        return v
    }


    companion object {
        /**
         * Static so that callers without a scene can reset the bar to white with dark-on-light
         * appearance off.
         */
        fun setDefaultNavigatorBarColor(context: Context, window: Window) {
            setNavigatorBarColor(context, window, BasicR.color.white, false)
        }

        fun setNavigatorBarColor(
            context: Context,
            window: Window,
            colorId: Int,
            light: Boolean
        ) {
            // colorId is a resource id that is resolved to a color through context.getColor before
            // it is passed on.
            StatusBarUtil.setNavigatorbarColor(context, window, context.getColor(colorId), light)
        }
    }

    class OnFocusChanageListener : View.OnFocusChangeListener {
        override fun onFocusChange(view: View, hasFocus: Boolean) {

        }

    }

    /**
     * 仅在 onViewCreated 之后、onDestroyView 之前于主线程执行
     */
    fun safeRunMain(block: () -> Unit) {
        // When the flag is false the block is dropped, not queued for later.
        if (safeRunEnable) {
            runMain(block)
        }
    }
}
