// Stand-in for the community (BBS) REST host (see BackEndStandIn): users, posts, comments, likes with points, follows,
// communities, topics, the interaction inbox, sign-in and task points and uploaded statistics, kept in memory. Answers in the host's envelope {code, msg, data}
// (code 0 is success); the caller is the user whose token the request carries.
package standin.server

import com.google.gson.Gson
import java.util.concurrent.ConcurrentHashMap

class BbsStandIn(private val server: BackEndStandIn) {
    class User(val id: Int, var name: String, var avatar: String = "", val token: String = "token-$id", var points: Int = 100,
               val follows: MutableSet<Int> = LinkedHashSet(), val blocked: MutableSet<Int> = LinkedHashSet(),
               val signed: MutableSet<Long> = LinkedHashSet(), var draws: Int = 0, var reputations: Int = 0)
    class Post(val id: Long, val createId: Int, var title: String, var content: String, val contentUrls: List<String>,
               val fileType: Int, val topics: List<String>, val communityIds: List<Int>, val classifyIds: List<Int>,
               var visibleRange: Int, val createTime: Long, val users: List<Map<String, Any?>> = emptyList(), val likes: MutableMap<Int, Int> = LinkedHashMap(),
               var top: Int = 0, var views: Int = 0, var shares: Int = 0, val goodsIds: List<Int> = emptyList())
    class Comment(val id: Long, val newsFeedId: Long, val parentId: Long, val userId: Int, val content: String,
                  val url: String, val replyUserId: Int, val createTime: Long, val likes: MutableSet<Int> = LinkedHashSet())
    class Community(val id: Int, var name: String, var brief: String, var createId: Int, val members: MutableSet<Int> = LinkedHashSet(),
                    var iconUrl: String = "", var backgroundUrl: String = "", val blocked: MutableSet<Int> = LinkedHashSet(),
                    var createTime: Long = System.currentTimeMillis(), var managed: Int = 0)
    class Topic(val id: Int, val name: String, val createTime: Long)
    class Follow(val from: Int, val to: Int, val time: Long)
    /** A reputation tier as the reputation page reads it: id 1 newbie, 2 creator, 3 luminary, with the reputation it unlocks at. */
    class Tier(val id: Int, val medalName: String, val unlockValue: Int)
    /** A community assessment task: the app's ids 20 (post in the community) and 21 (manage it) are counted from what the
     *  stand-in holds; how often each is to be done ([frequency]) is the test's. */
    class Task(val id: Int, val taskName: String, val frequency: Int)

    val users = ConcurrentHashMap<Int, User>()
    val posts = LinkedHashMap<Long, Post>()
    val comments = LinkedHashMap<Long, Comment>()
    val communities = LinkedHashMap<Int, Community>()
    val topics = LinkedHashMap<String, Topic>()
    val follows = ArrayList<Follow>()
    /** The statistics records the app uploaded (datapoint/send). */
    val datapoints = ArrayList<Any?>()
    val classifies = mutableListOf(1 to "Repair", 2 to "Modification", 3 to "Travel")
    /** The reputation tiers and the assessment tasks: none until a test sets them (the app holds no such table). */
    val tiers = ArrayList<Tier>()
    val tasks = ArrayList<Task>()
    private var nextId = 1L

    fun addUser(id: Int, name: String, avatar: String = ""): User = User(id, name, avatar).also { users[id] = it }
    @Synchronized fun addCommunity(name: String, createId: Int, brief: String = ""): Community =
        Community(nextId++.toInt(), name, brief, createId).also { communities[it.id] = it; it.members += createId }

    /** The user named [name], added with the next free id if there is none (the start command's data). */
    @Synchronized fun user(name: String): User = users.values.find { it.name == name } ?: addUser((users.keys.maxOrNull() ?: 0) + 1, name)
    /** A post by [createId], as a publish leaves it (the start command's data): an image post with no picture unless
     *  [fileType] (2 video, 3 article) and [urls] say otherwise, in the communities [communityIds]. */
    @Synchronized fun addPost(createId: Int, title: String, content: String = title, urls: List<String> = emptyList(), fileType: Int = 1,
                              communityIds: List<Int> = emptyList()): Post =
        Post(nextId++, createId, title, content, urls, fileType, emptyList(), communityIds, emptyList(), 1,
            System.currentTimeMillis()).also { posts[it.id] = it }
    /** A comment of [userId] on the post [postId] (the start command's data). */
    @Synchronized fun addComment(postId: Long, userId: Int, text: String): Comment =
        Comment(nextId++, postId, 0, userId, text, "", 0, System.currentTimeMillis()).also { comments[it.id] = it }

