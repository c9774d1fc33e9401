package com.evtavo.baseres.multilanguage

/** The name the baseres layer and its users import for the app's language service. */
typealias MultiLanguageService1 = com.evtavo.baisc.utils.lang.MultiLanguageService
