/*
 * Holds shared string keys and code values in a companion object, so callers use them as
 * Constant.NAME without an instance. Battery result states are string codes "0" to "5", while
 * analysis action types and voltage states are integers.
 */
package com.evtavo.baselib.utils

class Constant {
    companion object {

        /**
         * 返回主界面
         */
        const val TO_MAIN = "to_main"

        /**
         * 电池分析--电池的结果
         */
        const val BATTERY_RESULT = "battery_result"

        /**
         * Battery states are strings, not integers, so comparisons must match the exact string,
         * for example "0" rather than 0.
         */
        const val BATTERY_STATE_GOOD = "0"

        const val BATTERY_STATE_REPLACE = "1"

        const val BATTERY_STATE_GOOD_RECHARGE = "2"

        const val BATTERY_STATE_CHARGE_RETEST = "3"

        const val BATTERY_STATE_BAD = "4"

        const val BATTERY_STATE_BROKEN = "5"

        /**
         *电池分析界面的动作
         */
        const val BATTERY_TYPE_HEALTH = 0

        const val BATTERY_TYPE_SYSTEM = 1

        const val BATTERY_TYPE_RECHARGE = 2

        /**
         * 电池分析的电压状态
         */
        const val BATTERY_VOLTAGE_LOW = -1

        /**
         * Voltage states sit on either side of zero: -1 for low, 0 for normal and 1 for high.
         */
        const val BATTERY_VOLTAGE_NORMAL = 0

        const val BATTERY_VOLTAGE_HIGH = 1

        /**
         * key:电池的标准
         */
        const val BATTERY_STANDARD = "battery_standard"

    }
}
