// Stand-in for the app's back-end servers (the BBS REST host, the IM HTTP and file hosts, the IM WebSocket server, the report host, the licence hosts,
// the diagnosis packages' storage host, the mail system that mails the auto-diagnose's report link
// and the DiagnosticOnline server),
// which are not reachable here: one server on 127.0.0.1 on the served netty that keeps its state in memory and answers
// from what it was sent. useForApp() points the hosts that ApiConfig.kt and ThinkOptions.kt read, and NetConfig.host, at it.
package standin.server

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.renvenix.diagnosemodule.service.DiagnoseService
import diagnostic.online.bean.DosClientUrlInfo
import diagnostic.online.bean.DosServiceBizEnum
import diagnostic.online.url.DosClientUrlConverter
import diagnostic.online.util.HttpReturnCodeUtil
import io.netty.bootstrap.ServerBootstrap
import io.netty.buffer.Unpooled
import io.netty.channel.Channel
import io.netty.channel.ChannelHandlerContext
import io.netty.channel.ChannelInitializer
import io.netty.channel.SimpleChannelInboundHandler
import io.netty.channel.nio.NioEventLoopGroup
import io.netty.channel.socket.SocketChannel
import io.netty.channel.socket.nio.NioServerSocketChannel
import io.netty.handler.codec.http.DefaultFullHttpResponse
import io.netty.handler.codec.http.FullHttpRequest
import io.netty.handler.codec.http.HttpHeaderNames
import io.netty.handler.codec.http.HttpMethod
import io.netty.handler.codec.http.HttpObjectAggregator
import io.netty.handler.codec.http.HttpResponseStatus
import io.netty.handler.codec.http.HttpServerCodec
import io.netty.handler.codec.http.HttpVersion
import io.netty.handler.codec.http.QueryStringDecoder
import io.netty.handler.codec.http.multipart.Attribute
import io.netty.handler.codec.http.multipart.FileUpload
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import io.netty.handler.codec.http.websocketx.WebSocketServerProtocolHandler
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap

/** One HTTP call as the handlers see it: query, form, multipart and JSON-object fields merged into [params]. */
class Call(val method: String, val path: String, val headers: Map<String, String>, val params: Map<String, Any?>,
           val files: List<Pair<String, ByteArray>>, val uri: String = "") {
    fun str(name: String): String? = params[name]?.let { if (it is Double && it % 1.0 == 0.0) it.toLong().toString() else it.toString() }
    fun int(name: String, def: Int = 0): Int = str(name)?.toDoubleOrNull()?.toInt() ?: def
    fun long(name: String, def: Long = 0): Long = str(name)?.toDoubleOrNull()?.toLong() ?: def
}

class BackEndStandIn {
    companion object {
        /** One server for a whole run (the tests of one JVM): the app reads its hosts once (ApiConfig), so all talk to this one. */
        val shared: BackEndStandIn by lazy { BackEndStandIn().start().useForApp() }
    }

