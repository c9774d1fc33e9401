/*
 * Data classes shaped like a response: a code, message and time wrap a Data payload of advertising
 * entries, customization values and several URL strings.
 */
package com.evtavo.baisc.db.entity

data class ADBean(
    val code: Int,
    val data: Data,
    val message: String,
    val time: Int
) {
    /**
     * Payload of the response; product is typed List<Any>, so its elements carry no declared type.
     */
    data class Data(
        val advertising: List<Advertising>,
        val customized: Customized,
        val gpt_url: String,
        val product: List<Any>,
        val thinkdiag: String,
        val thinkeasy: String,
        val vip_url: String
    ) {
        /**
         * One advertising entry, with numeric timing fields and a list of img strings.
         */
        data class Advertising(
            val duration: Int,
            val id: Int,
            val img: List<String>,
            val interval: Int,
            val route_type: Int,
            val sn_segment: List<Any>,
            val timing: Int,
            val title: String,
            val type: String,
            val url: String
        )

        /**
         * Customization values carried as plain strings.
         */
        data class Customized(
            val cc: String,
            val device_sn: String,
            val token: String
        )
    }
}
