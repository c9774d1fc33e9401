/*
 * Shows a PDF file whose path comes from the scene's arguments and lets the user share it through
 * the system chooser. initArguments stores the path, initData adds a share button to the toolbar
 * and loads that file into pdfView, and onCommonClick reacts to toolbar buttons by tag. Both
 * loading and sharing read the same path field, so it must be set by initArguments before initData
 * runs.
 */
package com.evtavo.baisc.x5web

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.core.content.FileProvider
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.evtavo.baisc.R
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.databinding.LayoutPreviewPdfBinding
import com.evtavo.toolbar.bar.CommonBtn
import com.xiaojinzi.component.Component
import java.io.File

class PreviewPdfScene : MvvmScene<LayoutPreviewPdfBinding>() {
    /**
     * File path read from the "path" argument, shared by the viewer and the share action.
     */
    private var path = ""
    override fun getSceneClassName(): String {
        return "PreviewPdfScene"
    }

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(
            R.layout.layout_preview_pdf
        )
    }

    override fun initData() {
        super.initData()
        // The tag 1013 is what onCommonClick matches to start sharing.
        toolbar.addRightBtns(
            CommonBtn(
                imageRes = com.evtavo.baseres.R.drawable.ic_share,
                tag = 1013
            )
        )
        binding?.apply {
            // Pages are scaled to the view width one by one, and scrolling does not snap to page
            // edges.
            pdfView.fromFile(File(path))
                .pageFitPolicy(FitPolicy.WIDTH)
                .fitEachPage(true)
                .pageSnap(false)
                .load()
        }
    }

    override fun initViewModel() {
    }

    override fun initArguments(bundle: Bundle) {
        super.initArguments(bundle)
        // A missing "path" key leaves an empty path rather than null.
        path = bundle.getString("path") ?: ""
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        when (btn.tag) {
            // toolbar back button
            1000 -> {
                onToolbarBack()
            }

            // share button added in initData
            1013 -> {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "application/pdf"
                shareIntent.putExtra(Intent.EXTRA_STREAM, getUri(File(path)))
                // Lets the receiving app read the content URI without holding storage permission.
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                requireActivity().startActivity(
                    Intent.createChooser(shareIntent, getString(com.evtavo.baseres.R.string.mine_share))
                )
            }
        }
    }

    fun getUri(file: File): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(
                requireActivity(),
                Component.getApplication().packageName,
                file
            )
        } else {
            Uri.fromFile(file)
        }
    }
}
