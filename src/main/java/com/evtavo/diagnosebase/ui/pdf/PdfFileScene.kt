/*
 * Gives the base PDF scene its layout, registered under the route "t.pdf_file", and shows the
 * bottom bar with a toolbar titled "PDF". newInstance stores the report under the key that the
 * base scene reads, so the base onViewCreated finds the PDF path there.
 */
package com.evtavo.diagnosebase.ui.pdf

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.evtavo.baisc.config.UserInfoConfig
import com.evtavo.baisc.db.entity.ThinkReport
import com.evtavo.tt.diagnosebases.R
import com.xiaojinzi.component.anno.SceneAnno

@SceneAnno("t.pdf_file")
class PdfFileScene : BasePdfFileScene() {
    companion object {
        /**
         * 新建自己，添加参数
         * */
        fun newInstance(
            thinkReport: ThinkReport
        ) = PdfFileScene().apply {
            // The key must match the "thinkReport" lookup in BasePdfFileScene.onViewCreated.
            arguments = Bundle().apply {
                putSerializable("thinkReport", thinkReport)
            }
        }
    }

    override fun getSceneClassName() = "PdfFileScene"

    override fun isShowBottomBar() = true

    /**
     * The view is inflated without a parent, so the container's layout params are not applied to
     * its root; the annotation silences the lint warning about that.
     */
    @SuppressLint("InflateParams")
    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup,
        savedInstanceState: Bundle?
    ) = inflater.inflate(R.layout.tfile_scene_pdf_file, null, false)


    private lateinit var userConfig: UserInfoConfig
    private var pdfPath = ""
    private var reportId = ""
    var mIsDataNormal = false

    init {
        // Read at construction time, before arguments or views exist.
        userConfig = KeyValueProvider.get(UserInfoConfig::class.java)
    }

    override fun onItemClick(title: String, index: Int) {

        super.onItemClick(title, index)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after the base has started loading the PDF.
        toolbar.setTitle("PDF")
    }


}