    private fun caller(call: Call): User? {
        val token = call.headers["token"]?.takeIf { it.isNotEmpty() } ?: call.headers["authorization"]?.substringAfter("Bearer", "")?.trim()
        return users.values.find { it.token == token }
    }

    private val ASSESSMENT = 30 * 24 * 60 * 60 * 1000L

    private fun ok(data: Any?) = mapOf("code" to 0, "msg" to "success", "data" to data)
    private fun err(code: Int, msg: String) = mapOf("code" to code, "msg" to msg, "data" to null)
    private fun <T> page(call: Call, all: List<T>, map: (T) -> Any?): Map<String, Any?> {
        val size = call.int("pageSize", call.int("size", 10)).coerceAtLeast(1)
        val num = call.int("pageNum", call.int("current", 1)).coerceAtLeast(1)
        val records = all.drop((num - 1) * size).take(size).map(map)
        return mapOf("current" to num, "size" to size, "total" to all.size, "pages" to (all.size + size - 1) / size, "records" to records)
    }

    private fun userMap(u: User, me: User?) = mapOf("id" to u.id, "userId" to u.id, "userName" to u.name, "name" to u.name,
        "avatar" to u.avatar, "iconUrl" to u.avatar, "isFollow" to (me != null && u.id in me.follows),
        "fansTotal" to follows.count { it.to == u.id }, "newsTotal" to posts.values.count { it.createId == u.id }, "followTotal" to u.follows.size, "points" to u.points)

    private fun communityMap(c: Community, me: User?) = mapOf("id" to c.id, "name" to c.name, "brief" to c.brief,
        "iconUrl" to c.iconUrl, "backgroundUrl" to c.backgroundUrl, "createId" to c.createId, "join" to (me != null && me.id in c.members),
        // the creator as the community's home and introduction show her
        "createName" to (users[c.createId]?.name ?: ""), "avatar" to (users[c.createId]?.avatar ?: ""),
        // joinState 2: the caller is on the community's block list
        "joinState" to if (me != null && me.id in c.blocked) 2 else 0,
        "usersTotal" to c.members.size, "userTotal" to c.members.size, "newsTotal" to posts.values.count { c.id in it.communityIds },
        // state 1: in the 30 days of assessment from its creation (the app counts them down from createTime), 0 after
        "createTime" to c.createTime, "state" to if (System.currentTimeMillis() < c.createTime + ASSESSMENT) 1 else 0)

    /** The assessment tasks of [c], each counted up to its frequency: posts in it (id 20), its owner opening its settings (id 21). */
    private fun tasks(c: Community) = tasks.map { t ->
        val done = when (t.id) { 20 -> posts.values.count { c.id in it.communityIds }; 21 -> c.managed; else -> 0 }
        mapOf("id" to t.id, "taskName" to t.taskName, "frequency" to t.frequency, "count" to done.coerceAtMost(t.frequency))
    }

    fun record(p: Post, me: User?): Map<String, Any?> {
        val author = users[p.createId]
        return mapOf("id" to p.id, "title" to p.title, "content" to p.content, "contentUrls" to p.contentUrls,
            "fileType" to p.fileType, "createId" to p.createId, "createName" to (author?.name ?: ""), "iconUrl" to (author?.avatar ?: ""),
            "createTime" to p.createTime, "liked" to if (me != null && me.id in p.likes) 1 else 2,
            "likedCount" to p.likes.values.sum(), "points" to (me?.let { p.likes[it.id] } ?: 0), "totalPoints" to p.likes.values.sum(),
            "commentTotal" to comments.values.count { it.newsFeedId == p.id }, "shareCount" to p.shares, "visibleRange" to p.visibleRange,
            "topicNames" to p.topics, "users" to p.users, "classifyIds" to p.classifyIds, "top" to (p.top == 1), "viewTotal" to p.views,
            "isFollow" to (me != null && p.createId in me.follows),
            "communities" to p.communityIds.mapNotNull { communities[it] }.map { communityMap(it, me) })
    }

