package com.belrelix.welderen.df51

import com.evtavo.thinkim.core.im.chat.ThinkConversation
import kotlin.comparisons.compareValues

class TabCustomerSceneLastTimeComparator<T> :Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o2 as ThinkConversation).lastTime,
            (o1 as ThinkConversation).lastTime
        )
    }
}