    val bbs = BbsStandIn(this)
    val im = ImStandIn(this)
    val userCenter = UserCenterStandIn(this)
    val mall = MallStandIn(this)
    val mine = MineStandIn(this)
    val licence = LicenceStandIn()
    val home = HomeStandIn(this)
    /** The FCA sign-in service (AutoAuth) and the app config call giving its tool keys. */
    val fca = FcaStandIn()
    /** Uploaded files, served back under files/<n>/<name>. */
    val files = ConcurrentHashMap<String, ByteArray>()
    /** Uploaded diagnosis reports (the report host's Home/Dnd/store) by id: the fields sent; their page is Home/Dnd/view?id=<id>. */
    val reports = ConcurrentHashMap<Long, Map<String, Any?>>()
    /** Uploaded battery-clamp reports (the report host's Home/BatteryClips/store) by number: the form fields sent; page Home/BatteryClips/view?id=<n>. */
    val batteryReports = ConcurrentHashMap<Long, Map<String, Any?>>()
    /** The adapter firmware the Net host's firmware.version method offers (DownLoadBinBean's fields), set by a test; none: no answer.
     *  The cloud's public soft list offers it too (see firmwarePackage). */
    @Volatile var firmware: Map<String, Any?>? = null
    /** The TPMS academy's documents (api/v1/case/list rows: type 1 repair / 2 operation, car_brand_name, name, file), set by a test. */
    val documents = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()
    /** The software the cloud lists for a device's SN (publicSoftInfo/getPublicSoftListBySn rows: version, softPackageName, downloadLink), set by a test. */
    val publicSofts = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    /** The TPMS programming results posted (api/v1/tpms/programme/fail: a report's Feedback), as sent. */
    val programmeResults = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()
    /** The mails the mail system sent (api/order-confirmation: to, name, link, title; the auto-diagnose's report link), as sent. */
    val mails = java.util.concurrent.CopyOnWriteArrayList<Map<String, Any?>>()
    /** The DiagnosticOnline server's base config (CommonConfigService/BaseConfig: the client's named settings), set by a test; none: the client's own. */
    val dosConfig = ConcurrentHashMap<String, String>()
    /** The cars the back end's VIN search (getBrandByOldVin) finds for a VIN: VIN -> each car's fields as AutoCarBean's CarModel (autoCode, carModel, year...), set by a test. */
    val vinCars = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    /** The online help of the engines' codes (zyOnline/onlineFaultCodeQueryHelp): help id as the app sends it (0X and the id) -> its text, set by a test. */
    val faultHelps = ConcurrentHashMap<String, String>()
    /** The gateway's help documents (PDFs) by id: a code's (queryTcHelpDtcDocBycondition's dtchId), a function's (funchId) or a
     *  software's data-stream help (getDTCDSInfo's carId), set by a test. */
    val helpDocs = ConcurrentHashMap<String, ByteArray>()
    /** The keys uploaded (the kiswb upload) and asked online (queryRequestByKey) by a permitted user: their file and response are ready. */
    val uploadedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val askedKeys: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** What the translation service (language/translate/v2) answers for a text, set by a test; any other text comes back as sent. */
    val translations = ConcurrentHashMap<String, String>()
    /** The diagnosis packages' files on the storage host (path -> bytes), which its multi-file download (rs/tcguard/dl) hands out zipped, set by a test. */
    val packageFiles = ConcurrentHashMap<String, ByteArray>()
    private var group: NioEventLoopGroup? = null
    private var channel: Channel? = null
    var port = 0
        private set
    val url: String get() = "http://127.0.0.1:$port/"

    fun start(port: Int = 0): BackEndStandIn {
        val g = NioEventLoopGroup(2)
        group = g
        channel = ServerBootstrap().group(g).channel(NioServerSocketChannel::class.java)
            .childHandler(object : ChannelInitializer<SocketChannel>() {
                override fun initChannel(ch: SocketChannel) {
                    ch.pipeline().addLast(HttpServerCodec(), HttpObjectAggregator(256 shl 20),
                        WebSocketServerProtocolHandler("/ws", null, true, 1 shl 20), Handler())
                }
            }).bind("127.0.0.1", port).sync().channel()
        this.port = (channel!!.localAddress() as InetSocketAddress).port
        return this
    }

    /** Sets the properties the app reads where it builds its base URLs (the code's own hosts stay the defaults). */
    fun useForApp(): BackEndStandIn {
        // "sns" in the path is what the app's RequestInterceptor looks for before it adds the user's token header
        System.setProperty("standin.host.bbs", url + "sns/")
        System.setProperty("standin.host.im", url)
        System.setProperty("standin.host.im.file", url)
        System.setProperty("standin.host.im.ws", "ws://127.0.0.1:$port/ws")
        for (host in listOf("user", "app", "apicloud", "api", "order", "report", "link", "license", "vendor", "car", "think.user", "autosearch", "storage", "gateway", "autoauth", "translate", "mail")) System.setProperty("standin.host.$host", url)
        // the Net base host (user centre methods): read per request, so this holds once the app has initialised Net
        com.drake.net.NetConfig.host = url + "sns/"
        // the DiagnosticOnline server (its protocolDomainPort: no slash at the end, the client adds "/DiagnosticOnline/...")
        System.setProperty("standin.host.dos", "http://127.0.0.1:$port")
        return this
    }

