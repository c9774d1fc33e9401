/*
 * Sends requests through RequestNewInterceptor into a last interceptor that records the request
 * and answers 200 with an empty JSON body, so no network is used and each test inspects only the
 * headers that were added. setUp sets the installed version and stores a token, a serial number
 * and an app name in MMKV-backed config before any call. The tests vary the host and the request
 * tag: the own host gets every header, the cloud host only the token, other hosts none, and tags
 * drop or change the token headers.
 */
package com.evtavo.baisc.http.interceptor

import com.evtavo.baisc.config.DeviceConfig
import com.evtavo.baisc.config.MMKVKeyValueTool
import com.evtavo.baisc.config.UserInfoConfig
import com.kunminx.architecture.data.config.KeyValueConfigs
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.tencent.mmkv.MMKV
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The headers the Net client adds, by host and request tag, from the stored account and device. */
@RunWith(RobolectricTestRunner::class)
class RequestNewInterceptorTest {
    /**
     * Overwritten by every call, so it holds the most recent request and must be read before the
     * next send.
     */
    private var sent: Request? = null

    private val client = OkHttpClient.Builder()
        .addInterceptor(RequestNewInterceptor())
        .addInterceptor { chain ->
            sent = chain.request()
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body("{}".toResponseBody()).build()
        }.build()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // the manifest names no versionName yet; the headers carry the installed version
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0.0"
        // MMKV must be initialised before MMKVKeyValueTool becomes the store the config providers
        // read and write.
        MMKV.initialize(app)
        KeyValueConfigs.setKeyValueToolImpl(MMKVKeyValueTool())
        KeyValueProvider.get<UserInfoConfig>(UserInfoConfig::class.java).token().set("tok1")
        KeyValueProvider.get<DeviceConfig>(DeviceConfig::class.java).sn().set("SN42")
        KeyValueProvider.get<DeviceConfig>(DeviceConfig::class.java).appname().set("df51")
    }

    private fun send(url: String, tag: Any? = null): Request {
        // The tag is keyed by Any::class.java, and a null tag leaves the request untagged; the
        // response is closed so its body does not stay open.
        client.newCall(Request.Builder().url(url).tag(Any::class.java, tag).build()).execute().close()
        return sent!!
    }

    @Test
    fun ownHostGetsAccountAndDeviceHeaders() {
        val r = send("https://api.evtavo.example/user")
        assertEquals("tok1", r.header("token"))
        assertEquals("Bearer tok1", r.header("Authorization"))
        assertEquals("df51", r.header("customized"))
        assertEquals("SN42", r.header("headsn"))
        // appid and version do not come from the stored config; version is the versionName set on
        // the package info in setUp.
        assertEquals("9205", r.header("appid"))
        assertEquals("1.0.0", r.header("version"))
    }

    @Test
    fun cloudHostGetsTokenButNoAuthorization() {
        val r = send("https://cloud.mythinkcar.example/soft")
        assertEquals("tok1", r.header("token"))
        assertNull(r.header("Authorization"))
        assertNull(r.header("customized"))
    }

    @Test
    fun otherHostsPassUnchanged() {
        val r = send("https://maps.other.example/x")
        assertNull(r.header("token"))
        assertNull(r.header("appid"))
    }

    @Test
    fun otherHostWithOwnNameInQueryPassesUnchanged() {
        // The own name in the query alone is not enough, because the headers depend on the host.
        val r = send("https://maps.other.example/x?from=evtavo")
        assertNull(r.header("token"))
        assertNull(r.header("Authorization"))
    }

    @Test
    fun tagsDropTokenHeaders() {
        val noAuth = send("https://api.evtavo.example/a", RequestInterceptor.TAG_NO_TOKEN_AUTH)
        assertNull(noAuth.header("token"))
        assertNull(noAuth.header("Authorization"))
        val download = send("https://api.evtavo.example/a", RequestInterceptor.TAG_DOWNLOAD)
        assertEquals("application/json", download.header("Accept"))
        assertNull(download.header("Authorization"))
        assertEquals("tok1", download.header("token"))
    }
}
