package com.evtavo.baisc.config

/**
 * 其他广播
 */

val GURAD_WITE_PACK_NAME = "add_whitelist_package_name"

/**
 * 收到此广播时表明后台运行
 */
val MAIN_APP_BACKGROUND = "MAIN_APP_BACKGROUND"

/**
 * 收到此广播时表明前台运行
 */
val MAIN_APP_FOREGROUND = "MAIN_APP_FOREGROUND"