    fun stop() {
        channel?.close()?.sync()
        group?.shutdownGracefully()
    }

    fun saveFile(name: String, bytes: ByteArray): String {
        val key = "files/${files.size + 1}/$name"
        files[key] = bytes
        return url + key
    }

    private fun md5(text: String) = java.security.MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun handle(call: Call): Any? {
        if (call.method == "GET" && files.containsKey(call.path)) return files[call.path]!!.let { file ->
            // a file server answers a range asked (Aria asks bytes=0-, then each thread's part) with that part; its single-thread
            // download without ranges completes before its buffered file is written out, and its merge finds the file short
            Regex("bytes=(\\d+)-(\\d*)").matchEntire(call.headers["range"].orEmpty())?.let { m ->
                val from = m.groupValues[1].toInt()
                Partial(file.copyOfRange(from, minOf(m.groupValues[2].toIntOrNull() ?: file.size, file.size - 1) + 1), from, file.size)
            } ?: file }
        if (call.path.startsWith("DiagnosticOnline/")) return dos(call)
        if (call.str("method") == "firmware.version") return firmware?.let { mapOf("code" to 0, "msg" to "success", "data" to it) }
        if (call.path == "api/v1/case/list") return documents.filter { it["type"] == call.int("type") }.let { rows -> val size = call.int("pageSize", rows.size)
            mapOf("code" to 0, "msg" to "", "data" to mapOf("rows" to rows.drop((call.int("page", 1) - 1) * size).take(size), "total" to rows.size, "currentPage" to call.int("page", 1))) }
        if (call.path == "api/api/publicSoftInfo/getPublicSoftListBySn") (publicSofts[call.str("sn")] ?: firmwarePackage()?.let(::listOf))
            ?.let { return mapOf("appCode" to "S0000", "success" to true, "result" to it) }
        // the cloud's newest public soft for an old-licence VCI (the app's firmware upgrade): the firmware offered, its version the
        // detail id its download (GET, the file itself, which the app renames DOWNLOAD.bin) is asked by; none offered: an empty list
        if (call.path == "api/api/zyPublicSoft/appTcPadPublicSoft") return mapOf("code" to "0", "message" to "", "softList" to mapOf("soft" to
            listOfNotNull(firmware?.let { mapOf("versionNo" to it["version"], "versionDetailId" to it["version"], "softName" to "DOWNLOAD") })))
        if (call.path == "api/api/zyOnline/downloadPublicSoftWsNew") return firmware?.takeIf { it["version"].toString() == call.str("versionDetailId") }
            ?.let { files[it["downloadUrl"].toString().removePrefix(url)] }
        // the TPMS tool's legacy check (appkey APP_SS_TPMS, no SN): the firmware the tool's soft list offers (publicSofts, the
        // toolfirmware line; not the adapter's [firmware]), the DOWNLOAD.bin of its zip as the file; none offered: no client info
        if (call.path == "api/v1/app/version") return mapOf("appCode" to "200", "appMesg" to "", "success" to true, "result" to mapOf("clientInfo" to
            publicSofts.values.flatten().firstOrNull()?.let { soft -> toolBin(soft)?.let { bin -> val key = "toolfirmware/${soft["version"]}/DOWNLOAD.bin"
                files[key] = bin; mapOf("version" to soft["version"], "size" to bin.size.toString(), "url" to url + key) } }))
        if (call.path == "api/order-confirmation") return mails.add(call.params).let { mapOf("code" to 0, "message" to "sent") }
        if (call.path == "api/v1/tpms/programme/fail") return programmeResults.add(call.params).let { mapOf("appCode" to "200", "appMesg" to "ok", "success" to it) }
        // the multi-file download: the files named (filePaths, comma-separated) in one zip under their paths; one not held: not found
        if (call.path == "rs/tcguard/dl") return call.str("filePaths").orEmpty().split(",").takeIf { it.all(packageFiles::containsKey) }?.let { paths ->
            zip(paths.map { it to packageFiles[it]!! }) }
        // the fault-code library asked a code at a time (the engine's online codes): the code is only in the sign (md5 of autoCode,
        // 0X and the code's id, dtcStatusId, lanCode, serialNo, smallId and the golo token of the user cc names, none logged out),
        // so the library's code signed so is the one
        if (call.path == "api/api/zyOnline/onLineFaultCodeQuery") return home.faultCodes.firstOrNull { c -> c["faultCode"].orEmpty().length == 5 &&
            md5(call.str("autoCode") + "0X" + DiagnoseService.codeId(c["faultCode"]!!) + call.str("dtcStatusId") + call.str("lanCode") + call.str("serialNo") +
                call.str("smallId") + (call.str("cc")?.toIntOrNull()?.let { bbs.users[it]?.token } ?: "")) == call.str("sign") }
            ?.let { mapOf("code" to 0, "dtcCode" to it["faultCode"], "dtcDesc" to it["define"]) } ?: mapOf("code" to 404, "message" to "code not in the library")
        // the online help of one code (GET; after a system's query the app POSTs to the WithSys path): a text of the id asked
        if (call.path == "api/api/zyOnline/onlineFaultCodeQueryHelp" || call.path == "api/api/zyOnline/onlineFaultCodeQueryHelpWithSys")
            return faultHelps[call.str("dtcHelpId")]?.let { mapOf("code" to 0, "dtcHelpType" to "TXT", "dtcHelpData" to it) } ?: mapOf("code" to 404, "message" to "no help for this id")
        gateway(call)?.let { return it }
        if (call.path == "language/translate/v2") return call.str("q").let { q -> mapOf("data" to mapOf("translations" to listOf(mapOf("translatedText" to (translations[q] ?: q))))) }
        // the VIN search: one car found names its software (autoCode), several leave the pick to the app, none: not found
        if (call.path == "api/getBrandByOldVin") return mapOf("ctAutoCodeResult" to (vinCars[call.str("vin")]?.let { cars ->
            mapOf("code" to 0, "vinCode" to call.str("vin"), "autoCode" to cars.singleOrNull()?.get("autoCode"), "modelInfos" to cars) } ?: mapOf("code" to 1, "message" to "VIN not found")))
        return report(call) ?: fca.handle(call) ?: licence.handle(call) ?: bbs.handle(call) ?: im.handle(call) ?: mine.handle(call) ?: userCenter.handle(call) ?: home.handle(call) ?: mall.handle(call)
    }

