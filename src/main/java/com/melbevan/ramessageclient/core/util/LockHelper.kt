/*
 * Holds two shared lock objects for bind-result and bind-in-progress synchronization.
 */
package com.melbevan.ramessageclient.core.util

object LockHelper
{
    val BIND_RESULT_OBJ_LOCK: Any = Any()
    val BIND_IN_PROGRESS_OBJ_LOCK: Any = Any()
}
