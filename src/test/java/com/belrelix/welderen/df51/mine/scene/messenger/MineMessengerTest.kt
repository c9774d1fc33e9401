/*
 * Runs MineMessenger against a local back end that serves the points and follows paths, with
 * user_id 42 stored in SPUtils. Each test collects the messenger's output into results, sends one
 * message through input, then polls with idleUntil for a result or a recorded request. The points
 * handler records the query string and the follows handler records the request body, both in
 * askedFor, which the assertions read.
 */
package com.belrelix.welderen.df51.mine.scene.messenger

import com.belrelix.welderen.df51.mine.bean.UserPointsBean
import com.belrelix.welderen.df51.mine.scene.message.QueryUserFollows
import com.belrelix.welderen.df51.mine.scene.message.QueryUserPoints
import com.blankj.utilcode.util.SPUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.net.LocalBackEnd
import standin.net.collect
import standin.net.idleUntil

/** Mine tab (M1): the header's points come from the community back end for the stored user. */
@RunWith(RobolectricTestRunner::class)
class MineMessengerTest {

    private val server = LocalBackEnd()
    private val askedFor = ArrayList<String>()
    private val results = ArrayList<Any>()

    @Before
    fun start() {
        server.on("/core-userinfo/user_points/queryUserPointsInfo") { ex ->
            askedFor.add(ex.requestURI.rawQuery ?: "")
            200 to """{"code":"0","msg":"","data":{"points":120,"reputations":7}}"""
        }.on("/core-userinfo/user_follows/queryUserFollowInfo") { ex ->
            askedFor.add(ex.requestBody.readBytes().decodeToString())
            200 to """{"code":"0","msg":"","data":{"records":[]}}"""
        }.start("/core-userinfo/")
    }

    @After
    fun stop() = server.stop()

    @Test
    fun pointsOfTheStoredUserReachTheTab() {
        // The messenger takes the user id from this stored value, which is why the query must end
        // in id=42.
        SPUtils.getInstance().put("user_id", "42")
        val messenger = MineMessenger()
        collect(messenger, results)

        messenger.input(QueryUserPoints(type = "2"))
        idleUntil { results.isNotEmpty() }

        // The one result must equal the bean built from the reply's points and reputations, 120
        // and 7.
        assertEquals(UserPointsBean(120, 7), results.single())
        // Compared as one exact string, so the order type=2 then id=42 matters too.
        assertEquals(listOf("type=2&id=42"), askedFor)
    }

    /** Following / fans of the stored user: the first page of ten is asked for. */
    @Test
    fun followInfoAsksForTheFirstPage() {
        SPUtils.getInstance().put("user_id", "42")
        val messenger = MineMessenger()
        collect(messenger, results)

        messenger.input(QueryUserFollows())
        // Waits on the recorded request, not on a result: the reply's empty records list is not
        // checked.
        idleUntil { askedFor.isNotEmpty() }

        val body = askedFor.single()
        // Each number is matched with or without a leading quote, so the check holds whether
        // pageNum and pageSize are sent as strings or as numbers.
        assertEquals(listOf("1", "10"), listOf("pageNum", "pageSize").map { Regex("\"$it\":\"?(\\d+)").find(body)!!.groupValues[1] })
    }
}
