/*
 * Platform codes are held as strings, so compare them as text, not as numbers.
 */
package com.evtavo.baisc.constants

class PlatformConfig {
    companion object{
        const val PLATFORM_MUCAR_CDL50_PLUS = "2"
        const val PLATFORM_DND = "1"
    }
}
