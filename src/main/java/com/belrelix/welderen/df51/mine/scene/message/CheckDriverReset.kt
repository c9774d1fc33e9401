/*
 * Holds softName, carBand, year and model as read-only strings, all required.
 */
package com.belrelix.welderen.df51.mine.scene.message

class CheckDriverReset(
    val softName: String,
    val carBand: String,
    val year: String,
    val model: String,
)
