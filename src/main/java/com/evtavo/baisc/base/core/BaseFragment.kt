/*
 * Base fragment whose toolbar and bottom bar are both off by default. When either flag is on,
 * initDecodeWindow inserts a toolbar into the parent of the given view and returns that view
 * unchanged. After the view is created, any arguments bundle is passed to initArguments.
 */
package com.evtavo.baisc.base.core

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.LogUtils
import com.evtavo.toolbar.ThinkToolbar
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.ITitleBarResultCallBack

abstract class BaseFragment : Fragment(), ITitleBarResultCallBack {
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
        return false
    }

    /**
     * 是否显示底部工具栏
     */
    open fun isShowBottomBar(): Boolean {
        return false
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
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

    fun initArguments(bundle: Bundle){

    }

    /**
     * Left unassigned when both flags are false or when the insertion below fails, so reading it
     * then throws.
     */
    open lateinit var toolbar: ITitleBarInterface

    /**
     * 当界面创建完成之后，可以对View进行一些操作
     */
    open fun initDecodeWindow(oldScene: View):View{
        if (isShowToolbar()|| isShowBottomBar()) {
            try {
                // The cast throws if the view's parent is null or is not a FrameLayout; the catch
                // logs a hint to use a FrameLayout container or turn the toolbar off.
                toolbar = ThinkToolbar.withContext(requireActivity())
                    .insertTo(oldScene.parent as FrameLayout)
                    .isShowBottomBar(isShowBottomBar())
                    .isShowToolBar(isShowToolbar())
                    .listener(this)
                    .build()
            } catch (e: Exception) {
                LogUtils.e("BaseFragment", "请使用FrameLayout作为Fragment的容器，或覆写isShowToolbar方法并返回false")
                e.printStackTrace()
            }
        }
        return oldScene
    }

    /**
     * 工具栏返回点击事件
     */
    open fun onToolbarBack() {
        // The back action finishes the whole host activity rather than only removing this
        // fragment.
        requireActivity().finish()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initArguments is skipped if the fragment was created without an arguments bundle.
        arguments?.let { args -> initArguments(args) }
    }

}
