/*
 * Holds one boolean flag, false unless the caller sets it otherwise.
 */
package com.example.home_bbs_module.message

class RemoveFansFollowersStates(var isRemoveSuc: Boolean = false)
