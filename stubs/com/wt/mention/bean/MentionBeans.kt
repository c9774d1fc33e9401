// Stand-in for the MentionEditText library's marks (com.wt.mention, which no registry here serves): a #topic or an
// @user that the text field inserts as one unit, and what the field's formatResult lists.
package com.wt.mention.bean

interface InsertData {
    val id: String
    val name: String
    /** The text the mark shows: the name after its sign. */
    fun charSequence(): CharSequence
}

class MentionTopic(override val id: String, override val name: String) : InsertData {
    override fun charSequence(): CharSequence = "#$name"
}

class MentionUser(override val id: String, override val name: String) : InsertData {
    override fun charSequence(): CharSequence = "@$name"
}

/** The marks of the text, in text order. */
class FormatResult(val topicList: List<FormatItemResult>, val userList: List<FormatItemResult>)
