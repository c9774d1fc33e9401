/*
 * Holds userId and taskId as mutable strings; both must be given.
 */
package com.belrelix.welderen.df51.mine.scene.message

class ExecuteUserTask(
    var userId: String,
    var taskId: String,
)
