package com.evtavo.thinkim.model.viewmodel

import androidx.lifecycle.ViewModel

/** The IM "mine" test screen's view model: MineFragment keeps no state in it. */
class MineViewModel : ViewModel()
