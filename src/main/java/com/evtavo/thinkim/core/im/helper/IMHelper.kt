/*
 * Converts chat data between stored rows, server chat logs, socket events and the in-memory
 * ThinkRawMessage model. The makeFrom helpers turn database rows into messages, and the save
 * functions write messages back through DBHelper. The history loaders read either from DBHelper
 * or, as suspend calls, from the HTTP server. getThinkMessage dispatches incoming events by type:
 * it updates conversations, users, the service record in MMKV and the message tables, pushes
 * entries into a loaded conversation's cache and fires ThinkListenerManager callbacks. Every
 * lookup and save keyed by conversation relies on getConversationId producing the same id for the
 * same peer.
 */
package com.evtavo.thinkim.core.im.helper

import com.elvishew.xlog.XLog
import com.google.gson.Gson
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.ThinkIMService
import com.evtavo.thinkim.core.im.bean.ThinkIMUser
import com.evtavo.thinkim.core.im.bean.UnreadConversation
import com.evtavo.thinkim.core.im.chat.CMD
import com.evtavo.thinkim.core.im.chat.ChatValueHelper
import com.evtavo.thinkim.core.im.chat.FileBody
import com.evtavo.thinkim.core.im.chat.RECALL
import com.evtavo.thinkim.core.im.chat.SERVICE
import com.evtavo.thinkim.core.im.chat.SUCCESS
import com.evtavo.thinkim.core.im.chat.TXT
import com.evtavo.thinkim.core.im.chat.ThinkOptions
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.db.Conversation
import com.evtavo.thinkim.core.im.db.FailMessageHistory
import com.evtavo.thinkim.core.im.db.MessageHistory
import com.evtavo.thinkim.core.im.db.RecallMessage
import com.evtavo.thinkim.core.im.db.ServiceMessage
import com.evtavo.thinkim.core.im.manager.ThinkListenerManager
import com.evtavo.thinkim.core.im.net.HttpServiceManager
import com.evtavo.thinkim.core.im.utils.MMKVUtils
import com.evtavo.thinkim.core.im.utils.ext.dateFormat
import com.evtavo.thinkim.core.im.utils.ext.getTimezoneDifferenceInSecond
import java.util.TimeZone

/**
 * The object holds no fields of its own. Every function reads or writes state that lives in
 * DBHelper, MMKVUtils or the ThinkClient singleton, so the order of calls across functions is what
 * keeps that shared state consistent.
 */
object IMHelper {




    /**
     * A null input gives an empty list. Rows for which makeMessageFromDB returns null are skipped,
     * so the result can be shorter than the input, and it keeps the input order.
     */
    private fun makeFromDB(data: List<MessageHistory>?):MutableList<ThinkRawMessage>{
        val list = mutableListOf<ThinkRawMessage>()
        data?.forEach {
            val raw = ThinkRawMessage.makeMessageFromDB(it)
            raw?.let { list.add(it) }
        }
        return list
    }

    /**
     * Does the same for rows of the failed-send table, using makeFailMessageFromDB.
     */
    private fun makeFromFailDB(data: MutableList<FailMessageHistory>?):MutableList<ThinkRawMessage>{
        val list = mutableListOf<ThinkRawMessage>()
        data?.forEach {
            val raw = ThinkRawMessage.makeFailMessageFromDB(it)
            raw?.let { list.add(it) }
        }
        return list
    }

    /**
     * Each converted recall row is forced to SUCCESS before it is kept, so a recall notice never
     * comes back pending or failed, whatever status the conversion set.
     */
    private fun makeFromRecallDB(data: List<RecallMessage>?):MutableList<ThinkRawMessage>{
        val list = mutableListOf<ThinkRawMessage>()
        data?.forEach {
            val raw = ThinkRawMessage.makeRecallMessageFromDB(it)
            raw?.let {message->
                message.status = SUCCESS;
                list.add(message)
            }
        }
        return list
    }

    /**
     * Service tip rows are converted by makeServiceMessageFromDB, and the status it sets is left
     * as is.
     */
    private fun makeFromServiceDB(data: List<ServiceMessage>?):MutableList<ThinkRawMessage>{
        val list = mutableListOf<ThinkRawMessage>()
        data?.forEach {
            val raw = ThinkRawMessage.makeServiceMessageFromDB(it)
            raw?.let { list.add(it) }
        }
        return list
    }

