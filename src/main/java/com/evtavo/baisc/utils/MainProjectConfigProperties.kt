package com.evtavo.baisc.utils

import com.blankj.utilcode.util.Utils
import java.util.Properties

/**
 * The product settings of the main project, read once from the asset
 * MainProjectConfig.properties. A missing file or key leaves its default.
 */
class MainProjectConfigProperties private constructor(properties: Properties) {
    /** Where tip popups sit: "center", "left" or "right". */
    val dialogPosition: String = properties.getProperty("dialogPosition", "center")

    /** The language codes offered in the language list, comma-separated. */
    val languages: String = properties.getProperty("languages", "en")

    /** Whether the car list asks the server for the latest software only. */
    val isSupportDownloadLastsoft: Boolean = properties.getProperty("isSupportDownloadLastsoft", "false").toBoolean()

    /** Whether tab groups keep a focus frame on the selected tab. */
    val isNeedFocus: Boolean = properties.getProperty("isNeedFocus", "false").toBoolean()

    /** The serial-number prefix rule of the devices whose DOWNLOAD.bin is encrypted. */
    val match2505: String = properties.getProperty("match2505", "")

    companion object {
        private const val FILE = "MainProjectConfig.properties"

        private val loaded: MainProjectConfigProperties by lazy {
            val properties = Properties()
            runCatching { Utils.getApp().assets.open(FILE).use { properties.load(it) } }
            MainProjectConfigProperties(properties)
        }

        @JvmStatic
        fun getInstance() = loaded
    }
}
