/*
 * Writes JSON draft files into the app's external "dynamic_draft" folder, opens MineDraftsScene in
 * a bare host and checks the titles its adapter lists. Each test gives the files different
 * modification times so the order can be checked. It then polls the main looper for up to five
 * seconds while the drafts load and destroys the host at the end.
 */
package com.belrelix.welderen.df51.mine.scene

import android.os.Environment
import android.os.Looper
import com.blankj.utilcode.util.PathUtils
import com.bytedance.scene.Scene
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File

class DraftsHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = MineDraftsScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class MineDraftsSceneTest {

    /** M4 drafts: the drafts saved by the publish scenes are listed, newest first. */
    @Test
    fun savedDraftsAreListedNewestFirst() {
        // the drafts folder on mounted storage, as on a phone: this test's own (unmounted, blankj's PathUtils gives "" and
        // the folder was the machine's /dynamic_draft, shared by concurrent runs)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // mkdirs leaves an existing folder as it is, so files from an earlier test may still be
        // there; each test writes its own 1.json and 2.json.
        val dir = File(PathUtils.getExternalAppFilesPath(), "dynamic_draft").apply { mkdirs() }
        File(dir, "1.json").apply {
            writeText("""{"strTitle":"older draft","strContent":"a","topicList":[],"userList":[],"communities":[],"mediaFile":[]}""")
            // 2_000_000 ms is later than 1_000_000 ms, so "newer draft" from 2.json must be listed
            // first.
            setLastModified(1_000_000L)
        }
        File(dir, "2.json").apply {
            writeText("""{"strTitle":"newer draft","strContent":"b","topicList":[],"userList":[],"communities":[],"mediaFile":[]}""")
            setLastModified(2_000_000L)
        }

        val controller = Robolectric.buildActivity(DraftsHost::class.java).setup()
        val host = controller.get()
        val scene = host.navigationScene!!.currentScene as MineDraftsScene
        val end = System.currentTimeMillis() + 5000
        // Loops until both drafts are in or the deadline passes. Idling the main looper runs the
        // posted results, and the sleep gives the loading thread time. If a draft is missing, the
        // assertion reports it instead of the test hanging.
        while (scene.adapter.data.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("newer draft", "older draft"), scene.adapter.data.map { it.strTitle })
        controller.pause().stop().destroy()
    }

    /** An empty draft file (a save cut short) does not hide the drafts beside it. */
    @Test
    fun anEmptyDraftFileLeavesTheOthersListed() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val dir = File(PathUtils.getExternalAppFilesPath(), "dynamic_draft").apply { mkdirs() }
        File(dir, "1.json").apply {
            writeText("""{"strTitle":"kept draft","strContent":"a","topicList":[],"userList":[],"communities":[],"mediaFile":[]}""")
            setLastModified(1_000_000L)
        }
        File(dir, "2.json").apply {
            // Empty text is not a valid draft object, yet this is the newest file here, so it
            // would come first if it were kept.
            writeText("")
            setLastModified(2_000_000L)
        }

        val controller = Robolectric.buildActivity(DraftsHost::class.java).setup()
        val scene = controller.get().navigationScene!!.currentScene as MineDraftsScene
        val end = System.currentTimeMillis() + 5000
        while (scene.adapter.data.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("kept draft"), scene.adapter.data.map { it.strTitle })
        // The scene's file list drops the empty file too, not only the adapter's items.
        assertEquals(listOf("1.json"), scene.dynamicDrafts!!.map { it.name })
        controller.pause().stop().destroy()
    }
}
