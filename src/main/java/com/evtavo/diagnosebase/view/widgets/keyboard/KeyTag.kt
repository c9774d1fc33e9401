/*
 * Kinds of key a Key can carry; Key defaults to TEXT.
 */
package com.evtavo.diagnosebase.view.widgets.keyboard

enum class KeyTag {
    TEXT,
    DELETE,
    SKIP,
    OK,
    EMPTY,
}
