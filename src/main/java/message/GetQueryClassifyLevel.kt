package message

/**
 * 按级别获取分类
 */

class GetQueryClassifyLevel(var id: String = "", var level: String = "")
