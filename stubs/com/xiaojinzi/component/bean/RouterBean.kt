// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: a URL route of a module (the modules
// of this app declare none: their screens are scenes, see SceneManager).
package com.xiaojinzi.component.bean

class RouterBean(val uri: String, val targetClass: Class<*>? = null)
