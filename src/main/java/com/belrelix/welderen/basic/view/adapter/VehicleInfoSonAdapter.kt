/*
 * Binds one title/value pair into a row by writing the item's title and value into its two text
 * views; VehicleInfoPidAdapter uses it as the nested list inside each group.
 */
package com.belrelix.welderen.basic.view.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.elm327.bean.VehicleInfoSonBean
import com.evtavo.baseres.R

class VehicleInfoSonAdapter(val layoutResId: Int) :
    BaseQuickAdapter<VehicleInfoSonBean, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: VehicleInfoSonBean) {
        holder.setText(R.id.title_t, item.mTitle)
        holder.setText(R.id.value_t, item.mValue)
    }
}
