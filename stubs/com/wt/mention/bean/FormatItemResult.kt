// Stand-in for the MentionEditText library's FormatItemResult (com.wt.mention, which no registry here serves): one
// @user or #topic taken out of the edited text.
package com.wt.mention.bean

class FormatItemResult {
    var id: String = ""
    var name: String = ""
}
