/*
 * Mutable holder that pairs an action kind with photo lists, a grouping kind, a count of failed
 * deletions and a zip path.
 */
package com.evtavo.baisc.eventmodel

class PhotoAlbumMessage(actionType: ActionType) {

    var mediaPhotoList: List<MediaPhoto> = mutableListOf()

    /**
     * Starts with the constructor's value but stays reassignable afterwards.
     */
    var actionType:ActionType = actionType

    var deleteFaultCount = 0

    var photoType:PhotoType =   PhotoType.ALL

    var selectList: List<MediaPhoto> = mutableListOf()

    var zipImgPath: String = ""

    enum class ActionType {
        GET_DATA,DELETE_DATA,ZIP_IMG
    }

    enum class PhotoType{
        ALL,YEAR,MONTH,DAY
    }

}
