package com.example.home_bbs_module

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.belrelix.welderen.hilt.MainActivity
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.home_bbs.R
import com.example.home_bbs_module.adapter.CommunityDynamicAdapter
import com.example.home_bbs_module.adapter.DynamicAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn.logInAs
import standin.server.LoggedIn.logOut
import standin.server.LoggedIn.waitFor

/** The forum home's pages from the start (MainScene's first page), each reached from its tabs: rankings, topics, communities. */
@RunWith(RobolectricTestRunner::class)
class ForumPagesTest {
    private val server = BackEndStandIn.shared
    private val ann = server.bbs.addUser(1, "Ann")
    private val bob = server.bbs.addUser(2, "Bob")

    /** The hosts this test started: destroyed after it, so their home tabs take no later test's events. */
    private val started = mutableListOf<ActivityController<MainActivity>>()

    @After
    fun tearDown() {
        started.forEach { it.pause().stop().destroy() }
        logOut()
        // the ranking's users beside Ann and Bob
        server.bbs.users.keys.removeAll(listOf(3, 4))
    }

    /** The shown views with [text] under [root] (the window laid out first). */
    private fun shown(activity: Activity, text: String, root: View = activity.window.decorView): List<View> {
        laidOut(activity)
        // the rankings' tab titles are drawn by a view of their own, not a TextView
        return viewsUnder(root).filter { it.isShown && ((it as? TextView)?.text ?: (it as? ClipPagerTitleView)?.text)?.toString() == text }.toList()
    }

    /** Taps the shown text (under [root]) as a finger would: the nearest view that takes clicks. */
    private fun tap(activity: Activity, text: String, root: View = activity.window.decorView) {
        var v: View? = shown(activity, text, root).firstOrNull()
        assertTrue("no \"$text\" on screen", v != null)
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun scenes(scene: Scene): Sequence<Scene> = sequence {
        yield(scene)
        if (scene is GroupScene) scene.sceneList.forEach { yieldAll(scenes(it)) }
    }

    /** Waits, laying the window out, for [find] to give a scene whose views are made (pages make theirs when first shown). */
    private fun <T : MvvmScene<*>> made(activity: Activity, what: String, find: () -> T?): T {
        var scene: T? = null
        waitFor(what) { laidOut(activity); scene = find()?.takeIf { it.binding != null }; scene != null }
        return scene!!
    }

    /** The program from its start, logged in as [user], on the forum home's Rankings tab. */
    private fun rankingsOfTheForumHome(user: BbsStandIn.User): Pair<MainActivity, TabRankingsScene> {
        logInAs(user)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        val home = scenes(activity.navigationScene!!.sceneList.first()).filterIsInstance<TabBBSHomeScene>().first()
        tap(activity, "Rankings", home.view)
        return activity to scenes(home).filterIsInstance<TabRankingsScene>().single()
    }

    /** Job 1: the points ranking from the forum home's Rankings tab: the first three on the podium, the rest listed from 4th. */
    @Test
    fun thePointsRankingPutsTheTopThreeOnThePodium() {
        val cy = server.bbs.addUser(3, "Cy")
        val dee = server.bbs.addUser(4, "Dee")
        cy.points = 900; ann.points = 800; dee.points = 700; bob.points = 600
        val (host, rankings) = rankingsOfTheForumHome(bob)
        tap(host, "Points", rankings.view)
        val scene = made(host, "the points page") { scenes(rankings).filterIsInstance<IntegralScene>().singleOrNull() }
        val ranking = scene.binding!!
        // the pull-down the list opens with (its autoRefresh animates the header that ThinkIM's init sets at the app's start)
        scene.onRefresh(ranking.smRl)
        waitFor("the podium") {
            listOf(ranking.tvName1, ranking.tvName2, ranking.tvName3).map { it.text.toString() } == listOf("Cy", "Ann", "Dee")
        }
        assertEquals("900", ranking.tvIntegral1.text.toString())
        // Bob, fourth, is the list's first row, tagged as the user's own
        laidOut(host)
        val row = ranking.rv.getChildAt(0)
        assertEquals("Bob", row.findViewById<TextView>(R.id.tv_user_name).text.toString())
        assertEquals("4", row.findViewById<TextView>(R.id.tv_ranking).text.toString())
        assertEquals("600", row.findViewById<TextView>(R.id.tv_integral).text.toString())
        assertTrue(row.findViewById<View>(R.id.tv_mine_tag).isShown)
    }

    /** Job 8: a community from the Rankings tab's communities opens its home with its posts; Bob joins it there. */
    @Test
    fun aCommunityHomeShowsItsPostsAndTakesANewMember() {
        val vans = server.bbs.addCommunity("Alpine vans", ann.id, "Vans over the passes")
        server.bbs.posts[700_201L] = BbsStandIn.Post(700_201L, ann.id, "Pass roads", "Took the Furka", listOf("https://img/p.jpg"), 1,
            emptyList(), listOf(vans.id), emptyList(), 1, System.currentTimeMillis())
        val (host, rankings) = rankingsOfTheForumHome(bob)
        tap(host, "Communities", rankings.view)
        val list = made(host, "the communities page") { scenes(rankings).filterIsInstance<CommunityScene>().singleOrNull() }
        // the pull-down the list opens with (its autoRefresh animates the header that ThinkIM's init sets at the app's start)
        list.onRefresh(list.binding!!.rlRefresh)
        waitFor("the community") { shown(host, "Alpine vans", rankings.view).isNotEmpty() }
        tap(host, "Alpine vans", rankings.view)

        val home = host.navigationScene!!.currentScene as CommunityManagerScene
        waitFor("the community's home") { home.binding?.tvManagerName?.text?.toString() == "Alpine vans" }
        val header = home.binding!!
        assertEquals("Vans over the passes", header.tvCommunityInfo.text.toString())
        val popular = made(host, "the popular page") { scenes(home).filterIsInstance<CommunityDynamicScene>().firstOrNull() }
        popular.onRefresh(popular.binding!!.rlRefresh)
        val posts = popular.binding!!.rlvNewest.adapter as CommunityDynamicAdapter
        waitFor("the community's posts") { posts.data.isNotEmpty() }
        assertEquals(listOf("Pass roads"), posts.data.map { it.title })

        assertEquals(host.getString(com.evtavo.baseres.R.string.mine_join), header.tvManager.text.toString())
        header.tvManager.performClick()
        val joined = host.getString(com.evtavo.baseres.R.string.mine_joined)
        waitFor("the join") { header.tvManager.text.toString() == joined }
        assertTrue(bob.id in vans.members)
    }
}
