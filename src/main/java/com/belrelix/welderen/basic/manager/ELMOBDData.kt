/*
 * Immutable pair of an optional ECU identifier and a data string.
 */
package com.belrelix.welderen.basic.manager

class ELMOBDData(val ecuId: String?, val data: String)
