/*
 * Provides the base Activity the app's screens extend. onCreate builds a vertical layout holding a
 * toolbar, an optional divider and the subclass layout, creates a loading dialog, and then calls
 * initData, initView, start and initListener in that order. The toolbar TextViews are lateinit and
 * are bound while that layout is built, so the toolbar setters work only after setContentView in
 * onCreate. Permission results are forwarded to EasyPermissions, which calls back into the granted
 * and denied handlers. The base context is wrapped by MultiLanguageService before anything else
 * runs.
 */
package com.evtavo.baselib.base

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import com.renvenix.baselib.R
import com.gyf.immersionbar.ImmersionBar
import com.evtavo.baselib.utils.StatusBarUtils
import com.evtavo.baselib.utils.UIUtils
import com.evtavo.baselib.view.LoadingDialog
import com.evtavo.baselib.view.MultipleStatusView
import com.evtavo.baisc.utils.lang.MultiLanguageService

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity : FragmentActivity(), EasyPermissions.PermissionCallbacks {
    val TAG = javaClass.simpleName
    private lateinit var mDriver: View
    private lateinit var mToolbarLeft: TextView
    private lateinit var mToolbarRight: TextView
    private lateinit var mToolbarRightLeft: TextView
    private lateinit var mToolbarCenter: TextView
    private lateinit var mIvRefresh: ImageView
    /**
     * Created in onCreate; both showLoading overloads create it again if it has been set to null.
     */
    open var mLoadingDialog: LoadingDialog? = null
    /**
     * Nothing here assigns this field. A subclass must set it before initListener runs, which is
     * last in onCreate, or the retry click is never attached.
     */
    var mLayoutStatusView: MultipleStatusView? = null
    /**
     * A retry click runs start() again, the same step onCreate runs after initView.
     */
    open val mRetryClickListener: View.OnClickListener = View.OnClickListener {
        start()
    }

    /**
     * return layout id for this activity
     */
    abstract fun layoutId(): Int

    /**
     * init all views
     */
    abstract fun initView()

    /**
     * init data
     *
     */
    abstract fun initData()

    /**
     * Called once at the end of onCreate and again on every retry click, so it should cope with
     * repeated calls.
     */
    abstract fun start()
    /**
     * Uses dark status bar text by default.
     */
    open fun setStatusBar(i: Int) {
        setStatusBar(i, true)
    }

    /**
     * Applies white status and navigation bars and fitsSystemWindows through ImmersionBar;
     * darkFont picks the status bar text shade.
     */
    open fun setStatusBar(i: Int, darkFont: Boolean) {
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(darkFont)
            .navigationBarColor(R.color.white)
            .fitsSystemWindows(true)
            .init()
    }

    abstract fun getScreenName(): String

    /**
     * Builds a new view tree on every read; onCreate reads it once. The toolbar is always inflated
     * and bound through initDefaultToolBar, even when showToolbar() is false, so the lateinit
     * toolbar fields are set in both cases.
     */
    private val contentView: View
        get() {
            val ll = LinearLayout(this)
            ll.orientation = LinearLayout.VERTICAL
            val mToolbar = View.inflate(this, getToolBarLayoutId(), null)
            val status_bar = mToolbar.findViewById<View>(R.id.status_bar)
            initDefaultToolBar(mToolbar)
            ll.addView(mToolbar)
            if (showToolbar()) {
                // Sizes the toolbar's status_bar spacer to the system status bar height and makes
                // it transparent, so toolbar content sits below a translucent status bar.
                status_bar?.layoutParams =
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(
                            this
                        )
                    )
                status_bar?.setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.transparent
                    )
                )
                StatusBarUtils.setTranslucentForView(this, 0, status_bar)
                mToolbar.visibility = View.VISIBLE
            } else {
                mToolbar.visibility = View.GONE
            }
            StatusBarUtils.setLightMode(this)
            // showToolBarDivider() is private and returns false, so this block never runs and
            // mDriver is never assigned.
            if (showToolBarDivider()) {
                mDriver = View(this)
                mDriver.layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                mDriver.setBackgroundColor(
                    ContextCompat.getColor(this, setToolBarDividerColor())
                )
                ll.addView(mDriver)
            }
            // The layout is inflated without a parent and then given MATCH_PARENT params, so it
            // fills the space below the toolbar.
            val contentView = View.inflate(this, layoutId(), null)
            contentView.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            ll.addView(contentView)
            return ll
        }

    /**
     * Attaches the retry listener only if a subclass has set mLayoutStatusView by the time
     * onCreate reaches this call.
     */
    private fun initListener() {
        if (mLayoutStatusView != null) {
            mLayoutStatusView!!.setOnClickListener(mRetryClickListener)
        }
    }

    @ColorInt
    private fun setToolBarDividerColor(): Int {
        return Color.parseColor("#ededed")
    }

    private fun showToolBarDivider(): Boolean {
        return false
    }

    /**
     * set default toolBar style
     *
     * @param toolBarContainer toolBarView
     */
    open fun initDefaultToolBar(toolBarContainer: View) {
        mToolbarLeft = toolBarContainer.findViewById(R.id.tv_toolbar_left)
        mToolbarLeft = toolBarContainer.findViewById(R.id.tv_toolbar_left)
        mToolbarRight = toolBarContainer.findViewById(R.id.tv_toolbar_right)
        mToolbarRightLeft = toolBarContainer.findViewById(R.id.tv_toolbar_right_left)
        mToolbarCenter = toolBarContainer.findViewById(R.id.tv_toolbar_center)
        mIvRefresh = toolBarContainer.findViewById(R.id.iv_refresh)
        // TextUtils.isEmpty treats null and "" alike, so the center title stays GONE unless a
        // subclass returns non-empty text.
        mToolbarCenter.visibility =
            if (TextUtils.isEmpty(setCenterTitle())) View.GONE else View.VISIBLE
        mToolbarCenter.text = setCenterTitle()
        mToolbarCenter.setTextColor(resources.getColor(R.color.black))
        mToolbarLeft.text = setLeftTitle()
        mToolbarRight.text = setRightTitle()
        mToolbarLeft.setOnClickListener {
            setLeftClick()
        }
        setToolBarLeftImage(setLeftImg())
        setToolBarRightImage(setRightImg())
    }

    /**
     * Uses the lateinit mToolbarCenter, so calling this before onCreate has set the content view
     * throws UninitializedPropertyAccessException.
     */
    open fun setCenterTitle(title: String) {
        mToolbarCenter.visibility = View.VISIBLE
        mToolbarCenter.text = title
    }

    /**
     * Puts the image at the end of the right TextView, after its text.
     */
    open fun setToolBarRightImage(resImg: Int) {
        mToolbarRight.setCompoundDrawables(
            null,
            null,
            UIUtils.getCompoundDrawables( this,resImg),
            null
        )
    }
    /**
     * Puts the image at the start of the left TextView, before its text.
     */
    open fun setToolBarLeftImage(resImg: Int) {
        mToolbarLeft.setCompoundDrawables(
            UIUtils.getCompoundDrawables(
                this,resImg),
            null,
            null,
            null
        )
    }

    open fun setLeftImg(): Int {
        return R.mipmap.ic_back
    }

    open fun setRightImg(): Int {
        return 0
    }

    open fun setCenterTitle(): String? {
        return ""
    }

    open fun setLeftTitle(): String? {
        return ""
    }

    open fun setRightTitle(): String? {
        return ""
    }

    /**
     * Shows the right toolbar item for true and hides it with GONE for false.
     */
    open fun setRightVisibility(visibility: Boolean) {
        if (visibility) mToolbarRight.visibility = View.VISIBLE else mToolbarRight.visibility =
            View.GONE
    }

    /**
     * Returns false by default, so the toolbar stays GONE unless a subclass overrides this.
     */
    open fun showToolbar(): Boolean {
        return false
    }

    open fun getToolBarLayoutId(): Int {
        return R.layout.toolbar_custom
    }

    /**
     * By default the left toolbar item closes the activity.
     */
    open fun setLeftClick() {
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this as the receiver makes EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        // Some permissions have been granted
        Log.i("EasyPermissions", "获取成功的权限" + perms)
    }

    /**
     * Joins the denied permissions with newlines and then drops the trailing one. For [CAMERA,
     * RECORD_AUDIO] the buffer goes from "CAMERA\nRECORD_AUDIO\n" to "CAMERA\nRECORD_AUDIO".
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        //处理权限名字字符串
        val sb = StringBuffer()
        for (str in perms) {
            sb.append(str)
            sb.append("\n")
        }
        sb.replace(sb.length - 1, sb.length, "")
        //用户点击了禁止再次询问的时候
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        ) {
            Toast.makeText(
                this@BaseActivity,
                "Permission denied $sb And don't ask again",
                Toast.LENGTH_SHORT
            ).show()
            AppSettingsDialog.Builder(this)
                .setRationale("This feature requires " + sb + "," + "Otherwise, it cannot be used normally, whether to open the settings")
                .setPositiveButton("OK")
                .setNegativeButton("Cancel")
                .build().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initData and initView: building contentView binds the toolbar fields
        // that subclasses may use there.
        setContentView(contentView)
        mLoadingDialog = LoadingDialog(this)
        // Touching outside the dialog does not dismiss it, so hideLoading is the intended way to
        // close it.
        mLoadingDialog?.setCanceledOnTouchOutside(false)
        initData()
        initView()
        start()
        initListener()
    }


    fun closeKeyBord(mEditText: EditText, mContext: Context) {
        // Hides the keyboard through the window token of the given EditText.
        val imm = mContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEditText.windowToken, 0)
    }

    fun openKeyBord(mEditText: EditText, mContext: Context) {
        val imm = mContext.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        // Asks for the keyboard on the EditText, then forces it shown with toggleSoftInput.
        imm.showSoftInput(mEditText, InputMethodManager.RESULT_SHOWN)
        imm.toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    /**
     * Creates the dialog if it is missing, sets the message and shows it.
     */
    fun showLoading(tip: String) {
        if (mLoadingDialog != null) {
            mLoadingDialog?.setLoadMessage(tip)
            mLoadingDialog?.show()
        } else {
            mLoadingDialog = LoadingDialog(BaseActivity@ this)
            mLoadingDialog?.setLoadMessage(tip)
            mLoadingDialog?.show()
        }
    }

    fun showLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog?.show()
        } else {
            mLoadingDialog = LoadingDialog(BaseActivity@ this)
            mLoadingDialog?.show()
        }
    }

    fun hideLoading() {
        // Dismisses only when the dialog exists and is showing, so repeated calls do nothing.
        if (mLoadingDialog != null && mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun attachBaseContext(newBase: Context?) {
        // Wraps the context with MultiLanguageService's locale so resources resolve in the chosen
        // language; newBase!! throws if the system passes null.
        super.attachBaseContext(MultiLanguageService.changeContextLocale(newBase!!))
    }
}
