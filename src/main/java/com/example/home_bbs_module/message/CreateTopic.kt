package com.example.home_bbs_module.message

//创建话题
class CreateTopic(var keyword:String)
