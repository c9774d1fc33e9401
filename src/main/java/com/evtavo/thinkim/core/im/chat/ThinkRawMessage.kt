/*
 * Represents one chat message as it passes between the socket, the local database and the UI, and
 * builds or parses the JSON frames the client exchanges. Factory methods in the companion build
 * outgoing private, custom, command, recall and service messages, or rebuild messages from stored
 * rows and incoming server maps. Most of them set conversationId, content and timestamp and then
 * call makeBody, which attaches a FileBody to file-like types. Instance methods serialize key,
 * type, body and localId into JSON, or parse an incoming frame back into type, localId and body.
 * Send results go through a MsgCallbackHolder registered with ThinkListenerManager under localId,
 * which reposts each event onto the main thread.
 */
package com.evtavo.thinkim.core.im.chat

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.UpdateUserBean
import com.evtavo.thinkim.core.im.db.FailMessageHistory
import com.evtavo.thinkim.core.im.db.MessageHistory
import com.evtavo.thinkim.core.im.db.RecallMessage
import com.evtavo.thinkim.core.im.db.ServiceMessage
import com.evtavo.thinkim.core.im.helper.DBHelper
import com.evtavo.thinkim.core.im.helper.IMHelper
import com.evtavo.thinkim.core.im.listener.ThinkCallBack
import com.evtavo.thinkim.core.im.manager.ThinkListenerManager
import com.evtavo.thinkim.core.im.thread.ThinkThreadManager
import com.evtavo.thinkim.core.im.utils.MMKVUtils
import com.evtavo.thinkim.core.im.utils.ext.dateFormat
import java.io.File
import java.lang.ref.WeakReference
import java.util.TimeZone

class ThinkRawMessage : MessageConvert, Cloneable {

    /**
     * Names the JSON field that carries type in toMessage. isSender also reads it: the factories
     * use "type" for messages from the current user and "message_type" for messages from others.
     */
    var key: String = "type"
    var type: String = "userInit"
    var body: Map<String, Any> = emptyMap()
    var customBody: Map<String, Any> = emptyMap()
    var dialogId = 0
    /**
     * Derived from key alone, so a message counts as sent by this user exactly when key is "type".
     */
    var isSender = true
        get() = key == "type"
    var messageType: MessageType = TXT
    var content = ""
    /**
     * Milliseconds. Outgoing messages add ThinkClient.offsetTime to the device clock, and incoming
     * server maps convert time_line seconds to milliseconds.
     */
    var timestamp: Long = 0
    /**
     * Display string for timestamp, produced by formatTimeLine. Every factory that sets timestamp
     * sets this field right after it, so the two stay in step.
     */
    var timeLine = ""
    /**
     * Server log id. It stays 0 until a factory copies it from a stored row or an incoming map.
     */
    var id: Long = 0
    var conversationId: String = ""
    var fileBody: FileBody? = null
    var uid: String = ""
    /**
     * Local read flag. The isRead getter checks it first and only falls back to the body and the
     * stored copy when it is false.
     */
    private var isread: Boolean = false
    /**
     * Held weakly so that a pending message does not keep the caller's listener alive. The holder
     * notifies it after its own callback.
     */
    var sendCallback: WeakReference<ThinkCallBack>? = null
    var callbackHolder: MsgCallbackHolder? = null
    /**
     * Status assigned at creation time, kept apart from messageStatus, which asks the chat manager
     * on every read.
     */
    internal var status: MessageStatus = UNKNOWN
    var avatar: String = ""
    var toId: String = ""
    var fromId: String = ""
    /**
     * Client-side id. Listeners are registered under it, toMessage sends it as "key", fromMessage
     * reads it back, and the DB and server factories restore it so that one message keeps one id.
     */
    var localId: Long


    /**
     * Not cached: every read asks the chat manager again, so the value can differ from the status
     * field.
     */
    val messageStatus: MessageStatus
        get() {
            return ThinkClient.instance.chatManager.getMessageStatus(this)
        }