    /**
     * The diagnosis gateway's online requests of a session: help documents (the document's address, kept as a file here),
     * the online calculation, the key uploads and asks (permitted to a known user, its cc) and their state, and the query of
     * the engine's online database (signed by the user's cc and golo token; a zip per condition among the storage host's
     * files, <db>/<table>/<value>.zip, and the versions its <db>/<table>/version.ini gives).
     */
    private fun gateway(call: Call): Any? {
        val gw = "api/api/zyOnline/"
        val user = call.str("cc")?.toIntOrNull()?.let { bbs.users[it] }
        fun doc(id: String?) = helpDocs[id.orEmpty()]?.let { saveFile("${id}.pdf", it) }
        return when {
            call.path == gw + "queryTcHelpDtcDocBycondition" || call.path == gw + "queryTcFunchDocBycondition" ->
                doc(call.str("dtchId") ?: call.str("funchId"))?.let { mapOf("code" to 0, "data" to mapOf("getHelpDocResult" to mapOf("code" to "0", "url" to it))) }
                    ?: mapOf("code" to 404, "msg" to "no document")
            call.path == gw + "getDTCDSInfo" -> doc(call.str("carId"))?.let { mapOf("code" to 0, "data" to it) } ?: mapOf("code" to 404, "msg" to "no document")
            // the calculation of the input's bytes: each two bytes a code (its text the library's), the key the bytes
            // complemented, the sum their 8-bit sum
            call.path == gw + "onlineArithQuery" || call.path == gw + "onlineArithQueryNew" -> call.str("hexData").orEmpty().let { hex ->
                if (hex.isEmpty() || hex.length % 2 != 0 || !hex.all { it.isDigit() || it.uppercaseChar() in 'A'..'F' }) return mapOf("code" to 400, "msg" to "bad input")
                val bytes = hex.chunked(2).map { it.toInt(16) }
                val codes = hex.chunked(4).filter { it.length == 4 }.map { c -> val n = c[0].digitToInt(16)
                    "PCBU"[n / 4] + (n % 4).toString() + c.substring(1).uppercase() }
                mapOf("code" to 0, "data" to mapOf("resultlist" to codes.map { c -> mapOf("dtc" to c,
                        "des" to home.faultCodes.firstOrNull { it["faultCode"] == c }?.get("define").orEmpty()) },
                    "cluster3" to bytes.joinToString("") { "%02X".format(it xor 0xFF) }, "cluster4" to "%02X".format(bytes.sum() and 0xFF)))
            }
            // the upload (kiswb: <v1>/<v2>/<sn>/<key>/<ecu>/ECU/SUBECU/<cc>/<sign>/) and the ask (queryRequestByKey<sn>/<key>/...)
            call.path.startsWith("online/kiswb/") || call.path.startsWith(gw + "queryRequestByKey") -> {
                val upload = call.path.startsWith("online/kiswb/")
                val parts = call.path.substringAfter(if (upload) "Request/" else "queryRequestByKey").split("/")
                val key = parts.getOrNull(if (upload) 3 else 1).orEmpty()
                val permitted = parts.getOrNull(if (upload) 7 else 5)?.toIntOrNull()?.let { bbs.users[it] } != null
                if (permitted) (if (upload) uploadedKeys else askedKeys).add(key)
                mapOf("code" to 0, "hasPermissions" to permitted)
            }
            call.path == gw + "zipResponse/" || call.path == gw + "zipResponse" || call.path == gw + "queryResponseByKey" ->
                if (user == null || user.token != call.str("golo_token")) mapOf("code" to 401, "message" to "not logged in")
                else mapOf("code" to 200, "state" to if (call.str("keys") in (if (call.path.endsWith("queryResponseByKey")) askedKeys else uploadedKeys)) "1" else "0")
            call.path == gw + "queryZipByKey" -> {
                val signer = call.headers["publickey"]?.toIntOrNull()?.let { bbs.users[it] }
                if (signer == null || signer.token != call.headers["token"]) return mapOf("code" to 401, "message" to "not logged in")
                val table = "${call.str("dbName")}/${call.str("tabName")}/"
                val values = call.str("condition").orEmpty().trim('{', '}').split(",").filter { it.isNotEmpty() }.map { it.substringAfter(":") }
                val ini = packageFiles[table + "version.ini"]?.let { String(it).lines().associate { l -> l.substringBefore("=").trim() to l.substringAfter("=").trim() } }.orEmpty()
                mapOf("code" to 0, "zipResultFlags" to values.map { packageFiles.containsKey("$table$it.zip") },
                    "version" to ini["version"].orEmpty(), "inpackageVer" to ini["inpackageVer"].orEmpty())
            }
            else -> null
        }
    }

