// Stand-in for the IM server (see BackEndStandIn): the WebSocket side (login, private and service messages with send receipts,
// recall, read receipts, unread list, ping) relaying between the users logged in, and the HTTP side (chat logs,
// register user, uploads, push tokens); and its own client, a second user on that socket (Client).
package standin.server

import com.google.gson.Gson
import io.netty.channel.Channel
import io.netty.handler.codec.http.websocketx.TextWebSocketFrame
import java.util.concurrent.ConcurrentHashMap

class ImStandIn(private val server: BackEndStandIn) {
    class Message(val logId: Long, val from: String, val to: String, val content: String, val data: String,
                  val time: Long, var read: Boolean = false, var recalled: Boolean = false)

    val messages = ArrayList<Message>()
    /** uid ("tc_<id>") -> name, avatar */
    val users = ConcurrentHashMap<String, Pair<String, String>>()
    val registered = ConcurrentHashMap<String, String>()
    val pushTokens = ConcurrentHashMap<String, String>()
    private val sessions = ConcurrentHashMap<Channel, String>()
    private var nextLogId = 1000L

    private fun uid(id: Any?): String = id.toString().let { if (it.startsWith("tc_")) it else "tc_$it" }

    private fun send(channel: Channel, type: String, data: Map<String, Any?>, key: Any? = null) {
        val frame = linkedMapOf<String, Any?>("message_type" to type, "data" to data)
        if (key != null) frame["key"] = key
        channel.writeAndFlush(TextWebSocketFrame(Gson().toJson(frame)))
    }

    private fun sendTo(uid: String, type: String, data: Map<String, Any?>): Boolean {
        val online = sessions.filterValues { it == uid }.keys
        online.forEach { send(it, type, data) }
        return online.isNotEmpty()
    }

    fun isOnline(id: String) = sessions.containsValue(uid(id))

    /** The IM server's in-app notice (a task's points: type 1 with its scene) as the raw JSON frame, to every open session. */
    fun notifyApp(json: String): Boolean = sessions.keys.onEach { it.writeAndFlush(TextWebSocketFrame(json)) }.isNotEmpty()

    fun onClose(channel: Channel) {
        sessions.remove(channel)
    }

    /** The network between a user and the server breaks: the user's connections end with no closing handshake. */
    fun drop(id: String) = sessions.filterValues { it == uid(id) }.keys.forEach {
        sessions.remove(it)
        // closed below the WebSocket handler, which would first send a close frame (a closing handshake)
        it.pipeline().firstContext()?.close() ?: it.close()
    }

    /** The network between a user and the server stalls: what the user's connections send no longer reaches the server. */
    fun stall(id: String) = sessions.filterValues { it == uid(id) }.keys.forEach { it.config().isAutoRead = false }

    @Synchronized
    fun onText(channel: Channel, text: String) {
        val frame = parseObject(text) ?: return
        val type = frame.get("type")?.asString ?: return
        val data = frame.get("data")?.takeIf { it.isJsonObject }?.let { Gson().fromJson(it, Map::class.java) as Map<String, Any?> } ?: emptyMap()
        val key = frame.get("key")
        val me = sessions[channel]
        when (type) {
            "userInit" -> {
                val uid = uid(frame.get("uid").asString)
                // one session a user: an older one is told it was logged in elsewhere
                sessions.filter { it.value == uid && it.key != channel }.keys.forEach { send(it, "forcedOffline", emptyMap()); sessions.remove(it) }
                sessions[channel] = uid
                users[uid] = (frame.get("user_name")?.asString ?: "") to (users[uid]?.second ?: "")
                // the device's push token comes with the login (kept by user id, as the token routes keep it)
                frame.get("firebase_token")?.takeIf { it.isJsonPrimitive }?.asString?.takeIf { it.isNotEmpty() }?.let { pushTokens[uid.removePrefix("tc_")] = it }
                send(channel, "init_success", emptyMap())
            }
            "ping" -> {}
            "chatMessagePrivate", "chatMessage" -> {
                if (me == null) return send(channel, "error", mapOf("code" to 401, "message" to "not logged in"))
                // a service message (chatMessage) is kept under its dialog: "kf_<dialog_id>"
                val to = if (type == "chatMessage") "kf_" + data["dialog_id"]?.toString()?.toDoubleOrNull()?.toLong() else uid(data["to_id"])
                val m = Message(nextLogId++, me, to, data["content"]?.toString() ?: "", data["data"]?.toString() ?: "",
                    System.currentTimeMillis() / 1000)
                messages += m
                send(channel, "to_success", mapOf("log_id" to m.logId), key)
                sendTo(to, "chatMessagePrivate", mapOf("log_id" to m.logId, "id" to me, "from_id" to me, "to_id" to to,
                    "nick_name" to users[me]?.first, "content" to m.content, "time" to m.time, "data" to m.data))
            }
            "revocationPrivate" -> {
                val logId = data["log_id"].toString().toDouble().toLong()
                val m = messages.find { it.logId == logId && it.from == me && !it.recalled } ?: return
                m.recalled = true
                send(channel, "revocationPrivateSuccess", mapOf("log_id" to logId, "to_id" to m.to))
                sendTo(m.to, "revocationPrivate", mapOf("log_id" to logId, "from_id" to m.from))
            }
            "readMessagePrivate" -> {
                if (me == null) return
                val peer = uid(data["from_id"])
                messages.filter { it.from == peer && it.to == me }.forEach { it.read = true }
                sendTo(peer, "readMessagePrivate", mapOf("uid" to me))
            }
            "noReadFriendList" -> {
                if (me == null) return
                val list = messages.filter { it.to == me && !it.read && !it.recalled }.groupBy { it.from }.map { (from, ms) ->
                    mapOf("from_id" to from, "nick_name" to users[from]?.first, "avarar" to users[from]?.second,
                        "time_line" to ms.last().time, "content" to ms.last().content, "count" to ms.size)
                }
                send(channel, "noReadFriendList", mapOf("list" to list, "kf_no_read_count" to 0))
            }
            "userInfoUpdate" -> if (me != null) users[me] = (data["nick_name"] ?: data["name"] ?: users[me]?.first).toString() to (data["avatar"] ?: "").toString()
            "customMessage" -> if (me != null) sendTo(uid(data["to_id"]), "customMessage", data + ("from_id" to me))
        }
    }

