// Stand-in for XPopup (com.lxj.xpopup) PopupAnimation: how a popup enters (the stand-in shows it at once).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter, TranslateFromBottom, NoAnimation
}
