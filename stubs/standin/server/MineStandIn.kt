// Stand-in for the back-end routes of the mine tab (see BackEndStandIn): the e-mail code sign-up and code login of the
// user host and the BBS host, device activation by SN and the user's device list, the user's vehicles, the make of a
// VIN, the password reset by e-mailed code (from account security and from the login) and its change with the old one, the diagnosis feedback with its history, the user's profile fields, certifications and medals, the system messages, the help FAQ, the alarm limits per VIN
// (user centre methods), the driver app's order checks (the car host's api/v2: nothing is paid unless a test adds it), the
// store's goods (order host), the FCA order page and the FCA validity (vendor host: none unless a test pays), the factory IO test results (api host: kept), the TPMS user host's login, user and repair shop (think.user and vendor hosts). The user centre's accounts and codes are shared (UserCenterStandIn).
package standin.server

import java.util.concurrent.ConcurrentHashMap

class MineStandIn(private val server: BackEndStandIn) {
    /** Devices sold (SN -> activation code), as the maker's sales records hold them; a test adds them. */
    val sold = ConcurrentHashMap<String, String>()
    /** Activated devices: SN -> the user id that activated it. */
    val owners = ConcurrentHashMap<String, Int>()
    /** Vehicles added per user id, each the fields the app sent. */
    val vehicles = ConcurrentHashMap<Int, MutableList<Map<String, Any?>>>()
    /** Makes by the VIN's first three characters (WMI): WMI -> (auto code, brand name); a test adds them. */
    val makes = ConcurrentHashMap<String, Pair<String, String>>()
    /** Feedback received, one entry per diagnosis log sent, with the fields the history lists. */
    val feedback = java.util.Collections.synchronizedList(ArrayList<Map<String, Any?>>())
    /** Profile fields each user set (bio, job, birthday, sex), by user id. */
    val profiles = ConcurrentHashMap<Int, MutableMap<String, Any?>>()
    /** The help page's FAQ entries (id, title, content); a test adds them. */
    val faq = java.util.Collections.synchronizedList(ArrayList<Map<String, Any?>>())
    /** Alarm limits by VIN, as last saved (speedAlertValue/State, coolFluidAlertValue/State, updateTime). */
    val alerts = ConcurrentHashMap<String, Map<String, Any?>>()
    /** Driver device SNs whose diagnosis plan is paid; none unless a test adds one. */
    val driverPaid: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The store's goods on the order host by list (group_goods: combos, hot_goods, select_goods), each with GoodsBean's
     *  fields (id, name, pay_price, origin_price, goods_cover); a test adds them. */
    val storeGoods = ConcurrentHashMap<String, List<Map<String, Any?>>>()
    /** FCA diagnostics paid until (epoch seconds) by device SN; none unless a test pays. */
    val fcaPaidUntil = ConcurrentHashMap<String, Long>()
    /** The system messages, newest first (MsgRecord's fields: id, title, subTitle, imgUrl, contentDetailRich, createTime); a
     *  test adds them. */
    val systemMessages = java.util.Collections.synchronizedList(ArrayList<Map<String, Any?>>())
    /** The certifications each user holds, by user id: kind ("carOwner", "social", "technician") -> shown on the profile ("0")
     *  or hidden ("1"); a kind not held is absent. A test adds them. */
    val certifications = ConcurrentHashMap<Int, MutableMap<String, String>>()
    /** The certification applications each user sent, by user id: kind (as above) -> the fields sent, "state" as a number
     *  ("1": submitted). */
    val applications = ConcurrentHashMap<Int, MutableMap<String, Map<String, Any?>>>()
    /** The medal catalogue (MedalRecord's fields: id, levelName, remark, iconUrl, blackUrl, ...); a test adds them. */
    val medals = java.util.Collections.synchronizedList(ArrayList<Map<String, Any?>>())
    /** The medal ids each user holds, by user id; a test adds them. */
    val userMedals = ConcurrentHashMap<Int, List<Int>>()
    /** The driver checks asked, in order: the path and the fields sent. */
    val driverChecks = java.util.Collections.synchronizedList(ArrayList<Pair<String, Map<String, Any?>>>())
    /** The factory IO test results uploaded (sn, testItem, testResult), in order. */
    val ioTests = java.util.Collections.synchronizedList(ArrayList<Map<String, Any?>>())
    /** The TPMS app versions the TPMS user host lists for its self-update (version, description, link); a test adds them. */
    val toolApks = java.util.Collections.synchronizedList(ArrayList<Map<String, Any?>>())
    /** The TPMS repair shop of each user id, as last saved (shop_name, address, phone_number, logo_id). */
    val shops = ConcurrentHashMap<Int, Map<String, String>>()

