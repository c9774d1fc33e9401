// Stand-in for the KComponent router (com.xiaojinzi.component), which no registry serves: a fallback for a failed route (none
// is declared by the modules of this app).
package com.xiaojinzi.component.bean

class RouterDegradeBean(val priority: Int, val targetClass: Class<*>)
