package com.evtavo.thinkim.model.viewmodel

import androidx.lifecycle.ViewModel

/**
 * The chat screen's view model: ChatFragment keeps its state in the message list layout, so this
 * holds nothing.
 */
class ChatViewModel : ViewModel()
