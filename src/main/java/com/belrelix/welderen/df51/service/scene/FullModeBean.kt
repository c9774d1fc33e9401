/*
 * Holds one grid tile: a string resource for the label, a drawable resource for the icon, and the
 * action to run when the tile is tapped.
 */
package com.belrelix.welderen.df51.service.scene

class FullModeBean(val txtId: Int, val imgId: Int, val callback: () -> Unit)
