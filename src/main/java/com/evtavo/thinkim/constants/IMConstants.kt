/*
 * Holds the instant-messaging code's fixed string and integer keys, grouped by use into nested
 * interfaces whose companion objects expose them as, for example, IMConstants.MESSAGE_TYPE.PING.
 * Message types, stored-value keys, database settings, request codes, route paths, time units,
 * event names, intent extra keys and call states all live here, so code that writes a value and
 * code that reads it must use the same constant to match.
 */
package com.evtavo.thinkim.constants

interface IMConstants {
    interface MESSAGE_TYPE {
        companion object {
            /**
             * 上线
             */
            const val USER_INIT = "userInit"

            /**
             * 根据服务名称加入群组
             */
            const val JOIN_UP = "joinUp"

            /**
             * 聊天消息
             */
            const val CHAT_MESSAGE = "chatMessage"

            /**
             * A message type string distinct from CHAT_MESSAGE, so a receiver can tell the two
             * kinds of chat message apart by comparing strings.
             */
            const val CHAT_PRIVATE = "chatMessagePrivate"
            /**
             * 测试socket是否连接
             */
            const val PING = "ping"

            /**
             * 欢迎消息
             */
            const val HELLO_MESSAGE = "helloMessage"

            /**
             * 下线
             */
            const val END = "end"
        }
    }

    /**
     * MMKV的key
     */
    interface MMKV_KEY {
        companion object {
            /**
             * 单聊
             */
            const val SERVICE_CONVERSATION = "service_conversation"
            /**
             * 缓存的登录用户信息
             */
            const val CURRENT_USER = "current_user"
        }
    }

    /**
     * 数据库
     */
    interface Database {
        companion object {
            const val DB_NAME = "Think_IM_db"
            const val DB_VERSION = 1
        }
    }

    /**
     * Distinct integers, 0x120 (288) and 0x12b (299), so results arriving in one shared result
     * callback can be told apart by their code.
     */
    interface REQUEST_CODE {
        companion object {
            const val FILE_PICKER = 0x120
            const val OPEN_CAMERA = 0x12b
        }
    }

    interface ROUTE_TYPE {
        companion object {
            const val MESSAGE_FOLLOW = "/message/follow"
            const val MESSAGE_COMMENT = "/message/comment"
            const val MESSAGE_NOTIFICATION = "/message/notification"
            const val MESSAGE_HELP = "/message/help"
        }
    }

    interface DATE {
        companion object {
            const val SECOND = "second"
            const val MINUTE = "minute"
            const val HOUR = "hour"
            const val DAY = "day"
        }
    }

    interface EVENT {
        companion object {
            const val MESSAGE_RECEIVED = "message_received"

            const val MESSAGE_RECEIVED_CHAT = "message_received_chat"

            const val ACCOUNT_CHANGE = "account_change"

            const val EVENT_IM_USER_INFO_LOAD = "load_im_user_info"

            const val UPDATE_USER_INFO = "update_user_info"
        }
    }

    /**
     * The first five of these are var rather than const val, so any code may reassign them at
     * runtime and later readers see the new value.
     */
    companion object {
        /**
         * type为voice，switch发送文字
         */
        var MESSAGE_VOICE_SWITCH = "message_voice_switch"

        /**
         * 挂断
         */
        var MESSAGE_VOICE_HANGUP = "message_voice_hangup"

        var MESSAGE_VOICE_HANGUP_CANCEL = "message_voice_hangup_cancel"

        var LOGO_NAME = "示例公司"

        var LOGO_ICON = "https://assets.example/im/logo.png"

        const val AGORA_APPID = "AGORA_APPID"

        const val VOICE_MODE = "voice_mode"

        const val VIDEO_MODE = "video_mode"

        /**
         * 群组/好友/离线聊天 跳转聊天页面带入的id key
         */
        const val USER_ID = "conversation_id"

        /**
         * Holds the same string as USER_ID, so an extra written under either key is read back
         * under the other.
         */
        const val CONVERSATION_ID = "conversation_id"

        const val REMOTE_ID = "toChatId"

        const val LOCAL_MSG_ID = "local_msg_id"

        const val WSS_BASE_URL = "ws://im.example/ws"

        const val EXTRA_IS_NOTIFY = "isNotify"

        const val IS_COMING_CALL = "isComingCall"

        /**
         * These are the values stored under the CALL_TYPE key below.
         */
        const val CALL_TYPE_VIDEO = 0 // 视频
        const val CALL_TYPE_VOICE = 1 // 语音

        const val CALL_TYPE = "callType"

        /**
         * Call states are plain ints rather than an enum, so any int can be passed where a state
         * is expected. Values 4 through 9 all describe a call that has ended.
         */
        const val CALL_STATE_REMOTE_OFFLINE = 0
        const val CALL_STATE_INIT = 1
        const val CALL_STATE_CONNECTING = 2
        const val CALL_STATE_CALLING = 3
        const val CALL_STATE_END = 4
        const val CALL_STATE_END_LOCAL_CANCEL = 5
        const val CALL_STATE_END_LOCAL_REFUSE = 6
        const val CALL_STATE_END_REMOTE_CANCEL = 7
        const val CALL_STATE_END_REMOTE_REFUSE = 8
        const val CALL_STATE_END_AUTO_HANGUP = 9
        const val CALL_STATE_FAIL = 10

    }
}
