/*
 * Callback that reports an install result for a package.
 */
package com.evtavo.baisc.utils.apkinstall

interface InstallListener {
  fun callback(isSuccess: Boolean, packageName: String, version: String)
}
