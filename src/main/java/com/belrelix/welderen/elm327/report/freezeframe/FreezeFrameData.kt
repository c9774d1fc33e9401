/*
 * Data subtype that keeps the given BaseItem list itself as private freezeFrame, so later changes
 * to that list show through.
 */
package com.belrelix.welderen.elm327.report.freezeframe

import com.belrelix.welderen.elm327.report.BaseItem
import com.belrelix.welderen.elm327.report.Data

class FreezeFrameData(parentItems: ArrayList<BaseItem>) : Data() {
    private var freezeFrame: java.util.ArrayList<BaseItem> = parentItems
}
