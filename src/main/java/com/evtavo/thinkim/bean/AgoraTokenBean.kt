package com.evtavo.thinkim.bean

/**
 * AgoraTokenBean 声网token
 */
data class AgoraTokenBean(var token: String? = null, var channelName: String? = null)
