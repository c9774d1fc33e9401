package com.evtavo.diagnosebase.utils

import java.math.BigDecimal

/**
 * Description: <NumberUtils> 操作 Number 的工具类
 * Package: com.evtavo.diagnosebase.utils
 */
object NumberUtils {
    /**
     * Double 类型转 String 类型
     */
    fun doubleToString(value: Double): String {
        // Rounds the exact binary value half-up: 2.675 gives "2.67", 3.0 gives "3.00".
        return BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
    }
}
