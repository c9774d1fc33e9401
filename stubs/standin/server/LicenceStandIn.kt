// Stand-in for the diagnostic-licence servers (license.example, the licence paths of api.vendor.example and
// apicloud.example, and the getLicense method of the Net host), which are not reachable here and must grant nothing:
// every licence request is refused (an answer with no licence in it); the requests are kept.
package standin.server

import java.util.concurrent.CopyOnWriteArrayList

class LicenceStandIn {
    /** The licence requests received, in order. */
    val asked = CopyOnWriteArrayList<Call>()

    fun handle(call: Call): Any? {
        // the licence hosts by path, and the Net host's licence method (dndcore.encryptinfo.getLicense)
        if (!call.path.contains("licen", ignoreCase = true) && call.str("method")?.contains("licen", ignoreCase = true) != true) return null
        asked += call
        // "sub_msg": where the Net host's readers (SerializationConverter1) take the message
        return mapOf("code" to 1, "message" to "no licence for this device", "sub_msg" to "no licence for this device", "data" to null)
    }
}
