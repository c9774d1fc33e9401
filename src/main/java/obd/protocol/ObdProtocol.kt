/*
 * Holds the selected OBD protocol code as shared mutable state, maps each code to a protocol name,
 * and checks whether the current code is a CAN variant.
 */
package obd.protocol

object ObdProtocol {
    /**
     * Defaults to "0", the automatic entry; isCanProtocol reads this value, so set it first.
     */
    @JvmField
    var protocolCode: String = "0"

    /**
     * Linked map keeps codes ordered "0" to "9", then "A" to "C".
     */
    @JvmField
    val protocolNames: LinkedHashMap<String, String> = linkedMapOf(
        Pair("0", "automatic"),
        Pair("1", "sae_j1850_pwm_41_6kb"),
        Pair("2", "sae_j1850_vpw_10_4kb"),
        Pair("3", "iso_9141_2_5b"),
        Pair("4", "iso_14230_4_kwp_5b"),
        Pair("5", "iso_14230_4_kwp_f"),
        Pair("6", "iso_15765_4_can_11b_500kb"),
        Pair("7", "iso_15765_4_can_29b_500kb"),
        Pair("8", "iso_15765_4_can_11b_250kb"),
        Pair("9", "iso_15765_4_can_29b_250kb"),
        Pair("A", "sae_j1939_can_29b_250kb"),
        Pair("B", "user1can_11b_125kb"),
        Pair("C", "user2cam_11b_50kb")
    )

    // Protocols 6 to 9 are the ISO 15765-4 CAN variants
    @JvmStatic
    fun isCanProtocol(): Boolean =
        protocolCode == "6" || protocolCode == "7" || protocolCode == "8" || protocolCode == "9"

}
