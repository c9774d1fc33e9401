/*
 * Base for Scene pages whose layout is inflated asynchronously and then bound with DataBinding,
 * optionally wrapped in a ThinkToolbar title bar and bottom bar. Once the async view exists,
 * onAsyncViewCreated reads arguments, builds the toolbar, calls initViewModel and then
 * initDataBinding. initDataBinding must run after initViewModel because it reads
 * getDataBindingConfig and pushes that view model and extra variables into the binding.
 * onAsyncActivityCreated separately registers the scene in its scope and runs initEvent and
 * initData. Toolbar clicks arrive in onCommonClick and are routed by button tag.
 */
package com.evtavo.baisc.base.core.scene

import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.bytedance.scene.group.AsyncLayoutGroupScene
import com.bytedance.scene.ktx.getNavigationScene
import com.bytedance.scene.ktx.requireNavigationScene
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.interfaces.InitLayoutDataInterface
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.utils.destroyLoading
import com.evtavo.baisc.utils.initLoading
import com.evtavo.toolbar.ThinkToolbar
import com.evtavo.toolbar.bar.CommonBtn
import com.evtavo.toolbar.bar.ITitleBarInterface
import com.evtavo.toolbar.bar.ITitleBarResultCallBack

abstract class BaseAyncVisibleScene< VB: ViewDataBinding>
    :AsyncLayoutGroupScene(), InitLayoutDataInterface,
    ITitleBarResultCallBack {
    init {
        asyncLayoutEnabled = true
    }

    /**
     * Null until initDataBinding runs, so binding is null before that; unbind in onDestroyView
     * leaves the reference set.
     */
    private  var mBinding: VB?=null
    /**
     * Assigned in initDataBinding; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mDataBindingConfig: DataBindingConfig
    val binding:VB?
        get() = mBinding
    override fun getLayoutId(): Int {
        return getLayoutRes()
    }

    open fun initArguments(bundle: Bundle){}

    open fun initData(){}

    open fun isDebug(): Boolean {
        // True only when an application context exists and its FLAG_DEBUGGABLE bit is set.
        return (applicationContext != null && applicationContext!!.applicationInfo != null) && ((applicationContext!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
    }

    /**
     * DataBinding
     */
    fun initDataBinding(){
        /**
         *  初始化基础的Databinding ---> DataBindingConfig
         */
        //从子类的实现中获取业务需要注入的参数集合
        mDataBindingConfig=getDataBindingConfig()
        //绑定布局
        if(isShowToolbar()){
            //有工具栏时内容布局在容器内，跳过背景视图
            val group = (view as ViewGroup).getChildAt(0) as ViewGroup
            // Children [base_content_bg_view, content] bind index 1; [content, ...] binds index 0.
            mBinding= DataBindingUtil.bind<ViewDataBinding>(if(group.getChildAt(0).id== R.id.base_content_bg_view) group.getChildAt(1) else group.getChildAt(0))!! as VB

        }else{
            mBinding= DataBindingUtil.bind<ViewDataBinding>((view as ViewGroup).getChildAt(0))!! as VB
        }

        // Lets LiveData used in the layout observe this scene's lifecycle.
        mBinding!!.lifecycleOwner=this
        val variableId= mDataBindingConfig.vmVariableId
        // The view model variable is optional; with no id only bindingParams are set.
        if(variableId!=null){
            mBinding!!.setVariable(variableId,mDataBindingConfig.stateViewModel)
        }
        val bindParmsNum:SparseArray<Any> = mDataBindingConfig.bindingParams
        // Each SparseArray entry maps a variable id to its value; these are set after the view
        // model, so a param with the same id replaces it.
        for(i in 0 until bindParmsNum.size()){
            mBinding!!.setVariable(bindParmsNum.keyAt(i),bindParmsNum.valueAt(i))
        }
    }

    abstract fun initViewModel()
    open fun initEvent(){}

    open fun isShowToolbar():Boolean{
        return false
    }

    open fun isShowBottomBar():Boolean{
        return false
    }

    /**
     * Assigned only when a toolbar or bottom bar is shown; otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    open lateinit var toolbar:ITitleBarInterface

    override fun onAsyncActivityCreated(savedInstanceState: Bundle?) {
        super.onAsyncActivityCreated(savedInstanceState)
        // Registers this scene in its scope, keyed by its runtime class.
        scope.register(javaClass,this)
        //初始化初始化事件
        initEvent()
        //数据代初始化
        initData()


    }

    override fun onAsyncViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onAsyncViewCreated(view, savedInstanceState)
        //参数初始化
        if(arguments!=null){
            // Reached only when arguments is non-null, so requireArguments cannot throw here.
            initArguments(requireArguments())
        }
        initLoading(requireActivity())
        //初始化ToolBar
        if(isShowToolbar()||isShowBottomBar()){
            // The root view must be a FrameLayout or the cast throws; both flags are passed so the
            // built bars match the overrides.
            toolbar= ThinkToolbar.withContext(requireActivity())
                .insertTo(view as FrameLayout)
                .isShowBottomBar(isShowBottomBar())
                .isShowToolBar(isShowToolbar())
                .listener(this)
                .build()
        }


        //初始化ViewModel
        initViewModel()
        //初始化DataBinding
        initDataBinding()

        initLoading(requireActivity())

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding's hold on its views before the loading helper is destroyed.
        mBinding?.unbind()
        destroyLoading()
    }

    open fun onToolBarSearch() {

    }



    override fun onTouch(title: String?, cmd: String?, event: Int) {

    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Tag 1000 routes to onToolbarBack and 1002 to onToolBarSearch; 1010 is checked separately
        // and may also match.
        if(btn.tag==1000){
            onToolbarBack()
        }else if(btn.tag==1002){
            onToolBarSearch()
        }
        if(btn.tag==1010){
            // Removes every stacked scene except ones of this class and the two class names kept
            // by string, logging each name, then pops; for example [HomeScene, A, B, this] becomes
            // [HomeScene, this] before the pop.
            requireNavigationScene().sceneList.forEach {
                Log.e("SceneList", it.javaClass.name)
               if(it.javaClass.name!="com.evtavo.thinktool.page.HomeScene"&&it.javaClass.name!=javaClass.name
                   &&it.javaClass.name!="com.evtavo.diagnose.ui.DiagScene"){
                   it.getNavigationScene()?.remove(it)
               }
            }
            getNavigationScene()?.pop()
        }
    }

    override fun onDiagItemClick(title: String?, cmd: String?) {

    }


    override fun onItemClick(title: String, index: Int) {

    }

    open fun onToolbarBack(){
        // Default back action for the tag 1000 button.
        requireNavigationScene().pop()
    }

}
