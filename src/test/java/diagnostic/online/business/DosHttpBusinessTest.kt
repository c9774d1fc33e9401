package diagnostic.online.business

import com.daltania.net.HttpUtil
import com.daltania.util.UrlUtil
import com.sun.net.httpserver.HttpServer
import diagnostic.online.bean.AccessIdAndSignKeyInfo
import diagnostic.online.url.DosClientUrlConverter
import diagnostic.online.util.ApplicationInitUtil
import diagnostic.online.util.HttpRequestAndDosHttpRequestUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.MissingFormatArgumentException

@RunWith(RobolectricTestRunner::class)
class DosHttpBusinessTest {

    private lateinit var server: HttpServer
    /**
     * Each exchange overwrites these fields, so only the last request sent is kept.
     */
    private var seenUri = ""
    private var seenBody = ""
    private var seenHeader: String? = null
    private lateinit var base: String

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, which is why base is read from server.address
        // only after start.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            seenUri = exchange.requestURI.toString()
            seenBody = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            seenHeader = exchange.requestHeaders.getFirst("X-Part")
            val answer = "{\"code\":\"0\",\"data\":\"ok\"}".toByteArray()
            exchange.sendResponseHeaders(200, answer.size.toLong())
            // Closing the response body through use completes the exchange.
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * The signKey value is also the key the first test uses to recompute the URL's sign.
     */
    private fun signKey() = AccessIdAndSignKeyInfo().apply {
        accessId = "acc1"
        signKey = "secret"
    }

    @Test
    fun engineRequestIsParsedSignedAndSent() {
        // Pairs are split on ^. Judging by the assertions below, u: becomes a query parameter, h:
        // a header and b:t: the text body.
        val buffer = "method:POST^serviceCode:dos^bizCode:file^serviceVersion:V1000^urlRelatviePath:getFile" +
            "^vin:LZ12345^timestamp:1700000000000^u:lang:en^h:X-Part:a1^b:t:hello^r:text"
        val requests = DosHttpBusiness.toDosHttpRequest(buffer)
        assertEquals(1, requests.size)
        val httpRequest = HttpRequestAndDosHttpRequestUtil.toHttpRequest(
            requests[0], false, base, "dev1", "app1", "eu", signKey(), null, null, null, null, null
        )
        val url = httpRequest.url
        // The path is assembled as base, DiagnosticOnline, serviceCode, bizCode, serviceVersion
        // and then the relative path.
        assertTrue(url, url.startsWith("$base/DiagnosticOnline/dos/file/V1000/getFile?"))
        assertTrue(url, url.contains("vin=LZ12345") && url.contains("timestamp=1700000000000") && url.contains("lang=en"))
        // the sign covers every other pair of the query
        val unsigned = url.substringBefore("&sign=")
        val converter = DosClientUrlConverter.getInstance()
        val sign = converter.getNameValuesSign("secret", "SHA-256", converter.parseUrlToMap(unsigned))
        assertEquals("$unsigned&sign=$sign", url)

        val response = HttpUtil.send(httpRequest)
        assertEquals(200, response.httpStatusCode)
        assertEquals("{\"code\":\"0\",\"data\":\"ok\"}", response.returnValue)
        assertEquals("hello", seenBody)
        assertEquals("a1", seenHeader)
        // The server receives the path and query exactly as they were built.
        assertEquals(url.removePrefix(base), seenUri)
    }

    @Test
    fun getFormItemsAreAddedToTheQueryOnce() {
        val request = DosHttpBusiness.toDosHttpRequest(
            "method:GET^serviceCode:dos^bizCode:file^serviceVersion:V1000^urlRelatviePath:getFile" +
                "^c:xdosNeedToSignUrl:false^u:lang:en^f:t:name:va%3Alue"
        )[0]
        val httpRequest = HttpRequestAndDosHttpRequestUtil.toHttpRequest(
            request, false, base, null, null, null, signKey(), null, null, null, null, null
        )
        val url = httpRequest.url
        assertEquals(200, HttpUtil.send(httpRequest).httpStatusCode)
        // On a GET, the form item is appended to the built URL exactly once and stays
        // percent-encoded, even though the parsed form item holds the decoded value.
        assertEquals(url.removePrefix(base) + "&name=va%3Alue", seenUri)
    }

