/*
 * Carries one choice's two names, a Locale and a code string, all fixed by the constructor, plus a
 * selected flag that starts false and is the only field with a setter, so a list of these can mark
 * which entry is picked.
 */
package com.evtavo.baisc.utils.lang;

import java.util.Locale;

/**
 * 语言信息
 *
 */
public class LanguageInfo {
    private String languageName;
    private String displayName;
    private boolean isSelected = false;
    private Locale locale;
    /**
     * Kept apart from locale; nothing here checks that the two agree.
     */
    private String language;
    //参数构造器
    public LanguageInfo(String languageName,String displayName,Locale locale,String language) {
        this.languageName = languageName;
        this.displayName = displayName;
        this.locale = locale;
        this.language = language;
    }
    public String getDisplayName() {
        return displayName;
    }
     public String getLanguage(){
         return language;
     }
    //获取languageName语言
    public String getLanguageName() {
        return languageName;
    }
    //获取locale语言
    public Locale getLocale() {
        return locale;
    }
    public boolean isSelected() {
        return isSelected;
    }
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
