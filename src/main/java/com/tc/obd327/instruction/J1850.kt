package com.tc.obd327.instruction

import kotlin.jvm.JvmField

/**
 * @Description: J1850 相关命令
 */
object J1850 {


   /**
    * mode
    */
   @JvmField
   val ifrsMode = fun(mode: String): String = "AT IFR$mode"

   /**
    * value
    */
   @JvmField
   val ifrValue = fun(value: String): String = "AT IFR$value"

}
