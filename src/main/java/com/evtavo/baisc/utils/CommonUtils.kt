/*
 * Provides small app helpers: a check that external storage is mounted, a lookup that turns a
 * package id into a localized string resource, and a way to open this app's store page.
 */
package com.evtavo.baisc.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.util.Log
import com.blankj.utilcode.util.AppUtils

object CommonUtils {
    const val tag = "CommonUtils"
    /**
     * SD卡检测
     */
    fun checkSDCard(): Boolean {
        return if (Environment.MEDIA_MOUNTED ==
            Environment.getExternalStorageState()
        ) {
            true
        } else {
            false
        }
    }
    /**
     * Returns the string resource whose name matches the id, or the id itself when no such
     * resource exists; a null id or context throws NullPointerException.
     */
    fun getCarName(softPackageId: String?, mContext: Context?): String? {
        val identifier = getIdentifier(softPackageId!!, mContext!!)
        if (0 == identifier) return softPackageId
        else return mContext.resources.getString(identifier)
    }
       fun  getIdentifier(softPackageId: String, context: Context): Int {
            var idStr = softPackageId;
            // Resource names cannot contain spaces, so these two ids are rewritten with
            // underscores before the lookup.
            if("MALAYSIA PERODUA".equals(idStr))  idStr = "MALAYSIA_PERODUA"
            if("MALAYSIA PROTON".equals(idStr))  idStr = "MALAYSIA_PROTON"

           Log.d(tag,"getIdentifier: " + context.packageName + "------" + context.resources.getIdentifier(idStr, "string", context.packageName))
                // Yields 0 when no string resource of that name exists in the app's package.
                return context.resources.getIdentifier(idStr, "string", context.packageName)
        }
     fun openGooglePlay(context: Context) {

        val packageName = AppUtils.getAppPackageName()
        try {
            if (context.packageName != null) {
                val uri = Uri.parse("market://details?id=" + context.packageName)
                val intent = Intent(Intent.ACTION_VIEW, uri)
                intent.setPackage("com.android.vending")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }

        } catch (e: Exception) {
            // If starting the Play Store activity throws, the same listing is opened as a web URL
            // instead.
            e.printStackTrace()
            val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }


    }

}
