package com.belrelix.welderen.df51.mine.scene

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.bytedance.scene.Scene
import com.drake.brv.BindingAdapter
import com.belrelix.welderen.df51.mine.bean.MineUserMedalRecord
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn

/** A forum screen: it opens profile pages by their route name, b.bbs_mine_dynamic. */
class ProfileCallerScene : Scene() {
    /**
     * A blank FrameLayout: the scene gives the pushed scenes a navigation stack and shows nothing
     * of its own.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View =
        FrameLayout(requireSceneContext())
}

class ProfileHost : BaseSceneActivity() {
    override fun getHomeSceneClass(): Class<out Scene> = ProfileCallerScene::class.java
    override fun supportRestore() = false
}

@RunWith(RobolectricTestRunner::class)
class MineDynamicSceneTest {
    private val server = BackEndStandIn.shared

    /**
     * Every controller that open() builds is kept here so that logOut can tear it down after the
     * test.
     */
    private val hosts = mutableListOf<ActivityController<ProfileHost>>()

    /** A forum screen's host; destroyed after the test. */
    private fun open(): ProfileHost = Robolectric.buildActivity(ProfileHost::class.java).also { hosts += it }.setup().get()

    @After
    fun logOut() {
        // The teardown runs in lifecycle order: pause, then stop, then destroy.
        hosts.forEach { it.pause().stop().destroy() }
        server.mine.medals.clear()
        server.mine.userMedals.clear()
        LoggedIn.logOut()
    }

    /** M4: the own profile page counts the user's posts, likes, follows and followers as the back end holds them. */
    @Test
    fun ownProfileCountsWhatTheBackEndHolds() {
        val cara = server.bbs.addUser(41, "Cara")
        val dan = server.bbs.addUser(42, "Dan")
        val now = System.currentTimeMillis()
        // Cara writes two posts, so her posts count reads "2".
        for (id in listOf(941_001L, 941_002L)) {
            server.bbs.posts[id] = BbsStandIn.Post(id, cara.id, "post $id", "text", emptyList(), 0, emptyList(), emptyList(),
                emptyList(), 0, now)
        }
        // Dan likes one of Cara's posts, and the liked count expects 1.
        server.bbs.posts[941_001L]!!.likes[dan.id] = 1
        // The follow is recorded both on Dan and in the back end's follows list. Cara expects
        // followers "1" and following "0".
        dan.follows += cara.id
        server.bbs.follows += BbsStandIn.Follow(dan.id, cara.id, now)
        LoggedIn.logInAs(cara)

        val host = open()
        val scene = Router.withScene("b.bbs_mine_dynamic").navigate() as MineDynamicScene
        // A userId of "0" opens the logged-in user's own profile; the last assertion checks that
        // the scene resolved it to Cara's id.
        scene.arguments = bundleOf("userId" to "0")
        host.navigationScene!!.push(scene)

        // The adapter is read again on each call because the binding and its adapter come in only
        // after the push.
        val adapter = { scene.binding!!.mineDataList.adapter as BindingAdapter }
        // Each count shows "--" until its value arrives, so the test waits until none is left.
        LoggedIn.waitFor("the counts") { (adapter().models as List<*>).none { (it as MineDataBean).number == "--" } }
        // posts, liked, following, followers
        assertEquals(listOf("2", "1", "0", "1"), adapter().models!!.map { (it as MineDataBean).number })
        assertEquals(cara.id.toString(), scene.userId)
    }

    /** M4: the own profile of a store owner titles each of its four pages: the store's products, then posts, liked, private. */
    @Test
    fun ownStoreProfileTitlesEachOfItsFourPages() {
        LoggedIn.logInAs(server.bbs.addUser(46, "Gus"))
        val host = open()
        val scene = Router.withScene("b.bbs_mine_dynamic").navigate() as MineDynamicScene
        // Passing storeId and storeName makes this a store owner's profile, which puts a Products
        // page ahead of the other three.
        scene.arguments = bundleOf("userId" to "0", "storeId" to 5, "storeName" to "Gus parts")
        host.navigationScene!!.push(scene)
        // all() visits the indicator's tree parent first, then children in order, so the titles
        // come out in tab order.
        val titles = { all(scene.binding!!.indicator).filterIsInstance<TextView>().map { it.text.toString() } }
        // The binding is null until the scene creates its view, so it is checked before the titles
        // are read.
        LoggedIn.waitFor("the tabs") { scene.binding != null && titles().isNotEmpty() }
        assertEquals(listOf("Products", "Posts", "Liked", "Private"), titles())
    }