    /**
     * Inner class so it can reach the outer sendCallback. Each event is posted to the main thread,
     * where the primary callback runs first and the weak sendCallback runs second, only if it has
     * not been collected.
     */
    inner class MsgCallbackHolder constructor(private var callBack: ThinkCallBack) {

        /**
         * Lets setInnerCallback swap the callback without creating a new holder, so the instance
         * already registered with the listener manager stays valid.
         */
        fun update(callBack: ThinkCallBack) {
            this.callBack = callBack
        }

        fun onSuccess(logId: Long) {
            ThinkThreadManager.instance.runOnMainThread {
                callBack.onSuccess(logId)
                if (sendCallback != null) {
                    sendCallback?.get()?.onSuccess(logId)
                }
            }
        }

        fun onFail() {
            ThinkThreadManager.instance.runOnMainThread {
                callBack.onFail()
                if (sendCallback != null) {
                    sendCallback?.get()?.onFail()
                }
            }
        }

        fun onProgress() {
            ThinkThreadManager.instance.runOnMainThread {
                callBack.onProgress()
                if (sendCallback != null) {
                    sendCallback?.get()?.onProgress()
                }
            }
        }
    }

    /**
     * Restamps the message with the server-adjusted clock and regenerates timeLine, so the two
     * fields keep matching.
     */
    fun resetTime() {
        timestamp = System.currentTimeMillis() + ThinkClient.offsetTime
        timeLine = formatTimeLine(timestamp)
    }

    // A local id of 0 means "generate one".
    constructor(localId: Long = 0L) {
        // For example, a clock of 1,700,000,000,000 and a hashCode of 42 give 1,700,000,000,042.
        // Two messages created in the same millisecond differ only through their identity hash
        // codes.
        this.localId = if (localId == 0L) System.currentTimeMillis() + hashCode() else localId
    }

    constructor(key: String, type: String = "chatMessage", localId: Long = 0L) : this(localId) {
        this.key = key
        this.type = type
    }

    /**
     * Always passes "userInit" as the type, so messages built this way start as userInit frames.
     */
    constructor(key: String, localId: Long = 0L) : this(key, "userInit", localId) {
        this.key = key
    }

    /**
     * Replaces the whole body rather than merging into it. Earlier entries are lost.
     */
    fun addBody(params: Map<String, Any>) {
        body = params
    }

    /**
     * Creates the holder on the first call and reuses it afterwards. Either way it registers the
     * holder again under the current localId.
     */
    internal fun setInnerCallback(callBack: ThinkCallBack) {
        if (callbackHolder == null) {
            callbackHolder = MsgCallbackHolder(callBack)
        } else {
            callbackHolder?.update(callBack)
        }
        setCallback(callbackHolder)
    }

    fun setSendCallBack(sendCallback: ThinkCallBack) {
        this.sendCallback = WeakReference(sendCallback)
    }

    /**
     * Does nothing when the holder is null.
     */
    private fun setCallback(callHolder: MsgCallbackHolder?) {
        callHolder?.run {
            ThinkListenerManager.instance.addSenderListener(localId, callHolder)
        }
    }

    /**
     * Picks the type from the prefix of content. For each file-like prefix it also builds fileBody
     * from that content as a side effect. For example, "img[..." gives IMG with a new fileBody,
     * while "hello" gives TXT and leaves fileBody unchanged.
     */
    private fun createMessageTypeByContent(content: String?): MessageType {
        return when {
            (content as String).startsWith("img[") -> {
                fileBody = FileBody(localId, conversationId, content)
                IMG
            }
            content.startsWith("file(") -> {
                fileBody = FileBody(localId, conversationId, content)
                FILE
            }
            content.startsWith("voice(") -> {
                fileBody = FileBody(localId, conversationId, content)
                VOICE
            }
            content.startsWith("mp4(") -> {
                fileBody = FileBody(localId, conversationId, content)
                VIDEO
            }
            content.startsWith("praise[") -> {
                fileBody = FileBody(localId, conversationId, content)
                INVITE
            }
            else -> {
                TXT
            }
        }
    }

