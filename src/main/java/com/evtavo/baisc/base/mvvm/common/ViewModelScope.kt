/*
 * Hands out ViewModel instances for five kinds of owner: the application, an activity, a fragment,
 * a scene, and the popup window types. Each kind keeps one ViewModelProvider field that is built
 * on the first request and then reused, so the owner passed on that first call decides which store
 * every later call reads from. All five popup overloads share a single provider field. Each call
 * ends in ViewModelProvider.get, which returns the instance already held in that store for the
 * class, or creates one.
 */
package com.evtavo.baisc.base.mvvm.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.mvvm.xpopup.AttachPopupWindow
import com.evtavo.baisc.base.mvvm.xpopup.BottomPopupWindow
import com.evtavo.baisc.base.mvvm.xpopup.CenterPopupWindow
import com.evtavo.baisc.base.mvvm.xpopup.DrawerRightPopupView
import com.evtavo.baisc.base.mvvm.xpopup.FullScreenPopupWindow

internal class ViewModelScope {

    /**
     * These providers are created on first use and never reset, so they live as long as this
     * ViewModelScope instance.
     */
    private var mApplicationProvider: ViewModelProvider? = null
    private var mActivityProvider: ViewModelProvider? = null
    private var mFragmentProvider: ViewModelProvider? = null
    private var mSceneProvider: ViewModelProvider? = null
    /**
     * Every popup overload shares this field, so a bottom popup and a center popup asked for
     * through the same scope both resolve against whichever popup came first.
     */
    private var mPopupViewProvider: ViewModelProvider? = null

    /**
     * 获取[Activity] ViewModel
     * 在{[Fragment]}中操作时，如果是获取宿主Activity中ViewModel，此时作用范围则是宿主Activity生命周期。
     */
    fun <T : ViewModel> getActivityScopeViewModel(activity: FragmentActivity, modelClass: Class<T>): T {
        // Once a provider exists, the activity argument is not used. For example, calling with
        // activity A and then with activity B returns models from A's store both times.
        if (mActivityProvider == null) {
            mActivityProvider = ViewModelProvider(activity)
        }
        return mActivityProvider!!.get(modelClass)
    }

    /**
     * 获取[Application] ViewModel,将在整个应用程序内共享。
     */
    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        if (mApplicationProvider == null) {
            // ApplicationInstance is the owner here, so models fetched through it are kept in that
            // owner's store rather than in any activity's store.
            mApplicationProvider = ViewModelProvider(ApplicationInstance)
        }
        return mApplicationProvider!!.get(modelClass)
    }

    /**
     * 获取[Fragment] ViewModel,作用范围为当前[Fragment]生命周期。
     */
    fun <T : ViewModel> getFragmentScopeViewModel(fragment: Fragment, modelClass: Class<T>): T {
        if (mFragmentProvider == null) {
            // The fragment argument matters only on the first call, because the cached provider
            // keeps pointing at that fragment's store.
            mFragmentProvider = ViewModelProvider(fragment)
        }
        return mFragmentProvider!!.get(modelClass)
    }

    /**
     * 获取[Scene] ViewModel,作用范围为当前[Scene]生命周期。
     */
    fun <T : ViewModel> getSceneScopeViewModel(scene: Scene, modelClass: Class<T>): T {
        if (mSceneProvider == null) {
            mSceneProvider = ViewModelProvider(scene)
        }
        return mSceneProvider!!.get(modelClass)
    }

    /**
     * 获取[BottomPopupWindow] ViewModel,作用范围为当前弹窗生命周期。
    */
    fun <T : ViewModel> getPopupWindowScopeViewModel(popupWindow: BottomPopupWindow, modelClass: Class<T>): T {
        if (mPopupViewProvider == null) {
            mPopupViewProvider = ViewModelProvider(popupWindow)
        }
        return mPopupViewProvider!!.get(modelClass)
    }

    /**
     * 获取[CenterPopupWindow] ViewModel,作用范围为当前弹窗生命周期。
     */
    fun <T : ViewModel> getPopupWindowScopeViewModel(popupWindow: CenterPopupWindow, modelClass: Class<T>): T {
        if (mPopupViewProvider == null) {
            mPopupViewProvider = ViewModelProvider(popupWindow)
        }
        return mPopupViewProvider!!.get(modelClass)
    }

    /**
     * 获取[DrawerRightPopupView] ViewModel,作用范围为当前弹窗生命周期。
     */
    fun <T : ViewModel> getPopupWindowScopeViewModel(popupWindow: DrawerRightPopupView, modelClass: Class<T>): T {
        if (mPopupViewProvider == null) {
            mPopupViewProvider = ViewModelProvider(popupWindow)
        }
        return mPopupViewProvider!!.get(modelClass)
    }

    /**
     * 获取[FullScreenPopupWindow] ViewModel,作用范围为当前弹窗生命周期。
     */
    fun <T : ViewModel> getPopupWindowScopeViewModel(popupWindow: FullScreenPopupWindow, modelClass: Class<T>): T {
        if (mPopupViewProvider == null) {
            mPopupViewProvider = ViewModelProvider(popupWindow)
        }
        return mPopupViewProvider!!.get(modelClass)
    }

    /**
     * 获取[AttachPopupWindow] ViewModel,作用范围为当前弹窗生命周期。
     */
    fun <T : ViewModel> getPopupWindowScopeViewModel(popupWindow: AttachPopupWindow, modelClass: Class<T>): T {
        if (mPopupViewProvider == null) {
            mPopupViewProvider = ViewModelProvider(popupWindow)
        }
        return mPopupViewProvider!!.get(modelClass)
    }
}
