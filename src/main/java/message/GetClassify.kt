package message

/**
 * 获取分类
 */
class GetClassify()
