/*
 * Shows SoftProductInfo items in a horizontal product list through a BRV BindingAdapter with view
 * binding. The init block registers one item type with its layout. On each bind it fills the
 * image, the name, the current price and a struck-through scribe price. A click on card_item
 * passes that row's model to the callback.
 */
package adapter

import android.app.Activity
import android.graphics.Paint
import com.welderen.mall.R
import com.welderen.mall.databinding.ItemReplacementPartsProductHorizontalBinding
import com.drake.brv.BindingAdapter
import com.evtavo.baisc.api.mall.bean.SoftProductInfo
import com.evtavo.baisc.utils.roundedCornersImage
import com.evtavo.baisc.widget.getPrice

class SoftHorizontalProductAdapter(
    val activity: Activity,
    val callback: (SoftProductInfo) -> Unit
) : BindingAdapter() {
    init {
        addType<SoftProductInfo>(R.layout.item_replacement_parts_product_horizontal)
        onBind {
            val item = getModel<SoftProductInfo>()
            val binding = getBinding<ItemReplacementPartsProductHorizontalBinding>()
            binding.ivProduct.roundedCornersImage(item.imgUrl, com.evtavo.baseres.R.drawable.ic_def_pic, 6)
            binding.tvName.text = item.goodsName
            binding.tvPrice.setText(item.currency, item.price)
            // Replacing the paint flags drops anti-aliasing, and the next line restores it.
            binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
            binding.tvOriginalPrice.paint.isAntiAlias = true
            binding.tvOriginalPrice.text = "${item.currency}${item.scribePrice.getPrice()}"
        }
        onClick(R.id.card_item, block = {
            callback.invoke(getModel())
        })
    }
}