    /** M4 medals: another user's profile shows their medals; its medal row opens the list of the medals they hold. */
    @Test
    fun anotherUsersMedalsOpenFromTheirProfile() {
        val cara = server.bbs.addUser(43, "Cara")
        val eve = server.bbs.addUser(44, "Eve")
        // One catalogue medal with id 7, which only Eve holds.
        server.mine.medals += mapOf("id" to 7, "levelName" to "Helper", "remark" to "Answer ten questions")
        server.mine.userMedals[eve.id] = listOf(7)
        LoggedIn.logInAs(cara)

        val host = open()
        val scene = Router.withScene("b.bbs_mine_dynamic").navigate() as MineDynamicScene
        // Eve's id rather than "0" opens another user's profile while Cara is logged in.
        scene.arguments = bundleOf("userId" to eve.id.toString())
        host.navigationScene!!.push(scene)
        LoggedIn.waitFor("their medals") { scene.binding!!.llMedals.visibility == View.VISIBLE }
        scene.binding!!.llMedals.performClick()

        LoggedIn.waitFor("the medal page") { host.navigationScene!!.currentScene is MedalsScene }
        val rv = (host.navigationScene!!.currentScene as MedalsScene).binding!!.rvMedals
        val shown = { (rv.adapter as BindingAdapter).models.orEmpty().map { (it as MineUserMedalRecord).medalName } }
        LoggedIn.waitFor("their medal") { shown() == listOf("Helper") }
        // The list is given a size so that it binds rows; without it, the view holder lookup finds
        // no row.
        rv.measure(0, 0); rv.layout(0, 0, 1000, 2000)
        val row = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Answer ten questions", row.findViewById<TextView>(com.belrelix.welderen.df51.mine.R.id.tv_medals).text.toString())
    }

    /** M4: Mine -> Following and -> Communities with nothing to show each show the page's own empty view on screen, not the
     *  refresh library's "The content view in SmartRefreshLayout is empty" (its list and state views lay beside it). */
    @Test
    fun emptyFollowingAndCommunitiesShowTheirEmptyView() {
        LoggedIn.logInAs(server.bbs.addUser(45, "Finn"))
        val navigation = open().navigationScene!!
        val tab = TabMineScene.newInstance(0).also { navigation.push(it) }
        val counts = { tab.binding?.mineDataList }
        // The tab shows five counts: posts, liked, following, followers and communities. Positions
        // 2 and 4 are following and communities.
        LoggedIn.waitFor("the counts") { (counts()?.adapter as? BindingAdapter)?.models.orEmpty().size == 5 }
        // following, communities
        for (position in listOf(2, 4)) {
            // The list is laid out again on each pass because the tab has just come back from a
            // pop.
            counts()!!.run { measure(0, 0); layout(0, 0, 1000, 2000) }
            counts()!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            // This is an identity check: any scene other than the tab means the page has opened.
            LoggedIn.waitFor("the page") { navigation.currentScene !== tab }
            val page = navigation.currentScene!!.view!!
            // A text counts only if it is shown and has a visible rectangle in the window, so
            // texts hidden behind other views or off screen are left out.
            val seen = { all(page).filterIsInstance<TextView>().filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.map { it.text.toString() } }
            LoggedIn.waitFor("the empty view") { "No data" in seen() }
            // The texts on screen form the failure message.
            assertFalse(seen().toString(), seen().any { it.startsWith("The content view in SmartRefreshLayout") })
            navigation.pop()
            // The loop waits for the tab to be current again before it clicks the next row.
            LoggedIn.waitFor("the mine tab") { navigation.currentScene === tab }
        }
    }

    /**
     * Returns the view and all its descendants, depth first and parent before children; a leaf
     * view gives a list of one.
     */
    private fun all(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else listOf(v)
}
