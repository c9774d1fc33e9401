/*
 * Shows a local PDF whose path arrives in the "name" intent extra, using a PDFView with swiping
 * turned off. This activity is the view's load, page-change and draw listener, and each of those
 * only logs. The title comes from the "title" extra or a default report string. A share button
 * sends the same file through the system chooser, using a URI built by getUri.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.content.FileProvider
import com.github.barteksc.pdfviewer.listener.OnDrawListener
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.FragmentPdfViewBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class PdfViewActivity : BaseActivity<FragmentPdfViewBinding, BaseViewModel>(), OnPageChangeListener,
    OnLoadCompleteListener, OnDrawListener {
    /**
     * Holds the path read in initInOnCreate, and the share click reads it later, so sharing and
     * display use the same file.
     */
    var pdfName = ""
    private fun displayFromFile(file: File) {
        // Any exception thrown while setting up the load is printed and swallowed.
        try {
            mBinding.pdfView.fromFile(file)
                .onPageChange(this)
                .onLoad(this)
                .onDraw(this)
                .spacing(100)
                .enableSwipe(false)
                .load()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_pdf_view
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        val intent = intent
        pdfName = intent?.getStringExtra("name").toString()

        // Gives an empty string both when there are no extras and when the key is absent, so one
        // isEmpty check covers both cases.
        val titleExtra = intent?.extras?.getString("title", "") ?: ""
        val title = titleExtra.ifEmpty { getString(com.evtavo.tt.baseres.R.string.report) }
        setTitle(title)

        // Sharing is only offered when no title was passed in
        if (titleExtra.isEmpty()) {
            mBinding.setShowShare(true)
        }

        mBinding.tvShare.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND)
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM,  getUri(File( pdfName )));
            // Lets the app chosen in the chooser read the content URI it is given.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share"));
        }

        val pdfFile = File(pdfName)
        displayFromFile(pdfFile)

    }

    fun getUri(file: File): Uri? {
        val uri: Uri?
        uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, application.packageName, file);
        } else {
            Uri.fromFile(file);
        }
        return uri;
    }


    override fun loadComplete(nbPages: Int) {
        Log.i("lhzh", "loadComplete" + nbPages)
    }

    override fun onLayerDrawn(
        canvas: Canvas?, pageWidth: Float, pageHeight: Float, displayedPage: Int
    ) {
        Log.i("lhzh", "onLayerDrawn" + pageWidth + "-" + pageHeight + "-" + displayedPage)
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        Log.i("lhzh", "onPageChanged")
    }


}
