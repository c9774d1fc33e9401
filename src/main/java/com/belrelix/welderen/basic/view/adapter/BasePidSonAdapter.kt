/*
 * Gives PIDV lists a shared open adapter type whose convert binds nothing, so subclasses such as
 * O2PidSonAdapter do all row binding.
 */
package com.belrelix.welderen.basic.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.elm327.bean.PIDV

open class BasePidSonAdapter (layoutResId:Int) : BaseQuickAdapter<PIDV, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: PIDV) {
    }
}
