// Stand-in for the mall's back ends (see BackEndStandIn): the store's categories (three levels) and goods on the BBS
// host (core-store/...) with the vehicles its parts fit, on the user host the diagnosis software offered to a device SN (a DND adapter's: the Net host's), its purchase state and the
// app's advertising config (none held), and on the order host that software as the device's hot goods. It starts
// empty: what it holds is what a test added. Billing answers unpaid: a package counts as paid for an SN only after a
// test's own call of pay().
package standin.server

import java.util.concurrent.ConcurrentHashMap

class MallStandIn(private val server: BackEndStandIn) {
    class Classify(val id: Int, val name: String, val parentId: Int)
    class Goods(val id: Int, val name: String, val classifyId: Int, val price: Double, val scribePrice: Double) {
        /** The vehicles (make, model, year) the part fits. */
        val fits = ArrayList<Triple<String, String, String>>()
    }
    class Soft(val packageId: String, val name: String, val price: Double, val area: String) {
        /** Where its package (a zip) is downloaded from; none: "". */
        var link = ""
    }

    val classifies = ArrayList<Classify>()
    val goods = ArrayList<Goods>()
    /** The software every device is offered. */
    val softs = ArrayList<Soft>()
    /** Paid packages by device SN: empty unless a test calls pay(). */
    private val paid = ConcurrentHashMap<String, MutableSet<String>>()
    private var nextId = 1

    @Synchronized fun addClassify(name: String, parentId: Int = 0) = Classify(nextId++, name, parentId).also { classifies += it }
    @Synchronized fun addGoods(name: String, classifyId: Int, price: Double) = Goods(nextId++, name, classifyId, price, Math.round(price * 120) / 100.0).also { goods += it }
    fun pay(sn: String, packageId: String) { paid.getOrPut(sn) { ConcurrentHashMap.newKeySet() } += packageId }
    /** Empties the store: no categories, goods, software or payments. */
    @Synchronized fun clear() { classifies.clear(); goods.clear(); softs.clear(); paid.clear() }

    /** [s]'s version: the version folder (<package id>/V<version>/) its download holds, without the V; none: [other]. */
    private fun version(s: Soft, other: String) = server.files[s.link.removePrefix(server.url)]?.let { zip ->
        java.util.zip.ZipInputStream(zip.inputStream()).use { z -> generateSequence { z.nextEntry?.name }
            .firstNotNullOfOrNull { Regex("(^|/)${s.packageId}/V(\\d+\\.\\d+)/").find(it)?.groupValues?.get(2) } } } ?: other

    /** A field the call sent with a value. */
    private fun opt(call: Call, name: String) = call.str(name)?.takeIf { it.isNotEmpty() }

    private fun ok(data: Any?) = mapOf("code" to 0, "msg" to "success", "message" to "", "data" to data)

    private fun children(parentId: Int): List<Map<String, Any?>> = classifies.filter { it.parentId == parentId }.map {
        mapOf("id" to it.id, "classifyName" to it.name, "classifyIcon" to "", "parentId" to if (parentId == 0) "0" else parentId,
            "brandList" to emptyList<Any>(), "children" to children(it.id),
            // 0: the category's parts fit vehicles (the app shows its vehicle bar), 1: they don't
            "vehicleFlag" to if (goods.any { g -> g.fits.isNotEmpty() && isUnder(g.classifyId, it.id) }) 0 else 1)
    }

    /** Whether goods of [classifyId] fall under [under] (the category itself or one of its ancestors). */
    private fun isUnder(classifyId: Int, under: Int): Boolean =
        classifyId == under || classifies.find { it.id == classifyId }?.let { it.parentId != 0 && isUnder(it.parentId, under) } == true

    // one record serves both goods shapes the app reads (GoodsBean.Record and SoftProductInfo)
    private fun record(g: Goods) = mapOf("id" to g.id, "goodsName" to g.name, "classifyId" to g.classifyId.toString(),
        "price" to g.price, "scribePrice" to g.scribePrice, "currency" to "$", "imgUrl" to "", "linkUrl" to "${server.url}store/goods", "state" to "1")

    private fun page(call: Call, all: List<Goods>): Map<String, Any?> {
        val size = call.int("pageSize", 10).coerceAtLeast(1)
        val num = call.int("pageNum", 1).coerceAtLeast(1)
        return mapOf("current" to num, "size" to size, "total" to all.size, "pages" to (all.size + size - 1) / size,
            "records" to all.drop((num - 1) * size).take(size).map(::record))
    }

