// Stand-in for XLog's DefaultThreadFormatter (com.elvishew:xlog, not served): the thread's name.
package com.elvishew.xlog.formatter.thread

import com.elvishew.xlog.formatter.Formatter

class DefaultThreadFormatter : Formatter<Thread> {
    override fun format(data: Thread): String = "Thread: " + data.name
}