    /** A zip of [entries] (path, bytes), in order. */
    private fun zip(entries: List<Pair<String, ByteArray>>) = java.io.ByteArrayOutputStream().also { bytes ->
        java.util.zip.ZipOutputStream(bytes).use { out -> for ((p, b) in entries) { out.putNextEntry(java.util.zip.ZipEntry(p)); out.write(b); out.closeEntry() } }
    }.toByteArray()

    /** The DOWNLOAD.bin a soft list row's zip (its downloadLink) holds. */
    private fun toolBin(soft: Map<String, Any?>) = files[soft["downloadLink"].toString().removePrefix(url)]?.let { zip ->
        java.util.zip.ZipInputStream(zip.inputStream()).use { z -> generateSequence { z.nextEntry }.firstOrNull { it.name.endsWith("/DOWNLOAD.bin") }?.let { z.readBytes() } } }

    /** The adapter firmware ([firmware]: its version and DOWNLOAD.bin) as the cloud lists it for an SN with no list of its own:
     *  a firmware row (softType 1) whose download zips DIAGNOSTIC/Configure/Download/DOWNLOAD.ini (its Version) and DOWNLOAD.bin. */
    private fun firmwarePackage(): Map<String, Any?>? {
        val f = firmware ?: return null
        val bin = files[f["downloadUrl"].toString().removePrefix(url)] ?: return null
        val key = "firmware/${f["version"]}/DOWNLOAD.zip"
        files[key] = zip(listOf("DOWNLOAD.ini" to "Version=${f["version"]}\n".toByteArray(), "DOWNLOAD.bin" to bin)
            .map { (name, b) -> "DIAGNOSTIC/Configure/Download/$name" to b })
        return mapOf("version" to f["version"], "softType" to "1", "softPackageName" to "DOWNLOAD", "downloadLink" to url + key)
    }

