/*
 * Pairs an emoji's icon source, loaded as a GIF, with its name.
 */
package com.evtavo.thinkim.ui.helper.emoji

data class Emoji(val icon:String, val name:String)
