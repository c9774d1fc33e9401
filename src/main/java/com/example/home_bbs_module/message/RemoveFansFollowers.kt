package com.example.home_bbs_module.message

/** Remove followerId from the user's followers. */
class RemoveFansFollowers(var followerId: Int)
