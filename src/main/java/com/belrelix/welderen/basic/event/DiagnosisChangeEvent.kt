package com.belrelix.welderen.basic.event

/** type: 1 or 2, the diagnosis kind chosen (2 is the one TabHomeScene acts on). */
class DiagnosisChangeEvent(val type: Int) : Event()
