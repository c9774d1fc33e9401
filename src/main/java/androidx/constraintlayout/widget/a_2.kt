package androidx.constraintlayout.widget

// Outlined arithmetic of the two-byte PID decoders.
object a_2 {
    /** (high * base + low) * scale, e.g. (1, 256, 44, 10) gives 3000.0. */
    @JvmStatic
    fun B(high: Int, base: Int, low: Int, scale: Int): Double = ((high * base + low) * scale).toDouble()
}
