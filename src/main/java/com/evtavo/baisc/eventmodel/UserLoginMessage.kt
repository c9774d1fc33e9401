package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.base.message.CommonMessage

/**
 * 调用登录界面意图message
 */
sealed class UserLoginMessage : CommonMessage()