    /**
     * Order matters. The frame type wins first: joinUp gives SERVICE and customMessage gives CMD
     * without looking at content. Otherwise the content prefix decides, and a numeric msg_type in
     * customBody overrides the result. Gson parses numbers as Double, so 101.0 goes through toInt
     * to 101 and becomes IMG.
     */
    fun makeMessageType(): MessageType {
        if (type == "joinUp") {
            return SERVICE
        } else if (type == "customMessage") {
            return CMD
        }
        var msgType = createMessageTypeByContent(body["content"]?.toString())
        if (!customBody.isNullOrEmpty()) {
            val millis = customBody["msg_type"] as? Number
            if (millis != null) {
                try {
                    XLog.e("类型 ${createMessageType(millis.toInt())}")
                    msgType = createMessageType(millis.toInt())
                } catch (ex: Exception) {
                    XLog.e(ex.toString())
                }
            }
        }
        return msgType
    }

    /**
     * Builds a separate JSON frame and does not use the body field. Its only change to this
     * message is setting type to userInit. The uid is sent with the "tc_" prefix.
     */
    fun toLoginMessage(uid: String, userName: String, token: String): String {
        val body = HashMap<String, Any>()
        val initType = "userInit"
        body["type"] = initType
        body["uid"] = "tc_$uid"
        body["user_name"] = userName
        body["os"] = "android"
        body["channel"] = ThinkClient.instance.options.channel
        body["key"] = MMKVUtils.initKey
        body["firebase_token"] = token
        type = initType
        return Gson().toJson(body)
    }

    /**
     * dialog_id falls back to 0 when no current service is set.
     */
    fun toPersonMessage(uid: String?): String {
        val body = HashMap<String, Any>()
        body["type"] = "transferManualService"
        body["uid"] = "tc_$uid"
        body["dialog_id"] = ThinkClient.instance.currentService?.dialog_id ?: 0
        return Gson().toJson(body)
    }

    /**
     * Round-trips the bean through Gson JSON to get a plain map, so its numeric fields arrive as
     * Double. Changes this message in place and returns it for chaining.
     */
    fun toUpdateUserMessage(updateUserBean: UpdateUserBean): ThinkRawMessage {
        this.type = "userInfoUpdate"
        val map = Gson().fromJson(Gson().toJson(updateUserBean), Map::class.java) as Map<String, Any>
        addBody(map)
        return this
    }

    /**
     * Frame shape: the value of key maps to type, "data" maps to body, "key" maps to localId, and
     * "to_id" maps to the target. With key "type" and type "chatMessagePrivate" the result is
     * {"type":"chatMessagePrivate","data":{...},"key":localId,"to_id":toId}.
     */
    fun toMessage(toId: String): String {
        val body = HashMap<String, Any>()
        body[key] = type
        body["data"] = this.body
        body["key"] = localId
        body["to_id"] = toId
        return Gson().toJson(body)
    }

    /**
     * Same frame as toMessage(toId) without the to_id field.
     */
    override fun toMessage(): String {
        val body = HashMap<String, Any>()
        body[key] = type
        body["data"] = this.body
        body["key"] = localId
        return Gson().toJson(body)
    }

    /**
     * Reads type from "message_type". When that field is absent, type becomes the string "null".
     * Because gsonToMap keeps nested objects as JsonObject, only an object under "data" becomes
     * the new body; a string, array or missing value yields an empty map. Parse errors are logged,
     * and this is returned with whatever fields were already updated.
     */
    override fun fromMessage(textJson: String): ThinkRawMessage {
        try {
            val map = gsonToMap(textJson)
            type = (map["message_type"]).toString()
            if (map["key"] != null) {
                localId = map["key"].toString().toLong()
            }
            val data = map["data"]
            if (data == null) {
                this.body = LinkedHashMap()
            } else {
                this.body = if (data is JsonObject) {
                    gsonToMap(data.toString())
                } else {
                    LinkedHashMap()
                }
            }
        } catch (ex: Exception) {
            XLog.e("message convert error $ex")
        }
        return this
    }

