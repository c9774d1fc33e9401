// Stand-in for the diagnostic-licence servers (license.example and the licence paths of api.vendor.example and
// apicloud.example), which are not reachable here and must grant nothing: every licence request is refused (an answer
// with no licence in it); the requests are kept.
package standin.server

import java.util.concurrent.CopyOnWriteArrayList

class LicenceStandIn {
    /** The licence requests received, in order. */
    val asked = CopyOnWriteArrayList<Call>()

    fun handle(call: Call): Any? {
        if (!call.path.contains("licen", ignoreCase = true)) return null
        asked += call
        return mapOf("code" to 1, "message" to "no licence for this device", "data" to null)
    }
}
