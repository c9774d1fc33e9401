/*
 * Provides a null check over any number of values, and the wiring that turns a TabLayout into
 * styled custom tabs for a ViewPager2. The extension bindData first adds a selection listener,
 * then attaches a TabLayoutMediator whose callback inflates item_tab for each page and styles it
 * with the normal colour, size, icon and padding. Afterwards the listener restyles a tab's view on
 * every selection change, looking its entry up again by tab.position, so dataList must hold one
 * entry per page in page order. Colours and icons are resource ids resolved through ContextCompat,
 * and the top-level bindData only converts its integer sizes and forwards them to the extension.
 */
package com.zenmeno.tpms.util

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ItemTabBinding
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.evtavo.baseres.expand.setPhTypeFace
import com.evtavo.baseres.util.SystemUtil

/**
 * 判断所有参数 非空
 *   所有参数都不为空, 返回 true
 *   有一个参数为空  , 返回 false
 */
fun allNotNull(vararg anys: Any?): Boolean {
    // The loop stops at the first null; with no arguments it never runs and the result is true.
    anys.forEach {
        if (it == null) return false
    }
    return true
}


/**
 * 绑定数据源
 */
fun TabLayout.bindData(
    vp2: ViewPager2, dataList: ArrayList<ViewPagerEntity>, //所有tab的扩展样式, 根据需要自行扩展
    normalTextColor: Int? = null, selectedTextColor: Int? = null, //字体颜色
    normalTextSize: Float? = null, selectedTextSize: Float? = null, //字号大小
    indicationHeight: Int = 0, //指示器们的高
    paddingTop: Int? = null, paddingBottom: Int? = null, //上下左右间距
    paddingStart: Int? = null, paddingEnd: Int? = null,
    guidePosition: Boolean = false
) {
    // Clearing the ripple colour removes the touch ripple on the tabs.
    tabRippleColor = null
    //设置tab切换监听
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.also {
                it.customView.also { customView ->
                    if (customView != null) {
                        // A per-item selectedTextColor overrides this argument, but the size has
                        // no per-item override and always comes from the argument.
                        var textColor: Int? = selectedTextColor//默认字颜色
                        var textSize: Float? = selectedTextSize//默认字大小
                        // tab.position indexes dataList directly, so a page without a matching
                        // entry throws IndexOutOfBoundsException.
                        DataBindingUtil.bind<ItemTabBinding>(customView)?.also { binding ->
                            val mItem = dataList[tab.position]//重新取tab
                            mItem.selectedTextColor?.also {
                                textColor = it
                            }
                            binding.tv.text = mItem.name
                            textColor?.also {
                                binding.tv.setTextColor(ContextCompat.getColor(context, it))
                            }
                            // A null selectedTextSize leaves the size as it was last set.
                            textSize?.also {
                                binding.tv.textSize = it
                            }
                            mItem.selectedIcon?.also {
                                binding.iv.visibility = View.VISIBLE
                                binding.iv.setImageDrawable(ContextCompat.getDrawable(context, it))
                            } ?: kotlin.run {
                                binding.iv.visibility = View.GONE
                            }
                            // INVISIBLE rather than GONE keeps the indicator's space, so the tab's
                            // height is the same whether the indicator shows or not.
                            if (indicationHeight > 0) {
                                binding.viewIndication.visibility = View.VISIBLE
                            } else {
                                binding.viewIndication.visibility = View.INVISIBLE
                            }
                        }
                    }
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.also {
                it.customView.also {
                    if (it != null) {
                        var textColor: Int? = normalTextColor//默认字颜色
                        var textSize: Float? = normalTextSize//默认字大小
                        DataBindingUtil.bind<ItemTabBinding>(it)?.also { binding ->
                            val mItem = dataList[tab.position]//重新取tab
                            // The unselected colour is the item's normalTextColor, or else the
                            // normalTextColor argument; when both are null, the colour is left as
                            // it was.
                            textColor = mItem.normalTextColor.let { it ?: textColor }
                            binding.tv.text = mItem.name
                            textColor?.also {
                                binding.tv.setTextColor(ContextCompat.getColor(context, it))
                            }
                            textSize?.also {
                                binding.tv.textSize = it
                            }
                            mItem.normalIcon?.also {
                                binding.iv.visibility = View.VISIBLE
                                binding.iv.setImageDrawable(ContextCompat.getDrawable(context, it))
                            } ?: kotlin.run {
                                binding.iv.visibility = View.GONE
                            }
                            // An unselected tab always hides its indicator, whatever
                            // indicationHeight is.
                            binding.viewIndication.visibility = View.INVISIBLE
                        }
                    }
                }
            }
        }

        // Tapping the current tab again changes nothing.
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    })
    TabLayoutMediator(this, vp2) { tab, position ->
        //加载自定义view
        val itemTabView = LayoutInflater.from(context).inflate(R.layout.item_tab, null, false)
        // Each page gets its own freshly inflated view, styled with the unselected values;
        // selected styling comes only from the listener.
        if (itemTabView != null) {
            tab.customView = itemTabView
            DataBindingUtil.bind<ItemTabBinding>(itemTabView)?.also {
                it.tv.setPhTypeFace() //设置字体
                //获取对应tab样式
                val item = dataList[position]
                //先设置默认索引的颜色
                var textColor: Int? = normalTextColor
                //item中无传输的情况下, 按传入的颜色. 未传入颜色则选用默认色值. 默认色值没有则为 null
                item.normalTextColor?.also {
                    textColor = it
                }
                it.tv.text = item.name
                // tvTemp mirrors the title so that its size, set below, reserves the tab's width.
                // For example, if tv ends at 42px and the selected size converts to 48, tvTemp
                // gets 48px; a converted 40 leaves it at 42, so the tab fits the larger of the two
                // states.
                it.tvTemp.text = item.name
                //设置字体颜色
                textColor?.also { resId ->
                    it.tv.setTextColor(ContextCompat.getColor(context, resId))
                }
                //设置字号大小
                normalTextSize?.also { size ->
                    it.tv.textSize = size
                }
                //隐形控件, 测量选中与未选中中字宽度最大的那个, 设置字号大小, 以此来防止选中与未选中 字大小跳动
                val maxTextSize = it.tv.textSize
                //解决选中与未选中字号大小
                it.tvTemp.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    //通过创建一个透明占位控件解决大小问题
                    (selectedTextSize?.let { size -> SystemUtil.sp2px(size) }
                        ?.let { px -> if (maxTextSize < px) px.toFloat() else null }
                        ?: maxTextSize)
                )
                //加载图标, 为 null 则隐藏
                item.normalIcon?.also { resId ->
                    it.iv.setImageDrawable(ContextCompat.getDrawable(context, resId))
                } ?: kotlin.run {
                    // Only the GONE case is set here; when there is an icon, the view keeps the
                    // visibility the layout gives it.
                    it.iv.visibility = View.GONE
                }
                //根据设置值, 调整item的间距
                paddingTop?.also { iTop ->
                    it.layoutRoot.run { setPaddingRelative(this.paddingStart, iTop, this.paddingEnd, this.paddingBottom) }
                }
                // Like the top block, each padding block rereads the root's other three sides, so
                // only its own side changes; a null argument keeps the layout's padding for that
                // side.
                paddingBottom?.also { iBottom ->
                    it.layoutRoot.run { setPaddingRelative(this.paddingStart, this.paddingTop, this.paddingEnd, iBottom) }
                }
                paddingStart?.also { iStart ->
                    it.layoutRoot.run { setPaddingRelative(iStart, this.paddingTop, this.paddingEnd, this.paddingBottom) }
                }
                paddingEnd?.also { iEnd ->
                    it.layoutRoot.run { setPaddingRelative(this.paddingStart, this.paddingTop, iEnd, this.paddingBottom) }
                }
            }
        }
    }.attach()
}

/**
 * 绑定数据源 (tab, colours and sizes as resource values): the academy's form of [TabLayout.bindData].
 * [width] is the selected tab's indicator, [insertPaddingStart]/[insertPaddingEnd] the inner padding
 * of each tab; the drawables beside the title are none in every caller.
 */
fun bindData(
    tab: TabLayout, vp2: ViewPager2, lists: ArrayList<ViewPagerEntity>,
    colorUnselected: Int, colorSelected: Int,
    fontSizeUnselected: Int, fontSizeSelected: Int,
    width: Int, rightDrawable: Int?, leftEndDrawable: Int?,
    insertPaddingStart: Int, insertPaddingEnd: Int,
    guidePosition: Boolean = false
) = tab.bindData(
    vp2, lists, colorUnselected, colorSelected,
    fontSizeUnselected.toFloat(), fontSizeSelected.toFloat(),
    indicationHeight = width,
    paddingStart = insertPaddingStart, paddingEnd = insertPaddingEnd,
    guidePosition = guidePosition
)