    @Test
    fun urlIsLeftUnsignedWhenTheRequestSaysSoOrHasNoKey() {
        // The config c:xdosNeedToSignUrl:false turns signing off even though a key is supplied.
        val noSign = DosHttpBusiness.toDosHttpRequest("serviceCode:dos^bizCode:file^serviceVersion:V1000^urlRelatviePath:a^c:xdosNeedToSignUrl:false")[0]
        val url = HttpRequestAndDosHttpRequestUtil.toHttpRequest(noSign, false, base, null, null, null, signKey(), null, null, null, null, null).url
        assertFalse(url, url.contains("sign="))
        // A relative path holding a percent-encoded full URL is decoded and used as the whole URL
        // by the one-argument toHttpRequest.
        val full = DosHttpBusiness.toDosHttpRequest("urlRelatviePath:http%3A%2F%2Fh.example%2Fx")[0]
        assertEquals("http://h.example/x", HttpRequestAndDosHttpRequestUtil.toHttpRequest(full).url)
    }

    @Test
    fun relativeUrlWithAnAddressInItsQueryIsResolved() {
        // c resolves against the directory of /a/b, giving /a/c, and the // inside the query is
        // not taken as a new host.
        assertEquals("http://h.example/a/c?next=http://x.example/",
            UrlUtil.parse(null, "http://h.example/a/b", "c?next=http://x.example/"))
    }

    @Test
    fun relativePathNeedsServiceAndBizCode() {
        // A relative path without bizCode raises MissingFormatArgumentException, and the message
        // names the missing key.
        try {
            DosHttpBusiness.toDosHttpRequest("serviceCode:dos^urlRelatviePath:a")
            fail()
        } catch (e: MissingFormatArgumentException) {
            assertTrue(e.message!!.contains("bizCode"))
        }
        try {
            // An unknown key raises IllegalArgumentException, and the message names that key.
            DosHttpBusiness.toDosHttpRequest("serviceCode:dos^bizCode:b^nope:1")
            fail()
        } catch (e: IllegalArgumentException) {
            assertTrue(e.message!!.contains("nope"))
        }
    }

    @Test
    fun caretItemsKeepOrderMergeHeadersAndSurviveTheJsonForm() {
        val request = DosHttpBusiness.toDosHttpRequest(
            "method:GET^serviceCode:s^bizCode:b^serviceVersion:V1^urlRelatviePath:p^c:k:1^c:k:2^u:a:1^u:a:2" +
                "^h:H:x^h:H:x^h:H:y^connectTimeout:abc^readTimeout:900^f:t:name:va%3Alue"
        )[0]
        // Configs keep the later value, so k:1 then k:2 gives "2", while URL parameters keep both
        // values in order.
        assertEquals("2", request.configs["k"])
        assertEquals(listOf("1", "2"), request.urlParameters.map { it.value })
        // Repeated headers are merged without duplicates, so x, x, y becomes [x, y].
        assertEquals(listOf("x", "y"), request.headers["H"])
        // An unparsable timeout such as abc is stored as -1.
        assertEquals(-1, request.connectTimeout)
        assertEquals(900, request.readTimeout)
        // Form item values are percent-decoded, so va%3Alue becomes va:lue.
        assertEquals("va:lue", request.formItems[0].value)

        // The buffer set no body, so requestBody is still null after the JSON round trip.
        val again = DosHttpBusiness.toDosHttpRequest(request.toJsonString())[0]
        assertEquals("s", again.serviceCode)
        assertEquals("GET", again.method)
        assertEquals(listOf("x", "y"), again.headers["H"])
        assertEquals("2", again.configs["k"])
        assertEquals(900, again.readTimeout)
        assertEquals("name", again.formItems[0].name)
        assertNull(again.requestBody)
    }

