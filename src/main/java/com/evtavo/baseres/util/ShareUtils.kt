package com.evtavo.baseres.util

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.evtavo.baseres.R
import java.io.File

object ShareUtils {
    /** Offers a PDF file to the apps that take one, through the app's file provider. */
    @JvmStatic
    fun sharePdf(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("application/pdf")
            .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.packageName, file))
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.mine_share)))
    }
}