    private fun commentMap(c: Comment, me: User?): Map<String, Any?> {
        val u = users[c.userId]
        val replies = comments.values.filter { it.parentId == c.id }
        return mapOf("id" to c.id, "newsFeedId" to c.newsFeedId, "commentContent" to c.content, "commentUrl" to c.url,
            "userId" to c.userId, "userName" to (u?.name ?: ""), "avatar" to (u?.avatar ?: ""), "createTime" to c.createTime,
            "liked" to if (me != null && me.id in c.likes) 1 else 2, "likedCount" to c.likes.size,
            "replyUserId" to c.replyUserId, "replyUserName" to (users[c.replyUserId]?.name ?: ""),
            "replayTotals" to replies.size, "replayList" to replies.map { commentMap(it, me) },
            // type 0: a comment on the post, 1: a reply under one
            "type" to if (c.parentId > 0) 1 else 0)
    }

    /** The posts [me] may see, newest first: private ones only to their author, none from users [me] blocked. */
    private fun visible(me: User?) = posts.values.reversed().filter { (it.visibleRange != 2 || it.createId == me?.id) && (me == null || it.createId !in me.blocked) }

    /** A product the post links, as the detail reads it, from the mall stand-in's goods. */
    private fun goods(id: Int) = server.mall.goods.find { it.id == id }?.let {
        mapOf("id" to it.id, "goodsName" to it.name, "price" to it.price, "currency" to "$", "imgUrl" to "")
    }

    private fun topic(name: String): Topic = topics.getOrPut(name) { Topic(nextId++.toInt(), name, System.currentTimeMillis()) }

