package com.example.home_bbs_module

import android.view.View
import android.widget.TextView
import com.evtavo.baisc.BaseApplication
import com.evtavo.home_bbs.R
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.server.BackEndStandIn
import standin.server.LoggedIn.logInAs
import standin.server.LoggedIn.logOut
import standin.server.LoggedIn.waitFor

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class CommunityTaskSceneTest {
    private val server = BackEndStandIn.shared
    private val ann = server.bbs.addUser(1, "Ann")
    private val bob = server.bbs.addUser(2, "Bob")

    init {
        logInAs(bob)
    }

    @After
    fun tearDown() = logOut()

    /** The community list (route m_HOT_COMMUNITY) shows the back end's communities; joining one counts Bob in. */
    @Test
    fun joiningFromTheCommunityListCountsTheNewMember() {
        val community = server.bbs.addCommunity("Camper vans", ann.id)
        val host = ForumSceneHost.open(CommunityTaskScene::class.java)
        val scene = host.navigationScene!!.currentScene as CommunityTaskScene
        val rv = scene.binding!!.rv
        // lays the list out (the test's window is never drawn) and finds the community's row
        fun row(): View? {
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 1920)
            return (0 until rv.childCount).map { rv.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_name).text == community.name }
        }
        // the pull-down the list opens with (its autoRefresh animates the header that ThinkIM's init sets at the app's start)
        scene.onRefresh(scene.binding!!.rlRefresh)
        waitFor("the community in the list") { row() != null }

        row()!!.findViewById<TextView>(R.id.tv_join).performClick()
        val joined = host.getString(com.evtavo.baseres.R.string.mine_joined)
        waitFor("the join") { row()?.findViewById<TextView>(R.id.tv_join)?.text == joined }
        assertTrue(bob.id in community.members)
    }
}
