/*
 * Reports whether the given context's current configuration is landscape, through a companion
 * function that needs no instance.
 */
package com.belrelix.welderen.dashboard

import android.content.Context
import android.content.res.Configuration

class OrientationUtils
{
    companion object
    {
        fun isLandscape(context: Context): Boolean
        {
            return context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        }
    }
}
