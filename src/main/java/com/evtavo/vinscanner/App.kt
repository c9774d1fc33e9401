package com.evtavo.vinscanner

import android.app.Application
import com.blankj.utilcode.util.Utils

/** The VIN scanner's way to the running application. */
class App {
    companion object {
        fun get(): Application = Utils.getApp()
    }
}
