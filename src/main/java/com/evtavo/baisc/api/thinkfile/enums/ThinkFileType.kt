/*
 * Lists the kinds of file content: unset, report, PDF or image.
 */
package com.evtavo.baisc.api.thinkfile.enums

enum class ThinkFileType {
    UNDEFINED,
    REPORT,
    PDF,
    IMAGE;
}
