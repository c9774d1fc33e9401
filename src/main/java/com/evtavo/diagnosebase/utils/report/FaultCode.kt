/*
 * Carries one fault code entry: its text, status and help, flags for how the help is given, and
 * ISO alternatives for title and context.
 */
package com.evtavo.diagnosebase.utils.report

data class FaultCode(
    var id: String,
    var title: String,
    var context: String,
    var status: String,
    var help: String,
    var canChangeISO: Boolean,
    var titleISO: String,
    var contextISO: String,
    var helpIsHtml: Boolean,
    var helpIsPath: Boolean,
    var onlineArgs: String
)
