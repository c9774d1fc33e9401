/*
 * Base activity that applies the app theme, hands the launch intent to initArguments, and creates
 * a loading helper in onCreate that onDestroy releases. onViewCreated inserts a toolbar and/or
 * bottom bar into the window's content frame. This class never calls onViewCreated, initData or
 * initEvent itself, so a subclass must call onViewCreated after setting its content for the
 * toolbar to exist. Toolbar common-button clicks come back through onCommonClick and can end in
 * onToolbarBack, which finishes the activity.
 */
package com.evtavo.baisc.base.core

import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.evtavo.baisc.utils.destroyLoading
import com.evtavo.baisc.utils.initLoading
import com.evtavo.baseres.R
import com.evtavo.toolbar.ThinkToolbar
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.ITitleBarResultCallBack
import me.jessyan.autosize.AutoSizeCompat

abstract class BaseActivity : AppCompatActivity(), ITitleBarResultCallBack {

    var mResources: Resources? = null

    /**
     * Assigned only inside onViewCreated when either bar is enabled; reading it before then, or
     * when both flags are false, throws because it is lateinit.
     */
    open lateinit var toolbar: ITitleBarInterface

    /**
     * 初始化布局之前
     */
    open fun initArguments(intent: Intent) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window and decor created there use it.
        setTheme(R.style.TKTheme)
        super.onCreate(savedInstanceState)
        val intent = this.intent
        //用于初始化界面之前，传入参数
        initArguments(intent)
        // Paired with destroyLoading in onDestroy; anything relying on the loading helper is only
        // valid between these two calls.
        initLoading(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyLoading()
    }


    override fun getResources(): Resources {
        // Global density conversion is reapplied on every resources request, so callers always get
        // metrics with the AutoSize adaptation applied.
        AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        return super.getResources()
    }

    /**
     * 初始化数据
     */
    open fun initData() {}

    /**
     * 初始化事件监听
     */
    open fun initEvent() {}

    /**
     * 是否显示工具栏
     */
    open fun isShowToolbar(): Boolean {
        return true
    }
    /**
     * 是否显示工具栏底部
     */
    open fun isShowBottomBar(): Boolean {
        return false
    }

    /**
     * 当界面创建完成之后，可以对View进行一些操作
     */
    open fun onViewCreated() {
        // One toolbar instance covers both bars; the builder receives each flag separately, so
        // enabling only the bottom bar still creates it.
        if (isShowToolbar()||isShowBottomBar()) {
            val contentFl = findViewById<FrameLayout>(android.R.id.content)
            toolbar = ThinkToolbar.withContext(this)
                .insertTo(contentFl)
                .isShowBottomBar(isShowBottomBar())
                .isShowToolBar(isShowToolbar())
                .listener(this)
                .build()
        }
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Only a common button whose tag equals 1000 triggers onToolbarBack; other buttons are
        // ignored unless a subclass overrides this.
        if (btn.tag == 1000) {
            onToolbarBack()
        }
    }

    override fun onItemClick(title: String, index: Int) {

    }

    override fun onDiagItemClick(title: String?, cmd: String?) {

    }

    override fun onTouch(title: String?, cmd: String?, event: Int) {

    }

    /**
     * 工具栏返回点击事件
     */
    open fun onToolbarBack() {
        finish()
    }
}
