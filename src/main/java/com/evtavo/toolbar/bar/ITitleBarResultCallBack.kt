package com.evtavo.toolbar.bar

interface ITitleBarResultCallBack {
    /**
     * 底部toolbar的回调
     * @param title 标题
     * @param cmd 消息符号
     */
    fun onDiagItemClick(title: String?, cmd: String?)

    /**
     * Callers that omit index pass 0.
     */
    fun onItemClick(title: String, index: Int = 0)
    /**
     * 点击事件
     */
    fun onCommonClick(res: Int, btn: CommonBtn)

    /**
     * 底部toolbar的触摸回调
     */
    fun onTouch(title: String?, cmd: String?, event: Int)
}
