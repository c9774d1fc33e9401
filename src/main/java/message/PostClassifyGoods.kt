package message

/**
 * 获取分类下面的商品
 */
class PostClassifyGoods(
    var pageNum: Int = 1,
    var classifyId: String = "",
    var pageSize: Int = 10,
    var isForYou: Boolean = false,
    val goodsName: String = "",
    val storeId: String = "",
    val priceType: String = "",
    val salesType: String = "",
    val latestTime: String = "",
    val make: String = "",
    val model: String = "",
    val year: String = "",
    val isPurchased: Boolean = false,
)
