package com.example.home_bbs_module

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.evtavo.baisc.BaseApplication
import com.evtavo.home_bbs.R
import com.example.home_bbs_module.adapter.DynamicAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn.logInAs
import standin.server.LoggedIn.logOut
import standin.server.LoggedIn.waitFor

/** The post detail, the likes inbox and search, each opened as the forum opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class ForumScenesTest {
    private val server = BackEndStandIn.shared
    private val ann = server.bbs.addUser(1, "Ann")
    private val bob = server.bbs.addUser(2, "Bob")

    @After
    fun tearDown() = logOut()

    private fun click(view: View) {
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun annsPost(id: Long, title: String, topics: List<String> = emptyList()): BbsStandIn.Post =
        BbsStandIn.Post(id, ann.id, title, "Fitted them today", listOf("https://img/p.jpg"), 1, topics, emptyList(), emptyList(),
            1, System.currentTimeMillis()).also { server.bbs.posts[id] = it }

    /** Jobs 3 and 5: Bob opens Ann's image post, comments on it and likes it with a point. */
    @Test
    fun aCommentAndALikeFromThePostsDetail() {
        val post = annsPost(700_001L, "Roof box")
        logInAs(bob)
        val host = ForumSceneHost.open(DynamicDetailsScene::class.java, Intent().putExtra("id", post.id))
        val detail = (host.navigationScene!!.currentScene as DynamicDetailsScene).binding!!
        waitFor("the post") { detail.tvTitle.text.toString() == "Roof box" }
        assertEquals("Ann", detail.tvUserName.text.toString())

        click(detail.tvSaySomethingBottom)
        laidOut(host).filterIsInstance<EditText>().first { it.id == R.id.et_input }.setText("Which brand?")
        click(laidOut(host).first { it.id == R.id.tv_send })
        waitFor("the comment") { detail.tvCommentCount.text.toString() == "1" }
        assertTrue(server.bbs.comments.values.any { it.newsFeedId == post.id && it.userId == bob.id && it.content == "Which brand?" })

        // the like sheet opens with one point chosen
        click(detail.llLike)
        click(laidOut(host).first { it.id == R.id.tv_give_award && it.isShown })
        waitFor("the like") { detail.tvLikeCount.text.toString() == "1" }
        assertEquals(1, post.likes[bob.id])
    }

    /** Job 12: a like Bob gave Ann's post shows in Ann's likes inbox, with its points. */
    @Test
    fun bobsLikeShowsInAnnsLikes() {
        annsPost(700_002L, "Tow bar").likes[bob.id] = 2
        logInAs(ann)
        val host = ForumSceneHost.open(LikesListScene::class.java)
        val scene = host.navigationScene!!.currentScene as LikesListScene
        // the pull-down the list opens with (its autoRefresh animates the header that ThinkIM's init sets at the app's start)
        scene.onRefresh(scene.binding!!.srl)
        val points = host.getString(com.evtavo.baseres.R.string.like_your_with_poins_post, "2")
        val rv = scene.binding!!.rv
        waitFor("Bob's like") {
            laidOut(host).filter { it.parent === rv }.any { row ->
                row.findViewById<TextView>(R.id.tv_name).text == "Bob" && row.findViewById<TextView>(R.id.tv_time).text.startsWith(points)
            }
        }
    }

    /** Job 11: a topic typed into the search lists the posts that carry it. */
    @Test
    fun searchingATopicListsItsPosts() {
        annsPost(700_003L, "Snow chains", listOf("WinterDriving"))
        annsPost(700_004L, "Sunroof", emptyList())
        logInAs(bob)
        val host = ForumSceneHost.open(SearchBbsScene::class.java)
        val search = (host.navigationScene!!.currentScene as SearchBbsScene).binding!!
        search.etSearchInfo.setText("WinterDriving")
        click(search.tvSearch)
        val results = host.navigationScene!!.currentScene as SearchBbsDetailsScene
        val posts = results.dynamicScene.binding!!.rv.adapter as DynamicAdapter
        waitFor("the topic's posts") { posts.data.isNotEmpty() }
        assertEquals(listOf("Snow chains"), posts.data.map { it.title })
    }
}
