/*
 * Provides a base activity that puts a subclass's data-binding layout under a shared title bar,
 * creates the subclass's view model from its second type argument, and lets that view model open
 * loading indicators and dialogs through callbacks. onCreate runs a fixed order: the login check,
 * then the content view and view model, then the subclass's initInOnCreate, then the network
 * observer and bar styling. A single loading dialog and a single themed dialog are kept in fields
 * and replaced or cleared by the show and dismiss methods. Font scale is pinned to 1 and the
 * locale comes from MultiLanguageService.
 */
package com.evtavo.baseres.base.mvvm

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.Utils
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.evtavo.baseres.BaseApplicationForTpms
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baisc.utils.lang.MultiLanguageService
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.StatusBarUtil
import com.evtavo.baseres.view.BaseActivityLoadingDialog
import com.evtavo.baseres.view.CommonTitleBar
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.tt.baseres.R
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<T : ViewBinding, VM : BaseViewModel> : AppCompatActivity() {
    lateinit var mBinding: T
    lateinit var vm: VM
    private lateinit var titleBar: CommonTitleBar
    private lateinit var mViewStubContent: FrameLayout
    private var loadingDialog: BaseActivityLoadingDialog? = null
    /**
     * Right-icon action stored by setOnRightIconClickListener; it runs after both
     * rightClickListener overloads.
     */
    private var listener: (() -> Unit)? = null
    private val TAG = javaClass.simpleName
    /**
     * Holds the one themed dialog at a time, because showDialog dismisses the previous one before
     * replacing it.
     */
    private var themeDialog: ThemeColorDialog? = null

    open fun needLogin(): Boolean {
        return false
    }

    open fun showTitleBar(): Boolean {
        return true
    }

    open fun isFullScreen(): Boolean {
        return false
    }


    abstract fun getLayoutId(): Int

    abstract fun initInOnCreate()

    /**
     * For a class declared as LoginActivity : BaseActivity<ActivityLoginBinding, LoginVM>, the
     * loop stops at once on the parameterized BaseActivity supertype and LoginVM is taken.
     * ViewModelProvider(this) returns the same instance across configuration changes.
     */
    private fun createViewModel() {
        //创建ViewModel对象，并将Loading事件和Dialog事件绑定到Activity
        var cls: Class<*> = javaClass
        while (cls.genericSuperclass !is ParameterizedType && cls.superclass != null) cls = cls.superclass
        val type = cls.genericSuperclass
        if (type is ParameterizedType) {
            // Index 1 is VM. The hierarchy is walked up to the first parameterized superclass, so a
            // further subclass of a concrete activity resolves the same type arguments.
            val modelClass = type.actualTypeArguments[1] as Class<VM>
            vm = ViewModelProvider(this)[modelClass]
            vm.setLoading { msg ->
                showLoadingWithMsg(msg)
            }
            vm.hideLoading {
                dismissLoading()
            }
            vm.setDialog { title, content, isSingleButton, buttonListener ->
                showDialog(
                    title = title,
                    content = content,
                    isSingleButton = isSingleButton,
                    buttonListener = buttonListener
                )
            }
        } else {
            // Without a parameterized supertype, vm stays uninitialized and the activity closes.
            LogUtil.e(TAG, "vm加载异常")
            finish()
        }
    }

    private fun initContent() {
        initContentView()
        // The view is built before the view model, so both mBinding and vm are ready when
        // initInOnCreate runs.
        createViewModel()

    }

    fun setDarkStatusBar() {

    }

    fun setLightStatusBar() {

    }


    private fun initContentView() {
        setContentView(R.layout.activity_root)
        mViewStubContent = findViewById(R.id.rl_content)
        titleBar = findViewById(R.id.title_bar)
        titleBar.visibility =
            if (showTitleBar()) View.VISIBLE else View.GONE
        val opt = LayoutInflater.from(this)
        val layRes = getLayoutId()
        // The subclass layout goes into the rl_content frame of activity_root with attachToRoot
        // true, so it must be a data-binding layout.
        mBinding = DataBindingUtil.inflate(opt, layRes, mViewStubContent, true)
        titleBar.setOnLeftIconClickListener {
            // Without a custom left action the back icon closes the page
            if (leftClickListener() == null) {
                finish()
            } else {
                leftClickListener()?.invoke()
            }
        }

        // All three actions can fire on one tap, in this order: the no-argument overload, the
        // overload given the right image view, then the stored listener.
        titleBar.setOnRightIconClickListener {
            rightClickListener()?.invoke()
            rightClickListener(titleBar.rightImageView)?.invoke()
            listener?.invoke()
        }
    }

    private fun initDataBinding(){
        mBinding = DataBindingUtil.setContentView<ViewDataBinding>(this, getLayoutId()) as T
    }
    private fun observeNetworkState() {
        val networkState =
            BaseApplicationForTpms.getAppViewModelProvider(SharedViewModel::class.java).networkState
        // The network LiveData belongs to an application-wide view model, so every activity sees
        // the same state; only true values call the hook, and the observer ends with this
        // activity's lifecycle.
        networkState.observe(this) {
            if (it) {
                onNetworkStateChanged()
            }
        }
    }

    open fun onNetworkStateChanged() {}

    open fun leftClickListener(): (() -> Unit)? {
        return null
    }

    open fun rightClickListener(): (() -> Unit)? {
        return null
    }

    /**
     * A call with no arguments resolves to the no-argument overload, so this one is reached only
     * when a view is passed, as the right-icon handler does.
     */
    open fun rightClickListener(v: View? = null): (() -> Unit)? {
        return null
    }



    open fun setRightIcon(res: Int) {
        titleBar.setRightIcon(res)
    }

    fun setEmpty(visibility: Boolean, finalFun: (() -> Unit)? = null) {
        val empty = findViewById<View>(R.id.empty_view)
        // finalFun is called only when hiding. A layout without empty_view shows no empty state.
        empty?.visibility = if (visibility) View.VISIBLE else View.GONE
        if (!visibility) {
            finalFun?.invoke()
        }
    }


    open fun setOnRightIconClickListener(listener: () -> Unit) {
        this.listener = listener
    }

    open fun setTitle(res: String) {
        titleBar.setTitle(res)
        titleBar.setFollowTheme()
    }

    internal fun setTransparentStatusBar() {
        // isDark is true unless the app-wide night mode is MODE_NIGHT_YES, which includes the
        // follow-system mode.
        val isDark = AppCompatDelegate.getDefaultNightMode() != AppCompatDelegate.MODE_NIGHT_YES
        StatusBarUtil.setStatusBarColor(this, this.getColor(R.color.transparent))
        StatusBarUtil.setStatusBarText(this, isDark)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtil.e("display", TAG)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Finishing before initContent means a page that needs login never inflates its layout or
        // creates its view model.
        if (needLogin() && !CommonUtils.isLogin) {
            finish()
            return
        }
        initContent()
        initInOnCreate()
        observeNetworkState()


        // These are static footer strings, so every refresh footer in the app gets the text set by
        // the most recently created activity.
        ClassicsFooter.REFRESH_FOOTER_LOADING = getString(R.string.loading)
        ClassicsFooter.REFRESH_FOOTER_FINISH = getString(R.string.refresh_finish)
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(true, 1f)
            .statusBarColor(R.color.white)
            .init()
    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase!! throws if the framework passes null; the context is wrapped with the chosen
        // locale before any resources are read.
        super.attachBaseContext(MultiLanguageService.changeContextLocale(newBase!!))

    }

    fun checkIsDarkMode(){
        // Only the definite NO and YES system states change the app default; an undefined night
        // mode leaves it as it is.
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                // 未开启 / 关闭系统深色主题
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                // 开启系统深色主题
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        }

    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        val configuration = resources.configuration
        // With a system font scale of 1.3, a copy of the configuration gets scale 1 and resources
        // come from a new configuration context, so sp sizes render as at 1.0; each call at a
        // scale other than 1 builds a new context.
        if (configuration.fontScale == 1f) {
            return resources
        } else {
            // 设置字体缩放为1
            val newConfiguration = Configuration(configuration)
            newConfiguration.fontScale = 1f
            val newContext = createConfigurationContext(newConfiguration)
            return newContext.resources
        }
    }

    fun showLoading() {
        if (isFinishing) {
            return
        }
        // Posting to the UI thread lets view-model callbacks on background threads call this; the
        // dialog is created on first use and its text is cleared.
        runOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = BaseActivityLoadingDialog(this)
            }
            loadingDialog?.let {
                it.showLoading()
                it.setLoadingText("")
            }
        }

    }

    fun dismissLoading(){
        if (isDestroyed) {
            return
        }
        runOnUiThread {
            if (loadingDialog != null && loadingDialog?.isShowing == true) {
                loadingDialog?.dismiss()
            }
            // Dropping the reference makes the next show build a new dialog.
            loadingDialog = null
        }
    }

    fun showLoadingWithMsg(msg: String, context: Context = this) {
        if (isFinishing) {
            return
        }
        runOnUiThread {
            if (loadingDialog == null) {
                loadingDialog = BaseActivityLoadingDialog(this)
            }
            loadingDialog?.let {
                it.setLoadingText(msg)
                // Calling again while showing only changes the message, so successive calls update
                // one dialog instead of opening several.
                if (loadingDialog?.isShowing != true) {
                    it.showLoading()
                }
            }
        }
    }

    fun showDialog(
        title: String = "",
        content: String = "",
        isSingleButton: Boolean,
        buttonListener: ThemeColorDialog.ButtonListener = object : ThemeColorDialog.ButtonListener() {

        },
        @DrawableRes background: Int = R.drawable.bg_dialog_bottom,
        cancelable: Boolean = false,
        autoDismiss: Boolean = false
    ): ThemeColorDialog? {
        // On the UI thread this block runs at once and the returned field is the new dialog; from
        // another thread the block is posted and the return is whatever themeDialog held at that
        // moment.
        runOnUiThread {
            dismissLoading()
            // The top activity is preferred as the dialog's context, with this activity used when
            // none is known.
            val activity = ActivityUtils.getTopActivity()
            themeDialog?.dismiss()
            themeDialog = if (null != activity) {
                ThemeColorDialog(activity)
            } else {
                ThemeColorDialog(this)
            }
            themeDialog?.setTitle(title)
            themeDialog?.setContentText(content)
            themeDialog?.setCanceledOnTouchOutside(cancelable)
            themeDialog?.setBackground(ContextCompat.getDrawable(themeDialog?.context
                ?: this, background))
            themeDialog?.setButtonListener(buttonListener)
            themeDialog?.setYesBtnVisible(android.view.View.VISIBLE)
            themeDialog?.removeInjectView()
            if (isSingleButton) {
                themeDialog?.setNoBtnVisible(android.view.View.GONE)
            } else {
                themeDialog?.setNoBtnVisible(android.view.View.VISIBLE)
            }
            if (themeDialog != null && themeDialog?.isShowing == false) {
                themeDialog?.show()
            }
            if (autoDismiss) {
                // The dialog is captured in a local so that a newer dialog shown within the 2000
                // ms is not the one closed.
                val dialog = themeDialog
                window.decorView.postDelayed({ dialog?.dismiss() }, 2000)
            }

        }
        return themeDialog
    }

    /** A Yes/No answer: [clickButton] gets true for Yes. */
    interface DialogCallBack {
        fun clickButton(isOk: Boolean)
    }

    /**
     * Adapts a DialogCallBack to the button-listener form: Yes gives true and No gives false.
     */
    fun showDialog(title: String, content: String, isSingleButton: Boolean, callBack: DialogCallBack) =
        showDialog(title, content, isSingleButton, object : ThemeColorDialog.ButtonListener() {
            override fun onClickYes() = callBack.clickButton(true)
            override fun onClickNo() = callBack.clickButton(false)
        })

    /**
     * Only dismisses; the reference stays and the next showDialog dismisses it again before
     * replacing it.
     */
    fun hideDialog(){
        if (themeDialog != null) {
            themeDialog?.dismiss()
        }
    }

    /**
     * A touch starting outside the focused EditText clears its focus and hides the keyboard,
     * except in activities whose local class name contains RemoteChatActivity. The event is passed
     * on in every case.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v is EditText) {
                val localClassName = localClassName
                if (localClassName.contains("RemoteChatActivity")) {
                    return super.dispatchTouchEvent(ev)
                }
                val outRect = Rect()
                (v as EditText).getGlobalVisibleRect(outRect)
                // The visible rect is in screen coordinates, so it is compared with the raw touch
                // position.
                if (!outRect.contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                    v.clearFocus()
                    KeyboardUtils.hideSoftInput(v)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun <M : ViewModel> getAppViewModelProvider(modelClass: Class<M>): M {
        // The application object must implement ViewModelStoreOwner, or the cast throws; models
        // from here outlive any single activity.
        return ViewModelProvider(Utils.getApp() as ViewModelStoreOwner).get(modelClass)
    }

    fun gotoActivity(clazz: Class<*>, bundle: Bundle? = null, isFinishSelf: Boolean = false) {
        val intent = Intent(this, clazz)
        bundle?.let {
            intent.putExtras(it)
        }
        startActivity(intent)
        // The new activity is started before this one finishes, so the back stack holds only the
        // new page.
        if (isFinishSelf) {
            finish()
        }
    }


}