    /**
     * Writes one row per message in list order. Each row is stored under the conversationId
     * argument, not the id carried on the message. An empty list writes nothing.
     */
    private fun saveToDB(messageList: MutableList<ThinkRawMessage>,conversationId: String){
        if(messageList.isNotEmpty()){
            messageList.forEach {
                saveMessageHistoryToLocal(conversationId,it)
            }
        }
    }

    /**
     * The avatar is taken from a conversation already held by the chat manager under "10086". When
     * none is held, both the user record and the new conversation get a null avatar.
     */
    fun createService(uid:String){
        val chat =  ThinkClient.getInstance().chatManager.getConversation("10086")
        DBHelper.tryAddUser(ThinkIMUser("10086", ThinkOptions.StringConfig.serviceName,chat?.toAvatar))
        val serviceConversation = Conversation(
            uid,"10086","0",0,"10086",chat?.toAvatar,ThinkOptions.StringConfig.serviceName,0,"",messageType = TXT.value
        )
        ThinkClient.getInstance().chatManager.addConversation(serviceConversation)
    }

    /**
     * Returns every failed-send row across all conversations, converted to messages.
     */
    fun getAllFailHistories():MutableList<ThinkRawMessage>{
        return makeFromFailDB(DBHelper.getAllFailHistories());
    }
    /**
     * "10086" is returned unchanged. Any other id has each "tc_" removed and is prefixed with the
     * current user and "_tc_". For example, with current user "u1", both "tc_42" and "42" give
     * "u1_tc_42".
     */
    fun getConversationId(toId:String):String{
        if (toId == "10086") {
            return toId
        }
        return "${ThinkClient.getInstance().currentUser}_tc_${toId.replace("tc_", "")}"
    }
    fun getFailHistories(conversationId:String):MutableList<ThinkRawMessage>{
        return makeFromFailDB(DBHelper.getFailHistories(conversationId));
    }
    /**
     * A logId of 0 reads through the overload that takes no logId, and any other value is passed
     * on. That makes 0 a reserved value here, not a real message id.
     */
    fun getHistoriesFromLocal(conversationId:String,logId:Long):MutableList<ThinkRawMessage>{
        val list = if (logId == 0L) DBHelper.getHistories(conversationId) else DBHelper.getHistories(conversationId,logId = logId)
        return makeFromDB(list)
    }

    /**
     * Routes by peer. "10086" goes to the service log, with "10086" passed as its conversation id,
     * and any other toId goes to the private log. Both paths are suspend network calls and must
     * run inside a coroutine.
     */
    suspend fun getHistoriesFromServer(toId: String,logId: Long):MutableList<ThinkRawMessage>{
        XLog.e("from server to id $toId")
        return if (toId == "10086"){
            getServiceChatHistories("10086",logId)
        }else{
            getPrivateChatHistories(toId,logId)
        }
    }

    /**
     * Reads through getHistoriesNewest with the given logId and converts the rows the same way as
     * getHistoriesFromLocal.
     */
    fun getHistoriesNewestFromLocal(conversationId:String,logId:Long):MutableList<ThinkRawMessage>{
        val list = DBHelper.getHistoriesNewest(conversationId,logId = logId)
        return makeFromDB(list)
    }

