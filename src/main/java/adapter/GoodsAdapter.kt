/*
 * Binds each GoodsBean.Record to a product row: a rounded image with a default picture, the
 * current price in a PriceTextView, and the scribe price with a strike-through line. Two item
 * flags control extra views: exchangePointFlag 1 shows the points-payment block and goodsType 1
 * shows the flash-sale tag, while any other value hides them. The isShowAdd constructor switch
 * makes the add icon visible on rows.
 */
package adapter

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import bean.GoodsBean
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welderen.mall.R
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.baisc.widget.PriceTextView
import com.evtavo.baisc.widget.getPrice

class GoodsAdapter(layoutId: Int, var isShowAdd: Boolean = false) :
    BaseQuickAdapter<GoodsBean.Record, BaseViewHolder>(layoutId) {

    override fun convert(holder: BaseViewHolder, item: GoodsBean.Record) {
        val iv_product: ImageView = holder.getView(R.id.iv_product)
        val tvPrice: PriceTextView = holder.getView(R.id.tv_price)
        iv_product.roundedCornersImage(item.imgUrl, com.evtavo.baseres.R.drawable.ic_def_pic)
        // The price is passed as its string form, with the currency as a separate argument to
        // PriceTextView.
        tvPrice.setText(item.currency,item.price.toString())
        holder.setText(R.id.tv_name, item.goodsName)
            .setText(R.id.tv_original_price, "${item.currency}${item.scribePrice.toString().getPrice()}")
        val tvOriginalPrice: TextView = holder.getView(R.id.tv_original_price)
        // Assigning flags replaces the paint's whole flag set, which clears anti-aliasing, so the
        // next line turns it back on.
        tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvOriginalPrice.paint.isAntiAlias = true

        val llPayWithPoints: LinearLayout = holder.getView(R.id.ll_pay_with_points)
        val tvFlashSaleTag: TextView = holder.getView(R.id.tv_flash_sale_tag)
        if (isShowAdd) {
            holder.setVisible(R.id.iv_add, true)
        }
        if (item.exchangePointFlag == 1) {
            llPayWithPoints.visibility = View.VISIBLE
        } else {
            llPayWithPoints.visibility = View.GONE
        }
        if (item.goodsType == 1) {
            tvFlashSaleTag.visibility = View.VISIBLE
        } else {
            tvFlashSaleTag.visibility = View.GONE
        }
    }
}
