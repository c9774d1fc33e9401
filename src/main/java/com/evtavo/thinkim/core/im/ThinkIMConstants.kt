/*
 * Holds the shared string keys, message-type names, storage keys, database settings, local paths
 * and server addresses for the IM client. Each nested interface is only a namespace: its companion
 * object holds the values, read as ThinkIMConstants.MESSAGE_TYPE.PING. Most members are
 * compile-time constants that callers inline. Only the outer companion has mutable properties, and
 * the first read of any of them builds the file paths from the application's files directory.
 */
package com.evtavo.thinkim.core.im

import com.evtavo.thinkim.core.im.base.AppHelper
import java.io.File

interface ThinkIMConstants {
    /**
     * Time-unit names as plain strings, so callers must compare them by exact text.
     */
    interface DATE {
        companion object {
            const val MINUTE = "minute"
            const val HOUR = "hour"
            const val DAY = "day"
            const val SECOND = "second"
        }
    }

    /**
     * Values of the message type field; some entries share the same text.
     */
    interface MESSAGE_TYPE {
        companion object {
            const val CHAT_MESSAGE = "chatMessage"

            /*消息发送成功*/
            const val MESSAGE_SUCCESS = "to_success"
            const val IM_PRIVATE_MESSAGE = "im-private-message"
            const val CHAT_PRIVATE = "chatMessagePrivate"
            const val IM_SERVICE_MESSAGE = "im-service-message"
            const val PING = "ping"
            const val INIT_SUCCESS = "init_success" //初始化成功返回讯息
            const val FORCED_OFFLINE = "forcedOffline" //强制下线
            /**
             * Same text as USER_RECEIVER_READ_MESSAGE, so a when expression listing both cannot
             * tell them apart and the first matching branch wins.
             */
            const val USER_SEND_READ_MESSAGE = "readMessagePrivate"
            const val SERVICE_SEND_READ_MESSAGE = "userReadMessage" //用户已读接待人员消息 kf发送
            const val SERVICE_RECEIVER_READ_MESSAGE = "serviceReadMessage" //kf已读用户消息 用户发送
            const val USER_RECEIVER_READ_MESSAGE = "readMessagePrivate" //用户已读kf消息 kf发送
            const val CUSTOM_MESSAGE = "customMessage"
            const val ERROR = "error"  //错误
            const val UPDATE_USER_INFO = "userInfoUpdate"  //更新用户信息
            const val TRANSFER_SUCCESS = "transferSuccess"  //转人工成功
            const val TRANSFER_MANUAL = "transferManualService"   // 消息接收 转人工完成    已接入人工客服
            const val END = "end"   //结束对话  人工
            const val USER_INIT = "userInit"   //初始化 用户
            const val HELLO_MESSAGE = "helloMessage"
            const val REVOCATION = "revocation"
            const val REVOCATION_SUCCESS = "revocationSuccess"
            const val REVOCATION_PRIVATE = "revocationPrivate"
            const val REVOCATION_PRIVATE_SUCCESS = "revocationPrivateSuccess"

            const val JOIN_UP = "joinUp"  //重连

            //未读用户列表
            const val NO_READ_FRIEND_LIST = "noReadFriendList"
            const val TRANSITION_JOIN = "transitionJoin"  // 接待人员转接中客服已加入会话
            const val PRAISE_KF = "praiseKf" //点赞结束会话
        }
    }

