/*
 * Groups three nullable display strings, so any of them may be null.
 */
package com.belrelix.welderen.df51.mine.scene.message

class SetCertification(
    var carOwnerShow: String?,
    var socialShow:String?,
    var technicianShow:String?
)
