package com.evtavo.connect.physics;

/**
 * Link-wide switches shared by the diagnosis screens.
 */
public class Constants {
    /** Menus are shown as a grid (reset to the list form when a session starts). */
    public static boolean IS_MENU_SHOW_GRIDVIEW = false;
}
