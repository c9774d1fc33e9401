package com.example.home_bbs_module

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.scene.Scene
import com.bytedance.scene.group.GroupScene
import com.belrelix.welderen.hilt.MainActivity
import com.evtavo.baisc.base.mvvm.scene.MvvmScene
import com.evtavo.baisc.http.url.H5_LUCK_DRAW
import com.evtavo.baisc.x5web.X5WebScene
import com.drake.brv.BindingAdapter
import com.evtavo.home_bbs.R
import com.belrelix.welderen.basic.dialog.TagBottomDialog
import com.example.home_bbs_module.bean.CommunityPersionnelRecord
import com.example.home_bbs_module.adapter.CommunityDynamicAdapter
import com.example.home_bbs_module.adapter.DynamicAdapter
import com.example.home_bbs_module.adapter.ImageData
import com.example.home_bbs_module.adapter.TopicAdapter
import com.example.home_bbs_module.widget.TabBbsHomeLuckDrawDialog
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.android.controller.ActivityController
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import standin.server.BackEndStandIn
import standin.server.BbsStandIn
import standin.server.LoggedIn.logInAs
import standin.server.LoggedIn.logOut
import standin.server.LoggedIn.waitFor
import java.io.File

/** The forum home's pages from the start (MainScene's first page), each reached from its tabs: rankings, topics,
 *  communities (with their admin), search; the reputation page the mine tab opens and the likes the messages tab opens. */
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
        // the communities these tests made
        server.bbs.communities.values.removeIf { it.createId == ann.id || it.createId == bob.id }
        // the posts these tests put in them
        server.bbs.posts.keys.removeAll(listOf(700_201L, 700_202L, 700_203L, 700_301L, 700_302L, 700_303L, 700_304L))
        // the ranking's users beside Ann and Bob
        server.bbs.users.keys.removeAll(listOf(3, 4))
        // the reputation tiers and assessment tasks these tests set
        server.bbs.tiers.clear()
        server.bbs.tasks.clear()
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

    private fun picture(): Uri {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "icon.png")
        file.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /** The program from its start, logged in as [user], on the forum home. */
    private fun forumHome(user: BbsStandIn.User): Pair<MainActivity, TabBBSHomeScene> {
        logInAs(user)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity to scenes(activity.navigationScene!!.sceneList.first()).filterIsInstance<TabBBSHomeScene>().first()
    }

    /** The program from its start, logged in as [user], on the forum home's Rankings tab. */
    private fun rankingsOfTheForumHome(user: BbsStandIn.User): Pair<MainActivity, TabRankingsScene> {
        val (activity, home) = forumHome(user)
        tap(activity, "Rankings", home.view)
        return activity to scenes(home).filterIsInstance<TabRankingsScene>().single()
    }

    /** A user with draws left gets the lucky-draw popup on the forum home once; its button opens the draw page. */
    @Test
    fun theLuckyDrawPopsUpOnceForAUserWithDrawsLeft() {
        bob.draws = 2
        // the scene keeps the accounts it showed the draw to in the app's external files: mounted, as on a phone, so the
        // file is this test's own (unmounted, blankj's PathUtils gives "" and the file was "/email", shared by every run)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        logInAs(bob)
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }
        val host = first.get()
        var popup: TabBbsHomeLuckDrawDialog? = null
        waitFor("the lucky-draw popup") { popup = laidOut(host).filterIsInstance<TabBbsHomeLuckDrawDialog>().firstOrNull { it.isShown }; popup != null }
        popup!!.findViewById<View>(R.id.tv_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val web = host.navigationScene!!.currentScene as X5WebScene
        assertTrue(web.arguments!!.getString("bundle_key_url")!!.startsWith("$H5_LUCK_DRAW?email=bob@example.com"))

        // the account is remembered: the next start shows no popup
        first.pause().stop().destroy()
        started -= first
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().also { started += it }.get()
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(laidOut(again).any { it is TabBbsHomeLuckDrawDialog })
    }

    /** The Following page of a user who follows no one recommends users under its head; she follows one there. */
    @Test
    fun anEmptyFollowingPageRecommendsUsersToFollow() {
        val (host, home) = forumHome(ann)
        tap(host, "Follow", home.view)
        val page = made(host, "the Following page") {
            scenes(home).filterIsInstance<DynamicScene>().firstOrNull { it.arguments?.getInt("type") == DynamicScene.TYPE_DYNAMIC_FOLLOW }
        }
        val list = page.binding!!.rvRecommend
        fun row() = shown(host, "Bob", list).firstOrNull()?.let { var r: View = it; while (r.parent !== list) r = r.parent as View; r }
        waitFor("Bob among the recommended") { row() != null }
        val head = host.getString(host.resources.getIdentifier("forum_recommended_users", "string", host.packageName))
        assertTrue(shown(host, head, list).isNotEmpty())

        row()!!.findViewById<View>(R.id.tv_follow).performClick()
        val following = host.getString(com.evtavo.baseres.R.string.following)
        waitFor("the follow") { row()?.findViewById<TextView>(R.id.tv_follow)?.text?.toString() == following }
        assertTrue(bob.id in ann.follows)
    }

    /** Ann's image post [id] with [title] and [topics]. */
    private fun annsPost(id: Long, title: String, topics: List<String> = emptyList()): BbsStandIn.Post =
        BbsStandIn.Post(id, ann.id, title, "Fitted them today", listOf("https://img/p.jpg"), 1, topics, emptyList(), emptyList(),
            1, System.currentTimeMillis()).also { server.bbs.posts[id] = it }

    /** Bob's words typed into the search the forum home's search button opens: the result page's post list. */
    private fun searchFromForumHome(words: String): DynamicAdapter {
        val (host, home) = forumHome(bob)
        home.binding!!.ivSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = (host.navigationScene!!.currentScene as SearchBbsScene).binding!!
        search.etSearchInfo.setText(words)
        search.tvSearch.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return (host.navigationScene!!.currentScene as SearchBbsDetailsScene).dynamicScene.binding!!.rv.adapter as DynamicAdapter
    }

    /** A topic typed into the search the forum home's search button opens lists the posts that carry it. */
    @Test
    fun aTopicSearchedFromTheForumHomeListsItsPosts() {
        annsPost(700_301L, "Snow chains", listOf("WinterDriving"))
        annsPost(700_302L, "Sunroof")
        val posts = searchFromForumHome("WinterDriving")
        waitFor("the topic's posts") { posts.data.isNotEmpty() }
        assertEquals(listOf("Snow chains"), posts.data.map { it.title })
    }

    /** A word of a post's title searched from the forum home finds the post. */
    @Test
    fun aWordOfAPostsTitleSearchedFromTheForumHomeFindsIt() {
        annsPost(700_304L, "Coolant flush")
        annsPost(700_302L, "Sunroof")
        val posts = searchFromForumHome("coolant")
        waitFor("the post found") { posts.data.isNotEmpty() }
        assertEquals(listOf("Coolant flush"), posts.data.map { it.title })
    }

    /** A like Bob gave Ann's post shows, with its points, in the likes the messages tab's likes row opens. */
    @Test
    fun bobsLikeShowsInAnnsLikesFromTheMessagesTab() {
        annsPost(700_303L, "Tow bar").likes[bob.id] = 2
        val (host, _) = forumHome(ann)
        host.findViewById<View>(com.belrelix.welderen.hilt.R.id.rl_tab_customer).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        laidOut(host).first { it.id == com.belrelix.welderen.hilt.R.id.rl_like && it.isShown }.performClick()
        laidOut(host)
        shadowOf(Looper.getMainLooper()).idle()
        val scene = host.navigationScene!!.currentScene as LikesListScene
        val points = host.getString(com.evtavo.baseres.R.string.like_your_with_poins_post, "2")
        val rv = scene.binding!!.rv
        waitFor("Bob's like") {
            laidOut(host).filter { it.parent === rv }.any { row ->
                row.findViewById<TextView>(R.id.tv_name).text == "Bob" && row.findViewById<TextView>(R.id.tv_time).text.startsWith(points)
            }
        }
    }

    /** The points ranking from the forum home's Rankings tab: the first three on the podium, the rest listed from 4th. */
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

    /** A ranking too short for the podium (Ann and Bob only) lists both from the 1st place. */
    @Test
    fun aRankingOfTwoListsBoth() {
        // the users other test classes left on the shared back end, set aside for this case
        val others = server.bbs.users.filterKeys { it != ann.id && it != bob.id }
        server.bbs.users.keys.removeAll(others.keys)
        try {
            ann.points = 800; bob.points = 600
            val (host, rankings) = rankingsOfTheForumHome(bob)
            tap(host, "Points", rankings.view)
            val scene = made(host, "the points page") { scenes(rankings).filterIsInstance<IntegralScene>().singleOrNull() }
            scene.onRefresh(scene.binding!!.smRl)
            waitFor("the list") { laidOut(host); scene.binding!!.rv.childCount == 2 }
            val rows = (0..1).map { scene.binding!!.rv.getChildAt(it) }
            assertEquals(listOf("1 Ann", "2 Bob"), rows.map {
                "${it.findViewById<TextView>(R.id.tv_ranking).text} ${it.findViewById<TextView>(R.id.tv_user_name).text}" })
        } finally {
            server.bbs.users.putAll(others)
        }
    }

    /** A topic from the Rankings tab's topics opens its page, which lists the posts that carry it. */
    @Test
    fun aTopicFromTheRankingsListsItsPosts() {
        server.bbs.topics["Overlanding"] = BbsStandIn.Topic(700_101, "Overlanding", System.currentTimeMillis())
        for ((id, title) in listOf(700_102L to "Fridge slide", 700_103L to "Awning")) server.bbs.posts[id] =
            BbsStandIn.Post(id, ann.id, title, "Fitted today", listOf("https://img/p.jpg"), 1, listOf("Overlanding"), emptyList(), emptyList(), 1, System.currentTimeMillis())
        server.bbs.posts[700_104L] = BbsStandIn.Post(700_104L, ann.id, "Mud flaps", "Fitted today", listOf("https://img/p.jpg"), 1,
            emptyList(), emptyList(), emptyList(), 1, System.currentTimeMillis())
        val (host, rankings) = rankingsOfTheForumHome(bob)
        tap(host, "Topics", rankings.view)
        val topics = made(host, "the topics page") { scenes(rankings).filterIsInstance<TopicScene>().singleOrNull() }
        // the pull-down the list opens with (its autoRefresh animates the header that ThinkIM's init sets at the app's start)
        topics.onRefresh(topics.binding!!.smRl)
        waitFor("the topic") { shown(host, "Overlanding", rankings.view).isNotEmpty() }
        tap(host, "Overlanding", rankings.view)

        val page = host.navigationScene!!.currentScene as TopicDetailScene
        val feed = made(host, "the topic's feed") { scenes(page).filterIsInstance<DynamicScene>().singleOrNull() }
        assertEquals("Overlanding", feed.binding!!.tvTopicName.text.toString())
        feed.onRefresh(feed.binding!!.smRl)
        val posts = feed.binding!!.rv.adapter as DynamicAdapter
        waitFor("the topic's posts") { posts.data.isNotEmpty() }
        assertEquals(listOf("Awning", "Fridge slide"), posts.data.map { it.title })
    }

    /** The Rankings tab's topics come as one page of up to 30 (its list loads no more): twelve topics all show. */
    @Test
    fun theTopicsRankingListsMoreThanTenTopics() {
        val added = (1..12).map { "Ranked $it" }
        added.forEachIndexed { i, name -> server.bbs.topics[name] = BbsStandIn.Topic(700_110 + i, name, System.currentTimeMillis()) }
        try {
            val (host, rankings) = rankingsOfTheForumHome(bob)
            tap(host, "Topics", rankings.view)
            val topics = made(host, "the topics page") { scenes(rankings).filterIsInstance<TopicScene>().singleOrNull() }
            topics.onRefresh(topics.binding!!.smRl)
            val list = topics.binding!!.rv.adapter as TopicAdapter
            waitFor("the ranking") { list.data.isNotEmpty() }
            assertEquals(minOf(30, server.bbs.topics.size), list.data.size)
        } finally {
            server.bbs.topics.keys.removeAll(added)
        }
    }

    /** A community from the Rankings tab's communities opens its home with its posts; Bob joins it there. */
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

    /** Each post row of a community's home shows its own picture, not the one of the row bound after it. */
    @Test
    fun eachPostOfACommunityShowsItsOwnPicture() {
        val vans = server.bbs.addCommunity("Alpine vans", ann.id)
        for ((id, title) in listOf(700_201L to "Pass roads", 700_202L to "Lake camp")) server.bbs.posts[id] = BbsStandIn.Post(id, ann.id,
            title, "Took the Furka", listOf("https://img/$id.jpg"), 1, emptyList(), listOf(vans.id), emptyList(), 1, System.currentTimeMillis())
        val (host, home) = communityHome(bob, "Alpine vans")
        val popular = made(host, "the popular page") { scenes(home).filterIsInstance<CommunityDynamicScene>().firstOrNull() }
        popular.onRefresh(popular.binding!!.rlRefresh)
        val rv = popular.binding!!.rlvNewest
        val posts = rv.adapter as CommunityDynamicAdapter
        fun rows() = (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.rv_icon_list) != null }
        waitFor("both posts") { laidOut(host); rows().size == 2 }
        for (row in rows()) {
            val title = row.findViewById<TextView>(R.id.tv_dynamic_title).text.toString()
            val pictures = row.findViewById<RecyclerView>(R.id.rv_icon_list).adapter as BindingAdapter
            assertEquals(posts.data.single { it.title == title }.contentUrls, pictures.models!!.map { (it as ImageData).url })
        }
    }

    /** The owner pins a post of her community's newest posts from its row's menu. */
    @Test
    fun theOwnerPinsAPostOfHerCommunity() {
        val vans = server.bbs.addCommunity("Alpine vans", ann.id)
        val post = BbsStandIn.Post(700_203L, bob.id, "Pass roads", "Took the Furka", listOf("https://img/p.jpg"), 1,
            emptyList(), listOf(vans.id), emptyList(), 1, System.currentTimeMillis()).also { server.bbs.posts[it.id] = it }
        val (host, home) = ownersHome(ann, "Alpine vans")
        val newest = made(host, "the newest page") { scenes(home).filterIsInstance<CommunityDynamicScene>().firstOrNull { it.arguments?.getString("type") == "2" } }
        newest.onRefresh(newest.binding!!.rlRefresh)
        val rv = newest.binding!!.rlvNewest
        waitFor("the post") { laidOut(host); rv.childCount > 0 }
        rv.getChildAt(0).findViewById<View>(R.id.iv_more).performClick()
        tap(host, host.getString(com.evtavo.baseres.R.string.pin))
        waitFor("the pin") { post.top == 1 }
    }

    /** The forum home's Communities tab heads with the communities the user joined; one of them opens its home. */
    @Test
    fun theCommunitiesTabHeadsWithTheJoinedOnes() {
        val vans = server.bbs.addCommunity("Alpine vans", ann.id, "Vans over the passes")
        vans.members += bob.id
        server.bbs.addCommunity("Coastal campers", ann.id)
        val (host, home) = forumHome(bob)
        tap(host, "Communities", home.view)
        val tab = scenes(home).filterIsInstance<TabCommunityScene>().single()
        // its first category's page (the tab's pages come with the back end's categories)
        val list = made(host, "the communities page") { scenes(tab).filterIsInstance<CommunityScene>().firstOrNull() }
        list.onRefresh(list.binding!!.rlRefresh)
        fun head() = laidOut(host).firstOrNull { it.id == R.id.rv_header && it.isShown } as? RecyclerView
        waitFor("the joined communities") { head()?.let { shown(host, "Alpine vans", it).isNotEmpty() } == true }
        assertTrue(shown(host, "Coastal campers", head()!!).isEmpty())

        tap(host, "Alpine vans", head()!!)
        val opened = host.navigationScene!!.currentScene as CommunityManagerScene
        waitFor("the community's home") { opened.binding?.tvManagerName?.text?.toString() == "Alpine vans" }
    }

    /** A community made from the Communities page (name, icon, a board, the pact agreed) opens its home, Bob its owner. */
    @Test
    fun aCommunityMadeFromTheCommunitiesPageOpensItsHome() {
        // the list heads with the create row only when it lists a community (an empty list shows its empty view alone)
        server.bbs.addCommunity("Alpine vans", ann.id)
        val (host, home) = forumHome(bob)
        tap(host, "Communities", home.view)
        // the tab's first category page, headed by the "create" row
        val page = made(host, "the communities page") {
            scenes(home).filterIsInstance<TabCommunityScene>().single().let { scenes(it) }.filterIsInstance<CommunityScene>().firstOrNull()
        }
        waitFor("the create row") { shown(host, "+ Create a community", page.view).isNotEmpty() }
        tap(host, "+ Create a community", page.view)
        val name = (host.navigationScene!!.currentScene as CreateCommunalScene).binding!!
        name.etCommunityName.setText("Desert runners")
        name.etEquipment.setText("Sand ladders")
        name.createCommunalNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val form = (host.navigationScene!!.currentScene as CreateCommunalStyleScene).binding!!
        // the icon row opens the media sheet; its album row opens the system picker, which returns a picture
        form.rlSelectCommunityPhoto.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(host, host.resources.getStringArray(com.evtavo.baseres.R.array.media_selection_list)[0])
        val picker = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture()))
        shadowOf(Looper.getMainLooper()).idle()
        // the board row opens the sheet of the forum's categories; the one chosen shows in the row
        form.rlSelectBoard.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        fun sheet() = laidOut(host).filterIsInstance<TagBottomDialog>().firstOrNull { it.isShown }
        waitFor("Travel in the board sheet") { sheet()?.let { shown(host, "Travel", it).isNotEmpty() } == true }
        tap(host, "Travel", sheet()!!)
        sheet()!!.findViewById<View>(com.evtavo.baisc.R.id.create_tag).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewsUnder(form.fflBoardTag).any { it.id == R.id.tv_info && it.isShown && (it as TextView).text == "Travel" })
        form.createCommunalNext.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the community pact, agreed once
        laidOut(host).first { it.id == R.id.tv_agree && it.isShown }.performClick()

        waitFor("the new community's home") {
            (host.navigationScene!!.currentScene as? CommunityManagerScene)?.binding?.tvManagerName?.text?.toString() == "Desert runners"
        }
        val made = server.bbs.communities.values.single { it.name == "Desert runners" }
        assertEquals(listOf(bob.id, "Sand ladders"), listOf(made.createId, made.brief))
        assertTrue(made.iconUrl.isNotEmpty())
        assertFalse(host.navigationScene!!.sceneList.any { it is CreateCommunalScene || it is CreateCommunalStyleScene })
    }

    /** The home of the community [name] as [user] sees it, from the communities page of the forum home's rankings. */
    private fun communityHome(user: BbsStandIn.User, name: String): Pair<MainActivity, CommunityManagerScene> {
        val (host, rankings) = rankingsOfTheForumHome(user)
        tap(host, "Communities", rankings.view)
        val list = made(host, "the communities page") { scenes(rankings).filterIsInstance<CommunityScene>().singleOrNull() }
        // the pull-down the list opens with (its autoRefresh animates the header that ThinkIM's init sets at the app's start)
        list.onRefresh(list.binding!!.rlRefresh)
        waitFor("the community") { shown(host, name, rankings.view).isNotEmpty() }
        tap(host, name, rankings.view)
        val home = host.navigationScene!!.currentScene as CommunityManagerScene
        waitFor("the community's home") { home.binding?.tvManagerName?.text?.toString() == name }
        return host to home
    }

    /** [owner]'s community [name]'s home, with her manager button. */
    private fun ownersHome(owner: BbsStandIn.User, name: String): Pair<MainActivity, CommunityManagerScene> {
        val (host, home) = communityHome(owner, name)
        val manager = host.getString(com.evtavo.baseres.R.string.mine_community_manager)
        waitFor("the owner's manager button") { home.binding?.tvManager?.text?.toString() == manager }
        return host to home
    }

    /** The settings of [owner]'s community [name], from its home's manager button. */
    private fun ownersSettings(owner: BbsStandIn.User, name: String): Pair<MainActivity, CommunityEditScene> {
        val (host, home) = ownersHome(owner, name)
        home.binding!!.tvManager.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return host to host.navigationScene!!.currentScene as CommunityEditScene
    }

    /** A member the owner blocked opens the community's home: the block notice in place of its posts; joining
     *  only repeats the notice. */
    @Test
    fun aBlockedMemberSeesTheBlockNoticeOnTheCommunitysHome() {
        val vans = server.bbs.addCommunity("Alpine vans", bob.id, "Vans over the passes")
        vans.blocked += ann.id
        val (host, home) = communityHome(ann, "Alpine vans")
        val header = home.binding!!
        val notice = host.getString(com.evtavo.baseres.R.string.community_block_tips)
        waitFor("the block notice") { shown(host, notice, header.slLayout).isNotEmpty() }
        assertFalse(header.vp.isShown)
        assertEquals(host.getString(com.evtavo.baseres.R.string.mine_join), header.tvManager.text.toString())

        header.tvManager.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("the notice on joining") { shown(host, notice).size > 1 }
        assertFalse(ann.id in vans.members)
    }

    /** A member opens the community's introduction from its home's "More": its text and creator; she leaves there. */
    @Test
    fun aMemberLeavesFromTheCommunitysIntroduction() {
        val vans = server.bbs.addCommunity("Alpine vans", ann.id, "Vans over the passes")
        vans.members += bob.id
        val (host, home) = communityHome(bob, "Alpine vans")
        home.binding!!.tvMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intro = (host.navigationScene!!.currentScene as CommunitySynopsisScene).binding!!
        waitFor("the introduction") { intro.tvManagerName.text.toString() == "Alpine vans" }
        assertEquals("Vans over the passes", intro.tvInfomation.text.toString())
        assertEquals("Ann", intro.tvCreateName.text.toString())
        assertEquals(host.getString(com.evtavo.baseres.R.string.mine_joined), intro.tvJoin.text.toString())

        intro.tvJoin.performClick()
        val join = host.getString(com.evtavo.baseres.R.string.mine_join)
        waitFor("the leave") { intro.tvJoin.text.toString() == join }
        assertFalse(bob.id in vans.members)
    }

    /** A user joins from the community's introduction, and its button then takes him out again. */
    @Test
    fun aUserJoinsFromTheCommunitysIntroductionAndLeavesAgain() {
        val vans = server.bbs.addCommunity("Alpine vans", ann.id, "Vans over the passes")
        val (host, home) = communityHome(bob, "Alpine vans")
        home.binding!!.tvMore.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val intro = (host.navigationScene!!.currentScene as CommunitySynopsisScene).binding!!
        waitFor("the introduction") { intro.tvManagerName.text.toString() == "Alpine vans" }
        val join = host.getString(com.evtavo.baseres.R.string.mine_join)
        assertEquals(join, intro.tvJoin.text.toString())

        intro.tvJoin.performClick()
        val joined = host.getString(com.evtavo.baseres.R.string.mine_joined)
        waitFor("the join") { intro.tvJoin.text.toString() == joined }
        assertTrue(bob.id in vans.members)
        intro.tvJoin.performClick()
        waitFor("the leave") { intro.tvJoin.text.toString() == join }
        assertFalse(bob.id in vans.members)
    }

    /** The owner edits the community's introduction from the settings its home's manager button opens. */
    @Test
    fun theOwnerEditsTheCommunitysIntroduction() {
        val vans = server.bbs.addCommunity("Alpine vans", bob.id, "Vans over the passes")
        val (host, scene) = ownersSettings(bob, "Alpine vans")
        val settings = scene.binding!!
        assertEquals("Vans over the passes", settings.tvCommunityBgNameDesc.text.toString())
        settings.rlCommunityIntroduction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val edit = (host.navigationScene!!.currentScene as CommunityIntroductionEditScene).binding!!.root
        edit.findViewById<EditText>(R.id.et_content).setText("Vans over the passes, in winter too")
        edit.findViewById<View>(R.id.tv_ok).performClick()
        waitFor("the new introduction") { vans.brief == "Vans over the passes, in winter too" }
        assertEquals(vans.brief, settings.tvCommunityBgNameDesc.text.toString())
    }

    /** The owner taps the settings' community row: the settings stay open. */
    @Test
    fun theOwnerTapsTheCommunityRowOfTheSettings() {
        server.bbs.addCommunity("Alpine vans", bob.id, "Vans over the passes")
        val (host, scene) = ownersSettings(bob, "Alpine vans")
        scene.binding!!.rlSelectCommunity.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.navigationScene!!.currentScene is CommunityEditScene)
    }

    /** Ann's row in the list [rv] shows. */
    private fun annsRow(host: Activity, rv: View) =
        shown(host, "Ann", rv).firstOrNull { it.id == R.id.tv_personnel_name }?.let { var r: View = it; while (r.parent !== rv) r = r.parent as View; r }

    /** Bob's community [vans] with Ann a member: from its settings' member list, [option] of Ann's menu, confirmed. */
    private fun bobsMenuOnAnn(vans: BbsStandIn.Community, option: String): Pair<MainActivity, CommunityPersonnelManagementScene> {
        vans.members += ann.id
        val (host, settings) = ownersSettings(bob, vans.name)
        settings.binding!!.rlUserManagement.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val members = host.navigationScene!!.currentScene as CommunityPersonnelManagementScene
        waitFor("Ann among the members") { annsRow(host, members.binding!!.rvList) != null }
        annsRow(host, members.binding!!.rvList)!!.findViewById<View>(R.id.iv_more).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        tap(host, option)
        laidOut(host).first { it.id == com.evtavo.baisc.R.id.ok && it.isShown }.performClick()
        return host to members
    }

    /** The owner blocks a member from her menu; the member list's block button lists her, and she is unblocked there. */
    @Test
    fun theOwnerBlocksAMemberAndUnblocksHerFromTheBlockList() {
        val vans = server.bbs.addCommunity("Alpine vans", bob.id, "Vans over the passes")
        val (host, members) = bobsMenuOnAnn(vans, "Block")
        fun row(rv: View) = annsRow(host, rv)
        waitFor("Ann on the block list") { ann.id in vans.blocked }
        assertFalse(ann.id in vans.members)
        waitFor("her row out of the members") { (members.binding!!.rvList.adapter as BindingAdapter).models.orEmpty().none { (it as CommunityPersionnelRecord).name == "Ann" } }

        laidOut(host).filterIsInstance<ImageButton>().first { it.isShown && shadowOf(it.drawable).createdFromResId == com.evtavo.baseres.R.drawable.icon_block }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val blocked = host.navigationScene!!.currentScene as CommunityBlockPersionnelScene
        waitFor("Ann in the block list") { row(blocked.binding!!.rvList) != null }
        row(blocked.binding!!.rvList)!!.findViewById<View>(R.id.tv_unlock).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        laidOut(host).first { it.id == com.evtavo.baisc.R.id.ok && it.isShown }.performClick()
        waitFor("Ann off the block list") { ann.id !in vans.blocked }
        waitFor("her row out of the block list") { (blocked.binding!!.rvList.adapter as BindingAdapter).models.orEmpty().none { (it as CommunityPersionnelRecord).name == "Ann" } }
    }

    /** The owner searches her members for a name none has, then for Ann: the list shows again, with Ann's row. */
    @Test
    fun aMemberSearchAfterOneThatFoundNoneListsTheMembersAgain() {
        val vans = server.bbs.addCommunity("Alpine vans", bob.id, "Vans over the passes")
        vans.members += ann.id
        val (host, settings) = ownersSettings(bob, vans.name)
        settings.binding!!.rlUserManagement.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val members = (host.navigationScene!!.currentScene as CommunityPersonnelManagementScene).binding!!
        waitFor("Ann among the members") { annsRow(host, members.rvList) != null }
        fun search(words: String) { members.etSearchInfo.setText(words); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
        search("Zed")
        waitFor("no member found") { !members.rvList.isShown }
        search("Ann")
        waitFor("Ann's row again") { annsRow(host, members.rvList) != null }
    }

    /** The owner searches her block list for a name none has, then for Ann: the list shows again, with Ann's row. */
    @Test
    fun aBlockListSearchAfterOneThatFoundNoneListsTheBlockedAgain() {
        val vans = server.bbs.addCommunity("Alpine vans", bob.id, "Vans over the passes")
        vans.blocked += ann.id
        val (host, settings) = ownersSettings(bob, vans.name)
        settings.binding!!.rlUserManagement.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        laidOut(host).filterIsInstance<ImageButton>().first { it.isShown && shadowOf(it.drawable).createdFromResId == com.evtavo.baseres.R.drawable.icon_block }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val blocked = (host.navigationScene!!.currentScene as CommunityBlockPersionnelScene).binding!!
        waitFor("Ann in the block list") { annsRow(host, blocked.rvList) != null }
        fun search(words: String) { blocked.etSearchInfo.setText(words); shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) }
        search("Zed")
        waitFor("no one found") { !blocked.rvList.isShown }
        search("Ann")
        waitFor("Ann's row again") { annsRow(host, blocked.rvList) != null }
    }

    /** The owner hands the community over to a member from her menu: Ann is its creator, Bob back on the forum home. */
    @Test
    fun theOwnerHandsTheCommunityToAMember() {
        val vans = server.bbs.addCommunity("Alpine vans", bob.id, "Vans over the passes")
        val (host, members) = bobsMenuOnAnn(vans, "Transfer Creator")
        waitFor("Ann the creator") { vans.createId == ann.id }
        waitFor("back on the forum home") { host.navigationScene!!.currentScene !== members }
    }

    /** In its first 30 days the owner opens her community's assessment from its home: its tasks with their counts;
     *  the manage task's button opens the settings, which the back end counts. */
    @Test
    fun theOwnerSeesHerNewCommunitysAssessmentTasks() {
        val vans = server.bbs.addCommunity("Alpine vans", bob.id, "Vans over the passes")
        server.bbs.tasks += listOf(BbsStandIn.Task(20, "Post in the community", 5), BbsStandIn.Task(21, "Manage the community", 1))
        server.bbs.posts[700_202L] = BbsStandIn.Post(700_202L, bob.id, "Pass roads", "Took the Furka", listOf("https://img/p.jpg"), 1,
            emptyList(), listOf(vans.id), emptyList(), 1, System.currentTimeMillis())
        val (host, home) = ownersHome(bob, "Alpine vans")
        assertEquals(View.VISIBLE, home.binding!!.rlAssessmentPeriod.visibility)
        home.binding!!.rlAssessmentPeriod.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val assessment = host.navigationScene!!.currentScene as CommunityAssessmentScene
        val list = assessment.binding!!.rlvCommpetionList
        fun row(task: String) = shown(host, task, list).firstOrNull()?.let { var r: View = it; while (r.parent !== list) r = r.parent as View; r }
        waitFor("the tasks") { row("Manage the community") != null }
        fun text(row: View?, id: Int) = row!!.findViewById<TextView>(id).text.toString()
        assertEquals("1", text(row("Post in the community"), R.id.tv_count))
        assertEquals("/5", text(row("Post in the community"), R.id.tv_current_count))
        assertEquals("0", text(row("Manage the community"), R.id.tv_count))
        // one of the six done
        assertEquals("16%", assessment.binding!!.tvProgress.text.toString())

        row("Manage the community")!!.findViewById<View>(R.id.tv_go).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(host.navigationScene!!.currentScene is CommunityEditScene)
        waitFor("the manage task counted") { vans.managed == 1 }
    }

    /** The mine tab's reputation row opens my reputation page on the tier my quantum reaches (creator: 300 of the
     *  back end's 100 and 500), locked without its medal; its button takes me back to the forum home. */
    @Test
    fun myReputationPageOpensOnTheTierMyQuantumReaches() {
        server.bbs.tiers += listOf(BbsStandIn.Tier(1, "Newbie", 0), BbsStandIn.Tier(2, "Creator", 100), BbsStandIn.Tier(3, "Luminary", 500))
        ann.reputations = 300
        val (host, home) = forumHome(ann)
        fun tapId(id: Int) {
            waitFor("view ${host.resources.getResourceEntryName(id)}") { laidOut(host).any { it.id == id && it.isShown } }
            laidOut(host).first { it.id == id && it.isShown }.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        tapId(com.belrelix.welderen.hilt.R.id.rl_tab_mine)
        waitFor("my quantum on the mine tab") {
            laidOut(host).any { it.id == com.belrelix.welderen.df51.mine.R.id.tv_my_quantum_num && (it as TextView).text.toString() == "300" }
        }
        tapId(com.belrelix.welderen.df51.mine.R.id.rl_my_quantum)
        val page = host.navigationScene!!.currentScene as MyQuantumScene
        val binding = page.binding!!
        assertEquals("300", binding.tvQuantumCount.text.toString())
        waitFor("the creator tier") { binding.banner.currentItem == 1 }
        assertEquals(host.getString(com.evtavo.baseres.R.string.minute_video, "15"), binding.tvMinuteVideo.text.toString())
        assertEquals(View.VISIBLE, binding.llUnlock.visibility)
        assertEquals(host.getString(com.evtavo.baseres.R.string.lock, 100), binding.tvUnlock.text.toString())

        binding.tvGo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(host.navigationScene!!.sceneList.any { it is MyQuantumScene })
        waitFor("the forum home") { laidOut(host); home.view.isShown }
    }
}
