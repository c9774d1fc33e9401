package com.belrelix.welderen.df51.mine.scene.message

import com.belrelix.welderen.df51.mine.bean.MineCommunityRecord

/**
 * The default data is a new MineCommunityRecord for each instance; position defaults to 0.
 */
class JoinCommunity(
    /**
     * 社区
     */
    var id: Int,

    var position: Int = 0,
    var data: MineCommunityRecord = MineCommunityRecord()

) {
}