    private fun ok(data: Any?) = mapOf("code" to 0, "msg" to "success", "message" to "success", "data" to data)
    private fun err(code: Int, msg: String) = mapOf("code" to code, "msg" to msg, "message" to msg, "sub_msg" to msg, "data" to null)

    private fun userBy(token: String?): BbsStandIn.User? =
        token?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }?.let { t -> server.bbs.users.values.find { it.token == t } }

    private fun caller(call: Call) = userBy(call.headers["token"]) ?: userBy(call.headers["authorization"]) ?: userBy(call.str("token"))

    fun handle(call: Call): Any? {
        val codes = server.userCenter.codes
        when (call.str("method")) {
            // the password change from account settings: the old password must be the account's; without one it is the
            // profile's update of the caller's username and avatar (those sent), read back by getUserBaseInfoByToken
            "usercenter.userinfo.update" -> {
                if (call.str("originalPassword") == null) {
                    val user = caller(call) ?: return err(401, "not logged in")
                    call.str("username")?.takeIf { it.isNotEmpty() }?.let { user.name = it }
                    call.str("avatar")?.takeIf { it.isNotEmpty() }?.let { user.avatar = it }
                    return ok(1)
                }
                val account = server.userCenter.accounts[call.str("email") ?: ""] ?: return err(1, "no such user")
                if (account.password != call.str("originalPassword")) return err(2, "wrong password")
                account.password = call.str("password")?.takeIf { it.isNotEmpty() } ?: return err(1, "no password")
                return ok(1)
            }
            // the forgotten password: the code e-mailed to the account stands for the old one
            "usercenter.userinfo.updatePassword" -> {
                val email = call.str("email") ?: ""
                val account = server.userCenter.accounts[email] ?: return err(1, "no such user")
                if (codes[email] == null || codes[email] != call.str("code")) return err(4, "wrong code")
                account.password = call.str("password")?.takeIf { it.isNotEmpty() } ?: return err(1, "no password")
                return ok(1)
            }
            "usercenter.alertinfobyuseridandvin.get" ->
                return alerts[call.str("vin")]?.let { mapOf("code" to "10000", "msg" to "", "data" to it) } ?: mapOf("code" to "10001", "msg" to "no record")
            "usercenter.alertinfobyuseridandvin.save" -> {
                alerts[call.str("vin") ?: return mapOf("code" to "10002", "msg" to "no vin")] = listOf("speedAlertValue", "speedAlertState",
                    "coolFluidAlertValue", "coolFluidAlertState").associateWith { call.int(it) } + ("updateTime" to System.currentTimeMillis())
                return mapOf("code" to "10000", "msg" to "", "data" to null)
            }
        }
        when (call.path) {
            "core-userinfo/user_info/checkUserEmail" ->
                return mapOf("code" to "0", "msg" to "", "data" to mapOf("type" to if (server.userCenter.accounts.containsKey(call.str("email"))) 1 else 2))
            "api/send/emailCode" -> {
                val email = call.str("email") ?: return err(1, "no e-mail")
                codes[email] = String.format("%06d", kotlin.random.Random.nextInt(1000000))
                // the mail itself: on this machine the user reads it here (the start command's output)
                println("[mail to $email] your verification code: ${codes[email]}")
                return ok(mapOf("interval" to 0, "t" to 0))
            }
            "api/verify/code" -> {
                val code = codes[call.str("user_name") ?: ""]
                return if (code != null && code == call.str("verifiable_code")) ok(null) else err(1, "wrong code")
            }
            // the code login (verifiable_type 2): the e-mailed code stands for the password; a password login is the user centre's
            "core-userinfo/user_center/apkLogin" -> {
                if (call.int("verifiable_type") != 2) return null
                val email = call.str("user_name") ?: ""
                val account = server.userCenter.accounts[email] ?: return err(1, "no such user")
                if (codes[email] == null || codes[email] != call.str("password")) return err(4, "wrong code")
                return server.userCenter.handle(Call(call.method, call.path, call.headers, call.params + ("password" to account.password), call.files))
            }
            // the password reset: the code e-mailed to the account stands for the old password
            "api/user/forgetPassword" -> {
                val email = call.str("email") ?: ""
                val account = server.userCenter.accounts[email] ?: return err(1, "no such user")
                if (codes[email] == null || codes[email] != call.str("verifiable_code")) return err(4, "wrong code")
                account.password = call.str("password")?.takeIf { it.isNotEmpty() } ?: return err(1, "no password")
                return ok(null)
            }
            "core-userinfo/user_center/getUserBaseInfoByToken" -> {
                val user = caller(call) ?: return err(401, "not logged in")
                val email = server.userCenter.accounts.values.find { it.user === user }?.email ?: ""
                return ok(mapOf("user_id" to user.id, "name" to user.name, "avatar" to user.avatar, "email" to email) + profiles[user.id].orEmpty())
            }
            "core-userinfo/user_center/updateUserInfo" -> {
                val user = caller(call) ?: return err(401, "not logged in")
                val info = parseObject(call.str("jsonInfo") ?: "{}") ?: return err(1, "bad jsonInfo")
                // the app sends the birthday as year-month-day and reads it back as seconds since the epoch (midnight here)
                info.get("birthday")?.asString?.let { info.addProperty("birthday",
                    java.time.LocalDate.parse(it).atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond().toString()) }
                info.get("name")?.asString?.let { user.name = it }
                for (key in listOf("bio", "job", "birthday", "sex")) info.get(key)?.asString?.let { profiles.getOrPut(user.id) { ConcurrentHashMap() }[key] = it }
                // the picture sent with it: type 1 the avatar, else the profile's background ("bg")
                call.files.firstOrNull()?.let { (name, bytes) -> server.saveFile(name, bytes) }?.let { url ->
                    if (call.int("type") == 1) user.avatar = url else profiles.getOrPut(user.id) { ConcurrentHashMap() }["bg"] = url }
                return ok(null)
            }
            "api/get/commonList" -> return mapOf("code" to 0, "data" to faq.toList(), "message" to "", "time" to 0)
            "api/device/active" -> {
                val user = caller(call) ?: return err(401, "not logged in")
                val sn = call.str("device_sn") ?: ""
                val code = sold[sn] ?: return err(658, "no such serial number")
                if (code != call.str("act_code")) return err(655, "wrong activation code")
                val owner = owners.putIfAbsent(sn, user.id)
                if (owner != null) return if (owner == user.id) err(1004, "this device is already yours") else err(659, "registered by another user")
                return ok(mapOf("t" to System.currentTimeMillis().toString()))
            }
            "core-userinfo/user_center/queryUserDeviceList" -> {
                val user = caller(call) ?: return err(401, "not logged in")
                return ok(mapOf("records" to owners.filterValues { it == user.id }.keys.sorted().map { mapOf("deviceSn" to it, "deviceName" to it, "realDeviceSn" to it) }))
            }
            "core-userinfo/user_vehicle/add" -> {
                val id = call.int("userId").takeIf { it > 0 } ?: caller(call)?.id ?: return err(401, "not logged in")
                vehicles.getOrPut(id) { java.util.Collections.synchronizedList(ArrayList()) } += call.params
                return ok(null)
            }
            "core-userinfo/user_vehicle/queryUserVehicleInfoList" -> {
                val id = call.int("userId").takeIf { it > 0 } ?: caller(call)?.id ?: return err(401, "not logged in")
                return ok(mapOf("records" to vehicles[id].orEmpty().mapIndexed { i, v -> v - "userId" + ("id" to i + 1) }))
            }
            "core-userinfo/user_vehicle/del" -> { // the body: the id the list gave (its place in the list, from 1)
                val list = caller(call)?.let { vehicles[it.id] } ?: return err(401, "not logged in")
                val at = call.int("value") - 1
                if (at !in list.indices) return err(1, "no such vehicle")
                list.removeAt(at)
                return ok(null)
            }
            "core-userinfo/user_vehicle/update" -> { // the caller's vehicle of that vin takes the fields sent
                val list = caller(call)?.let { vehicles[it.id] } ?: return err(401, "not logged in")
                val at = list.indexOfFirst { it["vin"] == call.str("vin") }
                if (at < 0) return err(1, "no such vehicle")
                list[at] = list[at] + call.params
                return ok(null)
            }
            "api/getBrandByVin" -> {
                val vin = call.str("vin") ?: ""
                val make = makes[vin.take(3)] ?: return Fail(404, "unknown make") // not decoded: the request fails (the app then reads its own VIN table)
                return mapOf("vin" to vin, "auto_code" to make.first, "car_brand" to make.second, "year" to "", "car_model" to "")
            }
            "api/api/feedbackInfo/addDiagFeedbackList" -> {
                val sns = call.str("serialNos")?.split(',') ?: return err(1, "no log")
                val texts = call.str("descriptions")?.split(',').orEmpty()
                sns.forEachIndexed { i, sn -> feedback += mapOf("id" to (feedback.size + 1).toLong(), "serialNo" to sn,
                    "description" to texts.getOrNull(i), "subLogType" to call.str("subLogTypes")?.split(',')?.getOrNull(i),
                    "filePath" to call.files.getOrNull(i)?.first, "state" to "0", "createTime" to System.currentTimeMillis()) }
                return "S0000".toByteArray()
            }
            // the diagnosis logs a session's end zips and sends on its own
            "api/api/feedbackInfo/addDiagFeedbackAuto" -> {
                feedback += mapOf("id" to (feedback.size + 1).toLong(), "serialNo" to (call.str("serialNo") ?: return err(1, "no serialNo")),
                    "vehicleType" to call.str("vehicleType"), "description" to call.str("description"),
                    "filePath" to call.files.firstOrNull()?.first, "state" to "0", "createTime" to System.currentTimeMillis())
                return mapOf("appCode" to "S0000", "appMesg" to "", "success" to true)
            }
            "api/api/device/updateTestResultBySn" -> {
                ioTests += call.params
                return mapOf("appCode" to "S0000", "appMesg" to "", "success" to true)
            }
            // no free VINs on offer ("100") and no running plan ("200") here: the app goes on to the order check
            "api/v2/ifBuyDevice" -> {
                driverChecks += call.path to call.params
                return mapOf("code" to 0, "message" to "0", "content" to "")
            }
            // "1": paid, diagnose; "1001": not bought, the app opens the purchase page
            "api/v2/checkOrder" -> {
                driverChecks += call.path to call.params
                return mapOf("code" to 0, "message" to if (call.str("device_sn") in driverPaid) "1" else "1001")
            }
            // the system messages, a page at a time (pageNum from 1)
            "core-system/pushMsg/querySystemMsgPage" -> {
                val size = call.int("pageSize").takeIf { it > 0 } ?: 10
                val num = call.int("pageNum").takeIf { it > 0 } ?: 1
                val all = systemMessages.toList()
                return ok(mapOf("current" to num, "size" to size, "total" to all.size, "pages" to (all.size + size - 1) / size,
                    "records" to all.drop((num - 1) * size).take(size)))
            }
            // the caller's certifications as the display settings list them ("show": "0" shown, "1" hidden, null not held)
            "core-userinfo/user_info/queryProveBadges" -> {
                val user = caller(call) ?: return err(401, "not logged in")
                val held = certifications[user.id].orEmpty()
                return ok(listOf(mapOf("userId" to user.id, "reputation" to "") +
                    listOf("carOwner", "social", "technician").associateWith { mapOf("show" to held[it]) }))
            }
            // shows or hides the caller's certifications ("carOwnerShow", "socialShow", "technicianShow"); one not held stays so
            "core-userinfo/user_info/setDisplayBadges" -> {
                val user = caller(call) ?: return err(401, "not logged in")
                val held = certifications[user.id] ?: return err(1, "no certification")
                for ((kind, field) in listOf("carOwner" to "carOwnerShow", "social" to "socialShow", "technician" to "technicianShow"))
                    call.str(field)?.let { if (kind in held) held[kind] = it }
                return ok(null)
            }
            // the caller's application for a certification (the authentication pages): a submit is kept; the query answers 2
            // (certified) when held, else the application sent (its state), else none (-1)
            "core-userinfo/user_carowner_auth/queryUserCarOwnerInfo", "core-userinfo/user_technician_auth/queryTechnicianAuthInfo",
            "core-userinfo/user_socialauth/querySocialAuth", "core-userinfo/user_carowner_auth/saveUserCarOwnerInfo",
            "core-userinfo/user_technician_auth/saveTechnicianAuthInfo", "core-userinfo/user_socialauth/createSocialAuth" -> {
                val user = caller(call) ?: return err(401, "not logged in")
                val kind = listOf("carowner" to "carOwner", "technician" to "technician", "social" to "social").first { it.first in call.path }.second
                val sent = applications.getOrPut(user.id) { ConcurrentHashMap() }
                if ("/query" !in call.path) { sent[kind] = call.params + ("state" to call.int("state", -1)); return ok(null) }
                return ok(sent[kind].orEmpty() + mapOf("userId" to user.id, "state" to if (kind in certifications[user.id].orEmpty()) 2 else sent[kind]?.get("state") ?: -1))
            }
            // the medal catalogue, and the medals a user holds ("userId", else the caller), as records of the catalogue's fields
            "core-system/sys_reputation_level/queryReputationLevelList" -> return ok(mapOf("records" to medals.toList()))
            "core-userinfo/user_info/queryUserMedalList" -> {
                val id = call.int("userId").takeIf { it > 0 } ?: caller(call)?.id ?: return err(401, "not logged in")
                return ok(mapOf("records" to userMedals[id].orEmpty().mapNotNull { m -> medals.find { it["id"] == m } }.map { m ->
                    mapOf("id" to m["id"], "medalName" to m["levelName"], "remark" to (m["remark"] ?: ""), "iconUrl" to (m["iconUrl"] ?: ""), "userId" to id) }))
            }
            "api/v2/goods/get_community_list" -> return ok(storeGoods.toMap())
            // the TPMS user host: the password login (user_name: the account's e-mail), the caller's user and its update, its
            // repair shop and the shop logo's upload (answered with the id of the file kept)
            "api/login" -> {
                val account = server.userCenter.accounts[call.str("user_name") ?: ""] ?: return err(1, "no such user")
                if (account.password != call.str("password")) return err(2, "wrong password")
                return ok(mapOf("access_token" to account.user.token, "token_type" to "bearer", "user_id" to account.user.id.toString(), "refresh_ttl" to 20160))
            }
            "api/user" -> {
                val user = caller(call) ?: return err(401, "not logged in")
                val email = server.userCenter.accounts.values.find { it.user === user }?.email ?: ""
                return ok(mapOf("id" to user.id, "name" to user.name, "avatar" to user.avatar, "email" to email, "bio" to (profiles[user.id]?.get("bio") ?: "")))
            }
            "api/user/set" -> {
                val user = caller(call) ?: return err(401, "not logged in")
                call.str("name")?.takeIf { it.isNotEmpty() }?.let { user.name = it }
                call.str("bio")?.let { profiles.getOrPut(user.id) { ConcurrentHashMap() }["bio"] = it }
                call.str("avatar")?.takeIf { it.isNotEmpty() }?.let { user.avatar = it }
                return ok(null)
            }
            "api/v2/user/getToolApkList" -> return ok(toolApks.toList())
            "api/v2/user/merchantInfo" -> return ok(shops[(caller(call) ?: return err(401, "not logged in")).id] ?: emptyMap<String, String>())
            "api/v2/user/merchantUpdate" -> {
                val user = caller(call) ?: return err(401, "not logged in")
                shops[user.id] = listOf("shop_name", "address", "phone_number", "logo_id").associateWith { call.str(it) ?: "" }
                return "ok"
            }
            "api/v2/files" -> return call.files.firstOrNull()?.let { (name, bytes) -> mapOf("id" to server.saveFile(name, bytes).split("/").let { it[it.size - 2] }) }
            // the avatar's upload: answered with the address of the file kept
            "api/v3/storage_file" -> return call.files.firstOrNull()?.let { (name, bytes) -> mapOf("uri" to server.saveFile(name, bytes)) }
            // the order page of the FCA purchase for the device (the store's page on this host)
            "api/get_fca_order_url" -> return ok(mapOf("url" to "${server.url}store/fca?sn=${call.str("sn")}"))
            // 0: never activated
            "api/api/fcaBuyInfo/getFcaValidityTime" ->
                return mapOf("appCode" to "S0000", "appMesg" to "", "success" to true, "result" to (fcaPaidUntil[call.str("sn")] ?: 0L))
            "api/api/feedbackInfo/getDataList" ->
                return mapOf("appCode" to "S0000", "appMesg" to "", "result" to feedback.filter { it["serialNo"] == call.str("serialNo") })
        }
        return null
    }
}
