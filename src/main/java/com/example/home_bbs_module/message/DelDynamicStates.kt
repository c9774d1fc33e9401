/*
 * Serializable Event subclass that carries one mutable Long id and nothing else.
 */
package com.example.home_bbs_module.message

import com.belrelix.welderen.basic.event.Event
import kotlinx.serialization.Serializable

@Serializable
class DelDynamicStates(
    var id: Long
) : Event()
