package com.evtavo.diagserver.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.group.GroupScene
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.diagnosebase.ui.adapter.MineDownloadAdapter
import com.lzy.okgo.model.Progress
import com.lzy.okserver.DownloadManagerEx
import com.lzy.okserver.download.DownloadListener
import java.io.File

/**
 * Route "d.download" (ROUTER_DIAG_DOWNLOADSOFT), pushed by DiagnoseCreate and DiagEnterLogic when the package to
 * diagnose ("pid") is not downloaded, after the user agreed to download it. Written from those callers: the package's
 * row (MineDownloadAdapter: price or renewal for an unpaid or expired one) and, for a bought one, its download; the push
 * result is 1 once it is unpacked (the scene closes), 0 when the user leaves before.
 */
class DownloadSoftScene : GroupScene() {
    private lateinit var list: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): ViewGroup =
        FrameLayout(requireSceneContext()).apply {
            list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
            addView(list)
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireNavigationScene().setResult(this, 0)
        val soft = CarIconUtils.getInstance().diagGetCarBySoftId(requireArguments().getString("pid", "")) ?: return
        val adapter = MineDownloadAdapter(false, requireSceneContext(), this) {}
        list.adapter = adapter
        if (soft.isPurchased != "0" && !CarIconUtils.getInstance().carIsExpired(soft)) {
            DownloadManagerEx.downSoft(soft, unpacked)
        }
        adapter.models = listOf(soft)
    }

    private val unpacked = object : DownloadListener("d.download") {
        override fun onStart(progress: Progress) {}
        override fun onProgress(progress: Progress) {}
        override fun onError(progress: Progress) {}
        override fun onFinish(t: File?, progress: Progress) {}
        override fun onRemove(progress: Progress) {}
        override fun startUnZip(progress: Progress) {}
        override fun zipFail(progress: Progress) {}
        override fun startProgress(progress: Progress, step: Int, total: Int) {}

        override fun zipFinish(progress: Progress) {
            val navigation = navigationScene ?: return
            navigation.setResult(this@DownloadSoftScene, 1)
            navigation.pop()
        }
    }
}