    @Synchronized
    fun handle(call: Call): Any? {
        val me = caller(call)
        val now = System.currentTimeMillis()
        return when (call.path) {
            "core-newsfeed/newsfeed/publishNewsfeed", "core-newsfeed/newsfeed/updateNewsFeedInfo" -> {
                me ?: return err(401, "login required")
                val json = Gson().fromJson(call.str("jsonContent") ?: "{}", Map::class.java) as Map<String, Any?>
                val title = json["title"]?.toString() ?: ""
                val content = json["content"]?.toString() ?: ""
                val urls = call.files.map { (name, bytes) -> server.saveFile(name, bytes) }
                if (title.isBlank() && content.isBlank() && urls.isEmpty()) return err(1, "empty post")
                val old = if (call.path.endsWith("updateNewsFeedInfo")) posts[call.long("id", json["id"]?.toString()?.toDoubleOrNull()?.toLong() ?: 0)] else null
                if (old != null && old.createId != me.id) return err(403, "not the author")
                fun ints(key: String) = (json[key] as? List<*>)?.mapNotNull { (it as? Number)?.toInt() } ?: emptyList()
                val names = (json["topicNames"] as? List<*>)?.map { it.toString().removePrefix("#") } ?: emptyList()
                names.forEach { topic(it) }
                val p = Post(old?.id ?: nextId++, me.id, title, content, if (old != null && urls.isEmpty()) old.contentUrls else urls,
                    (json["fileType"] as? Number)?.toInt() ?: 1, names, ints("groupIds"), ints("classifyIds"),
                    (json["visibleRange"] as? Number)?.toInt() ?: 1, old?.createTime ?: now,
                    (json["users"] as? List<*>)?.map { u -> (u as Map<*, *>).let { mapOf("id" to (it["id"] as? Number)?.toInt(), "userName" to it["name"]) } } ?: emptyList(),
                    old?.likes ?: LinkedHashMap(), goodsIds = ints("goodsIds"))
                posts[p.id] = p
                ok(record(p, me))
            }
            "core-newsfeed/newsfeed/queryNewsfeedPage", "core-newsfeed/newsfeed/queryHomeNewsfeedPage",
            "core-newsfeed/newsfeed/queryRankingNewsfeedPage", "core-newsfeed/newsfeed/queryMyFocusNewsfeedPage",
            "core-newsfeed/newsfeed/queryCommunityNewsfeedPage" -> {
                var list = visible(me)
                val topicName = call.str("topicName")
                // a search's words (sent as "title"): found in a post's title, text or topics
                val words = call.str("title")
                when {
                    call.path.endsWith("MyFocusNewsfeedPage") -> list = list.filter { me != null && it.createId in me.follows }
                    call.path.endsWith("RankingNewsfeedPage") -> list = list.sortedByDescending { it.likes.values.sum() }
                    call.path.endsWith("CommunityNewsfeedPage") || call.str("type") == "2" -> list = list.filter { call.int("id", -1) in it.communityIds }
                    call.str("queryType") == "self" -> list = list.filter { it.createId == me?.id && (call.int("visibleRange") == 0 || it.visibleRange == call.int("visibleRange")) }
                    call.str("queryType") == "other" -> list = list.filter { it.createId == call.int("operator") && it.visibleRange != 2 }
                    call.int("liked") == 1 -> list = list.filter { me != null && me.id in it.likes }
                    call.int("id") > 0 || call.int("classifyId") > 0 -> list = list.filter { call.int("id", call.int("classifyId")) in it.classifyIds }
                    call.str("id") != null && call.str("id")!!.isNotBlank() -> list = list.filter { call.str("id")!! in it.title || call.str("id")!! in it.content }
                }
                if (!topicName.isNullOrBlank()) list = list.filter { topicName.removePrefix("#") in it.topics }
                if (!words.isNullOrBlank()) list = list.filter { p -> words.removePrefix("#").let { w -> p.title.contains(w, true) ||
                    p.content.contains(w, true) || p.topics.any { it.equals(w, true) } } }
                ok(page(call, list.sortedByDescending { it.top }) { record(it, me) })
            }
            "core-newsfeed/newsfeed/queryDetail" -> posts[call.long("id")]?.takeIf { it.visibleRange != 2 || it.createId == me?.id }
                ?.let { ok(mapOf("fdNewsFeedContent" to record(it, me), "storeGoodsList" to it.goodsIds.mapNotNull { id -> goods(id) })) }
                ?: err(404, "post not found")
            "core-newsfeed/newsfeed/deleteNewFeedInfo" -> {
                val p = posts[call.long("id")] ?: return err(404, "post not found")
                if (p.createId != me?.id) return err(403, "not the author")
                posts.remove(p.id); comments.values.removeIf { it.newsFeedId == p.id }; ok(null)
            }
            // a community's owner pins (type 1) or unpins (2) a post of its list
            "core-newsfeed/newsfeed/topUpFeedNew" -> {
                val p = posts[call.long("newId")] ?: return err(404, "post not found")
                p.top = if (call.int("type") == 2) 0 else 1; ok(p.top)
            }
            // the author's privacy setting of a post: type 1 public, 2 private
            "core-newsfeed/newsfeed/updateNewsFeeds" -> {
                val p = posts[call.long("id")] ?: return err(404, "post not found")
                if (p.createId != me?.id) return err(403, "not the author")
                p.visibleRange = call.int("type"); ok(null)
            }
            "core-newsfeed/thumb_feed/upThumbsNews" -> {
                me ?: return err(401, "login required")
                val p = posts[call.long("newsFeedId")] ?: return err(404, "post not found")
                val points = call.int("thumbType", 1)
                val extra = points - (p.likes[me.id] ?: 0)
                if (extra <= 0) return err(2, "already liked")
                if (extra > me.points) return err(3, "not enough points")
                me.points -= extra
                users[p.createId]?.let { it.points += extra }
                p.likes[me.id] = points
                // as the toast reads them: selfPoint the points this like deducts, monthPoint all the caller has given (no dates kept)
                ok(mapOf("monthPoint" to posts.values.sumOf { it.likes[me.id] ?: 0 }, "selfPoint" to extra))
            }
            "core-newsfeed/thumb_feed/abolishThumbFeed" -> {
                me ?: return err(401, "login required")
                val p = posts[call.long("newsFeedId", call.long("id"))] ?: return err(404, "post not found")
                p.likes.remove(me.id); ok(null)
            }
            "core-newsfeed/thumb_comment/upThumbComment", "core-newsfeed/thumb_comment/abolishThumbComment" -> {
                me ?: return err(401, "login required")
                val c = comments[call.long("commentId", call.long("id"))] ?: return err(404, "comment not found")
                if (call.path.endsWith("upThumbComment")) c.likes += me.id else c.likes -= me.id
                ok(mapOf("monthPoint" to posts.values.sumOf { it.likes[me.id] ?: 0 }, "selfPoint" to 0))
            }
            "core-newsfeed/comment/addCommentInfo" -> {
                me ?: return err(401, "login required")
                val json = Gson().fromJson(call.str("jsonContent") ?: "{}", Map::class.java) as Map<String, Any?>
                val feedId = (json["newsFeedId"] as? Number)?.toLong() ?: 0
                posts[feedId] ?: return err(404, "post not found")
                val text = json["commentContent"]?.toString() ?: ""
                val url = call.files.firstOrNull()?.let { server.saveFile(it.first, it.second) } ?: ""
                if (text.isBlank() && url.isEmpty()) return err(1, "empty comment")
                val parent = (json["id"] as? Number)?.toLong()?.takeIf { it > 0 } ?: 0
                val c = Comment(nextId++, feedId, parent, me.id, text, url, (json["replyUserId"] as? Number)?.toInt()?.takeIf { it > 0 } ?: 0, now)
                comments[c.id] = c
                ok(commentMap(c, me))
            }
            "core-newsfeed/comment/queryCommentList" -> ok(page(call, comments.values.filter {
                it.newsFeedId == call.long("newsFeedId", call.long("id")) && it.parentId == call.long("parentId") }) { commentMap(it, me) })
            "core-newsfeed/comment/deleteCommentInfo" -> {
                val c = comments[call.long("id")] ?: return err(404, "comment not found")
                if (c.userId != me?.id && posts[c.newsFeedId]?.createId != me?.id) return err(403, "not allowed")
                comments.values.removeIf { it.id == c.id || it.parentId == c.id }; ok(null)
            }
            "core-newsfeed/thumb_feed/queryLikedUserInfoPage" -> {
                me ?: return err(401, "login required")
                val likes = posts.values.filter { it.createId == me.id }.flatMap { p -> p.likes.map { (uid, pts) -> Triple(p, uid, pts) } }.reversed()
                ok(page(call, likes) { (p, uid, pts) ->
                    mapOf("userId" to uid, "userName" to (users[uid]?.name ?: ""), "avatar" to (users[uid]?.avatar ?: ""),
                        "newsFeedId" to p.id, "newsUrl" to (p.contentUrls.firstOrNull() ?: ""), "points" to pts, "fileType" to p.fileType,
                        "createTime" to p.createTime)
                })
            }
            // the counts that light the messages tab: comments to me, likes of my posts, follows of me
            "core-userinfo/user_info/queryUserMessageCount" -> {
                me ?: return err(401, "login required")
                ok(mapOf("commentCount" to comments.values.count { it.userId != me.id && (posts[it.newsFeedId]?.createId == me.id || it.replyUserId == me.id) },
                    "likedCount" to posts.values.filter { it.createId == me.id }.sumOf { it.likes.size },
                    "followerCount" to follows.count { it.to == me.id }))
            }
            // a profile's counts (the user "id", else the caller): posts, the points of their likes, whom the user follows, followers, communities
            "core-userinfo/user_info/queryUserInfoCount" -> {
                val u = users[call.int("id", me?.id ?: 0)] ?: return err(404, "user not found")
                ok(mapOf("records" to mapOf("newsCount" to posts.values.count { it.createId == u.id },
                    "likedCount" to posts.values.filter { it.createId == u.id }.sumOf { it.likes.values.sum() }, "followerCount" to u.follows.size,
                    "fansCount" to follows.count { it.to == u.id }, "communityCount" to communities.values.count { u.id in it.members })))
            }
            "core-newsfeed/comment/queryAboutMyCommentList" -> {
                me ?: return err(401, "login required")
                val mine = comments.values.filter { it.userId != me.id && (posts[it.newsFeedId]?.createId == me.id || it.replyUserId == me.id) }.reversed()
                ok(page(call, mine) { c ->
                    val p = posts[c.newsFeedId]
                    mapOf("id" to c.id, "userId" to c.userId, "userName" to (users[c.userId]?.name ?: ""), "avatar" to (users[c.userId]?.avatar ?: ""),
                        "commentContent" to c.content, "commentUrl" to c.url, "content" to (p?.content ?: ""), "newsFeedId" to c.newsFeedId,
                        "newsUrl" to (p?.contentUrls?.firstOrNull() ?: ""), "fileType" to (p?.fileType ?: 0), "createTime" to c.createTime)
                })
            }
            "core-userinfo/user_follows/saveUserFollowsInfo", "core-system/recom/addFollow" -> {
                me ?: return err(401, "login required")
                val to = call.int("followeeId", call.int("id"))
                if (to == me.id || users[to] == null) return err(1, "cannot follow")
                if (me.follows.add(to)) follows += Follow(me.id, to, now)
                ok(null)
            }
            "core-userinfo/user_follows/abolishUserFollowsInfo", "core-userinfo/user_follows/removeUserFollowsInfo" -> {
                me ?: return err(401, "login required")
                // removing a follower names them as followerId
                val other = call.int("followeeId", call.int("followerId", call.int("id")))
                if (call.path.endsWith("removeUserFollowsInfo")) { users[other]?.follows?.remove(me.id); follows.removeIf { it.from == other && it.to == me.id } }
                else { me.follows.remove(other); follows.removeIf { it.from == me.id && it.to == other } }
                ok(null)
            }
            // the followers list blocks a follower (followerId, type 2) and the blocked list unblocks one (no type)
            "core-userinfo/user_follows/blockUserFollowsInfo" -> { me ?: return err(401, "login required")
                val other = call.int("followerId", call.int("id"))
                if (call.str("type") == null && call.str("followerId") != null) me.blocked -= other else me.blocked += other; ok(null) }
            "core-userinfo/user_follows/queryMyFansInfoPage" -> { me ?: return err(401, "login required")
                ok(page(call, follows.filter { it.to == me.id }.reversed()) { f -> users[f.from]?.let { userMap(it, me) + ("createTime" to f.time) } }) }
            "core-userinfo/user_follows/queryFollowUserInfoPage" -> { me ?: return err(401, "login required")
                ok(page(call, me.follows.mapNotNull { users[it] }) { userMap(it, me) }) }
            "core-userinfo/user_follows/queryPushUserInfo" -> ok(page(call, users.values.filter { it.id != me?.id && (me == null || it.id !in me.follows) }) { userMap(it, me) })
            // a post's detail asks whether its author ("userId") is blocked
            "core-userinfo/user_follows/queryBlockedUsersPage" -> ok(page(call, me?.blocked?.filter { call.str("userId") == null || it == call.int("userId") }
                ?.mapNotNull { users[it] } ?: emptyList()) { userMap(it, me) })
            "core-userinfo/user_info/queryUserInfoPage" -> {
                val key = call.str("keyword") ?: call.str("name") ?: call.str("userName") ?: ""
                ok(page(call, users.values.filter { it.name.contains(key, true) }) { userMap(it, me) })
            }
            // the user/store page reads its own keys: user_id, and isFollow as 0 followed / 1 not
            "core-userinfo/user_center/queryUserDetail", "core-userinfo/user_info/queryUserBaseInfo" ->
                (users[call.int("id", call.int("userId", me?.id ?: 0))] ?: return err(404, "user not found")).let {
                    ok(userMap(it, me) + mapOf("user_id" to it.id, "isFollow" to if (me != null && it.id in me.follows) 0 else 1)) }
            // "1" locks posting to communities; the app gives no rule: an unknown caller, or one a community's owner blocked
            "core-userinfo/user_points/userOperationCheck" -> ok(mapOf("records" to
                if (me == null || communities.values.any { me.id in (users[it.createId]?.blocked ?: emptySet<Int>()) }) listOf("1") else emptyList()))
            // the mine tab's points and reputation (quantum) of the user "id", else the caller
            "core-userinfo/user_points/queryUserPointsInfo" -> (users[call.int("id", me?.id ?: 0)] ?: return err(404, "user not found"))
                .let { ok(mapOf("points" to it.points, "reputations" to it.reputations)) }
            // the reputation tiers (newbie 1, creator 2, luminary 3) with the reputation each unlocks at
            "core-system/sys_reputation_level/queryReputationCondition" -> ok(mapOf("records" to
                tiers.map { mapOf("id" to it.id, "medalName" to it.medalName, "unlockValue" to it.unlockValue) }))
            // the ranking reads the avatar as userImg and the points as the text strPoints
            "core-userinfo/user_ranking/queryPointsRankingPage" -> ok(page(call, users.values.sortedByDescending { it.points }) {
                userMap(it, me) + mapOf("userImg" to it.avatar, "strPoints" to it.points.toString()) })
            "core-newsfeed/topics/queryTopics" -> {
                val key = (call.str("topicName") ?: call.str("name") ?: call.str("keyword") ?: "").removePrefix("#")
                val found = topics.values.filter { it.name.contains(key, true) }.sortedByDescending { t -> posts.values.count { t.name in it.topics } }
                ok(page(call, found) { t -> mapOf("id" to t.id, "topicName" to t.name, "createTime" to t.createTime.toString(),
                    "userRefCount" to posts.values.count { t.name in it.topics }, "needCreateTopic" to false) })
            }
            "core-newsfeed/topics/save" -> ok(topic((call.str("topicName") ?: call.str("name") ?: return err(1, "name missing")).removePrefix("#")).id)
            // the feed's pages: the first (remark "0") lists every post, the others (remark "1") one category each
            "core-newsfeed/classify_info/queryClassifyList" -> ok(mapOf("records" to listOf(mapOf("id" to 0, "classifyName" to "For you", "type" to 10000, "remark" to "0")) +
                classifies.map { (id, name) -> mapOf("id" to id, "classifyName" to name, "type" to 10000, "remark" to "1") }))
            "core-community/community/queryCommunityPage", "core-community/community/queryRankingCommunityPage",
            "core-community/community/queryPushCommunityInfoPage" -> {
                val key = call.str("name") ?: call.str("keyword") ?: ""
                ok(page(call, communities.values.filter { it.name.contains(key, true) }.sortedByDescending { it.members.size }) { communityMap(it, me) })
            }
            "core-community/community/queryMyFocusCommunityPage" -> ok(page(call, communities.values.filter { me != null && me.id in it.members }) { communityMap(it, me) })
            // the community screens ask for a list ("ids": [..]) and read {records}; one "id" answers the one community
            "core-community/community/queryCommunityInfo" -> (call.params["ids"] as? List<*>)?.let { ids ->
                ok(mapOf("records" to ids.mapNotNull { communities[(it as? Number)?.toInt() ?: it.toString().toIntOrNull()]?.let { c -> communityMap(c, me) } }))
            } ?: communities[call.int("id")]?.let { ok(communityMap(it, me)) } ?: err(404, "community not found")
            "core-community/community/addCommunityInfo" -> {
                me ?: return err(401, "login required")
                // the creation form sends {name, brief} as jsonContent with the icon (and background) as images; the answer is the new id
                val json = Gson().fromJson(call.str("jsonContent") ?: "{}", Map::class.java) as Map<String, Any?>
                val name = json["name"]?.toString()?.trim()?.takeIf { it.isNotEmpty() } ?: return err(1, "name missing")
                if (communities.values.any { it.name == name }) return err(1, "name taken")
                val urls = call.files.map { (n, b) -> server.saveFile(n, b) }
                val c = addCommunity(name, me.id, json["brief"]?.toString() ?: "")
                c.iconUrl = urls.getOrElse(0) { "" }; c.backgroundUrl = urls.getOrElse(1) { "" }
                ok(c.id)
            }
            "core-community/community/updateCommunityInfo" -> {
                val c = communities[call.int("id")] ?: return err(404, "community not found")
                if (c.createId != me?.id) return err(403, "not the owner")
                call.str("name")?.let { c.name = it }; call.str("brief")?.let { c.brief = it }; ok(communityMap(c, me))
            }
            "core-community/user_community/joinCommunity", "core-community/user_community/secedeCommunity", "core-system/recom/addFollowOrNotCommunity" -> {
                me ?: return err(401, "login required")
                val c = communities[call.int("id", call.int("communityId"))] ?: return err(404, "community not found")
                val join = call.path.endsWith("joinCommunity") || (call.path.endsWith("addFollowOrNotCommunity") && me.id !in c.members)
                if (join) c.members += me.id else if (c.createId == me.id) return err(1, "the owner cannot leave") else c.members -= me.id
                ok(communityMap(c, me))
            }
            "core-community/user_community/manageCommunityUser" -> {
                // the owner's member menu: type 1 removes the member, 2 blocks (out, onto the block list), 3 hands the
                // community over (the member becomes its creator, the owner a member); the block list's -2 unblocks
                val c = communities[call.int("communityId")] ?: return err(404, "community not found")
                if (c.createId != me?.id) return err(403, "not the owner")
                val user = call.int("userId")
                when (call.int("type")) {
                    1 -> if (!c.members.remove(user)) return err(1, "not a member")
                    2 -> { if (!c.members.remove(user)) return err(1, "not a member"); c.blocked += user }
                    -2 -> if (!c.blocked.remove(user)) return err(1, "not blocked")
                    3 -> if (user in c.members) c.createId = user else return err(1, "not a member")
                    else -> return err(1, "operation not served by the stand-in")
                }
                // the app reads this answer as a string
                ok("success")
            }
            "core-community/community_examine/queryCommunityTaskList" ->
                ok(mapOf("records" to tasks(communities[call.int("id")] ?: return err(404, "community not found"))))
            // the owner's settings count as managing the community
            "core-community/community/communityManagerTask" -> {
                val c = communities[call.int("id")] ?: return err(404, "community not found")
                if (c.createId != me?.id) return err(403, "not the owner")
                c.managed++; ok(null)
            }
            "core-community/community/queryCommunityUsersDetail" -> {
                val c = communities[call.int("id", call.int("communityId"))] ?: return err(404, "community not found")
                // state 2: the block list; userName: a search by name
                val name = call.str("userName").orEmpty()
                ok(page(call, (if (call.int("state") == 2) c.blocked else c.members).mapNotNull { users[it] }.filter { name in it.name }) { userMap(it, me) })
            }
            "core-system/sys_file/uploadFile" -> ok(mapOf("records" to call.files.map { (n, b) -> server.saveFile(n, b) }))
            "core-system/recom/addView" -> { posts[call.long("newsFeedId", call.long("id"))]?.let { it.views++ }; ok(null) }
            "core-system/recom/share", "core-newsfeed/newsfeed/shareFeedNew" -> { posts[call.long("newsFeedId", call.long("id"))]?.let { it.shares++ }; ok(null) }
            "core-newsfeed/newsfeed/appNewsFeedSign", "core-userinfo/user_task/executeUserTask" -> {
                val u = users[call.int("userId", me?.id ?: 0)] ?: return err(401, "login required")
                // the app gives no points table: a read sign-in earns 1 point once a post, a task 10 each time
                if (call.path.endsWith("executeUserTask")) u.points += 10
                else if (u.signed.add((posts[call.long("id")] ?: return err(404, "post not found")).id)) u.points += 1
                ok(mapOf("points" to u.points))
            }
            "core-datapoint/datapoint/send" -> synchronized(datapoints) { datapoints.addAll((call.params["list"] as? List<*>).orEmpty()); ok(datapoints.size) }
            // the draws are spent on the H5 draw page and the app gives no rule for earning them: a count kept per user (0 until set)
            "core-system/sys_invite/verifyRemainingTimes" -> me?.let { ok(mapOf("times" to it.draws.toString())) } ?: err(401, "login required")
            else -> null
        }
    }
}
