/*
 * Hosts the navigation graph in the container view. On every destination change it hides the soft
 * keyboard and sets the window title from the destination's arguments or its label.
 */
package com.zenmeno.tpms.activity

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.NavBinding
import com.zenmeno.tpms.viewmodel.ActivityModel
import com.zenmeno.tpms.viewmodel.init
import com.evtavo.baseres.base.mvvm.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NavActivity : Hilt_NavActivity<NavBinding, ActivityModel>() {
    private lateinit var navController: NavController

    override fun getLayoutId() = R.layout.nav

    /**
     * Built lazily by viewModels, so the init call in onCreate creates it after super.onCreate has
     * run.
     */
    private val activityModel: ActivityModel by viewModels()

    override fun initInOnCreate() {
         navController = findNavController(R.id.container)
        navController.addOnDestinationChangedListener { _, destination: NavDestination, bundle ->
            (this.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                this.window.decorView.windowToken, 0
            )

            bundle?.get("showToolbar")
            // The title falls back in order to a String "name" argument, then the destination
            // label, then an empty string. A non-String "name" also falls through to the label.
            title =
                bundle?.get("name") as? String ?: destination.label?.toString() ?: ""
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.init(activityModel)

    }



}
