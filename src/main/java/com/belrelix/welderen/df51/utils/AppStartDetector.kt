package com.belrelix.welderen.df51.utils

import android.content.Context
import android.os.Process
import com.blankj.utilcode.util.SPUtils

/**
 * 应用启动类型检测器
 *
 * 作用：
 * - 判断当前是【冷启】还是【热启】
 * - 冷启：首次启动，或 App 被杀死、手机重启后的启动
 * - 热启：App 已经启动过，再次被打开
 *
 * 原理：
 * - 当App正常启动的时候，手机里面的PID是一样的，在App没有进入被杀死的状态下PID是一直存在的，
 * - 当App被杀死的时候，PID是不会存在的，当手机重启的时候，PID也是不会存在的，
 */

object AppStartDetector {

    /**
     * 应用启动类型
     */
    enum class StartType {
        /**
         * 冷启动：
         * 首次启动，或 App 被杀死、手机重启后的启动
         */
        COLD,

        /**
         * 热启动：
         * App 已经运行过
         * 只是从后台重新打开
         */
        WARM
    }


    private const val PREFS_NAME = "app_start_prefs"

    /** 保存 PID 的 key */
    private const val KEY_SAVED_PID = "saved_pid"


    /**
     * 检测当前是冷启还是热启
     *
     * @param context Context
     *
     * @return StartType
     * COLD = 冷启
     * WARM = 热启
     */
    fun detect(context: Context): StartType {

        // 获取当前进程 PID
        // PID = Android 分配给当前 App 进程的唯一 ID
        val myPid = Process.myPid()

        // Reads and writes the default SPUtils store.
        val spUtils = SPUtils.getInstance()

        // 读取上一次保存的 PID
        val savedPid = spUtils.getInt(KEY_SAVED_PID, -1)

        /**
         * 判断逻辑：
         *
         * 如果：
         * 上一次保存过 PID
         * 并且
         * 现在的 PID == 上次的 PID
         *
         * 说明：
         * App 没被杀
         * 只是被重新打开
         *
         * 所以判定为【热启】
         *
         * 否则：
         * - 第一次启动
         * - 或者 App 被系统 kill
         * - 或者手机重启
         *
         * 都判定为【冷启】
         */
        val type = when {

            // 当前 PID 存在
            // 并且 PID 没变化
            // → 热启
            savedPid != -1 && myPid == savedPid -> {
                // -1 is the default when no PID is stored, so the first launch is always COLD.
                StartType.WARM
            }

            // 其他情况全部当成冷启
            else -> {
                StartType.COLD
            }
        }

        // 保存当前 PID
        // 供下一次启动时 使用
        spUtils.put(KEY_SAVED_PID, myPid)

        // The PID is saved before returning, so a second call in the same process always returns
        // WARM.
        return type
    }
}
