package com.priridor.struct;

// 快速测试项实体类: a quick-test row the new-frame middle layer hands to showQuickTestView (no member is read here)
public class QuickTestItem {
}
