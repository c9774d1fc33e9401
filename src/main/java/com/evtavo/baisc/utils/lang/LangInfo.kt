package com.evtavo.baisc.utils.lang

/**
 * One language the diagnosis software ships: its server id, a label, its Lang code and a second
 * code that also means it (for example Lang.JA with Lang.JP), or "" when there is none.
 */
class LangInfo(val langId: String, val name: String, val code: String, val code1: String = "")
