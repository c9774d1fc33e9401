/*
 * Declares a sealed root message type extending CommonMessage, so its subclasses form a closed
 * set.
 */
package com.evtavo.baisc.eventmodel

import com.evtavo.baisc.base.message.CommonMessage

sealed class CarMessage : CommonMessage()
