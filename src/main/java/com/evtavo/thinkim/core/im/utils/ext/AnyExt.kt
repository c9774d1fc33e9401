package com.evtavo.thinkim.core.im.utils.ext

import com.evtavo.thinkim.core.im.ThinkClient

/**
 * current timestamp, corrected by the client's offset time
 * @receiver Any
 * @return Long
 */
public fun Any.currentTime(): Long {
    // Device clock plus ThinkClient.offsetTime; a zero offset returns plain local time.
    return System.currentTimeMillis() + ThinkClient.offsetTime
}
