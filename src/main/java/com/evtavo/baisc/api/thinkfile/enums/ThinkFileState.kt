/*
 * Lists the states a file can be in, from unset to finished.
 */
package com.evtavo.baisc.api.thinkfile.enums

enum class ThinkFileState {
    UNDEFINED,
    BEGIN,
    NORMAL_FINISH,
    ABNORMAL_FINISH,
}
