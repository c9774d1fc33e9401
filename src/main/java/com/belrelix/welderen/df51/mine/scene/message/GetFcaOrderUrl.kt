/*
 * Mutable message holding an sn string and an integer type.
 */
package com.belrelix.welderen.df51.mine.scene.message

class GetFcaOrderUrl(
    var sn: String,
    var type: Int
) {
}
