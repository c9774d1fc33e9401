/*
 * Event that carries a single softId string for a model download.
 */
package com.belrelix.welderen.basic.event.diag

import com.belrelix.welderen.basic.event.Event

class GoDownloadModelEvent(val softId: String) : Event()
