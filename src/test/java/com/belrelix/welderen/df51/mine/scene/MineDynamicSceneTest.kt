package com.belrelix.welderen.df51.mine.scene

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import com.bytedance.scene.Scene
import com.drake.brv.BindingAdapter
import com.evtavo.baisc.base.core.scene.BaseSceneActivity
import com.xiaojinzi.component.impl.Router
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn

/** A forum screen: it opens profile pages by their route name, b.bbs_mine_dynamic. */
class ProfileCallerScene : Scene() {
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

    @After
    fun logOut() = LoggedIn.logOut()

    /** M4: the own profile page counts the user's posts, likes, follows and followers as the back end holds them. */
    @Test
    fun ownProfileCountsWhatTheBackEndHolds() {
        val cara = server.bbs.addUser(41, "Cara")
        val dan = server.bbs.addUser(42, "Dan")
        val now = System.currentTimeMillis()
        for (id in listOf(941_001L, 941_002L)) {
            server.bbs.posts[id] = BbsStandIn.Post(id, cara.id, "post $id", "text", emptyList(), 0, emptyList(), emptyList(),
                emptyList(), 0, now)
        }
        server.bbs.posts[941_001L]!!.likes[dan.id] = 1
        dan.follows += cara.id
        server.bbs.follows += BbsStandIn.Follow(dan.id, cara.id, now)
        LoggedIn.logInAs(cara)

        val host = Robolectric.buildActivity(ProfileHost::class.java).setup().get()
        val scene = Router.withScene("b.bbs_mine_dynamic").navigate() as MineDynamicScene
        scene.arguments = bundleOf("userId" to "0")
        host.navigationScene!!.push(scene)

        val adapter = { scene.binding!!.mineDataList.adapter as BindingAdapter }
        LoggedIn.waitFor("the counts") { (adapter().models as List<*>).none { (it as MineDataBean).number == "--" } }
        // posts, liked, following, followers
        assertEquals(listOf("2", "1", "0", "1"), adapter().models!!.map { (it as MineDataBean).number })
        assertEquals(cara.id.toString(), scene.userId)
    }
}
