/*
 * Holds two mutable required strings, compared by identity since equals is not overridden.
 */
package com.belrelix.welderen.df51.mine.scene.message

class DiagnosePoint(
    var userId: String,          /* 用户id */
    var taskId: String           /* 诊断任务ID */
)