    /**
     * The id 10086, the same id createServiceMessage uses for its conversation, gets a
     * userReadMessage built from the current user and service. Any other id gets
     * readMessagePrivate with only from_id. Changes this message in place and returns it.
     */
    fun toMessageRead(toId: String): ThinkRawMessage {
        val body = HashMap<String, Any>()
        val cmdType: String
        if (toId == "10086") {
            body["user_name"] = ThinkClient.instance.currentIMUser?.name.toString()
            body["dialog_id"] = ThinkClient.instance.currentService?.dialog_id ?: 0
            body["from_id"] = ThinkClient.instance.currentService?.user_id ?: 0
            cmdType = "userReadMessage"
        } else {
            body["from_id"] = toId
            cmdType = "readMessagePrivate"
        }
        type = cmdType
        addBody(body)
        return this
    }

    /**
     * Returns true only when the "type" field parses as an integer; "5" passes, while
     * "chatMessage" throws and returns false. type is overwritten as soon as the JSON parses, even
     * when the result is false.
     */
    fun isInAppNotify(textJson: String): Boolean {
        return try {
            val map = gsonToMap(textJson)
            type = (map["type"]).toString()
            type.toInt()
            true
        } catch (ex: Exception) {
            XLog.e("message convert error $ex")
            false
        }
    }

    /**
     * The local flag wins when it is true. Otherwise an is_read value of 1 in the body means read,
     * and failing that the stored message with the same conversationId and localId decides. That
     * lookup runs on every read of the property.
     */
    var isRead: Boolean
        set(read) {
            isread = read
        }
        get() = if (isread) {
            isread
        } else {
            if (body == null) {
                false
            } else {
                val messageByLocalId = ThinkClient.instance.chatManager.getMessageByLocalId(conversationId, localId)
                val storedIsRead = messageByLocalId != null && messageByLocalId.isread
                if (body["is_read"] != null && body["is_read"].toString().toInt() == 1) true else storedIsRead
            }
        }

    /**
     * Object.clone makes a shallow copy, so the clone shares body, customBody, fileBody and the
     * callback holder with the original.
     */
    public override fun clone(): Any {
        return super.clone()
    }

