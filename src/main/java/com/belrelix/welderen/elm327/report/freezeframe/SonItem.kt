package com.belrelix.welderen.elm327.report.freezeframe

import com.belrelix.welderen.elm327.report.BaseItem

/** One value under a ParentItem of a report. */
class SonItem : BaseItem()