    /**
     * Field-name strings for message data.
     */
    interface Attribute {
        companion object {
            const val MESSAGE = "message"
            const val UID = "uid"
            const val FROM_ID = "from_id"
            const val TO_ID = "to_id"
            const val FROM_NAME = "from_name"
            const val TO_NAME = "to_name"
            const val FROM_AVATAR = "from_avatar"
            const val ID = "id"
            const val TYPE = "type"
            const val IS_READ = "is_read"
            const val DATA = "data"
            /**
             * MESSAGE_SEND has the same text as TYPE, and LOCAL_MESSAGE_ID has the same text as
             * KEY, so each pair names one field under two constants.
             */
            const val MESSAGE_SEND = "type"
            const val MESSAGE_RECEIVER = "message_type"
            const val OS = "os"
            const val CODE = "code" // 重复登录code值=401
            const val DIALOG_ID = "dialog_id"
            const val USER_NAME = "user_name"   //用户username
            const val AVATAR = "avatar" // 用户头像
            const val LIST = "list"
            const val TIME = "time"
            const val NAME = "name"
            const val CONTENT = "content"
            const val USER_ID = "user_id"
            const val MSG_TYPE = "msg_type" //是否展示用户接入
            const val USER_TYPE = "user_type"
            const val KEY = "key"
            const val CHANNEL = "channel"
            const val FIREBASE_TOKEN = "firebase_token"
            const val TIME_LINE = "time_line"
            const val LOCAL_MESSAGE_ID = "key"
            const val LOG_ID = "log_id"
            const val SERVICE_NO_READ_COUNT = "kf_no_read_count"
        }
    }

    /**
     * Storage keys; FIREBASE_TOKEN here has the same text as the Attribute entry of that name but
     * is a separate constant.
     */
    interface MMKV_KEY {
        companion object {
            const val USER_INIT_KEY = "user_init_key"
            const val LOGIN_CONFLICT_FLAG = "login_conflict_flag"
            const val SERVICE_CONVERSATION = "service_conversation"
            const val FIREBASE_TOKEN = "firebase_token"
            const val CURRENT_USER = "current_user"
            const val CURRENT_TEMP_USER = "current_temp_user"
        }
    }

    interface Database {
        companion object {
            const val DB_NAME = "Think_IM_db"
            /**
             * Being const, this integer is copied into each caller at compile time rather than
             * read at run time.
             */
            const val DB_VERSION = 3
        }
    }

    companion object {
        const val EXTRA_IS_NOTIFY = "isNotify"
        const val CONVERSATION_ID = "conversation_id"
        /**
         * Evaluated when the companion is initialized, which happens on the first read of any
         * non-const member here, so AppHelper.instance must already be usable by then. Being var,
         * it can be reassigned later, and FILE_PATH is not rebuilt from it.
         */
        var IMAGE_PATH =
            AppHelper.instance.filesDir.path.toString() + File.separator + "img"
        var FILE_PATH =
            AppHelper.instance.filesDir.path.toString() + File.separator + "files"
        var LOGO_NAME = "示例公司"
        /**
         * The four base URLs split into domestic and overseas hosts, each with a test counterpart.
         * They end with a slash while the HTTP_FILEURL hosts do not, so paths joined to a file
         * host need their own leading slash.
         */
        const val HTTP_BASEURL = "https://im.cn.example/"
        const val HTTP_BASEURL_OVERSEA = "https://im.global.example/"
        const val HTTP_BASEURL_TEST = "https://im-test.cn.example/"
        const val HTTP_BASEURL_OVERSEA_TEST = "https://im-test.global.example/"
        const val HTTP_FILEURL = "https://files.cn.example"   //文件域名
        const val HTTP_FILEURL_OVERSEA = "https://files.global.example"
        /**
         * The socket endpoints follow the same domestic, overseas and test split, and their path
         * suffix differs between the two regions.
         */
        const val WSS_BASE_URL = "wss://im.cn.example/wss"
        const val WSS_BASE_URL_OVERSEA = "wss://im.global.example/ws"
        const val WSS_BASE_URL_TEST = "wss://im-test.cn.example/wss"
        const val WSS_BASE_URL_OVERSEA_TEST = "wss://im-test.global.example/ws"
        const val SERVICE_CONVERSATION_ID = "10086"
        /**
         * Mutable like LOGO_NAME, so any caller can replace it at run time.
         */
        var LOGO_ICON =
            "https://oss.example/im/4418addd033a55634a94b434e90118d91c1d8bf1.png"
    }
}
