/*
 * Fills a row from a HotGoodsBean.Item0 with its rounded cover image, its name, and a price line
 * of currency unit, a space, then pay_price, such as "$ 9.9".
 */
package adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welderen.mall.R
import com.evtavo.baisc.api.download.bean.HotGoodsBean
import com.evtavo.baisc.utils.roundedCornersImage

class MallSoftWareAdapter(layoutId: Int) : BaseQuickAdapter<HotGoodsBean.Item0, BaseViewHolder>(layoutId) {
    override fun convert(holder: BaseViewHolder, item: HotGoodsBean.Item0) {
        holder.getView<ImageView>(R.id.iv_img).roundedCornersImage(item.goods_cover)
        holder.setText(R.id.tv_name, item.name)
        holder.setText(R.id.tv_price, "${item.currency_unit} ${item.pay_price}")
    }
}
