/*
 * Host activity for the app's Scene navigation: onCreate applies the theme and view fitting, then
 * builds a SceneDelegate whose root is getHomeSceneClass() with getHomeSceneArguments as its
 * arguments. Back presses go to the navigation stack first and reach the activity only when not
 * consumed. Locale comes from MultiLanguageService when the base context is attached, AutoSize
 * density is reapplied whenever resources are read, and a visibility flag follows onStart and
 * onStop.
 */
package com.evtavo.baisc.base.core.scene

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.LanguageUtils
import com.bytedance.scene.NavigationSceneUtility
import com.bytedance.scene.Scene
import com.bytedance.scene.SceneDelegate
import com.bytedance.scene.navigation.NavigationScene
import com.bytedance.scene.ui.SceneNavigationContainer
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.evtavo.baisc.utils.destroyLoading
import com.evtavo.baisc.utils.initLoading
import com.evtavo.baisc.utils.lang.MultiLanguageService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.jessyan.autosize.AutoSizeCompat

abstract class BaseSceneActivity : AppCompatActivity(), SceneNavigationContainer {
    private var mIsVisible=false
    private var mDelegate: SceneDelegate? = null
    abstract fun getHomeSceneClass(): Class<out Scene>
    abstract fun supportRestore(): Boolean
    val viewFitUtil=ViewFitUtil()



    private fun initLanguage() {
        val config = resources.configuration
        if (config.locale == LanguageUtils.getSystemLanguage()) {
            return
        }
        config.setLocale(LanguageUtils.getSystemLanguage())
        super.getResources().updateConfiguration(config, resources.displayMetrics)
    }

    open fun getHomeSceneArguments(intent: Intent?): Bundle? {
        // Reads the activity's own intent extras; null when it has none.
        return getIntent().getExtras()
    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase!! throws if null is passed; the wrapped context carries the locale chosen by
        // MultiLanguageService.
        super.attachBaseContext(MultiLanguageService.changeContextLocale(newBase!!))
    }



    override fun getNavigationScene(): NavigationScene? {
        // Null until onCreate has built the delegate.
        return if (mDelegate!=null) mDelegate!!.getNavigationScene() else null
    }

    override fun getResources(): Resources {
        // On the main thread the density conversion runs before this call returns; from another
        // thread it is posted to the main thread. A new coroutine is launched on every call.
        CoroutineScope(Dispatchers.Main.immediate).launch {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }

        return super.getResources()
    }


    override fun getThemeId(): Int {
        return com.evtavo.baseres.R.style.TKTheme
    }

    /**
     * Reports started state, not focus: true between onStart and onStop.
     */
    public override fun isVisible(): Boolean {
        return mIsVisible
    }

    public override fun onBackPressed() {
        // Throws if reached before onCreate sets mDelegate; otherwise the scene stack handles back
        // first, for example by popping a page, and default activity handling runs only when it
        // returns false.
        if (!mDelegate!!.onBackPressed()) {
            super.onBackPressed()
        }
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the window and its views are created with it.
        setTheme(getThemeId())
        viewFitUtil.init(window).fit(window.decorView)
        super.onCreate(savedInstanceState)
        val args = getHomeSceneArguments(getIntent());
        // When supportRestore() is true the Scene library may rebuild the navigation stack from
        // saved state instead of starting fresh from the home scene.
        mDelegate = NavigationSceneUtility.setupWithActivity(this, getHomeSceneClass())
            .rootSceneArguments(args)
            .supportRestore(supportRestore())
            .build()
        // Loading helper tied to this activity; released by destroyLoading in onDestroy.
        initLoading(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyLoading()
        // Undoes the fitting applied to the window in onCreate.
        viewFitUtil.removeAll()
    }

    override fun onStart() {
        super.onStart()
        mIsVisible = true
    }

    override fun onStop() {
        super.onStop()
        mIsVisible = false
    }

}
