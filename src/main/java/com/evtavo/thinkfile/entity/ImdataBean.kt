/*
 * Immutable title and value pair; both fields are non-null and read-only.
 */
package com.evtavo.thinkfile.entity

data class ImdataBean(val title: String, val value: String)
