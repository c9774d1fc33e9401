/*
 * Configures a UrlRequest by calling one of two configureRequest helpers, chosen by selector, and
 * passes along the shared holder and the incoming request.
 */
package com.belrelix.welderen.df51.home.scene.messenger

import com.drake.net.request.UrlRequest
import kotlin.jvm.internal.Ref

class ButtonClickListener(@JvmField val selector: Int, @JvmField val holder:Ref.ObjectRef<Any?>) : (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // A selector of 0 takes the first branch and any other value takes the second, while an
        // argument that is not a UrlRequest throws ClassCastException at the cast.
        when (selector) {
            0 -> return CarInfoAllMessengerInitDiagSoftPackage1().configureRequest(
                holder,
                p1 as UrlRequest
            )

            else -> return CarInfoMessengerInitDiagSoftPackage1().configureRequest(
                holder,
                p1 as UrlRequest
            )
        }
    }

}
