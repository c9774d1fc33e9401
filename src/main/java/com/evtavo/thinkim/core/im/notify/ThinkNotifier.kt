/*
 * Posts, replaces and cancels one Android status-bar notification for incoming chat messages while
 * the app is in the background. Every post and cancel uses the single id NOTIFY_ID, so each new
 * notification replaces the previous one. The message notify overloads check settings and
 * foreground state, update the shared counters notificationNum and fromUsers, and hand the latest
 * message to handleMessage. handleMessage starts from generateBaseBuilder, lets the optional
 * notificationInfoProvider override parts, and posts only when ThinkClient's notificationListener
 * supplies a click intent. Below Android O, vibrateAndPlayTone makes sound and vibration; reset
 * clears the counters and removes the notification.
 */
package com.evtavo.thinkim.core.im.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.files.FileHelper2
import com.blankj.utilcode.util.AppUtils
import com.elvishew.xlog.XLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.base.AppHelper
import com.evtavo.thinkim.core.im.chat.ThinkRawMessage
import com.evtavo.thinkim.core.im.utils.BadgeUtils
import java.util.Locale

/**
 * 消息 通知处理类
 */
class ThinkNotifier {
    private val TAG = "ThinkNotifier"
    /**
     * Format templates filled with the contact count, then the message count; 2 conversations and
     * 5 messages give "2 contacts sent 5 messages".
     */
    private val MSG_ENG="%s contacts sent %s messages"
    private val MSG_CH="%s个联系人发来%s条消息"
    /**
     * Used for every notify and cancel call and as the request code of every PendingIntent, so
     * with FLAG_UPDATE_CURRENT a later intent replaces the extras of an earlier pending one.
     */
    private var NOTIFY_ID = 341
    private val CHANNEL_ID = "think_im_notification"
    /**
     * Vibrator timing in milliseconds: no delay, vibrate 180, pause 80, vibrate 120; it is applied
     * to the channel and to the vibration played before Android O.
     */
    private val VIBRATION_PATTERN = longArrayOf(0L, 180L, 80L, 120L)
    /**
     * Messages counted since the last resetNotificationCount; shown as the notification number and
     * passed as the badge count.
     */
    private var notificationNum = 0
    private var packageName: String?=null

    private var msg: String?=null
    /**
     * Distinct conversation ids, so several messages from one conversation count as one contact in
     * the ticker.
     */
    private val fromUsers = HashSet<String>()
    /**
     * Time of the last accepted vibrateAndPlayTone call, used to allow at most one sound or
     * vibration per second.
     */
    private var lastNotifyTime: Long = 0
    /**
     * Kept after the first successful lookup, so the isPlaying check can see a tone still playing
     * from an earlier message.
     */
    private var ringtone: Ringtone? = null
    private var appContext: Context?=null
    private var notificationManager: NotificationManager?=null
    private var audioManager: AudioManager?=null // 音频管理
    private var vibrator: Vibrator?=null //震动 管理

    /**
     * 通知展示内容的SPI回调
     * 如果用户要订制展示通知栏的内容（标题,文字内容,图标等）,可调用该方法设定一个Provider.
     *
     * @param notificationInfoProvider:通知栏内容回调
     */
    var notificationInfoProvider: ThinkNotificationInfoProvider?=null


    /**
     * Stores the application context rather than the passed one and creates the notification
     * channel once, before any notification can be posted.
     */
    constructor(context: Context){
        appContext = context.applicationContext
        notificationManager = context
            .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // create notification channel first
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On O and above the channel's importance and vibration pattern govern every
            // notification posted here, and Android keeps a channel's behavior settings from when
            // it was first created.
            val channel = NotificationChannel(CHANNEL_ID, "think im channel.", NotificationManager.IMPORTANCE_DEFAULT)
            channel.vibrationPattern = VIBRATION_PATTERN
            FileHelper2.enableBadge(channel)
            notificationManager!!.createNotificationChannel(channel)
        }
        packageName = appContext?.applicationInfo?.packageName

        // notification titile
        msg = if (Locale.getDefault().language == "zh") {
            MSG_CH
        } else {
            MSG_ENG
        }

