/*
 * Holds customized, advertising, product and URL fields, usable with both kotlinx serialization
 * and Java serialization.
 */
package com.evtavo.baisc.api.download.bean

@kotlinx.serialization.Serializable
class AdBean : java.io.Serializable {
    /**
     * Lists and customized stay null until assigned.
     */
    var customized: Customized? = null
    var advertising: List<Advertising>? = null
    var product: List<Product>? = null
    val thinkeasy: String = ""
    val thinkdiag: String = ""
    val vip_url: String = ""
    val gpt_url: String = ""
    val lamp_url: String = ""
}
