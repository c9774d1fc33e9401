package com.evtavo.baseres

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Base of the TPMS application: keeps the started activities in order (the last is the top one)
 * and an app-wide ViewModelStore for ViewModels shared by all screens.
 */
open class BaseApplicationForTpms : Application(), ViewModelStoreOwner {
    override val viewModelStore: ViewModelStore = ViewModelStore()

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    companion object {
        private lateinit var instance: BaseApplicationForTpms
        private val activities = ArrayList<Activity>()

        /** The most recently created activity that is not destroyed (the app's are AppCompatActivity), or null. */
        val topActivity: AppCompatActivity?
            get() = activities.lastOrNull() as? AppCompatActivity

        fun getActivityList(): List<Activity> = activities

        /** A ViewModel shared across the whole app. */
        fun <T : ViewModel> getAppViewModelProvider(modelClass: Class<T>): T =
            ViewModelProvider(instance, ViewModelProvider.AndroidViewModelFactory.getInstance(instance))[modelClass]
    }
}
