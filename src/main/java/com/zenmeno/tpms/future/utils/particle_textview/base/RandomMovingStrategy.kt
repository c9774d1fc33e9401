/*
 * Picks a random start point near the middle of the given area and gives the particle a two-point
 * path from that start to its target position.
 */
package com.zenmeno.tpms.future.utils.particle_textview.base

/**
 * class intro：随机移动
 */
class RandomMovingStrategy : MovingStrategy() {

    override fun setMovingPath(
        particle: Particle,
        rangeWidth: Int,
        rangeHeight: Int,
        targetPosition: DoubleArray
    ) {
        // Row 0 holds the start x,y and row 1 the target x,y.
        val path: Array<Array<Double?>> = Array(2) { arrayOfNulls(2) }
        var sx = Math.random() * rangeWidth
        var sy = Math.random() * rangeHeight
        // Integer division comes first, so a width of 801 gives 400.0. A first draw of 150 falls
        // below 400, so x becomes 400 minus up to 1000 and may be negative.
        val halfWidth: Double = (rangeWidth / 2).toDouble()
        if (sx < halfWidth) {
            sx = halfWidth - Math.random() * 1000
        }
        // After the first branch, sx is below halfWidth, so only a draw at or past the middle is
        // moved here.
        if (sx >= halfWidth) {
            sx = halfWidth + Math.random() * 1000
        }
        val halfHeight: Double = (rangeHeight / 2).toDouble()
        // Vertically the same scheme applies, but within 100 of the middle.
        if (sy < halfHeight) {
            sy = halfHeight - Math.random() * 100
        }
        if (sy >= halfHeight) {
            sy = halfHeight + Math.random() * 100
        }
        path[0][0] = sx
        path[0][1] = sy
        path[1][0] = targetPosition[0]
        path[1][1] = targetPosition[1]
        particle.setPath(path)
    }
}
