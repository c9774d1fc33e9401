/*
 * Drives the forum's messengers (publish, feed, like, follow, comment, community) end to end
 * against BackEndStandIn.shared, one back end shared by every test of the run, so each test puts
 * the data it needs into server.bbs under ids of its own. Each test wires a messenger's output to
 * the shared results list through an owner that is always resumed, sends one input, then polls
 * results with waitFor until a bean of the expected type shows up. Who is logged in decides who
 * acts: each instance starts as Ann, tests switch to Bob with logInAs, and tearDown logs out.
 * Results are cleared before any read whose answer must not be an earlier bean of the same type.
 */
package com.example.home_bbs_module.messenger

import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.example.home_bbs_module.bean.CommunalDetailBean
import com.example.home_bbs_module.bean.DynamicDetailCommentBean
import com.example.home_bbs_module.bean.DynamicListBean
import com.example.home_bbs_module.bean.JoinData
import com.example.home_bbs_module.bean.LikesListBean
import com.example.home_bbs_module.bean.LikeStateBean
import com.example.home_bbs_module.bean.NewFollowersBean
import com.example.home_bbs_module.bean.SaveCreateDynamicBean
import com.example.home_bbs_module.message.AddComment
import com.example.home_bbs_module.message.ClickFollow
import com.example.home_bbs_module.message.ClickLike
import com.example.home_bbs_module.message.FollowState
import com.example.home_bbs_module.message.GetDynamicCommentList
import com.example.home_bbs_module.message.GetLikes
import com.example.home_bbs_module.message.GetNewFollowers
import com.example.home_bbs_module.message.JoinCommunity
import com.example.home_bbs_module.message.QueryCommunitInfo
import com.example.home_bbs_module.message.GetDynamicList
import com.example.home_bbs_module.message.PostDynamic
import com.luck.picture.lib.entity.LocalMedia
import com.wt.mention.bean.FormatItemResult
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.evtavo.baisc.BaseApplication
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn
import standin.server.LoggedIn.logInAs
import standin.server.LoggedIn.logOut

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ForumOverStandInTest {
    // the run's one server: the forum's URLs are fixed when ApiConfig is first read
    private val server = BackEndStandIn.shared
    /**
     * Each test instance adds Ann and Bob again with ids 1 and 2; the tests use only their id and
     * name.
     */
    private val ann = server.bbs.addUser(1, "Ann")
    private val bob = server.bbs.addUser(2, "Bob")
    /**
     * Callbacks may append while a test filters the list; a copy-on-write list lets each filter
     * walk a snapshot without a concurrent modification error.
     */
    private val results = CopyOnWriteArrayList<Any>()
    /**
     * Kept RESUMED and never moved, so any observer that output ties to this owner stays active
     * for the whole test.
     */
    private val owner = object : LifecycleOwner {
        val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
        override val lifecycle: Lifecycle get() = registry
    }

    /**
     * Every test starts as Ann; tests that act as Bob switch to him later.
     */
    init {
        logInAs(ann)
    }

    @After
    fun tearDown() = logOut()

    /**
     * Polls pick through LoggedIn.waitFor, keeping the last value it gave, and returns the first
     * non-null one; what only labels the wait.
     */
    private fun <T> waitFor(what: String, pick: () -> T?): T {
        var found: T? = null
        LoggedIn.waitFor(what) { found = pick(); found != null }
        return found!!
    }

    /**
     * Writes a real 40x30 PNG into the cache dir so publishing has a file to read; path and
     * realPath both point at it.
     */
    private fun picture(): LocalMedia {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "oil.png")
        file.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return LocalMedia().apply { path = file.path; realPath = file.path; mimeType = "image/png" }
    }

    private fun feed(messenger: DynamicMessenger): DynamicListBean {
        // Cleared first so the page returned is the answer to this request, not an earlier
        // DynamicListBean.
        results.clear()
        messenger.input(GetDynamicList("", 10000, 1))
        return waitFor("the feed") { results.filterIsInstance<DynamicListBean>().firstOrNull() }
    }

    /** A post of Ann's, put straight into the stand-in's state. */
    private fun annsPost(id: Long): Long {
        // Put straight into server.bbs so comment and like tests need no publish round trip;
        // callers pass ids no other test uses, because the server state outlives each test.
        server.bbs.posts[id] = BbsStandIn.Post(id, ann.id, "Brake pads", "Swapped them today", listOf("https://img/p.jpg"),
            1, emptyList(), emptyList(), emptyList(), 1, System.currentTimeMillis())
        return id
    }

    /** Ann, logged in again, asks her interaction inbox for one page. */
    private inline fun <reified T> annsInbox(ask: Any, what: String): T {
        // Earlier steps usually ran as Bob, so Ann is logged in again before asking.
        logInAs(ann)
        results.clear()
        // A fresh CustomerMessenger per call; T selects which bean type in results answers the
        // ask.
        val customer = CustomerMessenger()
        customer.output(owner) { results += it }
        customer.input(ask)
        return waitFor(what) { results.filterIsInstance<T>().firstOrNull() }
    }

    @Test
    fun publishedPostIsListedAndItsLikeCounts() {
        val publish = PublishMessenger()
        publish.output(owner) { results += it }
        val topic = FormatItemResult().apply { name = "DIY" }
        // One picture and one topic named DIY, published while Ann is logged in, as the createId
        // check below confirms.
        publish.input(PostDynamic(SaveCreateDynamicBean(arrayListOf(picture()), "Oil change", "How I did it #DIY",
            listOf(topic), emptyList(), mutableListOf(1), null)))
        // The publish answer is the new Record; its id is what finds the post in the feed.
        val posted = waitFor("the published post") { results.filterIsInstance<DynamicListBean.Record>().firstOrNull() }
        assertTrue(posted.isSuc)

        val dynamic = DynamicMessenger()
        dynamic.output(owner) { results += it }
        val record = feed(dynamic).records.first { it.id == posted.id }
        assertEquals("Oil change", record.title)
        assertEquals(ann.id, record.createId)
        assertEquals(1, record.contentUrls.size)

        // Bob gives the post 2 points
        logInAs(bob)
        results.clear()
        // thumbType 2 is the number of points this like gives, as the counts checked below show.
        dynamic.input(ClickLike(newsFeedId = record.id, thumbType = 2, position = 0))
        assertTrue(waitFor("the like") { results.filterIsInstance<LikeStateBean>().firstOrNull() }.suc)
        // the post counts the points its likes gave
        val liked = feed(dynamic).records.first { it.id == posted.id }
        // One like worth 2 points makes likedCount and points both read 2, so the count adds up
        // points rather than counting likers.
        assertEquals(2, liked.likedCount)
        assertEquals(2, liked.points)
    }

    /** A post that fails (Ann is logged out) is saved as a draft: the draft's picture is still on disk. */
    @Test
    fun aFailedPostsDraftKeepsItsPicture() {
        // Logged out, the publish call fails, which is how this test reaches the draft path.
        logOut()
        val publish = PublishMessenger()
        publish.output(owner) { results += it }
        val draft = SaveCreateDynamicBean(arrayListOf(picture()), "Oil change", "", emptyList(), emptyList(), mutableListOf(), null)
        publish.input(PostDynamic(draft))
        // Waits only for a failed record and skips any successful one.
        waitFor("the failed post") { results.filterIsInstance<DynamicListBean.Record>().firstOrNull { !it.isSuc } }
        assertTrue(File(draft.mediaFile[0].availablePath).exists())
    }

    @Test
    fun aFollowShowsInTheNewFollowersOfTheOneFollowed() {
        logInAs(bob)
        val dynamic = DynamicMessenger()
        dynamic.output(owner) { results += it }
        // Bob follows Ann by her id.
        dynamic.input(ClickFollow(ann.id))
        assertTrue(waitFor("the follow") { results.filterIsInstance<FollowState>().firstOrNull() }.suc)

        // Ann's own inbox must now name Bob among her new followers.
        val followers = annsInbox<NewFollowersBean>(GetNewFollowers(1), "the new followers")
        assertTrue(followers.records.any { it.id == bob.id && it.name == "Bob" })
    }

    @Test
    fun aCommentIsListedUnderItsPost() {
        // An id apart from the other tests' posts, because the server state persists from test to
        // test.
        val post = annsPost(900_001L)
        logInAs(bob)
        val dynamic = DynamicMessenger()
        dynamic.output(owner) { results += it }
        // Bob comments on Ann's post; the answer Record echoes the text.
        dynamic.input(AddComment(post, "Which brand?", "", 0))
        val added = waitFor("the comment") { results.filterIsInstance<DynamicDetailCommentBean.Record>().firstOrNull() }
        assertEquals("Which brand?", added.commentContent)

        // Cleared so the page found below is the comment list, not an earlier bean.
        results.clear()
        dynamic.input(GetDynamicCommentList(post, 0, 1))
        val page = waitFor("the comments") { results.filterIsInstance<DynamicDetailCommentBean>().firstOrNull() }
        assertTrue(page.records.any { it.commentContent == "Which brand?" && it.userId == bob.id })
    }

    @Test
    fun bobsLikeShowsInAnnsLikesInbox() {
        // Ann's post under an id of its own; Bob likes it with a thumbType of 1.
        val post = annsPost(900_002L)
        logInAs(bob)
        val dynamic = DynamicMessenger()
        dynamic.output(owner) { results += it }
        dynamic.input(ClickLike(newsFeedId = post, thumbType = 1, position = 0))
        assertTrue(waitFor("the like") { results.filterIsInstance<LikeStateBean>().firstOrNull() }.suc)

        // Ann's likes inbox must show Bob's like on exactly that post.
        val likes = annsInbox<LikesListBean>(GetLikes(1), "Ann's likes")
        assertTrue(likes.records.any { it.userId == bob.id && it.newsFeedId == post })
    }

    @Test
    fun joiningACommunityCountsTheNewMember() {
        // Ann creates the community, so before Bob joins it holds only the members it was created
        // with.
        val community = server.bbs.addCommunity("Diesel owners", ann.id)
        logInAs(bob)
        val communal = CommunalMessenger()
        communal.output(owner) { results += it }
        // The position 3 sent with the join must come back unchanged as dataPosition in the
        // answer.
        communal.input(JoinCommunity(community.id, 3))
        assertEquals(3, waitFor("the join") { results.filterIsInstance<JoinData>().firstOrNull() }.dataPosition)

        communal.input(QueryCommunitInfo(arrayListOf(community.id)))
        val detail = waitFor("the community") { results.filterIsInstance<CommunalDetailBean>().firstOrNull() }.records.first()
        assertTrue(detail.join)
        // Two members after Bob's join, so the community counted one member before it.
        assertEquals(2, detail.userTotal)
    }
}
