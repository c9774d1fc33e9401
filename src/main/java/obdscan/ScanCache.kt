package obdscan

/**
 * The last OBD scan: the item in progress and the cached items and values; LinkManagerProxy drops
 * them when the link fails.
 */
object ScanCache {
    var inited = false
    var current: Any? = null
    val cacheList = ArrayList<Any>()
    val valueList = ArrayList<Any>()
}
