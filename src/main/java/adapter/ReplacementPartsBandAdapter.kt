/*
 * Binds each ClassifyBean brand to a cell with a circular brand icon and the brand name.
 */
package adapter

import android.widget.ImageView
import bean.ClassifyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welderen.mall.R
import com.evtavo.baisc.utils.loadCircleImage

class ReplacementPartsBandAdapter(layoutId: Int) : BaseQuickAdapter<ClassifyBean.Record.Brand, BaseViewHolder>(layoutId){
    override fun convert(holder: BaseViewHolder, item: ClassifyBean.Record.Brand) {
        val iv_img = holder.getView<ImageView>(R.id.iv_brand)
        // The item at layout position 4, the fifth cell, shows the fixed ic_kefu drawable instead
        // of its own icon, but its brandName is still shown.
        if(holder.layoutPosition == 4){
            iv_img.setImageResource(com.evtavo.baisc.R.drawable.ic_kefu)
        }else {
            iv_img.loadCircleImage(item.brandIconUrl)
        }
        holder.setText(R.id.tv_brand,item.brandName)
    }

}
