/*
 * Shows grouped menu entries in a bottom sheet. The outer RecyclerView has one row per Menu, and
 * each row holds an inner RecyclerView of SonMenu entries separated by a divider. Menus come from
 * the constructor or addMenu and are handed to the outer adapter in onCreate. SonMenu uses -1 to
 * mean unset for resource ids, colour and size, falling back to plain values or defaults. Tapping
 * an entry passes its tag and this dialog to the listener without dismissing. A ViewFitUtil
 * callback is registered in addInnerContent and removed in onDestroy.
 */
package com.belrelix.welderen.basic.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.belrelix.welderen.basic.util.DividerItemDecoration
import com.belrelix.welderen.basic.util.ViewFitUtil
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.R
import com.evtavo.baisc.base.core.scene.BaseScene

/**
 * A dividerColor of -1 selects the default resource colour. Color.WHITE equals -1 as an Int, so
 * passing it also selects the default.
 */
class BottomMenuDialog(
    context: Context,
    menus: List<Menu>? = null,
    @ColorInt private var dividerColor: Int = -1,
    private var onMenuListener: OnMenuListener? = null) : BottomPopupView(context) {

    private var fitCallback: ViewFitUtil.FitCallback? = null

    /**
     * The constructor list is copied into this list, and both addMenu overloads append to it.
     */
    private val menus = mutableListOf<Menu>()

    init {
        menus?.let {
            this.menus.addAll(it)
        }
    }

    override fun addInnerContent() {
        super.addInnerContent()
        // 弹窗的内容 View
        val contentView = bottomPopupContainer.getChildAt(0)

        fitCallback = object : ViewFitUtil.FitCallback(contentView, false, false, false, false) {

        }
        ViewFitUtil.Helper.addCallback(activity, fitCallback)
    }

    /**
     * Always appends a new group, even when an equal group is already present.
     */
    fun addMenu(vararg sonMenu: SonMenu): BottomMenuDialog {
        this.menus.add(Menu(sonMenu.toMutableList()))
        return this
    }


    fun addMenu(menu: Menu): BottomMenuDialog {
        // The duplicate check uses equals, so an equal Menu is skipped.
        if (!this.menus.contains(menu)) {
            this.menus.add(menu)
        }
        return this
    }

    fun setOnMenuListener(onMenuListener: OnMenuListener?): BottomMenuDialog {
        this.onMenuListener = onMenuListener
        return this
    }

    fun setDividerColor(dividerColor: Int): BottomMenuDialog {
        this.dividerColor = dividerColor
        return this
    }

    override fun getImplLayoutId(): Int = R.layout.layout_bottom_menu_dialog

    override fun onCreate() {
        super.onCreate()
        val rv: RecyclerView = findViewById(R.id.rv)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        rv.layoutManager = layoutManager

        val adapter = MenuAdapter(R.layout.item_menu)
        adapter.setData(menus)
        rv.adapter = adapter

        BaseScene.setDefaultNavigatorBarColor(context, hostWindow)

    }

    override fun onDestroy() {
        super.onDestroy()
        ViewFitUtil.Helper.removeCallback(activity, fitCallback)
    }

    inner class MenuAdapter(layoutResId: Int) : BaseQuickAdapter<Menu, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, bean: Menu) {
            val rvSon = holder.getView<RecyclerView>(R.id.rvSon)
            val sonlm = LinearLayoutManager(context)
            val di = DividerItemDecoration(context, LinearLayoutManager.VERTICAL)
            // Resolved on every bind, so a later setDividerColor call affects rows bound after it.
            val dc = if (dividerColor == -1) {
                context.getColor(com.evtavo.baseres.R.color.color_e1e3e6)
            } else {
                dividerColor
            }
            di.setDrawable(ColorDrawable(dc))
            di.setHeight(context.resources.getDimensionPixelSize(com.evtavo.baseres.R.dimen.dp_0x5))
            // Added only when the inner list has no decoration, so a recycled row does not stack
            // dividers; it keeps the divider built on its first bind.
            if (rvSon.itemDecorationCount == 0) rvSon.addItemDecoration(di)
            sonlm.orientation = LinearLayoutManager.VERTICAL
            rvSon.layoutManager = sonlm
            // A new inner adapter is created on every bind of the outer row.
            val sonAdapter = SonMenuAdapter(R.layout.item_menu_son)
            sonAdapter.setData(bean.sonMenus)
            rvSon.adapter = sonAdapter
        }

    }

    inner class SonMenuAdapter(layoutResId: Int) : BaseQuickAdapter<SonMenu, BaseViewHolder>(layoutResId) {
        override fun convert(holder: BaseViewHolder, bean: SonMenu) {
            val tvMenuName: TextView = holder.getView(R.id.menuName)
            val ivMenuIcon: ImageView = holder.getView(R.id.menuIcon)
            val vTopDiver: View = holder.getView(R.id.v_top)

            // Reset on each bind because holders are recycled; it is shown again below only for
            // entries with a colour resource.
            vTopDiver.visibility = View.GONE

            // txtResId takes priority over txt, and a null txt shows an empty string.
            tvMenuName.text = if (bean.txtResId != -1) {
                context.getText(bean.txtResId)
            } else {
                bean.txt ?: ""
            }

            // Priority order: the colour resource, then txtColor, then black. A txtColor of -1
            // (opaque white) therefore falls back to black.
            tvMenuName.setTextColor(if (bean.txtColorResId != -1) {
                context.getColor(bean.txtColorResId)
            } else {
                if (bean.txtColor != -1) bean.txtColor else Color.BLACK
            })

            // A size resource is applied at once in pixels, and -1 is returned to skip the second
            // step. Otherwise txtSize goes through textSize, which uses sp units. For example,
            // txtSize 16f gives 16sp, while -1f leaves the layout size.
            val txtSize: Number = if (bean.txtSizeResId != -1) {
                tvMenuName.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimensionPixelSize(bean.txtSizeResId).toFloat())
                -1
            } else {
                if (bean.txtSize == -1f) {
                    -1
                } else {
                    bean.txtSize
                }
            }

            if (txtSize != -1) {
                tvMenuName.textSize = txtSize.toFloat()
            }

            if (bean.iconResId != -1) {
                ivMenuIcon.visibility = View.VISIBLE
                ivMenuIcon.setImageResource(bean.iconResId)
            } else {
                ivMenuIcon.visibility = View.GONE
            }

            // Only entries with a colour resource get the top divider.
            if (bean.txtColorResId != -1) {
                vTopDiver.visibility = View.VISIBLE
            }

            // The dialog is not dismissed here; the listener receives the dialog and decides.
            holder.itemView.setOnClickListener {
                onMenuListener?.onClick(bean.tag, this@BottomMenuDialog)
            }
        }

    }


}
