package com.priridor.struct;

// 菜单项实体类: a menu row the new-frame middle layer hands to showMenuListView / showMenuListTab (no member is read here)
public class MenuItem {
}