    /** The stand-in's own IM client: user [id] logged in on the stand-in's socket, as a second phone would be; it keeps
     *  the frames that reach it and writes to other users (the start command's second user). */
    inner class Client(val id: String, name: String) {
        val frames = java.util.concurrent.CopyOnWriteArrayList<String>()
        private var key = 0
        private val socket = okhttp3.OkHttpClient().newWebSocket(okhttp3.Request.Builder().url("ws://127.0.0.1:${server.port}/ws").build(),
            object : okhttp3.WebSocketListener() {
                override fun onMessage(webSocket: okhttp3.WebSocket, text: String) { frames += text }
            })
        init { socket.send(Gson().toJson(mapOf("type" to "userInit", "uid" to uid(id), "user_name" to name))) }

        /** A message to user [to], as the chat screen sends one: a text, or of [type] (101 picture, 102 file, 104 video). */
        fun say(to: String, text: String, type: Int = 100) = socket.send(Gson().toJson(mapOf("type" to "chatMessagePrivate",
            "data" to mapOf("content" to text, "to_id" to uid(to), "data" to "{\"msg_type\":$type}"), "key" to ++key)))

        fun close() = socket.close(1000, null)
    }

    private fun ok(data: Any?) = mapOf("code" to 0, "msg" to "success", "data" to data)

    @Synchronized
    fun handle(call: Call): Any? = when (call.path) {
        "Index/index/getPrivateChatLog" -> {
            val me = uid(call.str("uid"))
            val peer = uid(call.str("to_id"))
            val before = call.long("log_id")
            ok(messages.filter { !it.recalled && ((it.from == me && it.to == peer) || (it.from == peer && it.to == me)) && (before == 0L || it.logId < before) }
                .takeLast(20).map {
                    mapOf("id" to it.logId.toString(), "from_id" to it.from, "to_id" to it.to, "content" to it.content,
                        "time_line" to it.time.toString(), "data" to it.data, "is_read" to if (it.read) "1" else "0")
                })
        }
        "Index/index/getChatLog" -> {
            val me = uid(call.str("uid"))
            val before = call.long("log_id")
            ok(messages.filter { !it.recalled && it.from == me && it.to.startsWith("kf_") && (before == 0L || it.logId < before) }.takeLast(20).map {
                mapOf("id" to it.logId.toString(), "from_id" to it.from, "dialog_id" to it.to.removePrefix("kf_"), "content" to it.content,
                    "from_avatar" to (users[it.from]?.second ?: ""), "time_line" to it.time.toString(), "data" to it.data)
            })
        }
        "index/User/register" -> {
            val name = call.str("user_name") ?: return Fail(400, "user_name missing")
            ok(mapOf("userId" to registered.getOrPut(name) { (registered.size + 1).toString() }))
        }
        "api/publicUpload" -> {
            val (name, bytes) = call.files.firstOrNull() ?: return ok(null)
            ok(mapOf("file_name" to name, "url" to server.saveFile(name, bytes), "size" to bytes.size))
        }
        "api/user-firebase-tokens" -> { pushTokens[call.str("user_id") ?: ""] = call.str("token") ?: ""; ok("") }
        "api/user-firebase-tokens/delete" -> { pushTokens.remove(call.str("user_id") ?: ""); ok("") }
        else -> null
    }
}
