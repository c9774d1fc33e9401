// Stand-in for XLog's BorderFormatter (com.elvishew:xlog, not served): joins the segments of a message inside a border.
package com.elvishew.xlog.formatter.border

import com.elvishew.xlog.formatter.Formatter

interface BorderFormatter : Formatter<Array<String>>