    companion object {
        /**
         * File-like and call types are replaced by the configured placeholder strings. Text,
         * service, recall and any other type return content unchanged.
         */
        fun getMessageContent(content: String, messageType: MessageType): String {
            return when (messageType) {
                FILE -> ThinkOptions.StringConfig.fileChatType
                IMG -> ThinkOptions.StringConfig.imageChatType
                VOICE -> ThinkOptions.StringConfig.voiceChatType
                VOICE_CALL -> ThinkOptions.StringConfig.voiceCallChatType
                VIDEO -> ThinkOptions.StringConfig.videoChatType
                VIDEO_CALL -> ThinkOptions.StringConfig.videoCallChatType
                CUSTOM -> ThinkOptions.StringConfig.customChatType
                INVITE -> ThinkOptions.StringConfig.inviteChatType
                SERVICE -> content
                RECALL -> content
                TXT -> content
                else -> content
            }
        }

        /** Formats [time] in the Asia/Shanghai zone, shifted by the device zone's offset from Asia/Shanghai. */
        private fun formatTimeLine(time: Long): String {
            // The result is the device zone's raw offset minus that of Asia/Shanghai, and
            // rawOffset ignores daylight saving. A device at UTC+1 gives 3,600,000 − 28,800,000 =
            // −25,200,000 ms.
            val offset = TimeZone.getTimeZone(TimeZone.getDefault().id).rawOffset - TimeZone.getTimeZone("Asia/Shanghai").rawOffset
            // The zone is set again on every call before formatting.
            dateFormat.timeZone = TimeZone.getTimeZone("Asia/Shanghai")
            return dateFormat.format(time + offset)
        }

        /**
         * Three cases in order. A sent message with a local path uses the file at that path. When
         * check is false, content itself is treated as a file path. Otherwise the body is built
         * from content alone. check is the result of the FileBody probe that makeBody ran on
         * content.
         */
        private fun createBody(message: ThinkRawMessage, localPath: String, check: Boolean): FileBody {
            return when {
                message.isSender && localPath.isNotEmpty() -> {
                    FileBody(File(localPath), message.localId, message.content, message.conversationId)
                }
                !check -> {
                    FileBody(File(message.content), message.localId, message.content, message.conversationId)
                }
                else -> {
                    FileBody(message.localId, message.conversationId, message.content)
                }
            }
        }

        /**
         * Only the five file-like types get a body here, and it replaces any fileBody already set
         * by makeMessageType. Other types keep whatever fileBody they had.
         */
        private fun makeBody(message: ThinkRawMessage, localPath: String) {
            when (message.messageType) {
                FILE -> {
                    message.fileBody = createBody(message, localPath, FileBody.findFile(message.content))
                }
                IMG -> {
                    message.fileBody = createBody(message, localPath, FileBody.findImg(message.content))
                }
                VOICE -> {
                    message.fileBody = createBody(message, localPath, FileBody.findVoice(message.content))
                }
                VIDEO -> {
                    message.fileBody = createBody(message, localPath, FileBody.findVideo(message.content))
                }
                INVITE -> {
                    message.fileBody = createBody(message, localPath, FileBody.findInvite(message.content))
                }
                else -> {
                }
            }
        }

        /**
         * Unknown codes fall back to TXT. For example, 101 gives IMG and 2 gives TXT.
         */
        fun createMessageType(messageType: Int): MessageType {
            return when (messageType) {
                10086 -> SERVICE
                100 -> TXT
                101 -> IMG
                102 -> FILE
                103 -> VOICE
                104 -> VIDEO
                105 -> INVITE
                998 -> CMD
                999 -> CUSTOM
                1000 -> RECALL
                1003 -> VOICE_CALL
                1004 -> VIDEO_CALL
                else -> TXT
            }
        }

        /**
         * Builds a new Gson instance with this deserializer on every call. Scalars come back as
         * strings, so 123 becomes "123" and true becomes "true". A JSON null value throws inside
         * asString; the error is logged and that key is dropped.
         */
        fun gsonToMap(strJson: String?): HashMap<String, Any> {
            val gson = GsonBuilder()
                .registerTypeAdapter(object : TypeToken<HashMap<String, Any>>() {}.type, JsonDeserializer<HashMap<String, Any>> { element, _, _ ->
                    // Nested objects and arrays are kept as JsonElement, everything else as a string.
                    val map = HashMap<String, Any>()
                    val jsonObject = element.asJsonObject
                    val entrySet = jsonObject.entrySet()
                    for ((key, value) in entrySet) {
                        try {
                            if (value.isJsonObject || value.isJsonArray) {
                                map[key] = value
                            } else {
                                map[key] = value.asString
                            }
                        } catch (ex: Exception) {
                            XLog.e("json obj $ex")
                        }
                    }
                    map
                })
                .create()
            return gson.fromJson(strJson, object : TypeToken<HashMap<String, Any>>() {}.type)
        }

        /**
         * The "data" entry holds JSON text, either a string or a JsonElement whose toString is
         * JSON. That text is parsed into a map. A missing, empty or unparsable value yields an
         * empty map.
         */
        fun createCustomBody(body: Map<*, *>): Map<String, Any> {
            val data = body["data"]
            if (data != null) {
                try {
                    if (data.toString().isNotEmpty()) {
                        return Gson().fromJson(data.toString(), Map::class.java) as Map<String, Any>
                    }
                } catch (ex: Exception) {
                    XLog.e("转换json失败 $ex")
                }
            }
            return LinkedHashMap()
        }

        /**
         * Stores the type's numeric value as msg_type, which makeMessageType later reads back from
         * customBody.
         */
        fun createPrivateMessage(text: String, toId: String, type: MessageType): ThinkRawMessage {
            val body = HashMap<String, Any>()
            body["msg_type"] = type.value
            return createCustomMessage(toId, text, body, type)
        }

        /**
         * The custom body is kept twice: as a JSON string in body["data"] for the wire, and as a
         * map in customBody for local type checks. makeBody gets an empty path, so the sender
         * branch of createBody is never taken here.
         */
        fun createCustomMessage(toId: String, content: String, body: Map<String, Any>, messageType: MessageType = CUSTOM): ThinkRawMessage {
            val rawMessage = ThinkRawMessage("type", "chatMessagePrivate")
            val messageBody = HashMap<String, Any>()
            messageBody["content"] = content
            messageBody["to_id"] = toId
            messageBody["from_id"] = ThinkClient.instance.currentUser
            messageBody["user_type"] = 1
            messageBody["data"] = Gson().toJson(body)
            rawMessage.addBody(messageBody)
            rawMessage.customBody = body
            rawMessage.conversationId = IMHelper.getConversationId(toId)
            rawMessage.content = content
            rawMessage.timestamp = System.currentTimeMillis() + ThinkClient.offsetTime
            rawMessage.timeLine = formatTimeLine(rawMessage.timestamp)

            rawMessage.status = SUCCESS
            rawMessage.fromId = ThinkClient.instance.currentUser
            rawMessage.toId = toId
            rawMessage.messageType = messageType
            makeBody(rawMessage, "")
            return rawMessage
        }

        /**
         * Writes msg_type, to_id and from_id into the caller's map itself, not a copy. No content
         * or timestamp is set.
         */
        fun createCmdMessage(toId: String, body: MutableMap<String, Any>): ThinkRawMessage {
            body["msg_type"] = CMD.value
            body["to_id"] = toId
            body["from_id"] = ThinkClient.instance.currentUser
            val rawMessage = ThinkRawMessage("type", "customMessage")
            rawMessage.toId = toId
            rawMessage.conversationId = IMHelper.getConversationId(toId)
            rawMessage.status = SUCCESS
            rawMessage.addBody(body)
            return rawMessage
        }

        /**
         * The frame type depends on whether toId is 10086. The body carries only log_id.
         */
        fun createRecallMessage(logId: Long, toId: String, text: String): ThinkRawMessage {
            val rawMessage = ThinkRawMessage("type", if (toId == "10086") "revocation" else "revocationPrivate")
            rawMessage.conversationId = IMHelper.getConversationId(toId)
            rawMessage.timestamp = System.currentTimeMillis() + ThinkClient.offsetTime
            rawMessage.content = text
            rawMessage.timeLine = formatTimeLine(rawMessage.timestamp)
            rawMessage.messageType = RECALL
            rawMessage.id = logId
            rawMessage.status = SUCCESS
            val body = HashMap<String, Any>()
            body["log_id"] = logId
            rawMessage.addBody(body)
            return rawMessage
        }

        /**
         * The conversation and target are fixed to 10086. When no current service exists,
         * dialog_id and to_id fall back to 0 and to_name to "".
         */
        fun createServiceMessage(text: String, type: MessageType): ThinkRawMessage {
            val rawMessage = ThinkRawMessage("type", "chatMessage")
            val messageBody = HashMap<String, Any>()
            messageBody["content"] = text
            messageBody["dialog_id"] = ThinkClient.instance.currentService?.dialog_id ?: 0
            messageBody["to_id"] = ThinkClient.instance.currentService?.user_id ?: 0
            messageBody["to_name"] = ThinkClient.instance.currentService?.user_name ?: ""
            messageBody["from_name"] = ThinkClient.instance.currentIMUser?.name ?: ThinkClient.instance.currentIMUser?.name ?: 0
            messageBody["from_avatar"] = ThinkClient.instance.currentIMUser?.avatar ?: ""
            messageBody["from_id"] = ThinkClient.instance.currentUser
            messageBody["user_type"] = 1
            rawMessage.addBody(messageBody)
            rawMessage.conversationId = "10086"
            rawMessage.timestamp = System.currentTimeMillis() + ThinkClient.offsetTime
            rawMessage.timeLine = formatTimeLine(rawMessage.timestamp)

            rawMessage.content = text
            rawMessage.status = SUCCESS
            rawMessage.messageType = type
            rawMessage.fromId = ThinkClient.instance.currentUser
            rawMessage.toId = "10086"
            makeBody(rawMessage, "")
            return rawMessage
        }

        /**
         * The stored body bytes are decoded as a JSON map. It serves as the body and, through its
         * "data" entry, as customBody. toId is set only when a conversation row exists, and the
         * stored duration is copied onto any file body.
         */
        fun makeFailMessageFromDB(message: FailMessageHistory): ThinkRawMessage? {
            val rawMessage = ThinkRawMessage("type", if (message.conversationId == "10086") "chatMessage" else "chatMessagePrivate")
            val map: Map<String, Any> = Gson().fromJson(String(message.body), Map::class.java) as Map<String, Any>
            DBHelper.getConversation(message.conversationId)?.let { conversation ->
                rawMessage.toId = conversation.toId
            }
            rawMessage.customBody = createCustomBody(map)
            rawMessage.conversationId = message.conversationId
            rawMessage.status = FAIL
            rawMessage.addBody(map)
            rawMessage.id = message.logId
            rawMessage.localId = message.localId
            rawMessage.content = message.content
            rawMessage.timestamp = message.timestamp
            rawMessage.timeLine = formatTimeLine(message.timestamp)

            rawMessage.messageType = createMessageType(message.type)
            makeBody(rawMessage, message.localPath)
            rawMessage.fileBody?.run {
                duration = message.duration
            }
            return rawMessage
        }

        /**
         * The key is chosen from the row's isSender, so isSender on the rebuilt message matches
         * the row. localId goes through the constructor, so it is not regenerated. Duration is
         * taken from content rather than from a column.
         */
        fun makeMessageFromDB(message: MessageHistory): ThinkRawMessage? {
            val rawMessage = if (message.isSender)
                ThinkRawMessage("type", if (message.conversationId == "10086") "chatMessage" else "chatMessagePrivate", message.localId)
            else ThinkRawMessage("message_type", if (message.conversationId == "10086") "chatMessage" else "chatMessagePrivate", message.localId)
            val map: Map<String, Any> = Gson().fromJson(String(message.body), Map::class.java) as Map<String, Any>
            rawMessage.customBody = createCustomBody(map)
            rawMessage.conversationId = message.conversationId
            DBHelper.getConversation(message.conversationId)?.let { conversation ->
                rawMessage.toId = conversation.toId
            }
            rawMessage.status = SUCCESS
            rawMessage.addBody(map)
            rawMessage.id = message.logId
            rawMessage.content = message.content
            rawMessage.timestamp = message.timestamp
            rawMessage.timeLine = formatTimeLine(message.timestamp)
            rawMessage.isRead = message.isRead
            rawMessage.messageType = createMessageType(message.type)
            makeBody(rawMessage, message.localFilePath)
            rawMessage.fileBody?.duration = FileBody.findDuration(message.content)
            rawMessage.avatar = message.avatar
            return rawMessage
        }

        /**
         * Rebuilds a recall entry. It has no body, and its type is fixed to RECALL whatever the
         * row holds.
         */
        fun makeRecallMessageFromDB(message: RecallMessage): ThinkRawMessage? {
            val rawMessage = ThinkRawMessage("type", if (message.conversationId == "10086") "chatMessage" else "chatMessagePrivate")
            DBHelper.getConversation(message.conversationId)?.let { conversation ->
                rawMessage.toId = conversation.toId
            }
            rawMessage.conversationId = message.conversationId
            rawMessage.status = SUCCESS
            rawMessage.id = message.logId
            rawMessage.localId = message.localId
            rawMessage.content = message.content
            rawMessage.timestamp = message.timestamp
            rawMessage.timeLine = formatTimeLine(message.timestamp)
            rawMessage.messageType = RECALL
            return rawMessage
        }

        /**
         * Rebuilds a service entry with its type fixed to SERVICE. It restores localId and avatar
         * but not the server log id.
         */
        fun makeServiceMessageFromDB(message: ServiceMessage): ThinkRawMessage? {
            val rawMessage = ThinkRawMessage("type", if (message.conversationId == "10086") "chatMessage" else "chatMessagePrivate")
            DBHelper.getConversation(message.conversationId)?.let { conversation ->
                rawMessage.toId = conversation.toId
            }
            rawMessage.conversationId = message.conversationId
            rawMessage.status = SUCCESS
            rawMessage.localId = message.localId
            rawMessage.content = message.content
            rawMessage.timestamp = message.timestamp
            rawMessage.timeLine = formatTimeLine(message.timestamp)
            rawMessage.messageType = SERVICE
            rawMessage.avatar = message.avatar
            return rawMessage
        }

        /**
         * Returns null when no IM user is stored. id and dialog_id must be present, because a
         * missing one throws on the !! operator. Whether the message was sent by this user comes
         * from comparing from_id with the current user.
         */
        fun makeServiceMessage(body: Map<String, String>): ThinkRawMessage? {
            if (MMKVUtils.getImUser() == null) {
                return null
            }
            val message = if (ThinkClient.instance.currentUser == body["from_id"])
                ThinkRawMessage("type", "chatMessage") else ThinkRawMessage("message_type", "chatMessage")
            message.addBody(body)
            message.id = body["id"]?.toLong()!!

            // Reuses the localId of an existing history row with the same server id, so the
            // message still matches that row and its listener. A localId of 0 means no usable row
            // exists.
            val oldMessage = DBHelper.getHistory(message.id)
            val oldId = oldMessage?.localId ?: 0
            if (oldId != 0L) {
                message.localId = oldId
            }
            message.customBody = createCustomBody(body)
            message.toId = "10086"
            message.fromId = body["from_id"].toString()
            message.dialogId = body["dialog_id"]?.toInt()!!
            message.conversationId = IMHelper.getConversationId(body["from_id"].toString())
            message.content = body["content"].toString()
            message.avatar = body["from_avatar"].toString()
            // time_line is in seconds. For example, 1,700,000,000 becomes 1,700,000,000,000 ms.
            message.timestamp = body["time_line"].toString().toLong() * 1000
            message.timeLine = formatTimeLine(message.timestamp)

            // Must run after customBody is set, because makeMessageType reads msg_type from it.
            message.messageType = message.makeMessageType()
            val oldMessageDetail = DBHelper.getHistory(message.id)
            val localPath = oldMessageDetail?.localFilePath ?: ""
            makeBody(message, localPath)
            message.fileBody?.duration = FileBody.findDuration(message.content)
            return message
        }

        /**
         * Returns null when no IM user is stored, and throws when id is missing.
         */
        fun makePrivateMessage(body: Map<String, String>): ThinkRawMessage? {
            if (MMKVUtils.getImUser() == null) {
                return null
            }
            val message = if (ThinkClient.instance.currentUser == body["from_id"])
                ThinkRawMessage("type", "chatMessagePrivate") else ThinkRawMessage("message_type", "chatMessagePrivate")
            message.customBody = createCustomBody(body)
            message.addBody(body)
            message.id = body["id"]?.toLong()!!
            // For a received message the target is the current user. The conversation below is
            // keyed by the peer: toId when this user sent the message, fromId otherwise.
            message.toId = if (message.isSender) body["to_id"].toString() else ThinkClient.instance.currentUser
            message.fromId = body["from_id"].toString()
            message.conversationId = IMHelper.getConversationId(if (message.isSender) message.toId else message.fromId)

            // Same localId reuse as in makeServiceMessage, so a message already in history keeps
            // its client id.
            val oldMessage = DBHelper.getHistory(message.id)
            val oldId = oldMessage?.localId ?: 0
            if (oldId != 0L) {
                message.localId = oldId
            }
            message.content = body["content"].toString()
            message.timestamp = body["time_line"].toString().toLong() * 1000
            message.timeLine = formatTimeLine(message.timestamp)

            message.messageType = message.makeMessageType()
            val oldMessageDetail = DBHelper.getHistory(message.id)
            val localPath = oldMessageDetail?.localFilePath ?: ""
            makeBody(message, localPath)
            message.fileBody?.duration = FileBody.findDuration(message.content)
            return message
        }

    }
}
