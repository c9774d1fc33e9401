package com.zenmeno.tpms.entity

/**
 * A one-off request the view models post to their screen (a dialog, a toast, a picture to take).
 */
open class Event
