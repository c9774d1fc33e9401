/*
 * Robolectric tests that open forum screens in ForumSceneHost against one shared in-process back
 * end (server) and check both the views and the back end's records. Each test first seeds users,
 * posts, comments, follows, topics or mall goods in that back end. It then logs a user in and
 * opens a scene with the post id in the "id" extra. It waits with waitFor until the loaded data
 * shows, then finds views by id or text in the laid-out window and taps them with click. Sheets
 * and dialogs are not part of a scene's binding, so they are looked up again after every click
 * that opens one.
 */
package com.example.home_bbs_module

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baisc.BaseApplication
import com.evtavo.baisc.http.url.MALL_DETAILS
import com.evtavo.baisc.x5web.X5WebScene
import com.evtavo.home_bbs.R
import com.example.home_bbs_module.adapter.CommentsAdapter
import com.example.home_bbs_module.adapter.ShareDialogAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowToast
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn.logInAs
import standin.server.LoggedIn.logOut
import standin.server.LoggedIn.waitFor
import unnamed.SearchHotTagDetailsScene

/** The post details (image and video), the followers and comments inbox and the hot topics, each opened as the forum opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ForumScenesTest {
    /**
     * JUnit builds a new instance for each test, so these two users are added again before every
     * test; the back end object itself is shared, which is why tearDown removes what tests leave
     * in it.
     */
    private val server = BackEndStandIn.shared
    private val ann = server.bbs.addUser(1, "Ann")
    private val bob = server.bbs.addUser(2, "Bob")

    @After
    fun tearDown() {
        logOut()
        // Drops every follow row from or to either user, so a follow made in one test cannot show
        // as an existing follower in the next.
        server.bbs.follows.removeIf { it.from in listOf(ann.id, bob.id) || it.to in listOf(ann.id, bob.id) }
        // the products the posts link
        server.mall.clear()
    }

    /**
     * performClick runs the listener at once, but what it posts to the main looper (dialogs,
     * sheets, scene pushes) runs only when the looper is idled; without the idle the next laidOut
     * lookup would not find the view just opened.
     */
    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** [post]'s video detail opened, once its [author] shows ([before] then), with its share sheet: the host and its tools. */
    private fun videoShareSheet(post: BbsStandIn.Post, author: String, before: () -> Unit = {}): Pair<com.evtavo.baisc.base.core.scene.BaseSceneActivity, RecyclerView> {
        // The scene reads the post from the "id" extra, which ForumSceneHost hands to its first
        // scene as arguments.
        val host = ForumSceneHost.open(DynamicVideoDetailsScene::class.java, Intent().putExtra("id", post.id))
        val detail = (host.navigationScene!!.currentScene as DynamicVideoDetailsScene).binding!!
        // The share tap waits for this, so the sheet opens on a post that has finished loading.
        waitFor("the post") { detail.tvUserName.text.toString() == author }
        // Runs after the post has loaded but before the share tap, so a caller can let a later
        // request answer first.
        before()
        click(detail.ivShare)
        // The sheet exists only after the click's idle; this layout pass finds its tools list.
        val tools = laidOut(host).filterIsInstance<RecyclerView>().first { it.id == R.id.rv_tools }
        // A second pass lays out the tools list found above, so its rows exist before the caller
        // searches them.
        laidOut(host)
        return host to tools
    }

    /**
     * Stores the post in the back end's map under its id, replacing any post already there, and
     * returns it so tests can read its likes and shares as they change.
     */
    private fun annsPost(id: Long, title: String, topics: List<String> = emptyList()): BbsStandIn.Post =
        BbsStandIn.Post(id, ann.id, title, "Fitted them today", listOf("https://img/p.jpg"), 1, topics, emptyList(), emptyList(),
            1, System.currentTimeMillis()).also { server.bbs.posts[id] = it }

    /** Jobs 3 and 5: Bob opens Ann's image post, comments on it and likes it with a point. */
    @Test
    fun aCommentAndALikeFromThePostsDetail() {
        val post = annsPost(700_001L, "Roof box")
        logInAs(bob)
        // Opens the image detail directly as the home scene, with the seeded post's id.
        val host = ForumSceneHost.open(DynamicDetailsScene::class.java, Intent().putExtra("id", post.id))
        val detail = (host.navigationScene!!.currentScene as DynamicDetailsScene).binding!!
        // The title shows only once the detail request has answered; before that the bottom bar
        // would act on no loaded post.
        waitFor("the post") { detail.tvTitle.text.toString() == "Roof box" }
        assertEquals("Ann", detail.tvUserName.text.toString())

        click(detail.tvSaySomethingBottom)
        // The input opened by the tap is not in the scene's binding, so it is found in the window
        // laid out after the click.
        laidOut(host).filterIsInstance<EditText>().first { it.id == R.id.et_input }.setText("Which brand?")
        click(laidOut(host).first { it.id == R.id.tv_send })
        // The count changing from empty to "1" shows the detail reloaded after the send; the next
        // line checks the record itself.
        waitFor("the comment") { detail.tvCommentCount.text.toString() == "1" }
        assertTrue(server.bbs.comments.values.any { it.newsFeedId == post.id && it.userId == bob.id && it.content == "Which brand?" })

        // the like sheet opens with one point chosen
        click(detail.llLike)
        // isShown keeps the match to the like sheet now on screen.
        click(laidOut(host).first { it.id == R.id.tv_give_award && it.isShown })
        waitFor("the like") { detail.tvLikeCount.text.toString() == "1" }
        // likes maps a user id to the points given, so one default point gives 1 here.
        assertEquals(1, post.likes[bob.id])
    }

    /** Ann opens her image post: Bob's comment is listed under it; she replies from its row, then deletes her
     *  reply from its menu. */
    @Test
    fun annRepliesToAndDeletesACommentOnHerImagePost() {
        val post = annsPost(700_014L, "Roof tent")
        val comment = BbsStandIn.Comment(700_015L, post.id, 0, bob.id, "How heavy is it?", "", 0, System.currentTimeMillis())
            .also { server.bbs.comments[it.id] = it }
        logInAs(ann)
        val host = ForumSceneHost.open(DynamicDetailsScene::class.java, Intent().putExtra("id", post.id))
        val detail = (host.navigationScene!!.currentScene as DynamicDetailsScene).binding!!
        // Finds the visible content text containing the given string and climbs its parents until
        // the parent is the detail's list, returning that list row so its own reply button can be
        // reached; containment rather than equality lets extra text around the comment still
        // match.
        fun row(text: String): View? = laidOut(host).firstOrNull { it.id == R.id.tv_content && it.isShown && text in (it as TextView).text.toString() }
            ?.let { var r: View = it; while (r.parent !== detail.rv) r = r.parent as View; r }
        // Rows exist only after the comments load and a layout pass, so this polls until the
        // comment's row appears.
        waitFor("Bob's comment") { row("How heavy is it?") != null }

        // The reply button inside this row ties the reply to this comment and no other.
        click(row("How heavy is it?")!!.findViewById(R.id.tv_reply))
        laidOut(host).filterIsInstance<EditText>().first { it.id == R.id.et_input && it.isShown }.setText("About 45 kg")
        click(laidOut(host).first { it.id == R.id.tv_send && it.isShown })
        waitFor("the reply under it") { row("About 45 kg") != null }
        // parentId equal to the seeded comment's id proves the new record is a reply to it.
        assertTrue(server.bbs.comments.values.any { it.parentId == comment.id && it.userId == ann.id })

        // A long press has no click helper, so the looper is idled by hand to show the menu.
        row("About 45 kg")!!.performLongClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The Delete label may sit inside a clickable container, so the loop climbs to the nearest
        // ancestor with a click listener.
        var item: View = laidOut(host).first { it is TextView && it.isShown && it.text == "Delete" }
        while (!item.hasOnClickListeners()) item = item.parent as View
        click(item)
        // Deleting asks for confirmation first; the confirm label comes from the shared base
        // resources.
        click(laidOut(host).first { it is TextView && it.isShown && it.text == host.getString(com.evtavo.baseres.R.string.comfirm) })
        // Waits for both the back end record and the list row to be gone, so the list is known to
        // have refreshed.
        waitFor("the reply gone") { server.bbs.comments.values.none { it.parentId == comment.id } && row("About 45 kg") == null }
    }

    /** Bob takes back his like of Ann's image post from its like sheet (the point unticked). */
    @Test
    fun aLikeTakenBackFromAnImagePostsDetail() {
        // Seeds a one-point like, so the sheet opens with that like already given and the "Free"
        // row takes it back.
        val post = annsPost(700_016L, "Awning").also { it.likes[bob.id] = 1 }
        logInAs(bob)
        val host = ForumSceneHost.open(DynamicDetailsScene::class.java, Intent().putExtra("id", post.id))
        val detail = (host.navigationScene!!.currentScene as DynamicDetailsScene).binding!!
        // The count of 1 comes from the seeded like, proving the detail read it before the sheet
        // opens.
        waitFor("the post") { detail.tvLikeCount.text.toString() == "1" }
        giveFromTheLikeSheet(host, detail.llLike, "Free")
        waitFor("the like taken back") { post.likes.isEmpty() && detail.tvLikeCount.text.toString() == "0" }
    }

    /** Bob likes Ann's image post with 4 points from its detail: the detail counts the 4 points, and so does the
     *  detail opened again (the back end's count). */
    @Test
    fun aFourPointLikeCountsItsPointsOnThePostsDetail() {
        val post = annsPost(700_030L, "Snow chains")
        logInAs(bob)
        // Each call builds a new host and detail, so the second one reads the like count from the
        // back end rather than from the first detail's state.
        fun open() = ForumSceneHost.open(DynamicDetailsScene::class.java, Intent().putExtra("id", post.id))
            .let { it to (it.navigationScene!!.currentScene as DynamicDetailsScene).binding!! }
        val (host, detail) = open()
        waitFor("the post") { detail.tvTitle.text.toString() == "Snow chains" }
        giveFromTheLikeSheet(host, detail.llLike, "X40")
        // The row labelled "X40" is expected to record 4 points: the back end holds 4 for the user
        // and the count reads "4".
        waitFor("the like") { post.likes[bob.id] == 4 && detail.tvLikeCount.text.toString() == "4" }
        val again = open().second
        waitFor("the post opened again") { again.tvTitle.text.toString() == "Snow chains" }
        assertEquals("4", again.tvLikeCount.text.toString())
    }

    /** Bob, who follows Ann, taps Following on her image post: asked first, he unfollows her. */
    @Test
    fun bobUnfollowsAnnFromHerImagePostsDetail() {
        val post = annsPost(700_031L, "Tow bar")
        // The follow is seeded in the user's own set, so the detail opens showing Following.
        bob.follows += ann.id
        logInAs(bob)
        val host = ForumSceneHost.open(DynamicDetailsScene::class.java, Intent().putExtra("id", post.id))
        val detail = (host.navigationScene!!.currentScene as DynamicDetailsScene).binding!!
        waitFor("the post") { detail.tvFollow.text.toString() == host.getString(com.evtavo.baseres.R.string.following) }
        click(detail.tvFollow)
        // The unfollow is asked for first; only tapping the dialog's ok button sends it.
        click(laidOut(host).first { it.id == com.evtavo.baisc.R.id.ok && it.isShown })
        waitFor("the unfollow") { detail.tvFollow.text.toString() == host.getString(com.evtavo.baseres.R.string.follow) }
        assertTrue(ann.id !in bob.follows)
    }

    /** The like sheet that [like] opens: its points row showing [points] ticked (or unticked), then given. */
    private fun giveFromTheLikeSheet(host: android.app.Activity, like: View, points: String) {
        click(like)
        // Finds the visible points label, then climbs to the row that is a direct child of the
        // sheet's list, since that row is what takes the tap.
        var row: View = laidOut(host).first { it is TextView && it.isShown && it.text == points }
        while (row.parent !is RecyclerView) row = row.parent as View
        click(row)
        // Ticking a row alone sends nothing; the give button sends the chosen points.
        click(laidOut(host).first { it.id == R.id.tv_give_award && it.isShown })
    }

    /** Bob opens Ann's video post, follows her from it and comments from its bottom bar. */
    @Test
    fun aFollowAndACommentFromAVideoPost() {
        // A video post carries two URLs, a picture and the video, where annsPost's image post
        // carries one.
        val post = BbsStandIn.Post(700_007L, ann.id, "Wading test", "Through the ford", listOf("https://img/v.jpg", "https://img/v.mp4"),
            2, emptyList(), emptyList(), emptyList(), 1, System.currentTimeMillis()).also { server.bbs.posts[it.id] = it }
        logInAs(bob)
        val host = ForumSceneHost.open(DynamicVideoDetailsScene::class.java, Intent().putExtra("id", post.id))
        val detail = (host.navigationScene!!.currentScene as DynamicVideoDetailsScene).binding!!
        waitFor("the post") { detail.tvUserName.text.toString() == "Ann" }
        // startsWith, because the content shows title and text joined by a space and may carry
        // more after them.
        assertTrue(detail.tvContent.text.startsWith("Wading test Through the ford"))

        // Checked before the tap, so the later Following label can only come from this follow.
        assertEquals(host.getString(com.evtavo.baseres.R.string.follow), detail.tvFollow.text.toString())
        click(detail.tvFollow)
        waitFor("the follow") { detail.tvFollow.text.toString() == host.getString(com.evtavo.baseres.R.string.following) }
        assertTrue(ann.id in bob.follows)

        click(detail.tvSaySomethingBottom)
        laidOut(host).filterIsInstance<EditText>().first { it.id == R.id.et_input }.setText("How deep was it?")
        click(laidOut(host).first { it.id == R.id.tv_send })
        waitFor("the comment") { server.bbs.comments.values.any { it.newsFeedId == post.id && it.userId == bob.id && it.content == "How deep was it?" } }
    }

    /** Ann opens her video post's comments: Bob's comment is listed; she replies to it there and the reply shows under it. */
    @Test
    fun aReplyFromAVideoPostsComments() {
        val post = BbsStandIn.Post(700_010L, ann.id, "River crossing", "Knee deep", listOf("https://img/v.jpg", "https://img/v.mp4"),
            2, emptyList(), emptyList(), emptyList(), 1, System.currentTimeMillis()).also { server.bbs.posts[it.id] = it }
        val comment = BbsStandIn.Comment(700_011L, post.id, 0, bob.id, "How deep was it?", "", 0, System.currentTimeMillis())
            .also { server.bbs.comments[it.id] = it }
        logInAs(ann)
        val host = ForumSceneHost.open(DynamicVideoDetailsScene::class.java, Intent().putExtra("id", post.id))
        val detail = (host.navigationScene!!.currentScene as DynamicVideoDetailsScene).binding!!
        waitFor("the post") { detail.tvUserName.text.toString() == "Ann" }

        click(detail.llComment)
        // Other lists share the id rv, so the adapter type picks the comments sheet.
        val sheet = laidOut(host).filterIsInstance<RecyclerView>().first { it.id == R.id.rv && it.adapter is CommentsAdapter }
        // Each call lays the window out again before searching only the sheet, so a reply row
        // added since the last pass is found.
        fun row(text: String): View? = viewsUnder(sheet.also { laidOut(host) })
            .firstOrNull { it.id == R.id.tv_content && it.isShown && text in (it as TextView).text.toString() }
            ?.let { var r: View = it; while (r.parent !== sheet) r = r.parent as View; r }
        // The sheet loads its comments after it opens, so this polls until the seeded comment's
        // row shows.
        waitFor("Bob's comment") { row("How deep was it?") != null }
        click(row("How deep was it?")!!.findViewById(R.id.tv_reply))
        laidOut(host).filterIsInstance<EditText>().first { it.id == R.id.et_input && it.isShown }.setText("To the knees")
        click(laidOut(host).first { it.id == R.id.tv_send && it.isShown })
        waitFor("the reply") { server.bbs.comments.values.any { it.parentId == comment.id && it.userId == ann.id && it.content == "To the knees" } }
        waitFor("the reply in the sheet") { row("To the knees") != null }
        // The reply's row comes after its comment's row in the sheet, as the docstring says it
        // shows under it.
        assertTrue(sheet.indexOfChild(row("To the knees")) > sheet.indexOfChild(row("How deep was it?")))
    }

    /** Bob shares Ann's video post to a chat app from its share sheet; the post counts the share. */
    @Test
    fun aShareFromAPostsShareSheetCountsOnThePost() {
        val post = BbsStandIn.Post(700_009L, ann.id, "Hill start", "On gravel", listOf("https://img/v.jpg", "https://img/v.mp4"),
            2, emptyList(), emptyList(), emptyList(), 1, System.currentTimeMillis()).also { server.bbs.posts[it.id] = it }
        // a chat app on the phone that takes shared text (one of the apps the sheet offers)
        val chat = ComponentName("org.telegram.messenger", "org.telegram.ui.LaunchActivity")
        // Registers an activity answering ACTION_SEND with plain text, so the share sheet has an
        // app to offer; the test expects it in the sheet's first row.
        val packages = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        packages.addActivityIfNotPresent(chat)
        packages.addIntentFilterForActivity(chat, IntentFilter(Intent.ACTION_SEND).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataType("text/plain") })
        logInAs(bob)
        val host = ForumSceneHost.open(DynamicVideoDetailsScene::class.java, Intent().putExtra("id", post.id))
        val detail = (host.navigationScene!!.currentScene as DynamicVideoDetailsScene).binding!!
        waitFor("the post") { detail.tvUserName.text.toString() == "Ann" }

        click(detail.ivShare)
        val apps = laidOut(host).filterIsInstance<RecyclerView>().first { it.id == R.id.rv && it.adapter is ShareDialogAdapter }
        laidOut(host)
        // The rows exist only after the layout pass above.
        click(apps.getChildAt(0))
        // The intent the row's tap started; Robolectric records it instead of launching another
        // app.
        val sent = shadowOf(host).nextStartedActivity
        assertEquals(chat, sent.component)
        // The shared text is expected to carry the sharer's name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Bob"))
        waitFor("the share counted") { post.shares == 1 }
    }

    /** The products Ann's video post links show under it; the sheet lists them and one opens its mall page. */
    @Test
    fun theProductsAVideoPostLinksOpenFromItsDetail() {
        // addGoods returns goods with ids, which the post links through goodsIds.
        val box = server.mall.addGoods("Roof box", 0, 120.0)
        val rack = server.mall.addGoods("Roof rack", 0, 80.0)
        val post = BbsStandIn.Post(700_013L, ann.id, "Packed up", "For the Alps", listOf("https://img/v.jpg", "https://img/v.mp4"),
            2, emptyList(), emptyList(), emptyList(), 1, System.currentTimeMillis(), goodsIds = listOf(box.id, rack.id))
            .also { server.bbs.posts[it.id] = it }
        logInAs(bob)
        val host = ForumSceneHost.open(DynamicVideoDetailsScene::class.java, Intent().putExtra("id", post.id))
        val detail = (host.navigationScene!!.currentScene as DynamicVideoDetailsScene).binding!!
        waitFor("the products strip") { detail.llGoods!!.visibility == View.VISIBLE }
        // The strip's text is he_mentioned formatted with "2", the number of goods the post links.
        assertEquals(host.getString(com.evtavo.baseres.R.string.he_mentioned, "2"), detail.tvGoodsCount!!.text.toString())

        click(detail.llGoods!!)
        // isShown picks the products sheet among lists sharing the id rv.
        val sheet = laidOut(host).filterIsInstance<RecyclerView>().first { it.id == R.id.rv && it.isShown }
        laidOut(host)
        val row = viewsUnder(sheet).first { it.parent === sheet && it.findViewById<TextView>(R.id.tv_name).text == "Roof rack" }
        // The price is the Double 80.0 as text, giving "80.0".
        assertEquals("80.0", row.findViewById<TextView>(R.id.tv_price).text.toString())
        click(row)
        val web = host.navigationScene!!.currentScene as X5WebScene
        // The tap pushes the web scene with the mall detail URL followed by the chosen goods' id;
        // startsWith allows further parameters after it.
        assertTrue(web.arguments!!.getString("bundle_key_url")!!.startsWith("$MALL_DETAILS&goodsId=${rack.id}"))
    }

    /** Ann edits the title of her video post from its share sheet; the back end keeps the post's video and the
     *  product it links, which the form lists. */
    @Test
    fun annEditsHerVideoPostFromItsShareSheet() {
        // Marks external storage as mounted for the edit flow's video folder.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the phone's storage (the edit's video folder)
        val rack = server.mall.addGoods("Roof rack", 0, 80.0)
        val post = BbsStandIn.Post(700_010L, ann.id, "Hill start", "On gravel", listOf("https://img/v.jpg", "https://img/v.mp4"),
            2, emptyList(), emptyList(), emptyList(), 1, System.currentTimeMillis(), goodsIds = listOf(rack.id))
            .also { server.bbs.posts[it.id] = it }
        logInAs(ann)
        val (host, tools) = videoShareSheet(post, "Ann")
        // Picks the tools row, a direct child of the list, that holds the edit label.
        click(viewsUnder(tools).first { row -> row.parent === tools &&
            viewsUnder(row).any { it is TextView && it.text == host.getString(com.evtavo.baseres.R.string.edit) } })
        // Edit pushes the publish scene, which opens filled from the post.
        val form = (host.navigationScene!!.currentScene as PublishForEditeScene).binding!!
        assertEquals("Hill start", form.etTitle.text.toString())
        // The related goods list has rows only after a layout pass.
        laidOut(host)
        assertTrue(viewsUnder(form.rvRelatedGoods).any { it.id == R.id.tv_product_name && it.isShown && (it as TextView).text == "Roof rack" })
        form.etTitle.setText("Hill start on gravel")
        click(form.tvPost)
        waitFor("the edit on the back end") { server.bbs.posts[post.id]!!.title == "Hill start on gravel" }
        // The edit must keep the post's picture and video URLs and its linked goods unchanged.
        assertEquals(post.contentUrls, server.bbs.posts[post.id]!!.contentUrls)
        assertEquals(listOf(rack.id), server.bbs.posts[post.id]!!.goodsIds)
    }

    /** Ann edits her image post from its detail's share sheet; saved, the detail shows the new title and text. */
    @Test
    fun annEditsHerImagePostFromItsDetail() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the phone's storage (the edit's media folder)
        val post = annsPost(700_032L, "Mud flaps")
        logInAs(ann)
        val host = ForumSceneHost.open(DynamicDetailsScene::class.java, Intent().putExtra("id", post.id))
        val detail = (host.navigationScene!!.currentScene as DynamicDetailsScene).binding!!
        waitFor("the post") { detail.tvTitle.text.toString() == "Mud flaps" }
        click(detail.ivShare)
        val tools = laidOut(host).filterIsInstance<RecyclerView>().first { it.id == R.id.rv_tools }
        // The also lays the window out after the tools list is found, so its rows exist before the
        // search.
        click(viewsUnder(tools.also { laidOut(host) }).first { row -> row.parent === tools &&
            viewsUnder(row).any { it is TextView && it.text == host.getString(com.evtavo.baseres.R.string.edit) } })
        val form = (host.navigationScene!!.currentScene as PublishForEditeScene).binding!!
        form.etTitle.setText("Mud flaps fitted")
        form.etContent.setText("Rear ones too")
        click(form.tvPost)
        // Saving returns to the detail, and the binding read before the edit shows the new title
        // and text.
        waitFor("the detail again, edited") { host.navigationScene!!.currentScene is DynamicDetailsScene &&
            detail.tvTitle.text.toString() == "Mud flaps fitted" && detail.tvContent.text.toString() == "Rear ones too" }
    }

    /** Ann edits the title of her video post in a community; the post stays in the community. */
    @Test
    fun anEditedPostStaysInItsCommunity() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        // The community is created with the author's id and its id is put in the post's community
        // list.
        val club = server.bbs.addCommunity("Hill club", ann.id)
        val post = BbsStandIn.Post(700_040L, ann.id, "Hill start", "On gravel", listOf("https://img/v.jpg", "https://img/v.mp4"),
            2, emptyList(), listOf(club.id), emptyList(), 1, System.currentTimeMillis()).also { server.bbs.posts[it.id] = it }
        logInAs(ann)
        val (host, tools) = videoShareSheet(post, "Ann")
        click(viewsUnder(tools).first { row -> row.parent === tools &&
            viewsUnder(row).any { it is TextView && it.text == host.getString(com.evtavo.baseres.R.string.edit) } })
        (host.navigationScene!!.currentScene as PublishForEditeScene).binding!!.run { etTitle.setText("Hill start on gravel"); click(tvPost) }
        waitFor("the edit on the back end") { server.bbs.posts[post.id]!!.title == "Hill start on gravel" }
        // The saved post must still list the one community it was in.
        assertEquals(listOf(club.id), server.bbs.posts[post.id]!!.communityIds)
    }

    /** Ann makes her video post private from its share sheet's Permissions. */
    @Test
    fun annMakesHerVideoPostPrivateFromItsShareSheet() {
        val post = BbsStandIn.Post(700_017L, ann.id, "Night drive", "Lights on", listOf("https://img/v.jpg", "https://img/v.mp4"),
            2, emptyList(), emptyList(), emptyList(), 1, System.currentTimeMillis()).also { server.bbs.posts[it.id] = it }
        logInAs(ann)
        val (host, tools) = videoShareSheet(post, "Ann")
        click(viewsUnder(tools).first { row -> row.parent === tools &&
            viewsUnder(row).any { it is TextView && it.text == host.getString(com.evtavo.baseres.R.string.app_permisson) } })
        // The privacy option sits in a dialog the Permissions row opens; the loop below climbs
        // from its label to the view that takes the click.
        var private: View = laidOut(host).first { it is TextView && it.isShown && it.text == host.getString(com.evtavo.baseres.R.string.privacy) }
        while (!private.hasOnClickListeners()) private = private.parent as View
        click(private)
        // The wait ends once the back end's post holds visibleRange 2.
        waitFor("the post private") { post.visibleRange == 2 }
    }

    /** Ann, who blocked Bob, opens Carl's video post: its share sheet offers to block Carl, not to unblock him. */
    @Test
    fun aBlockOfAnotherUserLeavesAnAuthorUnblocked() {
        // A third user exists only in this test; the finally below removes it even when an
        // assertion fails.
        val carl = server.bbs.addUser(3, "Carl")
        try {
            val post = BbsStandIn.Post(700_018L, carl.id, "Snow chains", "On the pass", listOf("https://img/v.jpg", "https://img/v.mp4"),
                2, emptyList(), emptyList(), emptyList(), 1, System.currentTimeMillis()).also { server.bbs.posts[it.id] = it }
            // Only the other user is blocked, so the author's block state must read as not
            // blocked.
            ann.blocked += bob.id
            logInAs(ann)
            // the author's block state, asked once the post came
            val (host, tools) = videoShareSheet(post, "Carl") {
                val asked = System.currentTimeMillis() + 1000
                waitFor("the block state") { System.currentTimeMillis() > asked }
            }
            // Collects every label in the tools list, so both the block and unblock entries can be
            // looked for.
            val labels = viewsUnder(tools).filterIsInstance<TextView>().map { it.text.toString() }.toList()
            assertTrue(host.getString(com.evtavo.baseres.R.string.app_blocking) in labels)
            assertTrue(host.getString(com.evtavo.baseres.R.string.app_unblock) !in labels)
        } finally {
            server.bbs.users.remove(3)
        }
    }

    /** Bob's follow shows in Ann's new followers; she follows him back from his row's menu. */
    @Test
    fun annFollowsBackANewFollower() {
        // The follow is seeded both in the follower's own set and as a dated follow row, which the
        // new followers list reads.
        bob.follows += ann.id
        server.bbs.follows += BbsStandIn.Follow(bob.id, ann.id, System.currentTimeMillis())
        logInAs(ann)
        // No extras, since the list is the logged-in user's.
        val host = ForumSceneHost.open(NewFollowersScene::class.java)
        val scene = host.navigationScene!!.currentScene as NewFollowersScene
        // the pull-down the list opens with (its autoRefresh animates the header that ThinkIM's init sets at the app's start)
        scene.onRefresh(scene.binding!!.srl)
        val rv = scene.binding!!.rv
        // Searches only direct children of the list, the rows, for the one named Bob.
        fun row() = laidOut(host).filter { it.parent === rv }.firstOrNull { it.findViewById<TextView>(R.id.tv_name).text == "Bob" }
        waitFor("Bob among the followers") { row() != null }

        // The row's more button opens a menu whose follow entry follows back.
        click(row()!!.findViewById(R.id.iv_more))
        click(laidOut(host).first { it.id == R.id.ll_follow && it.isShown })
        waitFor("the follow back") { bob.id in ann.follows }
    }

    /** Bob's comment on Ann's post shows in her comments and mentions; she replies to it from there. */
    @Test
    fun annRepliesToBobsCommentFromHerMentions() {
        val post = annsPost(700_005L, "Roof rack")
        val comment = BbsStandIn.Comment(700_006L, post.id, 0, bob.id, "Is it rated for a kayak?", "", 0, System.currentTimeMillis())
        // The comment is put in the back end before opening the screen, so the first refresh lists
        // it.
        server.bbs.comments[comment.id] = comment
        logInAs(ann)
        val host = ForumSceneHost.open(MentionScene::class.java)
        val scene = host.navigationScene!!.currentScene as MentionScene
        // the pull-down the list opens with (its autoRefresh animates the header that ThinkIM's init sets at the app's start)
        scene.onRefresh(scene.binding!!.srl)
        val rv = scene.binding!!.rv
        // Matches a row by the comment's full content.
        fun row() = laidOut(host).filter { it.parent === rv }.firstOrNull { it.findViewById<TextView>(R.id.tv_content).text == comment.content }
        waitFor("Bob's comment") { row() != null }
        assertEquals("Bob", row()!!.findViewById<TextView>(R.id.tv_name).text.toString())

        click(row()!!.findViewById(R.id.tv_reply))
        laidOut(host).filterIsInstance<EditText>().first { it.id == R.id.et_input }.setText("Yes, up to 75 kg")
        click(laidOut(host).first { it.id == R.id.tv_send })
        waitFor("the reply") { server.bbs.comments.values.any { it.parentId == comment.id } }
        // single fails if the send created more than one reply.
        val reply = server.bbs.comments.values.single { it.parentId == comment.id }
        // The reply must be by the post's author, answer the commenter, and sit on the same post
        // with the typed text.
        assertEquals(listOf(ann.id, bob.id, post.id, "Yes, up to 75 kg"), listOf(reply.userId, reply.replyUserId, reply.newsFeedId, reply.content))
        waitFor("the toast") { ShadowToast.getTextOfLatestToast() == host.getString(com.evtavo.baseres.R.string.reply_success) }
    }

    /** The search page's "more" opens the hot topics, the back end's topics listed. */
    @Test
    fun theSearchPagesMoreListsTheHotTopics() {
        // Topics are keyed by name; the finally below removes this one so later tests see the list
        // without it.
        server.bbs.topics["Overlanding"] = BbsStandIn.Topic(700_012, "Overlanding", System.currentTimeMillis())
        try {
            logInAs(bob)
            val host = ForumSceneHost.open(SearchBbsScene::class.java)
            val search = (host.navigationScene!!.currentScene as SearchBbsScene).binding!!
            click(search.tvMore)
            // Tapping more pushes the hot topics scene in place of the search.
            val hot = host.navigationScene!!.currentScene as SearchHotTagDetailsScene
            // A layout pass before reading the child scenes.
            laidOut(host)
            // The hot topics scene holds exactly one topic list scene among its children; single
            // fails on none or several.
            val topics = hot.sceneList.filterIsInstance<TopicScene>().single()
            // Refreshes that child by hand, so its list requests the back end's topics.
            topics.onRefresh(topics.binding!!.smRl)
            waitFor("the topic") { laidOut(host).any { it is TextView && it.isShown && it.text.toString() == "Overlanding" } }
        } finally {
            server.bbs.topics.remove("Overlanding")
        }
    }
}
