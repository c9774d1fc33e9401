/*
 * Maps each supported locale to the language tag string held in localeString.
 */
package com.evtavo.baseres.constant

enum class EnumLocale(val localeString: String) {
    CN("zh"),
    EN("en"),
    ARABIC("ar"),
    JP("ja"),
    FR("fr"),
    IT("it"),
    KO("ko"),
    SP("es"),
    PL("pl"),
    PT("pt"),
    TW("TW"),
    RU("ru"),
    GR("de")
}
