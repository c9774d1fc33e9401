/*
 * A config request whose kind defaults to clearing old path files.
 */
package com.evtavo.baisc.eventmodel

class ConfigMessage(var requestType: Type = Type.CLEAR_OLD_PATH_FILES) {

    enum class Type {
        CLEAR_OLD_PATH_FILES,
        GET_SHELL_CMD,
    }

}
