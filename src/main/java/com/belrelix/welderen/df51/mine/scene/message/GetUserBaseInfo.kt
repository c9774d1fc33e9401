package com.belrelix.welderen.df51.mine.scene.message

/*
* 根据用户id获取用户基本信息
*/
class GetUserBaseInfo(var userId: String, var type: Int = 1) {
}
