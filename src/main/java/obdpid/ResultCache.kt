package obdpid

/**
 * Decoded results kept between reads; LinkManagerProxy drops them when the link fails.
 */
object ResultCache {
    var inited = false
    val results = ArrayList<Any>()
}
