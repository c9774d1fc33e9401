package com.evtavo.thinkim.ui.dialog.action

import android.content.Context
import android.content.res.Resources
import androidx.annotation.StringRes

/** Resource reads of anything that has a context (a dialog builder). */
interface ResourcesAction {
    fun getContext(): Context

    fun getResources(): Resources = getContext().resources

    fun getString(@StringRes id: Int): String = getContext().getString(id)
}
