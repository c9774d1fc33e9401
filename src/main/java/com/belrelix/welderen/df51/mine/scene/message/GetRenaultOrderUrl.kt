/*
 * Mutable message pairing an sn string with an integer type.
 */
package com.belrelix.welderen.df51.mine.scene.message

class GetRenaultOrderUrl(
    var sn: String,
    var type: Int
) {
}
