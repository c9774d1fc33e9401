package com.evtavo.thinkim.ui.helper.imageviewer

import com.evtavo.thinkim.core.im.chat.ThinkRawMessage

/** One picture or video of the conversation in the viewer, known by the message's localId. */
class MyData(val id: Long, val message: ThinkRawMessage)
