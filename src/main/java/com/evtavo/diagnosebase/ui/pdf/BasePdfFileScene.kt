/*
 * Shows a PDF file inside a scene and offers a print adapter that passes the same file to the
 * Android print framework. onViewCreated takes the path from the serialized report's PDF_PATH
 * entry, or from the "path" string argument if that is empty. It then loads the file into the
 * layout's PDFView, with the scene itself set as the page change, page error and load listener.
 * MyPrintPdfAdapter is used separately: the framework calls onLayout first, which only checks that
 * the file exists, and then onWrite, which copies the file's bytes unchanged to the print
 * destination.
 */
package com.evtavo.diagnosebase.ui.pdf

import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintDocumentInfo
import android.content.Context
import android.util.Log
import android.view.View
import android.widget.Toast

import com.drake.net.utils.scopeLife
import com.github.barteksc.pdfviewer.PDFView
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.evtavo.baisc.api.thinkfile.enums.ThinkReportKey
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.baisc.extensions.getData
import com.evtavo.tt.diagnosebases.R

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

abstract class BasePdfFileScene :
    BaseScene(),
    OnPageChangeListener, OnPageErrorListener, OnLoadCompleteListener {

    /**
     * Set from the "thinkReport" argument in onViewCreated; stays null when that argument is
     * missing or of another type.
     */
    var thinkReport :ThinkReport? = null

    override fun onPageChanged(page: Int, pageCount: Int) {

    }

    override fun onPageError(page: Int, t: Throwable?) {
        // A page that fails to render only has its stack trace printed; the user sees no message.
        t?.printStackTrace()
    }

    override fun loadComplete(nbPages: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.scopeLife {
            // 1，这里直接获取你传递过来的值
            thinkReport = (arguments?.getSerializable("thinkReport") as? ThinkReport)
            // The report's PDF_PATH wins; e.g. a report without that entry plus a "path" argument
            // of "/sdcard/a.pdf" loads that file.
            var documentFilePath =
                (thinkReport?.getData(ThinkReportKey.PDF_PATH) as String?).orEmpty()
            if (documentFilePath.isEmpty()) {
                documentFilePath = arguments?.getString("path").orEmpty()
            }
            if (documentFilePath.isNotEmpty()) {
                try {
                    Log.e("TAG", "onViewCreated: $documentFilePath")
                    // The subclass layout must contain R.id.pdf_view; otherwise the !! throws, and
                    // the catch below only prints the error.
                    val pdfView = findViewById<PDFView>(R.id.pdf_view)!!

                    // Opens on page index 0, with no gap between pages and annotations drawn;
                    // callbacks come back to this scene.
                    pdfView.fromFile(File(documentFilePath))
                        .defaultPage(0)
                        .onPageChange(this@BasePdfFileScene)
                        .enableAnnotationRendering(true)
                        .onLoad(this@BasePdfFileScene)
                        .spacing(0) // in dp
                        .onPageError(this@BasePdfFileScene)
                        .load()



                } catch (e: Exception) {
                    // handle any errors
                    e.printStackTrace()
                }
            } else {
                // Reached only when neither the report nor the "path" argument gives a non-empty
                // path.
                Toast.makeText(
                    requireSceneContext(),
                    "path is empty",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

    }


    /**
     * Prints an existing PDF by handing its bytes to the framework as they are, with no rendering
     * of its own.
     */
    class MyPrintPdfAdapter(private val context: Context, file: String) :
        PrintDocumentAdapter() {
        private val mFilePath: String = file
        override fun onFinish() {
            super.onFinish()
        }

        override fun onLayout(
            oldAttributes: PrintAttributes?,
            newAttributes: PrintAttributes?,
            cancellationSignal: CancellationSignal,
            callback: LayoutResultCallback,
            extras: Bundle?
        ) {
            //如果取消打印
            if (cancellationSignal.isCanceled) {
                // Cancellation is checked only once, on entry; a cancel that arrives later is not
                // seen here.
                callback.onLayoutCancelled()
                return
            }
            val file = File(mFilePath)
            if (!file.exists()) {
                // A missing file fails the layout, so the framework does not go on to call
                // onWrite.
                callback.onLayoutFailed("文档页数为0") //布局信息回调
            } else {
                // No page count is set, and the document is marked as changed (true) so that the
                // framework asks for a write.
                val info =
                    PrintDocumentInfo.Builder("name")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .build()
                //布局信息回调
                callback.onLayoutFinished(info, true)
            }
        }

        override fun onWrite(
            pages: Array<PageRange>?,
            destination: ParcelFileDescriptor,
            cancellationSignal: CancellationSignal,
            callback: WriteResultCallback
        ) {
            //如果取消打印
            if (cancellationSignal.isCanceled) {
                callback.onWriteCancelled()
                return
            }
            var orgfile: FileInputStream? = null
            var fos: FileOutputStream? = null
            try {
                orgfile = FileInputStream(mFilePath)
                fos = FileOutputStream(destination.fileDescriptor)
                // Copies in 1024-byte chunks; a 2500-byte file is written as 1024, 1024 and 452
                // bytes, and the loop stops when read returns -1.
                val buffer = ByteArray(1_024)
                var length = 0
                while (orgfile.read(buffer).also{ length = it } > 0) {
                    fos.write(buffer, 0, length)
                }
                //完成回调
                callback.onWriteFinished(arrayOf(PageRange.ALL_PAGES))
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception, such as a missing file, fails the write; its message may be null.
                callback.onWriteFailed(e.message)
            } finally {
                // Each stream is closed in its own try, so a failing close on the output still
                // lets the input close.
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                if (orgfile != null) {
                    try {
                        orgfile.close()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
