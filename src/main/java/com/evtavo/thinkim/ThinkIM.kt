/*
 * Holds the Application and, once at start-up, configures the IM client, the audio recorder and
 * the default pull-to-refresh header and footer. It also offers helpers that copy localized
 * strings into the client's string config and send user-profile updates through the chat manager.
 * init must run first because it assigns the lateinit Application that getInstance returns, and
 * updateLanguageOptions reads resources through it. The settings provider registered in init
 * answers true to every notify, sound, vibrate and speaker query, whatever the message.
 */
package com.evtavo.thinkim

import android.app.Application
import android.util.Log

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.bean.UpdateUserBean
import com.evtavo.thinkim.core.im.chat.ThinkOptions
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.notify.ThinkSettingProvider
import com.evtavo.thinkim.im.ChatListener
import com.evtavo.thinkim.im.NotificationListener
import com.evtavo.thinkim.utils.MessageCenterHelper
import com.zlw.main.recorderlib.RecordManager
import com.zlw.main.recorderlib.recorder.RecordConfig

class ThinkIM {

    companion object {

        /**
         * Assigned only by init; reading it earlier throws UninitializedPropertyAccessException,
         * which also affects getInstance and updateLanguageOptions.
         */
        private lateinit var mContext: Application

        fun getInstance() = mContext

        fun checkLogin(uid:String,name:String){
        }

        fun init(app: Application) {
           // Delegates with a fixed channel value of 16.
           init(app,16)
        }

        fun init(app: Application,imChannel: Int) {
            mContext = app
            val option = ThinkOptions()
            // One ThinkOptions object is configured by chaining: oversea mode on, the given
            // channel, two themes (the system-message theme and "FOR_TEST"), logging on and debug
            // off.
            option.setOversea(true).setChannel(imChannel)
                .setThemes(arrayOf(MessageCenterHelper.SYSTEM_MESSAGE,"FOR_TEST"))
                .setLogEnable(true).setDebug(false)
            // The settings provider is attached before ThinkClient.init receives the options.
            ThinkClient.getInstance().setSettingsProvider(object : ThinkSettingProvider {
                override fun isMsgNotifyAllowed(message: ThinkRawMessage?): Boolean {
                    return true
                }

                override fun isMsgSoundAllowed(message: ThinkRawMessage?): Boolean {
                    return true
                }

                override fun isMsgVibrateAllowed(message: ThinkRawMessage?): Boolean {
                    return true
                }

                override fun isSpeakerOpened(): Boolean {
                    return true
                }
            })
            ThinkClient.getInstance().init(app, option)
            // A new ChatListener and NotificationListener are attached only after the client has
            // been initialised with the options.
            ThinkClient.getInstance().addChatListener(ChatListener())
            ThinkClient.getInstance().notificationListener = NotificationListener()
            // The recorder is initialised with the application first, then switched to MP3, so
            // recordings made after init use that format.
            RecordManager.getInstance().init(app, true);
            RecordManager.getInstance().changeFormat(RecordConfig.RecordFormat.MP3)
            Log.e("JChan", "------------------------------im init-----------------------------")
            // These register process-wide defaults for SmartRefreshLayout: the header creator
            // turns on content translation while pulling and returns a MaterialHeader using
            // main_color for all three scheme colors.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
                layout.setEnableHeaderTranslationContent(true)
                MaterialHeader(context).setColorSchemeResources(
                    R.color.main_color,
                    R.color.main_color,
                    R.color.main_color
                )
            }
            // The default footer is a ClassicsFooter with a 12-unit title text size.
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
                ClassicsFooter(context).setTextSizeTitle(12F)
            }
        }

        /**
         * Copies nine strings from the app's current resources into the shared
         * ThinkOptions.StringConfig; running it again after a locale change replaces the values
         * held there with the new translations.
         */
        fun updateLanguageOptions(){
            val config = ThinkOptions.StringConfig
            config.serviceTip = getInstance().resources.getString(R.string.service_for_you)
            config.serviceName = getInstance().resources.getString(R.string.service_name)
            config.serviceClose = getInstance().resources.getString(R.string.service_close)
            config.senderRecallTip = getInstance().resources.getString(R.string.sender_recall_tip)
            config.receiverRecallTip = getInstance().resources.getString(R.string.receiver_recall_tip)
            config.fileChatType = getInstance().resources.getString(R.string.chat_type_file)
            config.imageChatType = getInstance().resources.getString(R.string.chat_type_image)
            config.videoChatType = getInstance().resources.getString(R.string.chat_type_video)
            config.voiceChatType = getInstance().resources.getString(R.string.chat_type_voice)
            Log.e("JChan","im name ${getInstance().resources.getString(R.string.chat_type_file)}")
        }

        fun updateUserInfo(updateUserBean: UpdateUserBean){
            // Passes the bean to the client's chat manager for sending.
            ThinkClient.getInstance().chatManager.sendUpdateUserMessage(updateUserBean)
        }

    }

}
