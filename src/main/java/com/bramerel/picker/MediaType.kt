package com.bramerel.picker

/*
*@describe 相册操作类型
*/
enum class MediaType{
   IMAGE,//只选择图片
    VIDEO,//只选择视频
    IMAGE_OR_VIDEO,//图片和视频都可以选
    /**
     * These last two shoot new media instead of choosing existing files.
     */
    CAMERA,//只拍照
    CAPTURE_VIDEO//只拍摄视频
}
