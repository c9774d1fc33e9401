/*
 * Holds whether blocking succeeded, defaulting to false, plus a position.
 */
package com.example.home_bbs_module.message

class BlockFansStates(var isBlockSuc:Boolean = false,var position:Int)
