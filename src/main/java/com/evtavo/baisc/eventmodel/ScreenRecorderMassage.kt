/*
 * Carries one recorder-screen request: its action, the videos loaded or marked for deletion, and
 * how many deletions failed.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.entity.Video

/**
 * 录像界面事件信息
 */
class ScreenRecorderMassage(actionType: ActionType) {


    enum class ActionType {
        GET_DATA,
        DELETE_DATA,
    }

    val actionType: ActionType = actionType

    var list: MutableList<Video> = mutableListOf()

    var deleteList: MutableList<Video> = mutableListOf()

    var deleteFaultCount: Int = 0

}
