/*
 * Lists which input-menu parts stay enabled: all of them, none but text, or all but voice, emoji
 * or both.
 */
package com.evtavo.thinkim.ui

enum class ThinkInputMenuStyle {
    All,

    DISABLE_VOICE,

    DISABLE_EMOJICON,

    DISABLE_VOICE_EMOJICON,

    ONLY_TEXT
}
