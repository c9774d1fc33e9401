package message

/**
 * 获取商城软件
 */
class GetMallSoftware(val sn: String)