    /**
     * Returns null when no row is stored, and also when makeMessageFromDB cannot convert the
     * stored row.
     */
    fun getLastMessage(conversationId: String):ThinkRawMessage?{
        val lastHistory = DBHelper.getLastMessage(conversationId)
        lastHistory?.let {
            return ThinkRawMessage.makeMessageFromDB(lastHistory)
        }?: run {
            return null
        }
    }
    /**
     * Requests the private log between the current user and toId, starting from logId. A null
     * response or null data gives an empty list. Each message that converts is stamped with toId
     * and SUCCESS, then gets a type from makeMessageType.
     */
    suspend fun getPrivateChatHistories(toId: String,logId: Long):MutableList<ThinkRawMessage>{
        val server = HttpServiceManager.getServer()
        val chatLog = server.getPrivateChatLog(ThinkClient.getInstance().currentUser, toId, logId)
        val list = mutableListOf<ThinkRawMessage>()
        chatLog?.data?.forEach {
            val message = ThinkRawMessage.makePrivateMessage(it)
            if (message != null) {
                message.toId = toId
                message.status = SUCCESS
                message.messageType = message.makeMessageType()
                list.add(message)
            }
        }
        return list
    }
    /**
     * The messages come back through makeFromRecallDB, so each one has SUCCESS status.
     */
    fun getRecallMessages(conversationId: String):MutableList<ThinkRawMessage>{
        val list = DBHelper.getRecallMessages(conversationId)
        return makeFromRecallDB(list)
    }
    /**
     * Requests the service log for the current user from logId. Each converted message gets
     * SUCCESS and a type from makeMessageType; unlike the private log, no toId is set.
     */
    suspend fun getServiceChatHistories(conversationId: String,logId: Long):MutableList<ThinkRawMessage>{
        val list = mutableListOf<ThinkRawMessage>()
        val server = HttpServiceManager.getServer()
        val chatLog = server.getServiceChatLog(ThinkClient.getInstance().currentUser,logId,1)
        chatLog?.data?.forEach {
            val message = ThinkRawMessage.makeServiceMessage(it)
            message?.let {
                it.status = SUCCESS
                it.messageType = it.makeMessageType()
                list.add(it)
            }
        }
        return list
    }
    /**
     * Returns the stored service tip messages for the conversation, converted with the status they
     * were saved with.
     */
    fun getServiceMessages(conversationId: String):MutableList<ThinkRawMessage>{
        val list = DBHelper.getServiceMessages(conversationId)
        return makeFromServiceDB(list)
    }

