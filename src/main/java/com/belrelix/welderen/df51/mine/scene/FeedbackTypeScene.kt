/*
 * Renames leftover ".tmp" diagnostic logs to ".dat" each time the scene initialises, then lets the
 * user pick one of three feedback types before opening the submit scene. The chosen index lives in
 * `type` and changes only through updateSelection, which both the row clicks and the radio buttons
 * call, so the checks and card highlights stay in step. The submit button passes `type` to
 * FeedbackSubmitScene as "logType". A toolbar button, matched by its tag in onCommonClick, opens
 * the feedback history.
 */
package com.belrelix.welderen.df51.mine.scene

import android.graphics.drawable.Drawable
import android.os.Bundle
import com.bytedance.scene.ktx.requireNavigationScene
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.databinding.LayoutFeedbackTypeBinding
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.PathUtils
import com.evtavo.baselib.utils.MLog
import com.evtavo.toolbar.bar.CommonBtn
import java.io.File

class FeedbackTypeScene : MvvmScene<LayoutFeedbackTypeBinding>() {
    override fun getSceneClassName(): String = "FeedbackTypeScene"

    /**
     * Index of the selected row, 0 to 2; initData selects row 0 before any click.
     */
    private var type: Int = 0

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_feedback_type)
    }

    override fun initData() {
        super.initData()
        // Runs before any UI setup, on every initData call.
        renameAllDiagnoseLog()
        // Tag 1015 is the value onCommonClick checks to open the history scene.
        toolbar.addRightBtns(
            CommonBtn(
                imageRes = com.evtavo.baseres.R.drawable.ic_recording,
                tag = 1015
            )
        )
        toolbar.setTitle(resources.getString(com.evtavo.diagnosebase.R.string.feedback))
        binding?.run {
            // Both drawables are loaded once and shared by every listener below; updateSelection
            // accepts null for either.
            val selectedDrawable =
                requireSceneContext().getDrawable(com.evtavo.baseres.R.drawable.shape_feedback_type)
            val defaultDrawable =
                requireSceneContext().getDrawable(com.evtavo.baseres.R.drawable.shape_home_bg_card)
            // Highlights the first row so the screen matches the initial `type` of 0.
            updateSelection(selectedDrawable, defaultDrawable, 0)
            rlType1.setOnClickListener { updateSelection(selectedDrawable, defaultDrawable, 0) }
            rlType2.setOnClickListener { updateSelection(selectedDrawable, defaultDrawable, 1) }
            rlType3.setOnClickListener { updateSelection(selectedDrawable, defaultDrawable, 2) }
            // A row click that checks a button re-enters updateSelection once with the same index.
            // Unchecked events are ignored, so clearing the other buttons triggers nothing.
            rb1.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    updateSelection(selectedDrawable, defaultDrawable, 0)
                }
            }
            rb2.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    updateSelection(selectedDrawable, defaultDrawable, 1)
                }
            }
            rb3.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    updateSelection(selectedDrawable, defaultDrawable, 2)
                }
            }
            // Sends the current index, so picking the third row sends logType 2.
            tvFeedback.setOnClickListener {
                val bundle = Bundle().apply {
                    putInt("logType", type)
                }
                val sceneNvgt = requireNavigationScene()
                sceneNvgt.push(FeedbackSubmitScene::class.java, bundle)
            }
        }
    }

    private fun updateSelection(
        selected: Drawable?,
        default: Drawable?,
        select: Int
    ) {
        // Assigned first so the comparisons below use the new index.
        type = select
        binding?.run {
            this.rb1.isChecked = type == 0
            this.rb2.isChecked = type == 1
            this.rb3.isChecked = type == 2
            // Exactly one row gets the selected drawable; the other two get the default.
            rlType1.background = if (type == 0) selected else default
            rlType2.background = if (type == 1) selected else default
            rlType3.background = if (type == 2) selected else default
        }
    }

    override fun onCommonClick(res: Int, btn: CommonBtn) {
        // Only the history button is handled here; every other button falls through to super.
        if (btn.tag == 1015) {
            logEvent("fb_history_click")
            requireNavigationScene().push(FeedBackHistoryScene::class.java)
            return
        }
        super.onCommonClick(res, btn)
    }

    override fun initViewModel() {

    }

    /**
     * Lists the files ending in ".tmp" in log path 0 and renames each to the same path with ".dat"
     * as its extension, logging success or failure. It does nothing if the directory is missing.
     */
    fun renameAllDiagnoseLog() {
        val filepath: String = PathUtils.getLogsPath(0)
        MLog.e("执行更名操作 路径" + filepath)
        var file: File = File(filepath);
        if (file.exists() && file.isDirectory) {
            // only the unfinished ".tmp" logs are renamed
            var files = file.listFiles { _, name -> name!!.endsWith(".tmp") };
            for (index in files.indices) {
                var oldName = ""
                files[index]?.let {
                    MLog.e("执行更名操作 fileName" + it.name)
                    oldName = it.absolutePath
                    // Only the last extension is cut, so "/logs/a.b.tmp" becomes "/logs/a.b.dat".
                    // The ".tmp" filter guarantees a dot is present.
                    val newName: String =
                        oldName.substring(0, oldName.lastIndexOf(".")) + ".dat"
                    // On failure the file keeps its ".tmp" name, so the next call tries it again.
                    if (it.renameTo(File(newName))) {
                        val nsg: String = java.lang.String.format(
                            "文件名变更成功  原名：%1\$s 更改后文件名：%2\$s",
                            oldName,
                            newName
                        )
                        MLog.e(nsg)
                    } else {
                        val nsg: String = java.lang.String.format(
                            "文件名变更失败  原名：%1\$s 更改后文件名：%2\$s",
                            oldName,
                            newName
                        )
                        MLog.e(nsg)
                    }

                }

                // The File object still holds the old name even after a successful rename.
                MLog.e("执行更名操作 原名称" + files[index].name)
            }
        }
    }
}
