package com.evtavo.vinscanner.tess

import android.graphics.Bitmap
import com.evtavo.vinscanner.App
import com.googlecode.tesseract.android.TessBaseAPI

/** Reads the text of [bitmap] with Tesseract (English) off the main thread and reports it to [callback]. */
class TesseractThread(private val bitmap: Bitmap?, private val callback: TesseractCallback) : Runnable {
    override fun run() {
        val api = TessBaseAPI()
        try {
            if (bitmap == null || !api.init(App.get().filesDir.absolutePath, "eng")) {
                callback.fail()
                return
            }
            api.setImage(bitmap)
            callback.succeed(api.utF8Text)
        } catch (e: Exception) {
            callback.fail()
        } finally {
            api.end()
        }
    }
}