    /**
     * Returns a message only for chatMessage, helloMessage, praiseKf, transferSuccess,
     * chatMessagePrivate and customMessage. Every other type, unknown ones included, does its work
     * here and returns null. Many branches parse body values with toString().toInt() or toLong();
     * a missing key becomes the text "null" and makes that call throw.
     */
    fun getThinkMessage(type: String,message: ThinkRawMessage):ThinkRawMessage?{
        when (type) {
            "joinUp","transitionJoin" -> {
                //分配客服
                val dialog_id = message.body["dialog_id"].toString().toInt()
                val user_id =  message.body["user_id"].toString()
                val user_name = message.body["user_name"].toString()
                // The dialog id and agent id are kept in MMKV through saveService. Later
                // chatMessage events read dialog_id back with getImService, so this has to happen
                // before them.
                val conversation = ThinkIMService(dialog_id, user_id, ThinkOptions.StringConfig.serviceName)
                MMKVUtils.saveService(conversation)
                val dbConversation = DBHelper.getConversation("10086")
                // The first assignment creates the "10086" row. A repeated joinUp or
                // transitionJoin instead resets unread to 0 and overwrites the dialog id, agent id
                // and name on the existing row.
                if (dbConversation == null){
                    DBHelper.addConversation(Conversation(ThinkClient.getInstance().currentUser,"10086",conversation.user_id!!,dialog_id,"10086","",conversation.user_name,0,"",messageType = TXT.value))
                } else{
                    dbConversation.unreadCount = 0
                    dbConversation.dialog_id = dialog_id
                    dbConversation.serviceId = conversation.user_id
                    dbConversation.toName = conversation.user_name
                    DBHelper.updateConversation(dbConversation)
                }
                val serviceName =  ThinkOptions.StringConfig.serviceName
                DBHelper.tryAddUser(ThinkIMUser("10086",serviceName,null))

                //插入一条提示信息
                val serviceRaw = ThinkRawMessage("message_type","joinUp")
                serviceRaw.toId = "10086"
                serviceRaw.body = message.body
                serviceRaw.conversationId = "10086"
                // The tip text is the agent name from the body, a space, then serviceTip. For
                // example, agent "A" gives "A " followed by serviceTip.
                serviceRaw.content = user_name+" "+ThinkOptions.StringConfig.serviceTip
                serviceRaw.timestamp = System.currentTimeMillis() + ThinkClient.offsetTime
                serviceRaw.messageType = SERVICE
                // formatTimeSum receives the millisecond stamp, the offset in seconds between
                // Asia/Shanghai and the device zone, and a dateFormat bound to Asia/Shanghai.
                // Every time line in this dispatcher is built the same way.
                serviceRaw.timeLine = ChatValueHelper.formatTimeSum(serviceRaw.timestamp,getTimezoneDifferenceInSecond("Asia/Shanghai", TimeZone.getDefault().id),ChatValueHelper.withTimeZone("Asia/Shanghai", dateFormat))
                serviceRaw.status = SUCCESS

                val chat =  ThinkClient.getInstance().chatManager.getConversation("10086")
                // The tip is cached, saved and announced only when the "10086" conversation is
                // loaded in the chat manager. Otherwise it is dropped, while the database and MMKV
                // changes above still stand.
                if (chat != null){
                    chat.cache.addMessage(serviceRaw)
                    saveServiceMessageToLocal(serviceRaw)
                    ThinkListenerManager.getInstance().handleReceiver(serviceRaw)
                }
                return null
            }
            "chatMessage","helloMessage"->{
                //客服消息
                val to_id = message.body["log_id"].toString()
                // The sender id prefers body "id" and falls back to "user_id". When both are
                // absent, from_id is null and serviceId and fromId both become the text "null".
                val from_id = message.body["id"]?: message.body["user_id"]
                val avatar = message.body["avatar"].toString()
                val content = message.body["content"].toString()
                // "time" arrives in seconds and is multiplied by 1000, so 12 becomes 12000. The
                // same value feeds both lastTime and the message timestamp.
                val time = message.body["time"].toString().toLong() * 1000
                val uname = message.body["name"] ?: message.body["to_name"]
                val name = if (uname == null) ThinkOptions.StringConfig.serviceName else ""

                //更新会话
                val serviceConversation = DBHelper.getConversation("10086")
                // Only an existing "10086" row is updated. With no row, nothing is created, yet
                // the message is still returned to the caller.
                serviceConversation?.let {
                    it.dialog_id = MMKVUtils.getImService()?.dialog_id ?:0
                    it.toName = ThinkOptions.StringConfig.serviceName
                    it.serviceId = from_id.toString()
                    it.toAvatar = avatar
                    it.lastTime = ChatValueHelper.formatTimeSum(time,getTimezoneDifferenceInSecond("Asia/Shanghai", TimeZone.getDefault().id),ChatValueHelper.withTimeZone("Asia/Shanghai", dateFormat))
                    // The unread count is the stored count plus one, so 3 becomes 4. It is reread
                    // through DBHelper rather than taken from the row fetched above.
                    it.unreadCount = DBHelper.getConversationUnreadCount("10086")+1
                    it.lastMessage = content
                    // The conversation's type is derived from the content text by
                    // FileBody.getMessageType. The returned message instead gets its type from
                    // makeMessageType.
                    it.messageType = FileBody.getMessageType(content).value
                    DBHelper.updateConversation(it)
                }

                //插入新用户
                DBHelper.tryAddUser(ThinkIMUser("10086",ThinkOptions.StringConfig.serviceName,null))

                val msg = ThinkRawMessage("message_type","chatMessage")
                msg.toId = "10086"
                msg.fromId = from_id.toString()
                msg.body = message.body
                // The body's log_id becomes the message id. A non-numeric or missing log_id throws
                // in toLong.
                msg.id = to_id.toLong()
                msg.content = content
                msg.conversationId = "10086"
                msg.timestamp = time
                msg.timeLine = ChatValueHelper.formatTimeSum(msg.timestamp,getTimezoneDifferenceInSecond("Asia/Shanghai", TimeZone.getDefault().id),ChatValueHelper.withTimeZone("Asia/Shanghai", dateFormat))
                msg.messageType = msg.makeMessageType()
                return msg
            }
            "revocation"->{
                //客服撤回信息
                val logId = message.body["log_id"].toString().toLong()
                message.id = logId

                val chat =  ThinkClient.getInstance().chatManager.getConversation("10086")
                message.conversationId = "10086"
                message.content = ThinkOptions.StringConfig.receiverRecallTip
                message.timestamp = System.currentTimeMillis() + ThinkClient.offsetTime
                message.messageType = RECALL
                message.timeLine = ChatValueHelper.formatTimeSum(message.timestamp,getTimezoneDifferenceInSecond("Asia/Shanghai", TimeZone.getDefault().id),ChatValueHelper.withTimeZone("Asia/Shanghai", dateFormat))
                message.status = SUCCESS
                // The notice is cached, saved and reported through handleRecallSuccess only while
                // the conversation is loaded.
                if (chat != null) {
                    chat.cache.addMessage(message)
                    saveRecallMessageToLocal(message)
                    ThinkListenerManager.getInstance().handleRecallSuccess(logId)
                }

                // The original is looked up in history by log id and deleted by its local id, from
                // the cache when loaded and from the database in any case. handleRecallReceived
                // then fires whether or not anything was found.
                val chatDb = DBHelper.getHistory(logId)
                if (chatDb != null){
                    XLog.e("recall message id 10086 - "+chatDb.localId)
                    chat?.let {
                        it.cache?.removeById(chatDb.localId)
                    }
                    DBHelper.removeHistoryById(chatDb.localId)
                }

                ThinkListenerManager.getInstance().handleRecallReceived(logId,"10086")
                return null
            }
            "revocationSuccess"->{
                //自己撤回消息成功
                val logId = message.body["log_id"].toString().toLong()
                message.id = logId
                message.conversationId = "10086"
                message.content = ThinkOptions.StringConfig.senderRecallTip
                message.timestamp = System.currentTimeMillis()+ ThinkClient.offsetTime
                message.messageType = RECALL
                message.timeLine = ChatValueHelper.formatTimeSum(message.timestamp,getTimezoneDifferenceInSecond("Asia/Shanghai", TimeZone.getDefault().id),ChatValueHelper.withTimeZone("Asia/Shanghai", dateFormat))
                message.status = SUCCESS
                // Unlike a received recall, this branch returns early when the conversation is not
                // loaded. In that case nothing is saved and neither recall callback is called.
                val chat =  ThinkClient.getInstance().chatManager.getConversation("10086") ?: return null
                chat.cache.addMessage(message)
                saveRecallMessageToLocal(message)
                // The chat manager's recallListener is told first, then the shared listener
                // manager; both receive the same log id.
                ThinkClient.getInstance().chatManager.recallListener?.recallSuccess(logId)
                ThinkListenerManager.getInstance().handleRecallSuccess(logId)
                return null
            }
            "serviceReadMessage"->{
                //客服已读信息
                ThinkListenerManager.getInstance().handleStatus("10086");
                return null
            }
            "praiseKf"->{
                // praiseKf and transferSuccess wrap the body, to_id and from_id into a CMD
                // message. They write nothing to storage and fire no listeners here.
                val to_id = message.body["to_id"].toString()
                val from_id = message.body["from_id"].toString()
                val msg = ThinkRawMessage("message_type","praiseKf")
                msg.body = message.body
                msg.toId = to_id
                msg.fromId = from_id
                msg.messageType = CMD;
                return msg
            }
            "end"->{
                // The "10086" row stays but loses its dialog id and agent id, unread drops to 0,
                // and serviceClose becomes its last message. clearService runs even when no row
                // exists.
                val serviceConversation = DBHelper.getConversation("10086")
                if (serviceConversation != null){
                    serviceConversation.unreadCount = 0
                    serviceConversation.dialog_id = 0
                    serviceConversation.serviceId = "0"
                    serviceConversation.toName = ThinkOptions.StringConfig.serviceName
                    serviceConversation.lastMessage = ThinkOptions.StringConfig.serviceClose
                    DBHelper.updateConversation(serviceConversation)
                }
                //清空客服信息
                MMKVUtils.clearService()
                return null
            }
            "transferSuccess"->{
                //转接成功
                val to_id = message.body["to_id"].toString()
                val from_id = message.body["from_id"].toString()
                val msg = ThinkRawMessage("message_type","transferSuccess")
                msg.body = message.body
                msg.toId = to_id
                msg.fromId = from_id
                msg.messageType = CMD;
                return msg
            }
            "noReadFriendList"->{
                //未读用户消息
                val conversations = Gson().fromJson(Gson().toJson(message.body), UnreadConversation::class.java)
                conversations?.let {
                    it.list?.forEach {entry->
                        val user_id = entry.from_id
                        val from_name = entry.nick_name
                        val from_avatar = entry.avarar
                        val time_line = entry.time_line
                        val content = entry.content
                        // Each entry's time_line is in seconds and is multiplied by 1000 before
                        // formatting. Every entry must carry a from_id; a missing nick_name or
                        // avatar becomes empty text.
                        val c_time_line = ChatValueHelper.formatTimeSum(
                            time_line.toString().toLong() * 1000,
                            getTimezoneDifferenceInSecond("Asia/Shanghai", TimeZone.getDefault().id),
                            ChatValueHelper.withTimeZone("Asia/Shanghai", dateFormat)
                        )
                        val count = entry.count
                        DBHelper.tryGetConversation(user_id!!,
                            from_name?: "",
                            from_avatar?: "",
                            content,
                            c_time_line,
                            count)
                    }
                }
                // Conversation listeners are told after all entries are written, but before the
                // service unread count below is applied.
                ThinkClient.getInstance().chatManager.onConversationUpdate()

                //更新客服未读数量
                val count = message.body["kf_no_read_count"].toString().toInt()
                if (count > 0){
                    val chat = DBHelper.getConversation("10086") ?: return null
                    DBHelper.updateConversationUnreadCount("10086",count)
                }
                return null
            }
            "chatMessagePrivate"->{
                val log_id = message.body["log_id"]
                val wrap_id = message.body["id"].toString()
                val content = message.body["content"].toString()
                val timeline = message.body["time"].toString().toLong()*1000

                val replaceValue = "tc_"
                // "tc_" is stripped only for the user table, so "tc_42" is looked up and stored as
                // user "42". The conversation calls below keep the raw wrap_id.
                val newId = wrap_id.replace(replaceValue, "")
                val storedUser = DBHelper.getUser(newId)
                message.body["data"]
                if (storedUser == null){
                    // the sender's name as the server sends it (nick_name, as in the unread list): the conversation's name
                    DBHelper.addUser(ThinkIMUser(newId, message.body["nick_name"]?.toString() ?: "", ""))
                }
                // cid is used for the unread lookup, and getConversationId strips "tc_" itself.
                // "tc_42" and "42" therefore map to the same conversation.
                val cid = getConversationId(wrap_id)

                // storedUser was read before the placeholder insert, so a first message from an unknown
                // sender names the conversation by wrap_id with an empty avatar.
                val name = storedUser?.name ?: wrap_id
                val avatar = storedUser?.avatar ?: ""
                val ctime = ChatValueHelper.formatTimeSum(
                    timeline,
                    getTimezoneDifferenceInSecond("Asia/Shanghai", TimeZone.getDefault().id),
                    ChatValueHelper.withTimeZone("Asia/Shanghai", dateFormat)
                )
                // The unread count passed along is the stored count for cid plus one.
                DBHelper.tryGetConversation(wrap_id, name, avatar, content, ctime, DBHelper.getConversationUnreadCount(cid)+1)

                val msg = ThinkRawMessage("message_type","chatMessage")
                // customBody is built from the raw body, and the body itself is also kept on the
                // message.
                msg.customBody = ThinkRawMessage.createCustomBody(message.body)
                // For an incoming private message, toId is the current user and fromId is the raw
                // wrap_id. The conversationId is derived again from body "id", which gives the
                // same value as cid.
                msg.toId = ThinkClient.getInstance().currentUser
                msg.fromId = wrap_id
                msg.body = message.body
                // log_id is read as an untyped value and converted through its text, so a missing
                // one throws here.
                msg.id = log_id.toString().toLong()
                msg.content = message.body["content"].toString()
                msg.conversationId = getConversationId(message.body["id"].toString())
                msg.timestamp = timeline
                msg.timeLine = ChatValueHelper.formatTimeSum(msg.timestamp,getTimezoneDifferenceInSecond("Asia/Shanghai", TimeZone.getDefault().id),ChatValueHelper.withTimeZone("Asia/Shanghai", dateFormat))
                msg.messageType = msg.makeMessageType()
                return msg
            }
            "readMessagePrivate"->{
                // The uid maps to the same conversation id the private messages use, which lets
                // handleStatus refresh the read state of that conversation.
                val userId = message.body["uid"].toString()
                val cid = getConversationId(userId)
                ThinkListenerManager.getInstance().handleStatus(cid)
                return null
            }
            "customMessage"->{
                //自定义消息
                val to_id = message.body["to_id"].toString()
                val from_id = message.body["from_id"].toString()
                val msg = ThinkRawMessage("message_type","customMessage")

                // The conversation is keyed by the sender. If none is stored, it is named by
                // from_id with empty avatar and content, and stamped with device time without
                // ThinkClient.offsetTime. The unread count is passed through unchanged, not
                // incremented.
                val cid = getConversationId(from_id)
                val ctime = ChatValueHelper.formatTimeSum(
                    System.currentTimeMillis(),
                    getTimezoneDifferenceInSecond("Asia/Shanghai", TimeZone.getDefault().id),
                    ChatValueHelper.withTimeZone("Asia/Shanghai", dateFormat)
                )
                DBHelper.tryGetConversation(from_id,from_id,"","",ctime,DBHelper.getConversationUnreadCount(cid))

                msg.body = message.body
                msg.toId = to_id
                msg.fromId = from_id
                msg.messageType = CMD;
                return msg
            }
            "init_success"->{
                //登录成功
                XLog.e("登录成功")
                // isLogin is set before the unread fetch and the success callbacks, so anything
                // they trigger already sees the client as logged in.
                ThinkClient.getInstance().isLogin = true
                ThinkClient.getInstance().chatManager.getUnreadConversationsFromServer()
                ThinkClient.getInstance().chatManager.onTryLoginSuccess()
                ThinkClient.getInstance().chatManager.loginCallBack?.onSuccess()
                return null
            }
            "to_success"->{
                //发送消息成功
                val log_id = message.body["log_id"]
                // A missing log_id reports 0 as the server id for the sent local message.
                val logId = (log_id?.toString()?.toLong()) ?: 0L
                ThinkListenerManager.getInstance().handleSendSuccess(message.localId,logId)
                return null
            }
            "error"->{
                //发送异常
                val code = Gson().fromJson(message.body["code"].toString(), Int::class.java)
                code?.let {
                    when(code){
                        401->{
                            val msg = message.body["message"].toString()
                            ThinkClient.getInstance().chatManager.loginCallBack?.onFail(msg,401)
                            ThinkListenerManager.getInstance().handleLoginFail(msg,401)
                            return null
                        }
                    }
                }
                return null
            }
            "forcedOffline"->{
                //登录在其他地方
                XLog.e("登录冲突")
                ThinkClient.getInstance().chatManager.onLoginConflict()
                return null
            }
            "revocationPrivateSuccess"->{
                //本人撤回成功
                val logId = message.body["log_id"].toString().toLong()
                // For your own recall, the conversation comes from body to_id, the peer, so it
                // matches the id the message was sent under. As with revocationSuccess, an
                // unloaded conversation returns early with nothing saved.
                val cid = getConversationId(message.body["to_id"].toString())
                message.conversationId = cid
                message.content = ThinkOptions.StringConfig.senderRecallTip
                message.timestamp = System.currentTimeMillis()+ ThinkClient.offsetTime
                message.messageType = RECALL
                message.timeLine = ChatValueHelper.formatTimeSum(message.timestamp,getTimezoneDifferenceInSecond("Asia/Shanghai", TimeZone.getDefault().id),ChatValueHelper.withTimeZone("Asia/Shanghai", dateFormat))
                message.status = SUCCESS
                val chat =  ThinkClient.getInstance().chatManager.getConversation(cid) ?: return null
                chat.cache.addMessage(message)
                saveRecallMessageToLocal(message)
                ThinkClient.getInstance().chatManager.recallListener?.recallSuccess(logId)
                ThinkListenerManager.getInstance().handleRecallSuccess(logId)
                return null
            }
            "revocationPrivate"->{
                //对方撤回信息
                val logId = message.body["log_id"].toString().toLong()
                // For the peer's recall, the conversation comes from from_id. The notice is kept
                // only when that conversation is loaded, but the original row is still deleted and
                // handleRecallReceived still fires.
                val cid = getConversationId(message.body["from_id"].toString())
                message.conversationId = cid
                message.content = ThinkOptions.StringConfig.receiverRecallTip
                message.timestamp = System.currentTimeMillis() + ThinkClient.offsetTime
                message.messageType = RECALL
                message.timeLine = ChatValueHelper.formatTimeSum(message.timestamp,getTimezoneDifferenceInSecond("Asia/Shanghai", TimeZone.getDefault().id),ChatValueHelper.withTimeZone("Asia/Shanghai", dateFormat))
                message.status = SUCCESS

                val chat = ThinkClient.getInstance().chatManager.getConversation(cid)
                if (chat != null) {
                    chat.cache.addMessage(message)
                    saveRecallMessageToLocal(message)
                    ThinkListenerManager.getInstance().handleRecallSuccess(logId)
                }

                val chatDb = DBHelper.getHistory(logId)
                if (chatDb != null){
                    XLog.e("recall message id $cid - "+chatDb.localId)
                    chat?.let {
                        it.cache?.removeById(chatDb.localId)
                    }
                    DBHelper.removeHistoryById(chatDb.localId)
                }
                ThinkListenerManager.getInstance().handleRecallReceived(logId,cid)
                return null
            }
            else ->{
                return null
            }
        }
    }

