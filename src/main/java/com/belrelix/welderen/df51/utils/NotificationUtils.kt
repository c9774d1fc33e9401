/*
 * Builds and posts push notifications. The constructor fetches the notification, audio and
 * vibrator services, and on Android O and later it registers a notification channel with a
 * vibration pattern and badges enabled. handleMessage turns an id, title, body, link and optional
 * image into a notification. Tapping it opens MainActivity with the link. The method then sets the
 * badge and asks ThinkClient's notifier to vibrate and play a tone. Ids are parsed from strings,
 * so they must be numeric.
 */
package com.belrelix.welderen.df51.utils

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.AudioManager
import android.media.Ringtone
import android.os.Build
import android.os.Vibrator
import androidx.core.app.NotificationCompat
import app.files.FileHelper2
import com.bumptech.glide.Glide
import com.belrelix.welderen.hilt.MainActivity
import com.belrelix.welderen.hilt.R
import com.evtavo.baisc.BaseApplication
import com.evtavo.baselib.utils.MLog
import com.evtavo.thinkim.core.im.ThinkClient
import com.evtavo.thinkim.core.im.utils.BadgeUtils

@SuppressLint("MissingPermission")
class NotificationUtils(context: Context) {
    private val TAG = "NotificationUtils"
    /**
     * Every message without an id uses 5556, so each such message replaces the previous one on
     * screen.
     */
    private val defaultNotifyId = "5556"
    private var context: Context? = context
    private var notificationManager: NotificationManager? = null
    private var ringtone: Ringtone? = null
    private var audioManager: AudioManager? = null
    private var vibrator: Vibrator? = null
    private var lastNotifyTime: Long = 0L
    private var packageName: String? = null
    private val PUSH_CHANNEL_ID = "dollar_fix_push_notification"
    /**
     * Android reads this as alternating off and on durations in milliseconds: start at once,
     * vibrate 180, pause 80, vibrate 120.
     */
    private val VIBRATION_PATTERN = longArrayOf(0, 180, 80, 120)
    var alertVoice: Boolean = false

    init {
        notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = FileHelper2.createNotificationChannel()
            notificationChannel.vibrationPattern = VIBRATION_PATTERN
            FileHelper2.enableBadge(notificationChannel)
            notificationManager!!.createNotificationChannel(notificationChannel)
        }
        packageName = context.applicationInfo?.packageName
        //获取系统的“音频”语音服务
        audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        //获取系统震动服务
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Read once at construction, so a later change to the setting is not seen unless the field
        // is reassigned.
        alertVoice =
            ThinkClient.getInstance().settingsProvider.isMsgVibrateAllowed(null)
    }

    private fun generateBaseBuilder(
        id: String,
        content: String?,
        title: String?,
        url: String?,
        imgUrl: String?
    ): NotificationCompat.Builder {
        val packageManager: PackageManager = context!!.packageManager
        val intent = context!!.packageManager.getLaunchIntentForPackage(packageName!!)
        // id.toInt() throws NumberFormatException for a non-numeric id, and handleMessage's catch
        // then drops the notification.
        val activityPendingIntent = PendingIntent.getActivity(
            context,
            id.toInt(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        MLog.e("FCM", "entry起来")
        // The time shown is the device clock shifted by ThinkClient.offsetTime. The launcher
        // intent set here is later replaced in handleMessage by one that opens MainActivity.
        return NotificationCompat.Builder(
            context!!,
            PUSH_CHANNEL_ID
        )
            .setSmallIcon(R.mipmap.notification_icon)
            .setContentTitle(title)
            .setTicker(content)
            .setContentText(content)
            .setWhen(System.currentTimeMillis() + ThinkClient.offsetTime)// 通知生成的时间，在通知栏会展示
            .setAutoCancel(true)
            .setContentIntent(activityPendingIntent)
    }

    fun clearAllNotification() {
        notificationManager?.cancelAll()
    }

    fun clearNotification(id: Int) {
        notificationManager?.cancel(id)
    }

    fun handleMessage(id: String? = "", title: String?, content: String?, url: String?, imgUrl: String?) {
        try {

            // A null or empty id falls back to defaultNotifyId, so the toInt() calls below still
            // get a number.
            val mId = if (id.isNullOrEmpty()) defaultNotifyId else id
            val builder = generateBaseBuilder(
                mId,
                content,
                title,
                url,
                imgUrl
            )

            if (title != null && title.isNotEmpty()) {
                builder.setContentTitle(title)
            }

            if (content != null && content.isNotEmpty()) {
                builder.setTicker(content)
                    .setContentText(content)
            }

            // startsWith("http") also accepts https links; any other scheme skips the picture.
            if (imgUrl != null && imgUrl.isNotEmpty() && imgUrl.startsWith("http")) {
                // Glide's get() blocks until the image loads and throws on the main thread. A
                // failed load is caught here, and the notification is shown without a picture.
                try {
                    val bitmap: Bitmap = Glide.with(context!!)
                        .asBitmap()
                        .load(imgUrl)
                        .submit()
                        .get()

                    builder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                    )
                } catch (imageException: Exception) {
                    imageException.printStackTrace()
                }
            }

            val intent = Intent(context!!, MainActivity::class.java)
            intent.putExtra("bundle_key_url", url)
            // The request code equals the notification id. With FLAG_UPDATE_CURRENT, a repeated id
            // reuses the pending intent but carries the new url extra, so tapping the newest
            // notification for that id opens its own link.
            val pendingIntent = PendingIntent.getActivity( context,
                mId.toInt(),
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            builder.setContentIntent(pendingIntent)
            val notification = builder.build()
            // The badge count is set to 1 for every message rather than increased.
            BadgeUtils.setBadgeCount(1, BaseApplication.mContext, notification)
            // Posting with an id that is already shown replaces that notification.
            notificationManager!!.notify(mId.toInt(), notification)

            //系统提示音
            ThinkClient.getInstance().notifier.vibrateAndPlayTone(null)
        }catch (exception: Exception) {
            // A failure before notify means no notification is shown. A failure from the tone call
            // happens after the notification was already posted.
            exception.printStackTrace()
        }
    }
}
