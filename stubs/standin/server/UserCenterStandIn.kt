// Stand-in for the user centre (see BackEndStandIn): accounts by e-mail with password, the BBS host's apkLogin and
// register, and the Net base host's usercenter.userinfo.* methods (named by the "method" parameter). Each account is a
// forum user too: its access_token is the forum token, its cc (the golo user code the golo token goes with) its forum id. A verification code sent to an e-mail is kept in [codes].
package standin.server

import java.util.concurrent.ConcurrentHashMap

class UserCenterStandIn(private val server: BackEndStandIn) {
    class Account(val email: String, var password: String, val user: BbsStandIn.User)

    val accounts = ConcurrentHashMap<String, Account>()
    /** The last code sent to each e-mail (sendVerificationCode), as the app's user would read it from the mail. */
    val codes = ConcurrentHashMap<String, String>()

    @Synchronized
    fun addAccount(email: String, password: String, name: String = email.substringBefore('@')): Account {
        val id = (server.bbs.users.keys.maxOrNull() ?: 0) + 1
        return Account(email, password, server.bbs.addUser(id, name)).also { accounts[email] = it }
    }

    private fun ok(data: Any?) = mapOf("code" to 0, "msg" to "success", "data" to data)
    // "sub_msg": where the Net host's reader (SerializationConverter1) takes the message
    private fun err(code: Int, msg: String) = mapOf("code" to code, "msg" to msg, "sub_msg" to msg, "data" to null)

    private fun entity(a: Account) = mapOf("user_id" to a.user.id, "id" to a.user.id.toString(), "name" to a.user.name,
        "email" to a.email, "avatar" to a.user.avatar, "cc" to a.user.id.toString(), "access_token" to a.user.token, "goloToken" to a.user.token,
        "isLogin" to true)

    fun handle(call: Call): Any? {
        when (call.path) {
            "core-userinfo/user_center/apkLogin" -> {
                val a = accounts[call.str("user_name") ?: ""] ?: return err(1, "no such user")
                return if (a.password == call.str("password")) ok(entity(a)) else err(2, "wrong password")
            }
            "core-userinfo/user_center/register" -> {
                val email = call.str("email") ?: call.str("user_name") ?: return err(1, "no e-mail")
                if (accounts.containsKey(email)) return err(3, "user exists")
                val code = call.str("verifiable_code")
                if (code != null && code != codes[email]) return err(4, "wrong code")
                return ok(entity(addAccount(email, call.str("password") ?: "", call.str("name")?.takeIf { it.isNotEmpty() } ?: email.substringBefore('@'))))
            }
        }
        val email = call.str("email") ?: call.str("user_name") ?: ""
        return when (call.str("method")) {
            "usercenter.userinfo.userExists" -> ok(accounts.containsKey(email))
            "usercenter.userinfo.sendVerificationCode" -> ok(String.format("%06d", kotlin.random.Random.nextInt(1000000)).also { codes[email] = it })
            "usercenter.userinfo.save" -> if (accounts.containsKey(email)) err(3, "user exists")
                else ok(entity(addAccount(email, call.str("password") ?: "")))
            "usercenter.userinfo.verifyCode" ->
                ok(codes[email] != null && codes[email] == call.str("code")) // a wrong code: false, as its callers read
            else -> null
        }
    }
}
