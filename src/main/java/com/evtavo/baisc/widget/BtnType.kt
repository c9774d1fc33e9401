package com.evtavo.baisc.widget

/**
 * Kind of content a toolbar button shows: text, checkbox or image.
 */
enum class BtnType {
    TextView,//文本
    CheckBoxView,//多选框
    ImageView//图片
}
