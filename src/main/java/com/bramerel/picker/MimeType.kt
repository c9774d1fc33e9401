package com.bramerel.picker

/*
*@describe 文件类型
*/
enum class MimeType{
    /**
     * Each MediaData result is tagged with one of these two kinds.
     */
    IMAGE,//图片
    VIDEO,//视频
}