    /** The report host (diagnosis and battery reports): an upload is kept and answered with its page's address; the page lists the report's fields. */
    @Synchronized private fun report(call: Call): Any? = when (call.path) {
        "Home/Dnd/store" -> {
            val id = (reports.keys.maxOrNull() ?: 0L) + 1
            reports[id] = call.params
            mapOf("code" to 0, "msg" to "success", "data" to mapOf("id" to id, "url" to "${url}Home/Dnd/view?id=$id"))
        }
        // the page's PDF download calls the app's appJavaScriptObject.downloadPdf with the record's id
        "Home/Dnd/view" -> reports[call.long("id")]?.let { r ->
            ("<html><body>${r.entries.joinToString("") { "<p>${it.key}: ${it.value}</p>" }}" +
                "<a href=\"javascript:appJavaScriptObject.downloadPdf('${call.long("id")}')\">PDF</a></body></html>").toByteArray()
        }
        // a report's fields by its record id (the link host's getReportInfo), its body decoded as it was sent (Base64 URL-safe)
        "Home/EvtaVo/getReportInfo/", "Home/EvtaVo/getReportInfo" -> reports[call.long("diagnose_record_id")]?.let { r ->
            mapOf("code" to 0, "msg" to "success", "data" to mapOf("report_id" to r["id"], "report_name" to r["reportType"],
                "report_type" to r["reportType"], "report_time" to r["reportTime"], "sn" to r["sn"], "soft_package_id" to r["softPackageId"],
                "version" to r["version"], "vin" to r["vin"], "brand" to r["brand"], "model" to r["model"], "year" to r["year"],
                "plate" to r["plate"], "mileage" to r["mileage"], "mile_unit" to r["mileUnit"], "displacement" to r["displacement"],
                "tester" to r["tester"], "customer" to r["customer"], "data_version" to r["dataVersion"],
                "data_json" to String(java.util.Base64.getUrlDecoder().decode(r["dataJson"].toString().filter { !it.isWhitespace() }))))
        }
        // the battery tester's BaseResult: appCode/appMesg/success/result, the result being the report page's address
        "Home/BatteryClips/store" -> {
            val n = batteryReports.size + 1L
            batteryReports[n] = call.params
            mapOf("appCode" to "S0000", "appMesg" to "success", "success" to true, "result" to "${url}Home/BatteryClips/view?id=$n")
        }
        "Home/BatteryClips/view" -> batteryReports[call.long("id")]?.let { r ->
            "<html><body>${r.entries.joinToString("") { "<p>${it.key}: ${it.value}</p>" }}</body></html>".toByteArray()
        }
        else -> null
    }

    /**
     * The DiagnosticOnline server: the URL (restful or traditional) read by the client's own parser; a sign must be the
     * one a known user's token (the golo token the user centre gives) makes over it, as the client signs; the answer, in
     * the client's form (its OK code), carries the base config or else the fields sent.
     */
    private fun dos(call: Call): Any {
        val info = DosClientUrlInfo("http://127.0.0.1:$port${call.uri}")
        val signs = bbs.users.values.map { DosClientUrlConverter.getInstance().getNameValuesSign(it.token, "SHA-256", info.urlNameValueMap) }
        val code = if (info.sign.isNotEmpty() && info.sign !in signs) HttpReturnCodeUtil.UNAUTHORIZED else HttpReturnCodeUtil.OK
        val data = if (info.serviceCode == DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG.serviceCode) dosConfig
            else info.urlNameValueMap.filterKeys { !it.startsWith("diagnosticOnline") } + call.params
        return mapOf("code" to code.returnCodeStr, "message" to code.reasonPhrase, "data" to data.takeIf { code == HttpReturnCodeUtil.OK })
    }

