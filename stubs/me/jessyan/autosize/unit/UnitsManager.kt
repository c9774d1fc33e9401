// Stand-in for JessYan AndroidAutoSize (me.jessyan.autosize), which no registry serves: which units are adapted.
package me.jessyan.autosize.unit

class UnitsManager {
    var isSupportDP = true
        private set
    var isSupportSP = true
        private set
    var supportSubunits = Subunits.NONE
        private set

    fun setSupportDP(support: Boolean) = apply { isSupportDP = support }
    fun setSupportSP(support: Boolean) = apply { isSupportSP = support }
    fun setSupportSubunits(subunits: Subunits) = apply { supportSubunits = subunits }
}
