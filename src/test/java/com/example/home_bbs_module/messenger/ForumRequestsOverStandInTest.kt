package com.example.home_bbs_module.messenger

import com.drake.net.NetConfig
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.request.BaseRequest
import com.evtavo.baisc.http.converter.ConverterEnum
import com.evtavo.baisc.http.converter.SerializationConverter1
import com.evtavo.baisc.http.url.BBS_GET_DYNAMIC_LIST
import com.evtavo.baisc.http.url.BBS_LIKE
import com.evtavo.baisc.http.url.BBS_POST_DYNAMIC
import com.example.home_bbs_module.bean.PostDynamicBean
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.BackEndStandIn

/**
 * The forum's requests (publish, feed, like) as its messengers build them, against the back-end stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ForumRequestsOverStandInTest {
    // the run's one server: the forum's URLs are fixed when ApiConfig is first read
    private val server = BackEndStandIn.shared

    private val ann = server.bbs.addUser(1, "Ann")
    private val bob = server.bbs.addUser(2, "Bob")
    private var token = ann.token

    init {
        // what the logged-in app's request interceptor adds: the user's token
        NetConfig.requestInterceptor = object : RequestInterceptor {
            override fun interceptor(request: BaseRequest) {
                request.addHeader("token", token)
            }
        }
    }

    private fun publish(title: String, content: String, files: List<File>) = runBlocking {
        postDynamicRecord(BBS_POST_DYNAMIC) {
            setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            param("files", files)
            param("jsonContent", Gson().toJson(PostDynamicBean(title, content, listOf("DIY"), emptyList(), listOf(1), 1, emptyList(), 1, emptyList())))
        }.await()
    }

    private fun feed() = runBlocking {
        PostDynamicListNewBlock(BBS_GET_DYNAMIC_LIST, block = {
            // the body DynamicListBlock builds for the category feed (type 10000), first page
            it.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
            it.json(mapOf("id" to "", "pageNum" to 1, "pageSize" to 30))
        }).invoke(this)
    }

    @Test
    fun publishedPostIsListedAndItsLikeCounts() {
        val picture = File(RuntimeEnvironment.getApplication().cacheDir, "oil.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val posted = publish("Oil change", "How I did it #DIY", listOf(picture))
        assertEquals("Oil change", posted.title)

        val record = feed().records.first { it.id == posted.id }
        assertEquals(ann.id, record.createId)
        assertEquals(1, record.contentUrls.size)

        // Bob gives the post 2 points
        token = bob.token
        runBlocking {
            ClickLikePost(BBS_LIKE, null) {
                it.setConverter(SerializationConverter1(ConverterEnum.THINK_BBS))
                it.json(mapOf("newsFeedId" to record.id.toString(), "thumbType" to "2"))
            }.run(this)
        }
        val liked = feed().records.first { it.id == posted.id }
        assertEquals(1, liked.likedCount)
        assertEquals(2, liked.points)
    }
}
