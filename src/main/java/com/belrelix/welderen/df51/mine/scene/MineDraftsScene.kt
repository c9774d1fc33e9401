/*
 * Shows the post drafts saved as JSON files in a folder under the app's external files directory,
 * as a two-column staggered grid. Each resume rescans the folder and parses every file on the IO
 * thread. It keeps only the files that parse, then on the main thread stores them in dynamicDrafts
 * and gives the parsed beans to the adapter, so a grid position and a list index name the same
 * draft. Tapping a card opens a publish scene with that file's path. Tapping the child view
 * iv_like asks for confirmation, then deletes the file and removes that position from both lists.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.renvenix.diagnosemodule.utils.NetRequestHelper
import com.belrelix.welderen.basic.dialog.CenterCustomDialog
import com.belrelix.welderen.basic.dialog.OnActionListener
import com.belrelix.welderen.df51.mine.R
import com.belrelix.welderen.df51.mine.bean.SaveCreateDynamicBean
import com.belrelix.welderen.df51.mine.databinding.LayoutDraftsBinding
import com.belrelix.welderen.df51.mine.scene.adapter.MineDraftsAdapter
import com.drake.net.utils.scopeLife
import com.drake.net.utils.withIO
import com.drake.net.utils.withMain
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.base.mvvm.common.DataBindingConfig
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.utils.FileUtils
import com.xiaojinzi.component.anno.SceneAnno
import java.io.File

@SceneAnno("b.bbs_drafts")
class MineDraftsScene : MvvmScene<LayoutDraftsBinding>() {
    lateinit var adapter: MineDraftsAdapter
    /**
     * Indexed the same as the adapter's data once initDrafts finishes, and the click handlers rely
     * on this by reading it by grid position; null when the folder listing returned null.
     */
    var dynamicDrafts: MutableList<File>? = null


    /**
     * Folder the drafts are read from and deleted in.
     */
    private val path: String = "${PathUtils.getExternalAppFilesPath()}/dynamic_draft"
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.layout_drafts)
    }

    override fun getSceneClassName(): String {
        return "MineDraftsScene"
    }

    override fun initData() {
        super.initData()
    }

    override fun initViewModel() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(getString(com.evtavo.baseres.R.string.mine_drafts))
        binding?.run {
            val staggeredGridLayoutManager = StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL
            )
            // With no gap handling, items stay where they were laid out and are not moved to fill
            // uneven columns.
            staggeredGridLayoutManager.gapStrategy =
                StaggeredGridLayoutManager.GAP_HANDLING_NONE

            rvDrafts.setHasFixedSize(true)
            rvDrafts.animation = null
            rvDrafts.layoutManager = staggeredGridLayoutManager
            adapter = MineDraftsAdapter().apply {
                this@MineDraftsScene.adapter = this
            }
            rvDrafts.adapter = adapter
            adapter.setOnItemClickListener { adapter, view, position ->
                openDraftItem(this@MineDraftsScene, adapter, view, position)
            }
            // Without this registration the child click listener below would never fire for the
            // iv_like view.
            adapter.addChildClickViewIds(R.id.iv_like)
            adapter.setOnItemChildClickListener { adapter, view, position ->
                confirmDeleteDraft(this@MineDraftsScene, adapter, view, position)
            }
        }
    }

    private fun initDrafts() {
        val mutableListOf = mutableListOf<SaveCreateDynamicBean>()
        val validFiles = mutableListOf<File>()
        dynamicDrafts = FileUtils.listFilesInDirSortByDes(path)?.toMutableList()
        scopeLife {

            // Drafts are parsed off the main thread, then handed to the adapter on the main thread
            withIO {
                dynamicDrafts?.run {
                    for (file in this) {
                        if (file.exists()) {
                            // A file that can't be read or holds malformed JSON gives null here
                            // instead of ending the loop, so one bad draft hides only itself.
                            var toBeanOrNull: SaveCreateDynamicBean? = runCatching {
                                NetRequestHelper.fromJson(
                                    FileUtils.readFile(file.absolutePath), SaveCreateDynamicBean::class.java
                                )
                            }.getOrNull()
                            if (toBeanOrNull != null) {
                                mutableListOf.add(toBeanOrNull)
                                // Beans and files are added in the same step so their indexes line
                                // up: for files A, B, C with B broken, the beans are [a, c] and
                                // the files are [A, C], so position 1 opens C.
                                validFiles.add(file)
                            }
                        }
                    }
                }
                withMain {
                    // Assigned on the main thread together with setList, the same thread the click
                    // handlers run on.
                    dynamicDrafts = validFiles
                    this@MineDraftsScene.adapter.setList(mutableListOf)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rescanning on each resume shows drafts that were changed or removed in the publish
        // scenes after returning here.
        initDrafts()
    }

    companion object {
        private fun openDraftItem(
            scene: MineDraftsScene, adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) {
            val file = scene.dynamicDrafts?.get(position)
            var readFile = FileUtils.readFile(file?.absolutePath)
            // An empty or unreadable file leaves the user on this screen.
            if (readFile.isNullOrEmpty()) {
                return
            }
            var toBeanOrNull = NetRequestHelper.fromJson(
                readFile, com.example.home_bbs_module.bean.SaveCreateDynamicBean::class.java
            )
            // The bean's rich-editor flag picks which publish scene receives the draft path.
            if (toBeanOrNull.isRichEditor) {
                scene.pushScene("b.bbs_publish_rich_editor", Bundle().apply {
                    putString("draftPath", file?.absolutePath)
                })
            } else {
                scene.pushScene("b.bbs_publish", Bundle().apply {
                    putString("draftPath", file?.absolutePath)
                })
            }
        }

        private fun confirmDeleteDraft(
            scene: MineDraftsScene, adapter: BaseQuickAdapter<*, *>, view: View, position: Int
        ) {
            // Only the iv_like view is handled; other registered child views do nothing.
            when (view.id) {
                R.id.iv_like -> {
                    scene.run {
                        scene.showXpopup(CenterCustomDialog(requireActivity())
                            .setMsg(com.evtavo.baseres.R.string.are_you_sure_to_delete_this_draft)
                            .setCancel(com.evtavo.baseres.R.string.baisc_cancel)
                            .setOk(com.evtavo.baseres.R.string.comfirm)
                            .setOnActionListener(object : OnActionListener() {
                                override fun onOk(v: BasePopupView) {
                                    // The path is read before removeAt, since removing first would
                                    // delete the next draft's file instead.
                                    var absolutePath =
                                        scene.dynamicDrafts?.get(position)?.absolutePath
                                    FileUtils.deleteFile(absolutePath!!)
                                    // Removing the same position from both lists keeps them
                                    // aligned for later taps.
                                    scene.dynamicDrafts?.removeAt(position)
                                    scene.showShortToast(com.evtavo.baseres.R.string.successfully)
                                    adapter.removeAt(position)
                                    // After the last draft is deleted, the empty layout replaces
                                    // the grid.
                                    if (adapter.data.size < 1) {
                                        adapter.setEmptyView(com.evtavo.baisc.R.layout.empty_view)
                                    }
                                    v.dismiss()
                                }
                            }))
                    }
                }
                else -> {}
            }
        }

    }


}
