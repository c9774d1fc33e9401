// Stand-in for the back-end routes of the diagnosis home and service screens (see BackEndStandIn): the fault-code
// library of the Net host's methods dndsoft.faultcode.* (it holds only what a test fills in; a lookup answers the
// entries of the code asked), the auto-diagnose settings of the BBS host (kept per caller, as last saved) and the user
// host's product list of the instruction manuals and its latest app release, the car host's list of the user's
// diagnosis reports (the OBD reports uploaded to the back end, BackEndStandIn.reports; a delete removes one), the
// fuel-price page's regions, cities and gas stations (usercenter.country.*, dndsoft.fuel.gasStation: what a test fills
// in), the adapters whose Bluetooth module fix is logged (bluetooth.log.get: what a test fills in or the app logged, bluetooth.log.create), the makes of
// vehicle/brand/list (the back end's makes), the home page's settings (dndsoft.apphomepage.info: none held, an empty
// object, as its caller toasts on a 404) and the special functions a CDL adapter offers (dndsoft.obd.menuList: what a
// test fills in), the performance timer's runs (usercenter.speed.store / speed.log: the runs stored, per caller), the
// vendor's vehicle coverage (api/api/vehicleModelData/*: a VIN decoded by its maker code, the back end's makes; the
// makes, models, years, systems and functions of the coverage rows a test fills in), the fault codes' likes and dislikes
// (api/fault_code_comment/*: those added, per code and package) and the AI answer of a code (what a test fills in, else a failure)
// with the user's like or dislike of it (update_gpt_status).
package standin.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class HomeStandIn(private val backEnd: BackEndStandIn? = null) {
    /** The fault-code library: one entry per code and brand (carBrand, faultCode, define, description, reason,
     *  repairSuggestions); the brand "OBD" holds a code's generic meaning. */
    val faultCodes = CopyOnWriteArrayList<Map<String, String>>()

    /** Auto-diagnose settings (email, openState, timeType, timeValue) by the caller's token ("" logged out). */
    val autoDiagnose = ConcurrentHashMap<String, Map<String, Any?>>()

    /** The products with an instruction manual (id, product_name, img, h5_url), per category. */
    val manuals = ConcurrentHashMap<Int, MutableList<Map<String, Any?>>>()

    /** The latest published release of the app (app_name, version, version_code, description, is_forced ...); null: none. */
    @Volatile var release: Map<String, Any?>? = null

    /** The fuel-price page's regions: continents (name, country: countries with countryId, countryEnName ...), in order. */
    val continents = CopyOnWriteArrayList<Map<String, Any?>>()

    /** Cities (cityEnName, countryId, id ...) by their country's id. */
    val cities = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    /** Gas stations (stationName, distance, duration, openNow, rating, fuelPrice: type and price) by the position asked,
     *  "latitude,longitude" as sent; a position not here has none. */
    val gasStations = ConcurrentHashMap<String, List<Map<String, Any?>>>()

    /** The special functions of a CDL adapter (dndsoft.obd.menuList's file): functionMainId and supportedBrandList
     *  (parentBrandID, childBrandID, version), what a test fills in. */
    val functionMenu = CopyOnWriteArrayList<Map<String, Any?>>()

    /** The serial numbers of the adapters whose Bluetooth module fix is logged. */
    val bluetoothFixLogs = java.util.concurrent.CopyOnWriteArraySet<String>()

    /** The performance timer's runs stored (id, userId: the caller, data: the run's JSON, time in s). */
    val speedRuns = CopyOnWriteArrayList<Map<String, Any?>>()

    /** The vehicle coverage: one row per function a make's software supports (swId, nameEn, pdtAliasId: the make's
     *  software; make, model, modelYear, system, function, subFunction), what a test fills in. */
    val coverage = CopyOnWriteArrayList<Map<String, Any?>>()

    /** The coverage rows of the software asked (swId or modelName) matching the filters sent (make, model, modelYear,
     *  system, function), as a page's rows. */
    private fun rows(call: Call) = coverage.filter { r -> r["swId"] == (call.str("swId") ?: call.str("modelName")) &&
        listOf("make", "model", "modelYear", "system", "function").all { call.str(it) in listOf(null, r[it]) } }
        .map { it + ("modelName" to it["swId"]) }

    /** The likes (status 1) and dislikes (status 2) added (id, fault_code, soft_package_id, email, status, comment_type, comment). */
    val comments = CopyOnWriteArrayList<MutableMap<String, String>>()

    /** The AI answer (Home/ReportGpt/get_gpt_answer) by fault code, what a test fills in; a code not here: a failed request. */
    val aiAnswers = ConcurrentHashMap<String, String>()

    /** The user's like ("1") or dislike ("-1") of a code's AI answer (Home/ReportGpt/update_gpt_status), by the code. */
    val aiStatus = ConcurrentHashMap<String, String>()

    /** The code's and package's likes and dislikes: their counts and the caller's (its email) own. */
    private fun commentInfo(call: Call): Map<String, Any?> {
        val all = comments.filter { it["fault_code"] == call.str("fault_code") && it["soft_package_id"] == call.str("soft_package_id").orEmpty() }
        val up = all.firstOrNull { it["status"] == "1" && it["email"] == call.str("email").orEmpty() }
        val down = all.firstOrNull { it["status"] == "2" && it["email"] == call.str("email").orEmpty() }
        return mapOf("fault_code" to call.str("fault_code"), "soft_package_id" to call.str("soft_package_id").orEmpty(), "email" to call.str("email").orEmpty(),
            "up_sum" to all.count { it["status"] == "1" }, "down_sum" to all.count { it["status"] == "2" }, "is_up" to (if (up != null) 1 else 0),
            "up_id" to up?.get("id").orEmpty(), "is_down" to (if (down != null) 1 else 0), "down_id" to down?.get("id").orEmpty(),
            "down_comment_type" to down?.get("comment_type").orEmpty(), "down_comment" to down?.get("comment").orEmpty())
    }

    private fun cloud(result: Any?) = mapOf("appCode" to "S0000", "appMesg" to "", "success" to true, "result" to result)

    /** The list's report_type of each report type uploaded (reportType: ThinkReportType's name): the app's category codes,
     *  DiagnoseReportScene's companion values of the same names (ELM_OBD_SCAN 21 ...). */
    private val reportTypes by lazy {
        com.belrelix.welderen.df51.service.scene.DiagnoseReportScene::class.java.declaredFields
            .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type == Int::class.java }
            .associate { it.isAccessible = true; it.name to "${it.getInt(null)}" }
    }

    /** The user's reports: those uploaded to the back end (Home/Dnd/store) of the types the list knows, as its rows (id,
     *  report_type, created_at in s, vin, fault_count, url), newest first. */
    private fun uploaded() = backEnd?.reports.orEmpty().entries.sortedByDescending { it.key }.mapNotNull { (id, r) ->
        val type = reportTypes[r["reportType"] as? String] ?: return@mapNotNull null
        val data = r["dataJson"]?.let {
            com.google.gson.JsonParser.parseString(String(android.util.Base64.decode(it.toString(), android.util.Base64.URL_SAFE)))
        }
        mapOf("id" to id, "report_type" to type, "created_at" to "${r["reportTime"].toString().toLong() / 1000}",
            "vin" to r["vin"], "fault_count" to (data?.let(::dtcs) ?: 0), "url" to "${backEnd!!.url}Home/Dnd/view?id=$id",
            "support_system" to systems(data).mapNotNull { it["system"]?.asString }.joinToString(","),
            "fault_codes" to systems(data).flatMap { (it["dtcs"] as? com.google.gson.JsonArray)?.map { d -> d.asJsonObject["code"].asString }.orEmpty() }.joinToString(","))
    }

    /** A session report's systems (its data's "data" list); none for other reports. */
    private fun systems(data: com.google.gson.JsonElement?) = (data?.takeIf { it.isJsonObject }?.asJsonObject?.get("data") as? com.google.gson.JsonArray)
        ?.mapNotNull { it.takeIf { e -> e.isJsonObject }?.asJsonObject }.orEmpty()

    /** The codes a report's data holds: the entries of its "dtcs" lists. */
    private fun dtcs(e: com.google.gson.JsonElement): Int = when {
        e.isJsonObject -> e.asJsonObject.entrySet().sumOf { (k, v) -> if (k == "dtcs" && v.isJsonArray) v.asJsonArray.size() else dtcs(v) }
        e.isJsonArray -> e.asJsonArray.sumOf { dtcs(it) }
        else -> 0
    }

    private fun ok(data: Any?) = mapOf("code" to "10000", "msg" to "", "data" to data)

    private fun caller(call: Call) = call.headers["token"] ?: call.headers["authorization"] ?: ""

    fun handle(call: Call): Any? = when (call.path) {
        "core-userinfo/autodiag/addOrUpdate" -> {
            autoDiagnose[caller(call)] = listOf("email", "openState", "timeType", "timeValue").associateWith { call.params[it] }
            mapOf("code" to "0", "msg" to "", "data" to null)
        }
        "core-userinfo/autodiag/queryByUserId" -> mapOf("code" to "0", "msg" to "", "data" to (autoDiagnose[caller(call)] ?: emptyMap<String, Any?>()))
        "api/v2/product/list" -> ok(mapOf("list" to (manuals[call.int("category")] ?: emptyList<Map<String, Any?>>())))
        "api/get/new_version" -> release?.let { mapOf("code" to 0, "data" to it, "message" to "", "time" to 0) }
            ?: mapOf("code" to 1, "message" to "no release", "time" to 0)
        // a page of `limit` reports after the report `after` (0: from the first), of the types in `category` if given;
        // the list itself is the answer
        "api/v2/user/reportList" -> {
            val types = call.str("category")?.split(",")
            val shown = uploaded().filter { types == null || it["report_type"].toString() in types }
            shown.drop(shown.indexOfFirst { (it["id"] as Number).toInt() == call.int("after") } + 1).take(call.int("limit", 15))
        }
        "api/v2/user/delReport" -> {
            backEnd?.reports?.remove(call.long("report_id"))
            mapOf("code" to 0, "msg" to "")
        }
        // the makes the back end knows (MineStandIn.makes: a VIN's maker code -> package id, name)
        "vehicle/brand/list" -> ok(mapOf("records" to backEnd?.mine?.makes.orEmpty().values.distinct()
            .map { mapOf("softPackageId" to it.first, "manufacturer" to it.second) }))
        // a VIN's model: its maker's software (the make of its maker code, MineStandIn.makes); null when none is known
        "api/api/vehicleModelData/vinDecode" -> mapOf("code" to 1, "msg" to "", "data" to mapOf("vinTemp" to
            call.str("vin")?.take(3)?.let { backEnd?.mine?.makes?.get(it)?.first }))
        "api/api/vehicleModelData/selectModelList" -> cloud(coverage.map { r -> listOf("swId", "nameEn", "pdtAliasId").associateWith { r[it] } }.distinct())
        // the values of one field (type 0 make, 1 model, 2 year, 3 system, 4 function) among the rows asked
        "api/api/vehicleModelData/getModelSelect" -> mapOf("code" to 0, "msg" to "", "data" to
            rows(call).mapNotNull { it[listOf("make", "model", "modelYear", "system", "function")[call.int("type")]] }.distinct())
        "api/api/vehicleModelData/getFilterYearList" -> mapOf("code" to 1, "msg" to "", "data" to rows(call).map { it["modelYear"] }.distinct())
        "api/api/vehicleModelData/getModelPage" -> rows(call).let { all -> val size = call.int("size", 30)
            cloud(mapOf("datas" to all.drop((call.int("page", 1) - 1) * size).take(size), "page" to call.int("page", 1), "size" to size, "total" to all.size)) }
        "api/fault_code_comment/add" -> "${(comments.maxOfOrNull { it["id"]!!.toInt() } ?: 0) + 1}".let { id -> comments += (listOf("fault_code", "soft_package_id", "email", "status",
            "comment_type", "comment").associateWith { call.str(it).orEmpty() } + ("id" to id)).toMutableMap()
            mapOf("code" to 0, "message" to "", "data" to mapOf("id" to id)) }
        "api/fault_code_comment/del" -> mapOf("code" to 0, "message" to "").also { comments.removeIf { it["id"] == call.str("id") } }
        "api/fault_code_comment/edit" -> mapOf("code" to 0, "message" to "").also { comments.filter { it["id"] == call.str("id") }
            .forEach { c -> c["comment_type"] = call.str("comment_type").orEmpty(); c["comment"] = call.str("comment").orEmpty() } }
        "api/fault_code_comment/info" -> mapOf("code" to 0, "message" to "", "data" to commentInfo(call))
        "Home/ReportGpt/get_gpt_answer" -> aiAnswers[call.str("fault_code")]?.let { mapOf("code" to 0, "message" to "", "data" to mapOf("answer" to it,
            "fault_code" to call.str("fault_code"), "id" to call.str("fault_code"), "serial_no" to call.str("serial_no"), "status" to (aiStatus[call.str("fault_code")] ?: "0"))) }
            ?: mapOf("code" to 1, "message" to "no answer")
        // the answer's like ("1"), dislike ("-1") or neither ("0"), kept by the answer's id (its code)
        "Home/ReportGpt/update_gpt_status" -> aiAnswers[call.str("id")]?.let { answer -> aiStatus[call.str("id")!!] = call.str("status").orEmpty()
            mapOf("code" to 0, "message" to "", "data" to mapOf("answer" to answer, "fault_code" to call.str("id"), "id" to call.str("id"), "status" to call.str("status"))) }
            ?: mapOf("code" to 1, "message" to "no answer")
        else -> method(call)
    }

    private fun method(call: Call): Any? = when (call.str("method")) {
        // the brands that hold information on the code
        "dndsoft.faultcode.getInfoByFaultCodeAndBrand" -> ok(mapOf("list" to faultCodes.filter { it["faultCode"] == call.str("faultCode") }))
        // the code's generic (OBD) meaning
        "dndsoft.faultcode.getInfoObdFaultCodeInfo" ->
            ok(faultCodes.firstOrNull { it["faultCode"] == call.str("code") && it["carBrand"] == "OBD" } ?: emptyMap<String, String>())
        // the generic (OBD) meanings of the codes asked ("P0133,P0171"), for the OBD scan's report
        "dndsoft.faultcode.getObdFaultCodeInfo" ->
            ok(mapOf("list" to faultCodes.filter { it["carBrand"] == "OBD" && it["faultCode"] in call.str("code").orEmpty().split(",") }))
        "usercenter.country.continentsInfo" -> ok(mapOf("list" to continents))
        "usercenter.country.allCity" -> ok(cities[call.str("countryId")] ?: emptyList<Map<String, Any?>>())
        // whether the adapter's Bluetooth module fix is logged
        "bluetooth.log.get" -> ok(call.str("sn") in bluetoothFixLogs)
        // the fix of the adapter's module logged
        "bluetooth.log.create" -> ok(null).also { bluetoothFixLogs += call.str("sn").orEmpty() }
        // the home page's settings (ad image, upgrade flag, multi-channel): none held, the caller's defaults
        "dndsoft.apphomepage.info" -> ok(emptyMap<String, Any?>())
        // the special-function menu: its file (FunctionMainMenu.txt, the JSON array of functionMenu) served by the back end
        "dndsoft.obd.menuList" -> ok(mapOf("id" to 1, "status" to 1, "url" to backEnd!!.saveFile("FunctionMainMenu.txt",
            com.google.gson.Gson().toJson(functionMenu).toByteArray())))
        // a run stored: its data comes as a JSON string's inside (quotes escaped), kept as the JSON it stands for
        "usercenter.speed.store" -> ok(null).also { speedRuns += mapOf("id" to speedRuns.size + 1, "userId" to caller(call),
            "data" to com.google.gson.Gson().fromJson("\"${call.str("data")}\"", String::class.java), "time" to System.currentTimeMillis() / 1000) }
        // the caller's runs after the run `lastid`, `limit` at most
        "usercenter.speed.log" -> ok(speedRuns.filter { it["userId"] == caller(call) && it["id"] as Int > call.int("lastid") }.take(call.int("limit", 100)))
        "dndsoft.fuel.gasStation" -> ok(mapOf("list" to (gasStations["${call.str("latitude")},${call.str("longitude")}"] ?: emptyList<Map<String, Any?>>())))
        else -> null
    }
}
