/*
 * Chainable client configuration: each setter stores one value and returns this, and internal
 * read-only properties expose the values. By default debug is off, the overseas build is on, the
 * channel is CHANNEL_THINK_DIAG, logging and self-notify are on, and themes is empty. The three
 * endpoint properties are worked out on every read: a JVM system property wins, and otherwise the
 * overseas flag of this object chooses between the two sets of hosts.
 */
package com.evtavo.thinkim.core.im.chat

import com.evtavo.thinkim.core.im.ThinkClient

class ThinkOptions {
  /**
   * setChannel accepts any Int and does not check it against these codes; the codes skip from 9 to
   * 16.
   */
  companion object{
    val CHANNEL_THINK_CAR = 1
    val CHANNEL_THINK_MUCAR = 2
    val CHANNEL_THINK_DIAG = 3
    val CHANNEL_THINK_HTML = 4
    val CHANNEL_THINK_HTML_USA = 5
    val CHANNEL_THINK_CAR_PRO = 6
    val CHANNEL_THINK_MINI = 7
    val CHANNEL_THINK_DIRVER = 8
    val CHANNEL_THINK_ICAN = 9
    val CHANNEL_THINK_BAY = 16
  }

  /**
   * 是否开启Debug
   */
  private var isDebug:Boolean = false

  /**
   * 是否海外版
   */
  private var isOversea: Boolean = true

  /**
   * 来源
   */
  private var channelValue: Int = CHANNEL_THINK_DIAG

  /**
   * UI主题
   */
  private var themesValue: Array<String> = arrayOf()

  /**
   * 日志是否开启
   */
  private var logEnableValue: Boolean = true

  /**
   * 是否自己通知
   */
  private var canSelfNotify: Boolean = true

  //开启Debug调试模式
  fun setDebug(debug: Boolean):ThinkOptions{
    this.isDebug = debug
    return this
  }

  //设置是否是海外版 默认是海外版
  fun setOversea(oversea: Boolean = true):ThinkOptions{
    this.isOversea = oversea
    return this
  }

  //设置不同渠道的唯一标识
  fun setChannel(channel: Int): ThinkOptions {
    this.channelValue = channel
    return this
  }

  //设置主题
  fun setThemes(themes: Array<String>): ThinkOptions {
    this.themesValue = themes
    return this
  }

  //设置日志打印
  fun setLogEnable(isLogEnable: Boolean): ThinkOptions {
    this.logEnableValue = isLogEnable
    return this
  }

  //设置是否自己通知
  fun setSelfNotify(isSelfNotify: Boolean): ThinkOptions {
    this.canSelfNotify = isSelfNotify
    return this
  }



  internal val channel: Int
    get() = channelValue

  internal val selfNotify: Boolean
    get() = canSelfNotify

  val debug: Boolean
    get() = isDebug

  internal val logEnable: Boolean
    get() = logEnableValue

  internal val themes: Array<String>
    get() = themesValue

  /**
   * The system property check comes first, so a set property overrides both the debug flag and the
   * overseas flag.
   */
  internal val httpBaseUrl: String
    get() {
      System.getProperty("standin.host.im")?.let { return it }
      // The debug flag comes from the options held by ThinkClient.getInstance(), not from this
      // object, while isOversea comes from this object.
      val debug = ThinkClient.getInstance().options.debug
      if(debug){
        return if (isOversea){
          "https://im-test-overseas.example/"
        }else{
          "https://im-test.example/"
        }
      }
      return if (isOversea){
        "https://im-overseas.example/"
      }else{
        "https://im.example/"
      }
    }

  internal val wssUrl: String
    get() {
      // Uses the same order as httpBaseUrl: the property override first, then the client's debug
      // flag, then this object's overseas flag.
      System.getProperty("standin.host.im.ws")?.let { return it }
      val debug = ThinkClient.getInstance().options.debug
      if(debug){
        return if (isOversea){
          "ws://im-test-overseas.example/ws"
        }else{
          "wss://im-test.example/wss"
        }
      }
      return if (isOversea){
        "wss://im-overseas.example/ws"
      }else{
        "wss://im.example/wss"
      }
    }

  internal val fileUrl: String
    get() {
      // Only the override and the overseas flag matter here, since the debug flag is never read.
      System.getProperty("standin.host.im.file")?.let { return it }
      return if (isOversea) { "https://files-overseas.example" } else { "https://files.example" }
    }

  /**
   * A single shared object with var fields, so assigning any field changes that text for every
   * reader in the process.
   */
  object StringConfig {
    var serviceName: String = "Online Service"
    var serviceLogo: String = "https://assets.example/im/4418addd033a55634a94b434e90118d91c1d8bf1.png"

    // 下面这些是消息提示语
    var senderRecallTip: String = "You withdrew a message"
    var receiverRecallTip: String = "The other party withdrew a message"
    var serviceTip: String = "service for you"
    var serviceClose: String = "session was closed"
    var imageChatType: String = "[image]"
    var videoChatType: String = "[video]"
    var videoCallChatType: String = "[video call]"
    var voiceChatType: String = "[voice]"
    var voiceCallChatType: String = "[voice call]"
    var fileChatType: String = "[file]"
    var customChatType: String = "[custom]"
    var inviteChatType: String = "[praise]"
  }

}
