/*
 * Carries a follow click: followeeId, the clicked position, and a record that defaults to a new
 * FollowUserRecord.
 */
package com.belrelix.welderen.df51.mine.scene.message

import com.belrelix.welderen.df51.mine.bean.FollowUserRecord

class ClickFollow(
    var followeeId: Int,                //关注人（被）ID
    var position: Int,                  //被点击项

    //数据
    var data: FollowUserRecord = FollowUserRecord()
)