    /** An answer as JSON; an answer whose "data" is null says so ("data":null), as the forum's converter expects. */
    private fun json(answer: Any): String {
        val tree = Gson().toJsonTree(answer)
        if (answer is Map<*, *> && answer.containsKey("data") && answer["data"] == null) tree.asJsonObject.add("data", com.google.gson.JsonNull.INSTANCE)
        return com.google.gson.GsonBuilder().serializeNulls().create().toJson(tree)
    }

    private inner class Handler : SimpleChannelInboundHandler<Any>() {
        override fun channelRead0(ctx: ChannelHandlerContext, msg: Any) {
            when (msg) {
                is TextWebSocketFrame -> im.onText(ctx.channel(), msg.text())
                is FullHttpRequest -> {
                    val answer = try { handle(readCall(msg)) } catch (e: Exception) { Fail(500, e.toString()) }
                    val (status, body) = when (answer) {
                        null -> HttpResponseStatus.NOT_FOUND to Gson().toJson(mapOf("code" to 404, "msg" to "not found"))
                        is Fail -> HttpResponseStatus.valueOf(answer.status) to Gson().toJson(mapOf("code" to answer.status, "msg" to answer.msg))
                        is ByteArray -> HttpResponseStatus.OK to answer
                        is Partial -> HttpResponseStatus.PARTIAL_CONTENT to answer.bytes
                        else -> HttpResponseStatus.OK to json(answer)
                    }
                    val bytes = if (body is ByteArray) body else (body as String).toByteArray()
                    val response = DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.wrappedBuffer(bytes))
                    // named as a web server names them (netty's names are lower case): a JDK HttpURLConnection's header map, which
                    // Aria reads the file length from (get("Content-Length")), tells case apart
                    response.headers().set("Content-Type", if (body is ByteArray) "application/octet-stream" else "application/json; charset=utf-8")
                    response.headers().set("Content-Length", bytes.size)
                    if (answer is Partial) response.headers().set("Content-Range", "bytes ${answer.from}-${answer.from + bytes.size - 1}/${answer.total}")
                    ctx.writeAndFlush(response)
                }
            }
        }

        override fun channelInactive(ctx: ChannelHandlerContext) {
            im.onClose(ctx.channel())
            super.channelInactive(ctx)
        }
    }

    private fun readCall(request: FullHttpRequest): Call {
        val query = QueryStringDecoder(request.uri())
        val params = LinkedHashMap<String, Any?>()
        query.parameters().forEach { (k, v) -> params[k] = v.firstOrNull() }
        val files = ArrayList<Pair<String, ByteArray>>()
        val type = request.headers().get(HttpHeaderNames.CONTENT_TYPE) ?: ""
        if (request.method() != HttpMethod.GET && request.content().isReadable) {
            if (type.startsWith("application/json")) {
                val json = JsonParser.parseString(request.content().toString(Charsets.UTF_8))
                if (json.isJsonObject) params.putAll(Gson().fromJson(json, Map::class.java) as Map<String, Any?>)
                else if (json.isJsonArray) params["list"] = Gson().fromJson(json, List::class.java)
                else if (json.isJsonPrimitive) params["value"] = json.asString // a bare value (an id)
            } else if (type.startsWith("multipart/") || type.startsWith("application/x-www-form-urlencoded")) {
                val decoder = HttpPostRequestDecoder(request)
                try {
                    for (data in decoder.bodyHttpDatas) when (data) {
                        is FileUpload -> files += data.filename to data.get()
                        is Attribute -> params[data.name] = data.value
                    }
                } finally { decoder.destroy() }
            }
        }
        val path = query.path().trim().removePrefix("/").removePrefix("sns/").trim()
        val headers = request.headers().associate { it.key.lowercase() to it.value }
        return Call(request.method().name(), path, headers, params, files, request.uri())
    }
}

/** A part of a file (from its byte [from], of [total]), answered 206 with its Content-Range. */
class Partial(val bytes: ByteArray, val from: Int, val total: Int)

/** An answer given as an HTTP error status. */
class Fail(val status: Int, val msg: String)

/** Parses a JSON object text into a map, or null. */
internal fun parseObject(text: String): JsonObject? = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { null }
