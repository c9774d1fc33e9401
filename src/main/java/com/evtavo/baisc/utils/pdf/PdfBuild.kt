/*
 * Abstract report builder; set the lateinit pdfTool before calling build.
 */
package com.evtavo.baisc.utils.pdf

import com.evtavo.baisc.db.entity.ThinkReport

abstract class PdfBuild {
    lateinit var pdfTool: PdfTool

    abstract suspend fun build(report: ThinkReport):String?
}
