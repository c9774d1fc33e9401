package com.example.home_bbs_module

import android.content.Intent
import com.evtavo.baisc.BaseApplication
import org.junit.After
import org.junit.Assert.assertEquals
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
class StoreDetailsSceneTest {
    private val server = BackEndStandIn.shared
    private val ann = server.bbs.addUser(1, "Ann")
    private val bob = server.bbs.addUser(2, "Bob")

    init {
        logInAs(bob)
    }

    @After
    fun tearDown() = logOut()

    /** Bob opens Ann's page (as the feed's avatar click pushes it) and follows her from there. */
    @Test
    fun aUsersPageShowsHerAndFollowsHer() {
        bob.follows -= ann.id
        val host = ForumSceneHost.open(StoreDetailsScene::class.java, Intent().putExtra("storeUserid", ann.id))
        val scene = host.navigationScene!!.currentScene as StoreDetailsScene
        val binding = scene.binding!!
        waitFor("Ann's page") { binding.tvManagerName.text.toString() == "Ann" }
        val follow = host.getString(com.evtavo.baseres.R.string.follow)
        assertEquals(follow, binding.tvFollowed.text.toString())

        binding.tvFollowed.performClick()
        val following = host.getString(com.evtavo.baseres.R.string.following)
        // This waits rather than asserting at once, because the button changes only after the back
        // end replies.
        waitFor("the follow") { binding.tvFollowed.text.toString() == following }
        assertTrue(ann.id in bob.follows)
    }
}
