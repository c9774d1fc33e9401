/*
 * Provides a shared base for screens. onCreate sets the subclass layout, builds a reusable
 * EmptyView, lets the subclass set up its views, and then styles the status and navigation bars.
 * Subclasses supply the layout id and initView, and can override isAdjustKeyboard and
 * onEmptyViewClick. One non-cancelable loading dialog is created lazily and shared by showLoading
 * and hideLoading.
 */
package com.evtavo.thinkim.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.evtavo.thinkim.R
import com.evtavo.thinkim.ui.dialog.BaseDialog
import com.evtavo.thinkim.ui.dialog.LoadingDialog
import com.evtavo.thinkim.ui.widget.EmptyView

/**
 * Description :BaseIMActivity
 */
abstract class BaseIMActivity : AppCompatActivity() {

    //针对于Activity中，创建不同类型的EmptyView，用于展示Message过程中的各种类型的页面：空页面+失败页面+进度页面
    var emptyView: EmptyView? = null

    //当前Activity的TAG
    val TAG: String = javaClass.simpleName

    //Activity级别ViewModel的生产者提供器
    private var activityViewModelProvider: ViewModelProvider? = null

    /**
     * Created on the first showLoading call and reused after that; until then it stays null, so
     * hideLoading does nothing.
     */
    private var loadingDialog: BaseDialog? = null

    //获取当前页面的布局
    abstract fun getLayoutId(): Int

    //初始化View
    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //默认使用上方getLayoutId()初始化View
        setContentView(getLayoutId())
        //创建EmptyView
        createEmptyView()

        // initView runs after setContentView and createEmptyView, so subclasses can look up views
        // and use emptyView inside it.
        initView()
        initStatusBar()
    }

    private fun getViewModelProvider(): ViewModelProvider {
        return activityViewModelProvider ?: ViewModelProvider(this)
    }

    private fun initStatusBar() {
        ImmersionBar.with(this)
            .transparentBar()
            .fullScreen(false)   //init()之前调用，否则导航栏背景颜色，消失
            .navigationBarDarkIcon(true)  //设置导航栏颜色
            .init()
        // A second ImmersionBar init turns on keyboard adjustment only while isAdjustKeyboard
        // returns true.
        if (isAdjustKeyboard()) {
            ImmersionBar.with(this).keyboardEnable(true).init()
        }
    }


    open fun isAdjustKeyboard(): Boolean {
        return true
    }

    /**
     * 创建EmptyView
     */
    private fun createEmptyView() {
        val from = LayoutInflater.from(this)
        // Inflated without a parent. If the layout root is not an EmptyView, the safe cast leaves
        // emptyView null and the early return skips all setup.
        emptyView = from.inflate(R.layout.include_list_empty_view, null) as? EmptyView
        emptyView?.visibility = View.VISIBLE
        if (emptyView == null) {
            return
        }
        emptyView?.setNeedTextTip(false)
        emptyView?.setErrorImag(R.mipmap.img_default_nothing)
        emptyView?.setNeedClickLoadState(false)
        emptyView?.setOnClickListener {
            onEmptyViewClick()
        }
    }

    /**
     * EmptyView的点击事件
     */
    open fun onEmptyViewClick() {}

    fun showLoading(message: String) {
        if (loadingDialog == null) {
            val builder: BaseDialog.Builder<*> = LoadingDialog.Builder(this)
                .setCancelable(false)
            loadingDialog = builder.create()
        }
        val dialog: Dialog? = loadingDialog
        // Only shows the dialog when it is not already visible, so repeated calls reuse one
        // dialog.
        if (dialog != null && !dialog.isShowing) loadingDialog?.show()
    }

    fun showLoading() {
        showLoading("加载中...")
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

}
