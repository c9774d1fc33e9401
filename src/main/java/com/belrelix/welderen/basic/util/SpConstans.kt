/*
 * Declares one top-level string constant shared within this package.
 */
package com.belrelix.welderen.basic.util

const val MEASURESION = "Measuresion"
