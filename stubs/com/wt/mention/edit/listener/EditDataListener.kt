// Stand-in for the MentionEditText library's EditDataListener (com.wt.mention, which no registry here serves): told
// when the user types "@" or a "#key", and when that input ends.
package com.wt.mention.edit.listener

interface EditDataListener {
    fun onEditAddAt(key: String, cursorStart: Int, cursorIndex: Int)
    fun onEditAddHashtag(cursorStart: Int, key: String)
    fun onCloseEdit()
}
