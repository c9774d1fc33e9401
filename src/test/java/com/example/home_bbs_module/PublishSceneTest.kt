package com.example.home_bbs_module

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.blankj.utilcode.util.PathUtils
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.evtavo.home_bbs.R
import com.example.home_bbs_module.adapter.DynamicAdapter
import com.example.home_bbs_module.adapter.GridImageAdapter
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.example.home_bbs_module.widget.SelectCategoryDialog
import com.example.home_bbs_module.widget.YouTubeInsertDialog
import com.belrelix.welderen.hilt.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn.logInAs
import standin.server.LoggedIn.logOut
import standin.server.LoggedIn.waitFor

/** Jobs 2, 5, 6 and 7 from the start: the logged-in user's feed, publishing (and a post the publish code refuses), the detail. */
@RunWith(RobolectricTestRunner::class)
class PublishSceneTest {
    private val server = BackEndStandIn.shared
    private val ann = server.bbs.addUser(1, "Ann")
    private val bob = server.bbs.addUser(2, "Bob")

    init {
        // the drafts, covers and compressed media go to the app's external files: mounted, as on a phone, so they are this
        // test's own (unmounted, blankj's PathUtils gives "" and they landed in the machine's root, shared by every run)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        logInAs(ann)
    }

    /** The hosts this test started: destroyed after it, so their home tabs take no later test's events. */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        logOut()
        // set when a post starts; the feed clears it only when it finds its queue empty
        PublishScene.PUBLISHING = false
        PublishRichEditorScene.PUBLISHING = false
        // the drafts a refused post leaves
        File(PathUtils.getExternalAppFilesPath(), "dynamic_draft").deleteRecursively()
        // the article of the detail's case, the post of the feed's like and author cases
        server.bbs.posts.keys.removeAll(listOf(800_002L, 800_003L))
    }

    /** Taps the shown text as a finger would: the nearest view that takes clicks. */
    private fun tap(activity: Activity, text: String) {
        var v: View? = laidOut(activity).firstOrNull { it is TextView && it.isShown && it.text.toString() == text }
        assertTrue("no \"$text\" on screen", v != null)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun scenes(scene: Scene): Sequence<Scene> = sequence {
        yield(scene)
        if (scene is GroupScene) scene.sceneList.forEach { yieldAll(scenes(it)) }
    }

    /** The forum home's first feed page (remark "0"), the one that takes new posts. */
    private fun feed(activity: MainActivity): DynamicScene = scenes(activity.navigationScene!!.sceneList.first())
        .filterIsInstance<DynamicScene>().first { it.arguments?.getInt("type") == DynamicScene.TYPE_TAB_DYNAMIC && it.arguments?.getString("remark") == "0" }

    private fun titles(feed: DynamicScene) = (feed.binding!!.rv.adapter as DynamicAdapter).data.map { it.title }

    private fun picture(): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "tyres.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The publish button, then "post" in the type sheet. */
    private fun openPublish(activity: MainActivity): PublishScene {
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_publish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.cv_post).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.navigationScene!!.currentScene as PublishScene
    }

    @Test
    fun theForumHomeShowsTheFeedTheBackEndHolds() {
        server.bbs.posts[800_001L] = BbsStandIn.Post(800_001L, bob.id, "Brake pads", "Swapped them today", listOf("https://img/p.jpg"),
            1, emptyList(), emptyList(), emptyList(), 1, System.currentTimeMillis())
        val activity = start()
        waitFor("the feed") { "Brake pads" in titles(feed(activity)) }
        // on the screen: the list fills its page (measured to its content it showed no row)
        waitFor("its row on the screen") {
            laidOut(activity).any { it.id == R.id.tv_title && (it as TextView).text == "Brake pads" && it.getGlobalVisibleRect(Rect()) }
        }
    }

    /** The mistake the publish code checks for: no title. The form stays, its post button usable again. */
    @Test
    fun aPostWithoutATitleIsRefused() {
        val activity = start()
        val form = openPublish(activity).binding!!
        form.etContent.append("New tyres for the winter")
        val posts = server.bbs.posts.size
        form.tvPost.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(com.evtavo.baseres.R.string.please_enter_a_title), ShadowToast.getTextOfLatestToast())
        assertTrue(form.tvPost.isEnabled)
        assertTrue(activity.navigationScene!!.currentScene is PublishScene)
        assertEquals(posts, server.bbs.posts.size)
    }

    @Test
    fun anImagePostWithATopicShowsInTheFeedAndItsDetail() {
        val activity = start()
        val publish = openPublish(activity)
        val form = publish.binding!!

        // the grid's add cell opens the media sheet; its album row opens the system picker, which returns a picture
        laidOut(activity)
        form.rvImg.getChildAt(0).findViewById<View>(R.id.fiv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(activity, activity.resources.getStringArray(com.evtavo.baseres.R.array.media_selection_list_had_video)[0])
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture()))
        waitFor("the picked picture") { publish.mediaAdapter.data.size == 1 }

        // the text with a new topic: "#" from the topic button, its name typed, then the "create" row
        form.etContent.append("New tyres for the winter ")
        form.tvTopics.performClick()
        form.etContent.append("WinterTyres")
        waitFor("the topic rows") {
            laidOut(activity)
            viewsUnder(form.rvTopic).any { it.id == R.id.tv_topic_title && (it as TextView).text == "WinterTyres" }
        }
        tap(activity, "WinterTyres")
        form.etTitle.setText("Winter tyres")
        form.tvPost.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the post in the feed") { "Winter tyres" in titles(feed(activity)) }
        val post = server.bbs.posts.values.last()
        assertEquals("Winter tyres", post.title)
        assertEquals(listOf("WinterTyres"), post.topics)
        assertEquals(1, post.contentUrls.size)

        // its detail, from the feed
        val rv = feed(activity).binding!!.rv
        laidOut(activity)
        var item: View = viewsUnder(rv).first { it.id == R.id.tv_title && (it as TextView).text == "Winter tyres" }
        while (item.parent !== rv) item = item.parent as View
        item.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = activity.navigationScene!!.currentScene as DynamicDetailsScene
        waitFor("the detail") { detail.binding!!.tvTopics.text.toString() == "#WinterTyres" }
        assertEquals("Winter tyres", detail.binding!!.tvTitle.text.toString())
        assertEquals("Ann", detail.binding!!.tvUserName.text.toString())
    }

    /** An article post from the feed opens the article detail: its author, title, topic and the article's HTML. */
    @Test
    fun anArticleFromTheFeedOpensItsDetail() {
        val html = "<p>Snow socks over the <b>Furka</b></p>"
        server.bbs.posts[800_002L] = BbsStandIn.Post(800_002L, bob.id, "Snow socks", html, listOf("https://img/cover.jpg"),
            3, listOf("Winter"), emptyList(), emptyList(), 1, System.currentTimeMillis())
        val activity = start()
        waitFor("the feed") { "Snow socks" in titles(feed(activity)) }
        val rv = feed(activity).binding!!.rv
        laidOut(activity)
        var item: View = viewsUnder(rv).first { it.id == R.id.tv_title && (it as TextView).text == "Snow socks" }
        while (item.parent !== rv) item = item.parent as View
        item.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = (activity.navigationScene!!.currentScene as DynamicRichEditorDetailsScene).binding!!
        // the list's row shows at once; the back end's detail brings the topics
        waitFor("the detail") { detail.tvTopics.text.toString() == "#Winter" }
        assertEquals("Snow socks", detail.tvTitle.text.toString())
        assertEquals("Bob", detail.tvUserName.text.toString())
        assertEquals(html, shadowOf(detail.tvContent).lastLoadDataWithBaseURL.data)
    }

    /** The program from its start with Bob's post [title] (800_003) in its feed, [view] of the post's card tapped. */
    private fun bobsCardTapped(title: String, view: Int): MainActivity {
        server.bbs.posts[800_003L] = BbsStandIn.Post(800_003L, bob.id, title, "Fitted today", listOf("https://img/p.jpg"),
            1, emptyList(), emptyList(), emptyList(), 1, System.currentTimeMillis())
        return start().also { card(it, title).findViewById<View>(view).performClick(); shadowOf(Looper.getMainLooper()).idle() }
    }

    /** The card of the post [title] in the feed, once the feed lists it. */
    private fun card(activity: MainActivity, title: String): View {
        waitFor("the feed") { title in titles(feed(activity)) }
        val rv = feed(activity).binding!!.rv
        laidOut(activity)
        var item: View = viewsUnder(rv).first { it.id == R.id.tv_title && (it as TextView).text == title }
        while (item.parent !== rv) item = item.parent as View
        return item
    }

    /** Ann likes Bob's post from its card in the feed: the card shows the like; her next tap on it opens the sheet
     *  of a given like, where unticking the point ("Free") takes the like back, and the card's count is 0 again. The fresh
     *  post's sheet offers a new like: there, its point unticked, the button only closes it. */
    @Test
    fun aLikeFromTheFeedShowsOnItsCardAndIsTakenBack() {
        val activity = bobsCardTapped("Mud flaps", R.id.ll_like)
        tap(activity, "Free")
        laidOut(activity).first { it.id == R.id.tv_give_award && it.isShown }.performClick()
        card(activity, "Mud flaps").findViewById<View>(R.id.ll_like).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        laidOut(activity).first { it.id == R.id.tv_give_award && it.isShown }.performClick()
        waitFor("the like given") { server.bbs.posts[800_003L]!!.likes[ann.id] == 1 }
        waitFor("the like on the card") { card(activity, "Mud flaps").findViewById<TextView>(R.id.tv_like_number1).text == "1" }

        card(activity, "Mud flaps").findViewById<View>(R.id.ll_like).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(activity, "Free")
        tap(activity, activity.getString(com.evtavo.baseres.R.string.revoke))
        waitFor("the like taken back") { server.bbs.posts[800_003L]!!.likes.isEmpty() &&
            card(activity, "Mud flaps").findViewById<TextView>(R.id.tv_like_number1).text == "0" }
    }

    /** The author's icon and name on a card open the author's page. */
    @Test
    fun theAuthorOnAFeedCardOpensHisPage() {
        val activity = bobsCardTapped("Tow hitch", R.id.ll_bottom)
        val page = activity.navigationScene!!.currentScene as com.belrelix.welderen.df51.mine.scene.MineDynamicScene
        assertEquals(bob.id.toString(), page.arguments!!.getString("userId"))
    }

    /** A post to one of Ann's communities, in a category, mentioning Bob: the sheets list what the back end holds. */
    @Test
    fun aPostToACommunityInACategoryMentioningAUser() {
        val vans = server.bbs.addCommunity("Alpine vans", ann.id)
        try {
            val activity = start()
            val form = openPublish(activity).binding!!
            form.etTitle.setText("Convoy on Saturday")
            form.etContent.append("Who joins? ")
            form.rlSelectCommunity.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            waitFor("the community in its sheet") { laidOut(activity).any { it.id == R.id.tv_name && it.isShown && (it as TextView).text == "Alpine vans" } }
            tap(activity, "Alpine vans")
            assertEquals("Alpine vans", form.tvSelectCommunityName.text.toString())

            // the category sheet: the forum's categories (the forum home's Posts tab loads them) as tags, one chosen, then confirmed
            waitFor("the categories") { TabDynamicScene.DYNAMIC_CATEGORY_LIST.isNotEmpty() }
            form.rlSelectCategory.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            var tag: View = laidOut(activity).first { it.id == R.id.tv_info && it.isShown && (it as TextView).text == "Repair" }
            while (!tag.hasOnClickListeners()) tag = tag.parent as View
            tag.performClick()
            laidOut(activity).first { it.id == R.id.tv_cancel && it.isShown }.performClick()
            shadowOf(Looper.getMainLooper()).idle()

            form.tvAdUser.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            waitFor("Bob in the mention sheet") { laidOut(activity).any { it.id == R.id.tv_user_name && it.isShown && (it as TextView).text == "Bob" } }
            tap(activity, "Bob")
            form.tvPost.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            waitFor("the post on the back end") { server.bbs.posts.values.any { it.title == "Convoy on Saturday" } }
            val post = server.bbs.posts.values.single { it.title == "Convoy on Saturday" }
            assertEquals(listOf(vans.id), post.communityIds)
            assertEquals(listOf(1), post.classifyIds)
            assertEquals(listOf<Any?>(bob.id), post.users.map { it["id"] })
        } finally {
            server.bbs.communities.remove(vans.id)
        }
    }

    /** A post the back end refuses is kept as a draft, and the next post still goes out (the upload queue is free again). */
    @Test
    fun aPostAfterARefusedOneStillGoesOut() {
        val activity = start()
        fun publish(title: String) {
            val form = openPublish(activity).binding!!
            form.etTitle.setText(title)
            form.etContent.append("Fitted today")
            form.tvPost.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        val drafts = File(PathUtils.getExternalAppFilesPath(), "dynamic_draft").also { it.deleteRecursively() }
        // the back end no longer knows Ann's login
        server.bbs.users.remove(ann.id)
        publish("Lost post")
        waitFor("the draft of the refused post") { drafts.listFiles().orEmpty().any { "Lost post" in it.readText() } }
        assertTrue(server.bbs.posts.values.none { it.title == "Lost post" })

        server.bbs.users[ann.id] = ann
        publish("Second go")
        waitFor("the second post on the back end") { server.bbs.posts.values.any { it.title == "Second go" && it.createId == ann.id } }
    }

    /** The article form's category row opens the sheet of the forum's categories. */
    @Test
    fun theArticleFormsCategoryRowOpensTheCategorySheet() {
        val activity = start()
        waitFor("the categories") { TabDynamicScene.DYNAMIC_CATEGORY_LIST.isNotEmpty() }
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_publish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the editor's keyboard listener lays out frame after frame (see the YouTube case): frames only as the clock moves
        ShadowChoreographer.setPaused(true)
        activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.cv_article).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = (activity.navigationScene!!.currentScene as PublishRichEditorScene).binding!!
        form.rlSelectCategory.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(laidOut(activity).any { it is SelectCategoryDialog && it.isShown })
    }

    /** An article from the publish sheet: a title and a YouTube link; it goes out with a cover drawn from its title. */
    @Test
    fun anArticleWithAYouTubeVideoIsPublished() {
        val activity = start()
        activity.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_publish).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the editor's keyboard listener re-sets the style bar's layout params on every layout, which asks for the next
        // frame's layout: a device paces those frames; Robolectric's running choreographer lays out frame after frame
        // within one idle(), which then never returns. Frames come only when the clock moves from here on.
        ShadowChoreographer.setPaused(true)
        activity.window.decorView.findViewById<View>(com.evtavo.baisc.R.id.cv_article).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val form = (activity.navigationScene!!.currentScene as PublishRichEditorScene).binding!!
        form.etTitle.setText("Snow socks")
        // the page reports bold at the caret (its "RE" bridge): the bold button shows it (its pictures were in no res file)
        val page = shadowOf(form.etContent).getJavascriptInterface("RE")
        page.javaClass.getMethod("onState", String::class.java, String::class.java).apply { isAccessible = true }.invoke(page, "", "BOLD")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        assertEquals((activity.getDrawable(R.drawable.bold_) as ColorDrawable).color, (form.buttonBold.drawable as ColorDrawable).color)
        form.buttonListYoutube.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = laidOut(activity).filterIsInstance<YouTubeInsertDialog>().first { it.isShown }
        dialog.findViewById<EditText>(R.id.et_link).setText("https://youtu.be/abcdefghijk")
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        form.tvPost.performClick()

        waitFor("the article on the back end") { server.bbs.posts.values.any { it.title == "Snow socks" } }
        val post = server.bbs.posts.values.single { it.title == "Snow socks" }
        assertEquals(3, post.fileType)
        assertTrue(post.content, "https://www.youtube.com/embed/abcdefghijk" in post.content)
        assertEquals(1, post.contentUrls.size)
        waitFor("the article in the feed") { "Snow socks" in titles(feed(activity)) }
    }

    /** The media grid told of pictures picked together: each new cell, and the add cell gone at the limit (one cell was told). */
    @Test
    fun picturesPickedTogetherAreEachToldToTheGrid() {
        val grid = GridImageAdapter(RuntimeEnvironment.getApplication(), emptyList())
        grid.selectMax = 3
        var told = grid.itemCount
        grid.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { told += itemCount }
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) { told -= itemCount }
        })
        grid.addData(listOf(LocalMedia(), LocalMedia()))
        assertEquals(grid.itemCount, told)
        grid.addData(listOf(LocalMedia()))
        assertEquals(grid.itemCount, told)
    }
}
