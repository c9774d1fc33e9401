// Stand-in for the FCA secure-gateway sign-in service of the America region (AutoAuth, api.autoauth.com: login, refresh,
// logout, ADinitiate, ADrequest, JSON as FCAPresenter sends and reads it) and for the app's config call that hands the
// app its AutoAuth tool keys (api/app/config of the user host), which are not reachable here. Plain: it signs in the
// users a test gives (a wrong password is refused, 401), and answers the AD calls of a signed-in token from what they
// were sent (the session key a digest of the vehicle and ECU sent, the challenge's answer that key's HMAC of it).
package standin.server

import java.security.MessageDigest
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class FcaStandIn {
    /** The FCA accounts: user name -> password, set by a test. */
    val users = ConcurrentHashMap<String, String>()
    /** The tool maker's keys AutoAuth knows the app by (the config call hands them out; the AD calls must carry them). */
    val toolMfgUUID = UUID.randomUUID().toString()
    val toolModelUUID = UUID.randomUUID().toString()
    /** Signed-in tokens (IdToken -> user) and refresh tokens (-> user). */
    val tokens = ConcurrentHashMap<String, String>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    /** AD sessions: sessionID -> its key. */
    private val sessions = ConcurrentHashMap<String, ByteArray>()

    private fun signIn(user: String): Map<String, Any> {
        val token = UUID.randomUUID().toString().also { tokens[it] = user }
        val refresh = UUID.randomUUID().toString().also { refreshTokens[it] = user }
        return mapOf("IdToken" to token, "ExpiresIn" to 3600, "RefreshToken" to refresh)
    }

    private fun hex(bytes: ByteArray) = bytes.joinToString("") { "%02X".format(it) }

    fun handle(call: Call): Any? {
        val signedIn = call.headers["authorization"]?.let { tokens.containsKey(it) } == true
        val tool = call.str("toolMfgUUID") == toolMfgUUID && call.str("toolModelUUID") == toolModelUUID
        return when (call.path) {
            "api/app/config" -> mapOf("code" to 0, "data" to mapOf("fca_key" to toolMfgUUID, "fca_value" to toolModelUUID))
            "autoauth/login/" -> call.str("username")?.takeIf { users[it] != null && users[it] == call.str("password") }
                ?.let { signIn(it) } ?: Fail(401, "Invalid username or password")
            "autoauth/refresh/" -> call.str("RefreshToken")?.let { refreshTokens.remove(it) }?.let { signIn(it) } ?: Fail(401, "Refresh token not valid")
            "autoauth/logout/" -> call.headers["authorization"]?.let { tokens.remove(it) }?.let { mapOf("message" to "signed out") } ?: Fail(401, "Not signed in")
            "autoauth/ADinitiate/" -> if (!signedIn || !tool) Fail(401, "Not signed in") else {
                val key = MessageDigest.getInstance("SHA-256").digest(listOf("oemID", "vin", "ecuPKIUUID", "ecuSN", "policyType", "toolSerial")
                    .joinToString("|") { call.str(it).orEmpty() }.toByteArray())
                val session = UUID.randomUUID().toString().also { sessions[it] = key }
                mapOf("sessionID" to session, "oemBuffer" to hex(key))
            }
            "autoauth/ADrequest/" -> call.str("sessionID")?.let { sessions[it] }?.takeIf { signedIn && tool }?.let { key ->
                val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
                mapOf("sessionID" to call.str("sessionID"), "sgwChallengeResponse" to hex(mac.doFinal(call.str("ecuChallenge").orEmpty().toByteArray())))
            } ?: Fail(401, "No AD session")
            else -> null
        }
    }
}