    /**
     * When a file is attached, its absolute path is stored in place of the content text. A missing
     * image path is stored as empty text and a missing duration as 0.
     */
    fun saveFailMessageHistoryToLocal(message: ThinkRawMessage){
        // If JSON encoding of the body fails, Gson's encoding of the text "{}" is stored instead,
        // so the row always has body bytes.
        val body = try {
            Gson().toJson(message.body).toByteArray()
        }catch (e: Exception){
            Gson().toJson("{}").toByteArray()
        }
        val content = if (message.fileBody != null && message.fileBody!!.file != null) message.fileBody!!.file!!.absolutePath ?: message.content else message.content
        DBHelper.addFailHistory(FailMessageHistory(message.conversationId,message.id,content, message.timestamp,body,message.localId,message.messageType.value, message.fileBody?.localImagePath ?: "", message.fileBody?.duration ?: 0))
    }

    /**
     * Saves every message under conversationId, then returns the same list instance unchanged.
     */
    fun saveHistoriesToLocal(messageList: MutableList<ThinkRawMessage>,conversationId: String):MutableList<ThinkRawMessage>{
        //保存数据库
        saveToDB(messageList,conversationId)
        return messageList
    }

    /**
     * Stores one history row with the body as Gson JSON bytes. Ids, dialog, sender flag, read
     * flag, status, type and avatar are copied from the message, and a missing image path becomes
     * empty text.
     */
    fun saveMessageHistoryToLocal(conversationId: String,message: ThinkRawMessage){
        val body = try {
            Gson().toJson(message.body).toByteArray()
        }catch (e: Exception){
            Gson().toJson("{}").toByteArray()
        }
        DBHelper.addHistory(MessageHistory(conversationId,message.id,message.dialogId,message.isSender,message.content,message.timestamp
            ,message.isRead,body,message.localId,message.status.value,message.messageType.value,message.fileBody?.localImagePath ?: "",message.avatar))
    }

    /**
     * A recall notice is stored with its conversation, id, content, timestamp and local id only.
     */
    fun saveRecallMessageToLocal(message: ThinkRawMessage){
        DBHelper.addRecallMessage(RecallMessage(message.conversationId,message.id,message.content,message.timestamp,message.localId))
    }

    /**
     * A service tip is stored with its content, timestamp, local id and avatar, and no server id.
     */
    fun saveServiceMessageToLocal(message: ThinkRawMessage){
        DBHelper.addServiceMessage(ServiceMessage(message.conversationId,message.content,message.timestamp,message.localId,avatar = message.avatar))
    }
}
