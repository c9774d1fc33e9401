// Stand-in for the MentionEditText library's FormatItemResult (com.wt.mention, which no registry here serves): one
// @user or #topic taken out of the edited text, with where it stands in the text.
package com.wt.mention.bean

class FormatItemResult {
    var id: String = ""
    var name: String = ""
    var fromIndex: Int = 0
    var length: Int = 0
}
