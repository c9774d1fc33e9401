package com.belrelix.welderen.df51.mine.scene.message

/**
 * Unfollows followeeId; position is the list row it came from, echoed back in the result.
 */
class CancelFollow(var followeeId: Int, var position: Int)
