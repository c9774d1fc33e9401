/*
 * Data subtype that keeps the caller's BaseItem list by reference, not a copy, as its private
 * dataStream field.
 */
package com.belrelix.welderen.elm327.report.datastream

import com.belrelix.welderen.elm327.report.BaseItem
import com.belrelix.welderen.elm327.report.Data

class DataStreamData(parentItems: ArrayList<BaseItem>) : Data() {
    private var dataStream: ArrayList<BaseItem> = parentItems
}