        // notification sound
        audioManager = appContext?.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        vibrator = appContext?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Default notification: the app label as title, content as both ticker and text, and a tap
     * opening the package's launch activity and dismissing the notification.
     */
    private fun generateBaseBuilder(content: String?): NotificationCompat.Builder {
        val packageManager: PackageManager = appContext!!.packageManager
        val appname =
            packageManager.getApplicationLabel(appContext!!.applicationInfo).toString()
        val launchIntent = appContext!!.packageManager.getLaunchIntentForPackage(packageName!!)
        val pendingIntent = PendingIntent.getActivity(
            appContext, NOTIFY_ID, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationBuilder: NotificationCompat.Builder =
            NotificationCompat.Builder(appContext!!, CHANNEL_ID)
        notificationBuilder.setSmallIcon(appContext!!.applicationInfo.icon)
            .setContentTitle(appname)
            .setTicker(content)
            .setContentText(content)
            .setWhen(System.currentTimeMillis() + ThinkClient.offsetTime)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        return notificationBuilder
    }

    /**
     * Call-style builder: high priority and CATEGORY_CALL, with a full-screen intent and no
     * content intent; its timestamp is the plain local clock.
     */
    private fun generateBaseFullIntentBuilder(
        fullScreenIntent: Intent,
        content: String?
    ): NotificationCompat.Builder {
        val packageManager: PackageManager = appContext!!.packageManager
        val appname =
            packageManager.getApplicationLabel(appContext!!.applicationInfo).toString()
        val fullscreenPendingIntent = PendingIntent.getActivity(
            appContext, NOTIFY_ID, fullScreenIntent, PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notificationBuilder =
            NotificationCompat.Builder(appContext!!, CHANNEL_ID)
        notificationBuilder.setSmallIcon(appContext!!.applicationInfo.icon)
            .setContentTitle(appname)
            .setTicker(content)
            .setContentText(content)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setWhen(System.currentTimeMillis())
            .setAutoCancel(true)
            .setFullScreenIntent(fullscreenPendingIntent, true)
        return notificationBuilder
    }

    /**
     * 取消通知栏
     */
    fun cancelNotification() {
        if (notificationManager!=null) {
            notificationManager!!.cancel(NOTIFY_ID)
        }
    }

    /**
     * handle the new message
     *
     * @param message
     */
    fun handleMessage(message: ThinkRawMessage) {
        try {
            // A notification is built only when the selfNotify option is set or the message's toId
            // equals "10086"; otherwise nothing is posted, although the caller has already counted
            // the message.
            if (ThinkClient.getInstance().options.selfNotify
                || message.toId == "10086"
            ) {
                // Three messages from two conversations give "2 contacts sent 3 messages" with the
                // English template.
                val ticker = String.format(msg!!, fromUsers.size, notificationNum)
                val builder = generateBaseBuilder(ticker)
                builder.setNumber(notificationNum)
                // A provider value of null, or 0 for the icon, keeps the default set by
                // generateBaseBuilder.
                if (notificationInfoProvider != null) {
                    val title: String? = notificationInfoProvider!!.getTitle(message)
                    if (title != null) {
                        builder.setContentTitle(title)
                    }
                    val displayedText: String? =
                        notificationInfoProvider!!.getDisplayedText(message)
                    if (displayedText != null) {
                        // 状态栏通知显示
                        builder.setTicker(displayedText)
                    }
                    val launchIntent: Intent? =
                        notificationInfoProvider!!.getLaunchIntent(message)
                    if (launchIntent != null) {
                        val pendingIntent = PendingIntent.getActivity(
                            appContext,
                            NOTIFY_ID,
                            launchIntent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        // 设置状态栏点击弹出到指定显示页面
                        builder.setContentIntent(pendingIntent)
                    }
                    // The provider receives the same two counts used for the ticker, so it can
                    // write its own summary.
                    val latestText: String? = notificationInfoProvider!!.getLatestText(
                        message,
                        fromUsers.size,
                        notificationNum
                    )
                    if (latestText != null) {
                        builder.setContentText(latestText)
                    }
                    val smallIcon: Int = notificationInfoProvider!!.getSmallIcon(message)
                    if (smallIcon != 0) {
                        builder.setSmallIcon(smallIcon)
                    }
                }

                // The listener's intent is set last and replaces any provider launch intent; if
                // the listener is null or returns null, nothing is posted.
                ThinkClient.getInstance().notificationListener?.apply {
                    var intent = onNotificationClick(message)
                    if (intent != null) {
                        val pendingIntent = PendingIntent.getActivity(
                            appContext,
                            NOTIFY_ID,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                        // 设置状态栏点击弹出到指定显示页面
                        builder.setContentIntent(pendingIntent)
                        val notification: Notification = builder.build()
                        BadgeUtils.setBadgeCount(
                            notificationNum,
                            AppHelper.instance,
                            notification
                        )
                        notificationManager!!.notify(NOTIFY_ID, notification)
                        // From O on, the channel supplies sound and vibration, so they are only
                        // played by hand below it.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            vibrateAndPlayTone(message)
                        }
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Synchronized with the other notify overloads and resetNotificationCount, so counting and
     * posting happen as one step.
     */
    @Synchronized
    fun notify(message: ThinkRawMessage) {
        // A message rejected by the settings provider is not counted.
        if (!ThinkClient.getInstance().settingsProvider.isMsgNotifyAllowed(message)) {
            return
        }
        // While the app is in the foreground, messages are neither counted nor shown.
        if (!AppUtils.isAppForeground()) {
            XLog.d(
                TAG,
                "app is running in background"
            )
            notificationNum++
            fromUsers.add(message.conversationId)
            handleMessage(message)
        }
    }

    /**
     * Clears the counters first, then removes the posted notification.
     */
    fun reset() {
        resetNotificationCount()
        cancelNotification()
    }

    @Synchronized
    fun resetNotificationCount() {
        notificationNum = 0
        fromUsers.clear()
    }


    /**
     * 更具不同机型  设置震动 和 声音
     */
    fun vibrateAndPlayTone(message: ThinkRawMessage?) {
        val settingsProvider = ThinkClient.getInstance().settingsProvider
        // Checked with a null message as a general switch, before the per-message vibrate and
        // sound checks.
        if (!settingsProvider.isMsgNotifyAllowed(null)) {
            return
        }
        // Calls at 0 ms and 600 ms: the second returns here; a call at 1100 ms passes because only
        // accepted calls update lastNotifyTime.
        if (System.currentTimeMillis() - lastNotifyTime < 1000) {
            // received new messages within 1 seconds, skip play ringtone
            return
        }
        try {
            // Recorded before the silent-mode check, so a call made in silent mode still starts
            // the one-second window.
            lastNotifyTime = System.currentTimeMillis()
            // check if in silent mode
            if (audioManager!!.ringerMode == AudioManager.RINGER_MODE_SILENT) {
                XLog.e(TAG, "in slient mode now")
                return
            }
            if (settingsProvider.isMsgVibrateAllowed(message)) {
                // A repeat index of -1 plays the pattern once.
                vibrator!!.vibrate(VIBRATION_PATTERN, -1)
            }
            if (settingsProvider.isMsgSoundAllowed(message)) {
                // If the lookup yields null, the method returns and the lookup is tried again on
                // the next call.
                if (ringtone == null) {
                    val notificationUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                    ringtone = RingtoneManager.getRingtone(appContext, notificationUri)
                    if (ringtone == null) {
                        XLog.d(
                            TAG,
                            "cant find ringtone at:" + notificationUri.path
                        )
                        return
                    }
                }
                // A tone still playing from an earlier call is left running rather than restarted.
                if (!ringtone!!.isPlaying) {
                    val vendor: String? = Build.MANUFACTURER
                    ringtone!!.play()

                    // on samsung devices, stop the ringtone after 3s
                    // if it is still playing
                    if (vendor != null && vendor.lowercase().contains("samsung")) {
                        // A background thread stops the tone after 3 seconds on Samsung devices;
                        // any exception there is ignored.
                        Thread {
                            try {
                                Thread.sleep(3000)
                                if (ringtone!!.isPlaying) {
                                    ringtone!!.stop()
                                }
                            } catch (e: Exception) {
                            }
                        }.start()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Batch variant: the settings check uses a null message, so there is no per-message filtering.
     */
    @Synchronized
    fun notify(messages: List<ThinkRawMessage>) {
        if (!ThinkClient.getInstance().settingsProvider.isMsgNotifyAllowed(null)) {
            return
        }
        if (!AppUtils.isAppForeground()) {
            XLog.d(
                TAG,
                "app is running in background"
            )
            // Each message adds one to the count; four messages from two conversations add 4
            // messages and at most 2 new contacts.
            for (message in messages) {
                notificationNum++
                fromUsers.add(message.conversationId)
            }
            // Only the last message is shown, so the list must be non-empty: indexing an empty
            // list throws here.
            handleMessage(messages[messages.size - 1])
        }
    }

    /*
     * 发出notification
     * content 通知栏内容
     */
    @Synchronized
    fun notify(content: String?) {
        if (!AppUtils.isAppForeground()) {
            try {
                val builder: NotificationCompat.Builder = generateBaseBuilder(content)
                val notification: Notification = builder.build()
                notificationManager!!.notify(NOTIFY_ID, notification)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    vibrateAndPlayTone(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /*
     * 发出notification
     * content 通知栏内容
     */
    @Synchronized
    fun notify(fullScreenIntent: Intent, title: String?, content: String) {
        if (!AppUtils.isAppForeground()) {
            try {
                val builder = generateBaseFullIntentBuilder(fullScreenIntent, content)
                // A null or empty title keeps the app label as the title.
                if (!TextUtils.isEmpty(title)) {
                    builder.setContentTitle(title)
                }
                val notification: Notification = builder.build()
                notificationManager!!.notify(NOTIFY_ID, notification)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    vibrateAndPlayTone(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Optional hooks read by handleMessage; returning null, or 0 for the icon, keeps the default
     * value.
     */
    interface ThinkNotificationInfoProvider {
        /**
         * 获取通知标题
         * @param message
         * @return
         */
        fun getTitle(message: ThinkRawMessage?): String?

        fun getDisplayedText(message: ThinkRawMessage?): String?

        /**
         * 获取消息内容
         * @param message
         * @param fromUsersNum
         * @param messageNum
         * @return 内容
         */
        fun getLatestText(
            message: ThinkRawMessage?,
            fromUsersNum: Int,
            messageNum: Int
        ): String?

        /**
         * 获取点击通知时跳转的Intent
         * @param message
         * @return 可以为空
         */
        fun getLaunchIntent(message: ThinkRawMessage?): Intent?

        /**
         * 获取消息图标，默认图标为app图标
         * @param message
         * @return 消息图标
         */
        fun getSmallIcon(message: ThinkRawMessage?): Int
    }
}
