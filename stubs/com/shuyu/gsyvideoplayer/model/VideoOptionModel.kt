// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer) VideoOptionModel: one player option (category, name, value).
package com.shuyu.gsyvideoplayer.model

class VideoOptionModel(val category: Int, val name: String, val valueInt: Int)