    fun handle(call: Call): Any? = when (call.path) {
        "core-store/classify_info/queryClassifyInfoList" -> ok(mapOf("records" to children(0)))
        "core-store/goods_info/queryGoodsPage" -> {
            val classifyId = call.int("classifyId")
            val name = call.str("goodsName").orEmpty()
            val vehicle = listOf(opt(call, "make"), opt(call, "model"), opt(call, "year"))
            val found = goods.filter { (classifyId == 0 || isUnder(it.classifyId, classifyId)) && it.name.contains(name, true) &&
                (vehicle[0] == null || it.fits.any { f -> f.toList().zip(vehicle).all { (have, want) -> want == null || have == want } }) }
            ok(page(call, when (call.str("priceType")) { "up" -> found.sortedBy { it.price }; "down" -> found.sortedByDescending { it.price }; else -> found }))
        }
        "core-store/goods_info/queryForYouGoodsPage" -> ok(page(call, goods))
        // the caller's bought goods: billing answers unpaid
        "core-store/goods_info/queryMyGoodsPage" -> ok(page(call, emptyList()))
        "core-store/goods_info/queryFullGoodsPage" -> ok(mapOf("termsData" to null, "classifyData" to null, "customModule" to null,
            "seckillData" to null, "forYouData" to page(call, goods), "linkUrl" to null))
        // the order host's hot goods for a device: the software it is offered
        "api/v3/shop_goods" -> ok(mapOf("page" to 1, "last_page" to 1, "size" to softs.size, "total" to softs.size,
            "list" to softs.mapIndexed { i, s -> mapOf("id" to i + 1, "name" to s.name, "pay_price" to s.price.toString(),
                "origin_price" to (Math.round(s.price * 120) / 100.0).toString(), "currency_unit" to "$", "sku" to "sku-${s.packageId}") }))
        // the vehicles the store's parts fit: the makes, a make's models, a model's years
        "core-userinfo/user_vehicle/queryVehicleBasicInfo" -> {
            val fits = goods.flatMap { it.fits }.filter { (opt(call, "make") ?: it.first) == it.first && (opt(call, "model") ?: it.second) == it.second }
            ok(mapOf("records" to fits.map { when (call.str("type")) { "model" -> it.second; "year" -> it.third; else -> it.first } }.distinct()))
        }
        // the app's advertising (also the diagnosis home's ads, advertise/show): none held
        "api/newAdvertise", "api/get/advertise/show" -> ok(mapOf("advertising" to emptyList<Any>(), "product" to emptyList<Any>()))
        // each package its own version id (a download task is keyed by SN and version id) and its version with the V (none
        // held: V10.00, the folder the unpacking finds the licence's place by, <package id>/V10.00/ANDROID.DEV)
        "api/v2/device/getSoftwareList" -> {
            val mine = paid[call.str("device_sn").orEmpty()].orEmpty()
            val now = (System.currentTimeMillis() / 1000).toString()
            ok(mapOf("list" to softs.map { s ->
                mapOf("softName" to s.name, "cloudSoftName" to s.name, "softPackageID" to s.packageId, "sonSoftPackageID" to "",
                    "versionDetailId" to "${softs.indexOf(s) + 1}", "versionNo" to "V${version(s, "10.00")}", "softApplicableAreaId" to s.area, "fileSize" to 1024,
                    "serverCurrentTime" to now, "freeUseEndTime" to if (s.packageId in mine) (now.toLong() + 365 * 86400).toString() else "0",
                    "purchased" to if (s.packageId in mine) 1 else 0, "price" to s.price, "downloadLink" to s.link, "zyVersion" to "",
                    "sku" to "sku-${s.packageId}", "plus_sku" to "")
            }))
        }
        "api/deviceSoftTime" -> {
            val count = paid[call.str("device_sn").orEmpty()].orEmpty().size
            val end = if (count > 0) System.currentTimeMillis() / 1000 + 365 * 86400 else -1
            ok(mapOf("most_soft_time" to mapOf("most_soft_time" to end, "soft_count" to count, "reset_count" to 0, "model_count" to count),
                "other_soft_info" to emptyList<Any>(), "not_free_count" to count))
        }
        // a DND adapter's software (the Net host's dndsoft.softinfo.list): the packages bought for its SN, each with its
        // download link; its version without the "V" (its folder is V<version>; none held: 1.00)
        else -> if (call.str("method") != "dndsoft.softinfo.list") null else mapOf("code" to "10000", "msg" to "", "data" to mapOf("list" to
            softs.filter { it.packageId in paid[call.str("sn").orEmpty()].orEmpty() }.map { s -> mapOf("soft_pack_id" to s.packageId,
                "softName" to s.name, "package_soft_name" to s.name, "versionNo" to version(s, "1.00"), "size" to "1024", "link" to s.link) }))
    }
}
