package com.belrelix.welderen.df51.mine.scene.message

/*
* 通过用户id 查询 用户积分
*/
class QueryUserPoints(var uid: String = "", var type: String = "") {
}
