/*
 * Serializable certification record for one user id, grouping car-owner, social and technician
 * sections with nullable derive and show strings; every property has a default, so absent keys
 * decode to defaults.
 */
package com.belrelix.welderen.df51.mine.bean

import kotlinx.serialization.Serializable

@Serializable
class CertificationBean(
    val carOwner: CarOwner = CarOwner(),
    val reputation:String = "",
    val social: Social = Social(),
    val technician: Technician = Technician(),
    val userId: Int = 0
) {

    /**
     * The only section that is a data class with mutable strings, giving value equality and copy.
     */
    @Serializable
    data class CarOwner(
        var derive: String?=null,
        var show: String?=null,
        val imgRes: Int = 0
    )

    @Serializable
    class Social(
        val derive: String?=null,
        val show: String?=null
    )

    @Serializable
    class Technician(
        val derive: String?=null,
        val show: String?=null
    )
}