    @Test
    fun urlFeatureSurvivesTheJsonFormIntoTheUrl() {
        val request = DosHttpBusiness.toDosHttpRequest("{\"serviceCode\":\"dos\",\"bizCode\":\"file\",\"diagnosticOnlineUrlFeature\":\"DosV2\"}")[0]
        val again = DosHttpBusiness.toDosHttpRequest(request.toJsonString())[0]
        // diagnosticOnlineUrlFeature takes the place of the DiagnosticOnline path segment when the
        // second argument is true.
        val url = HttpRequestAndDosHttpRequestUtil.toHttpRequest(again, true, base, null, null, null, signKey()).url
        assertTrue(url, url.startsWith("$base/DosV2/dos/file/"))
    }

    @Test
    fun requestIsSentWithoutAConfig() {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(android.net.ConnectivityManager::class.java)
        // The active network is given a Wi-Fi transport before the request is sent.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, org.robolectric.shadows.ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addTransportType(android.net.NetworkCapabilities.TRANSPORT_WIFI)
        })
        val context = ApplicationInitUtil.getGlobalApplicationContext()
        val config = ApplicationInitUtil.getDiagnosticOnlineConfig()
        ApplicationInitUtil.setGlobalApplicationContext(app)
        // With the config cleared, the request still goes out and nothing is added to its query.
        ApplicationInitUtil.setDiagnosticOnlineConfig(null)
        try {
            val response = DiagnosticOnlineBusinessCore.send(com.daltania.net.HttpRequest("$base/x?a=1").apply { expectReturnType = "text" })
            assertEquals(200, response.httpStatusCode)
            assertEquals("/x?a=1", seenUri)
        } finally {
            ApplicationInitUtil.setGlobalApplicationContext(context)
            ApplicationInitUtil.setDiagnosticOnlineConfig(config)
        }
    }

    @Test
    fun caretFormOfAJsonRequestParsesBack() {
        val request = DosHttpBusiness.toDosHttpRequest("{\"serviceCode\":\"dos\",\"bizCode\":\"file\",\"urlRelatviePath\":\"getFile\"," +
            "\"requestBody\":{\"name\":\"name\",\"value\":\"java\",\"type\":\"text\"},\"formItems\":[{\"name\":\"first name\",\"type\":\"text\",\"value\":\"Ann\"}]," +
            "\"expectReturnType\":\"file\",\"returnFilePath\":\"/sdcard/a.bin\"}")[0]
        // Converting a JSON request to the caret form and back keeps its body, form items and
        // return file path.
        val again = DosHttpBusiness.toDosHttpRequest(DosHttpBusiness.toDosHttpRequestBufferStr(request))[0]
        assertEquals("java", again.requestBody.value)
        assertEquals("first name", again.formItems[0].name)
        assertEquals("/sdcard/a.bin", again.returnFilePath)
    }

    /** A POST request written to the caret form and parsed back is still a POST (the method was left out: GET). */
    @Test
    fun caretFormKeepsTheMethod() {
        val request = DosHttpBusiness.toDosHttpRequest("{\"method\":\"POST\",\"serviceCode\":\"dos\",\"bizCode\":\"file\",\"urlRelatviePath\":\"getFile\"}")[0]
        val again = DosHttpBusiness.toDosHttpRequest(DosHttpBusiness.toDosHttpRequestBufferStr(request))[0]
        assertEquals("POST", again.method)
    }

    /** A Set written through the shared-preferences provider reports its write, as every other type does. */
    @Test
    fun setWrittenThroughTheProviderCountsAsWritten() {
        val before = ApplicationInitUtil.getGlobalApplicationContext()
        ApplicationInitUtil.setGlobalApplicationContext(androidx.test.core.app.ApplicationProvider.getApplicationContext())
        try {
            // A Set written through the provider reports 1, the same count as other types.
            assertEquals(1, diagnostic.online.content.SharedPreferencesContentProviderUtil.put("dos_test", "hosts", setOf("a.example", "b.example")))
        } finally {
            ApplicationInitUtil.setGlobalApplicationContext(before)
        }
    }

    @Test
    fun streamedTextWithQuotesAndLineBreaksStaysValidJson() {
        // A quote and a line break in streamed text must come out escaped, or JSONObject could not
        // read the result.
        val body = "He said \"hi\"\nbye"
        val response = com.daltania.net.HttpResponse(200, "inputStream").apply { returnValue = body.byteInputStream() }
        val answer = org.json.JSONObject(diagnostic.online.net.HttpResponseConverter.aiConvert(response))
        assertEquals(body, answer.getString("data"))
    }

    @Test
    fun streamedTextIsLabelledText() {
        val response = com.daltania.net.HttpResponse(200, "inputStream").apply { returnValue = "hi".byteInputStream() }
        // The inputStream return type is reported as "text".
        assertEquals("text", org.json.JSONObject(diagnostic.online.net.HttpResponseConverter.aiConvert(response)).getString("returnType"))
    }

    @Test
    fun basicBase64AnswerIsWrappedInJson() {
        val response = com.daltania.net.HttpResponse(200, "base64Basic").apply { returnValue = "aGk=" }
        // A base64Basic value is placed unchanged under data.
        assertEquals("aGk=", org.json.JSONObject(diagnostic.online.net.HttpResponseConverter.aiConvert(response)).getString("data"))
    }

    @Test
    fun urlWithoutAPrefixIsSignedAsWithOne() {
        // With a prefix, getRestfulUrl gives the base, a slash and the unprefixed result.
        // getTraditionalUrl gives the base joined directly to its unprefixed result. In both cases
        // the sign does not depend on the prefix.
        val restful = DosClientUrlConverter.getRestfulUrl("secret", "", null, "dos", "file", "V1000", null, "acc1", null, null, null, null, null, 1L, null)
        assertEquals("$base/$restful", DosClientUrlConverter.getRestfulUrl("secret", base, null, "dos", "file", "V1000", null, "acc1", null, null, null, null, null, 1L, null))
        val traditional = DosClientUrlConverter.getTraditionalUrl("secret", null, "dos", "file", "V1000", "getFile", null, "acc1", null, null, null, null, null, 0L, null)
        assertEquals("$base$traditional", DosClientUrlConverter.getTraditionalUrl("secret", base, "dos", "file", "V1000", "getFile", null, "acc1", null, null, null, null, null, 0L, null))
    }

    @Test
    fun fullUrlKeepsItsAddressAndIsSigned() {
        // When the path argument is already a full URL, its address and query are kept, and
        // accessId and sign are appended after lang.
        val url = DosClientUrlConverter.getTraditionalUrl("secret", null, null, null, null,
            "$base/DiagnosticOnline/dos/file/V1000/getFile?lang=en", null, "acc1", null, null, null, null, null, 0L, null)
        assertTrue(url, url.startsWith("$base/DiagnosticOnline/dos/file/V1000/getFile?lang=en&accessId=acc1&sign="))
    }

    @Test
    fun tokenWithoutPrefixIsTheAuthorization() {
        val request = DosHttpBusiness.toDosHttpRequest("serviceCode:dos^bizCode:file^serviceVersion:V1000^urlRelatviePath:a")[0]
        val info = signKey().apply { token = "abc" }
        // A token on AccessIdAndSignKeyInfo becomes the Authorization header unchanged.
        val httpRequest = HttpRequestAndDosHttpRequestUtil.toHttpRequest(request, false, base, null, null, null, info, null, null, null, null, null)
        assertEquals(listOf("abc"), httpRequest.headers["Authorization"])
    }
}
