package com.evtavo.baisc.utils

/** The name the base layer imports for the diagnosis software's language codes. */
typealias AndroidToLan = com.renvenix.diagnosemodule.utils.AndroidToLan
