// Stand-in for KunMinX KeyValueX (com.kunminx.architecture.data.config), which no registry serves: holds the store
// that every key-value holder uses.
package com.kunminx.architecture.data.config

object KeyValueConfigs {
    var keyValueTool: KeyValueTool? = null
        private set

    @JvmStatic
    fun setKeyValueToolImpl(tool: KeyValueTool) {
        keyValueTool = tool
    }

    @JvmStatic
    fun tool(): KeyValueTool =
        keyValueTool ?: throw IllegalStateException("KeyValueConfigs.setKeyValueToolImpl was not called")
}
