/*
 * Builds the database file name and its full path under the app's files directory; DB_PATH is
 * computed when this file's class loads, so BaseApplication.instance must already be set.
 */
package com.evtavo.baisc.constants

import com.evtavo.baisc.BaseApplication

const val DB_NAME = "weldeRenDF51.db"
val DB_PATH = "${BaseApplication.instance.baseContext.filesDir.absolutePath}/weldeRenDF51/db$DB_NAME"
