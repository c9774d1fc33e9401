/*
 * Holds the immutable record of one monitor test: title, value, minimum and maximum limits, PID,
 * MID, pass state, unit and an optional value format.
 */
package com.belrelix.welderen.elm327.bean

class MonitorTestItemBean(
    val mTitle: String,
    val mValue: String,
    val mMinValue: String,
    val mMaxValue: String,
    val mPid: String,
    val mMid: String,
    val mTestState: Boolean,
    val mUnit: String,
    val valueFormat: String?
) {

    /**
     * Builds a multi-line dump with one "label = value" pair per line; valueFormat is not
     * included.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("mTitle = ").append(mTitle).append(" \n")
        sb.append("mValue = ").append(mValue).append(" \n")
        sb.append("mMinValue = ").append(mMinValue).append(" \n")
        sb.append("mMaxValue = ").append(mMaxValue).append(" \n")
        sb.append("mPid = ").append(mPid).append("\n")
        sb.append("mMid = ").append(mMid).append(" \n")
        sb.append("mTestState = ").append(mTestState).append(" \n")
        // No newline follows this last pair, so the string does not end with a line break.
        sb.append("mUnit = ").append(mUnit)
        return sb.toString()
    }
}
