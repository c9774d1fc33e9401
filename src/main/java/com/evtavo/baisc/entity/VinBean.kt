package com.evtavo.baisc.entity

import kotlinx.serialization.Serializable

/** One VIN of a driver's bought list; the screens only count them, so none of its fields is read. */
@Serializable
class VinBean
