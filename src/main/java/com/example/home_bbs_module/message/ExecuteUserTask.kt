/*
 * Plain holder pairing a mutable String userId with a String taskId, neither defaulted.
 */
package com.example.home_bbs_module.message

class ExecuteUserTask(
    var userId: String,
    var taskId: String
)
