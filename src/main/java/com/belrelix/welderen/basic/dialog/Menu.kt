/*
 * Holds a list of SonMenu entries as the children of one menu.
 */
package com.belrelix.welderen.basic.dialog

class Menu(val sonMenus: List<SonMenu>)
