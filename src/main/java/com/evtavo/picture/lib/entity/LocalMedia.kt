package com.evtavo.picture.lib.entity

/** A picked photo, video or audio file: the selector library's own media entry. */
typealias LocalMedia = com.luck.picture.lib.entity.LocalMedia
