/*
 * Binds secondary-classification children to cells, each with a circular classifyIcon and the
 * classifyName.
 */
package adapter

import android.widget.ImageView
import bean.ClassifyBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welderen.mall.R
import com.evtavo.baisc.utils.loadCircleImage

class ReplacementPartsBandForSecondaryClassificationAdapter(layoutId: Int) : BaseQuickAdapter<ClassifyBean.Record.Children,
        BaseViewHolder>(layoutId){
    override fun convert(holder: BaseViewHolder, item: ClassifyBean.Record.Children) {
        val iv_img = holder.getView<ImageView>(R.id.iv_brand)
        // Layout position 9, the tenth cell, becomes a fixed entry with the ic_kefu icon and the
        // shared "more" string, and that child's own icon and name are ignored.
        if(holder.layoutPosition == 9){
            iv_img.setImageResource(com.evtavo.baisc.R.drawable.ic_kefu)
            holder.setText(R.id.tv_brand,com.evtavo.baseres.R.string.more)
        }else {
            iv_img.loadCircleImage(item.classifyIcon)
            holder.setText(R.id.tv_brand,item.classifyName)
        }

    }
}
