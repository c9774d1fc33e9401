package com.tc.obd327.instruction

import kotlin.jvm.JvmField

object PP {


    @JvmField
    val disablePP = { xx: String ->
        /**
         * 关闭用户可编程参数以防止覆盖其当前设置为“开”。“ PP”原始值
         *变得只读。
         */
        "AT PP $xx OFF"
    }

    /**
     * Returns only the text. Nothing here sends it or records that it was sent.
     */
    @JvmField
    val enablePP = { xx: String ->
        /**
         * 启用可编程参数，使它们的参数值可以使用AT
         * SV或AT IB，重新编程。它在关机或断电时丢失。“ PP”
         *原始值变为读/写。启用后，参数值将重置为默认值。这
         *参数必须以十六进制表示，并且必须为1或2的数字
         *字符长度
         */
        "AT PP $xx ON"
    }

    @JvmField
    val printPPSummary = "AT PPS"

    /**
     * Neither argument is checked. "0C" and "68" give "AT PP 0C SV 68".
     */
    @JvmField
    val setPPValue = { xx: String, value: String ->
        /**
         * 更改给定的用户可编程参数，但是
         * 必须首先使用AT PP XX ON打开该参数。
         * xx参数必须以十六进制表示，并且必须是
         * 1或2个字符长。 sv参数必须以十六进制表示，并且
         * 必须是2个字符长。当前参数状态为
         * 可以使用AT PPS进行检查。
         */
        "AT PP $xx SV $value"
    }

}
