package com.evtavo.thinkim.model.viewmodel

import androidx.lifecycle.ViewModel

/** The contacts test screen's view model: ContactFragment keeps no state in it. */
class ContactViewModel : ViewModel()
