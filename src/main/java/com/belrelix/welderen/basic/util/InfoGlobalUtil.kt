/*
 * Drives one shared info layout. The constructor finds the root and nine child views by fixed
 * resource ids and keeps them in a map. Each setter fills a view and, when the caller makes the
 * call, shows that view and records its id. build() then lays out only the shown views, using the
 * object style, the icon size and the tv4 background, so the expected order is reset, setters,
 * then build. Setters return this so calls chain. Builder only constructs the two dialog types and
 * passes the callback through.
 */
package com.belrelix.welderen.basic.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.belrelix.welderen.basic.dialog.InfoGlobalBottomDialog
import com.belrelix.welderen.basic.dialog.InfoGlobalCenterDialog
import com.belrelix.welderen.basic.util.spannabletext.ITextListener
import com.belrelix.welderen.basic.util.spannabletext.SpannableText
import com.evtavo.baseres.R

/**
 * contentView must contain a view with Ids.root whose subtree holds every child id listed in Ids.
 */
class InfoGlobalUtil(private val context: Context, contentView: View) {

    /**
     * Fixed resource ids of the shared layout; the same values are the keys of container.
     */
    object Ids {
        val root = R.id.info_global
        val tv1Id = R.id.tv1
        val tv2Id = R.id.tv2
        val tv3Id = R.id.tv3
        val tv4Id = R.id.tv4
        val tv5Id = R.id.tv5
        val closeId = R.id.close
        val iconId = R.id.icon
        val actionId = R.id.action
        val actionBottomId = R.id.action_bottom
    }

    /**
     * Factories for the two dialog types; each forwards the context and the callback unchanged to
     * the dialog constructor.
     */
    object Builder {
        fun buildCenterDialog(context: Context, callback: (util: InfoGlobalUtil) -> Unit): InfoGlobalCenterDialog {
            return InfoGlobalCenterDialog(context, callback)
        }

        fun buildBottomDialog(context: Context, callback: (util: InfoGlobalUtil) -> Unit): InfoGlobalBottomDialog {
            return InfoGlobalBottomDialog(context, callback)
        }
    }

    /**
     * Every looked-up view keyed by its id, root included; init fills it once and nothing changes
     * it afterwards.
     */
    private val container = mutableMapOf<Int, View>()
    private var objectStyle: ObjectStyle = ObjectStyle.WScene
    /**
     * Set by the icon setters and read by build to size the icon; while it is null, build leaves
     * the icon size alone.
     */
    private var iconStyle: ICONStyle? = null
    /**
     * Set through setTV4Style; null makes build keep the object style's default padding and leave
     * tv4's background as it is.
     */
    private var tv4Style: TV4Style? = null
    private val rootView: View = contentView.findViewById(Ids.root)
    private val tv1: TextView
    private val tv2: TextView
    private val tv3: TextView
    private val tv4: TextView
    private val tv5: TextView
    private val close: ImageView
    private val icon: ImageView
    private val action: TextView
    private val actionBottom: TextView
    /**
     * Ids that caller setters made visible since the last reset, in call order; build checks
     * membership against its own fixed order.
     */
    private val targetViews = mutableListOf<Int>()

    enum class ObjectStyle{
        CenterDialog,BottomDialog,WScene
    }

    enum class ICONStyle {
        W140h140,W235h189
    }

    enum class TV4Style {
        Transparentbg,Shapebg
    }

    init {
        container[Ids.root] = rootView

        tv1 = rootView.findViewById(Ids.tv1Id)
        container[Ids.tv1Id] = tv1

        tv2 = rootView.findViewById(Ids.tv2Id)
        container[Ids.tv2Id] = tv2

        tv3 = rootView.findViewById(Ids.tv3Id)
        container[Ids.tv3Id] = tv3

        tv4 = rootView.findViewById(Ids.tv4Id)
        container[Ids.tv4Id] = tv4

        tv5 = rootView.findViewById(Ids.tv5Id)
        container[Ids.tv5Id] = tv5

        close = rootView.findViewById(Ids.closeId)
        container[Ids.closeId] = close

        icon = rootView.findViewById(Ids.iconId)
        container[Ids.iconId] = icon

        action = rootView.findViewById(Ids.actionId)
        container[Ids.actionId] = action

        actionBottom = rootView.findViewById(Ids.actionBottomId)
        container[Ids.actionBottomId] = actionBottom
    }

    // Views requested by the caller are made visible and remembered; internal calls only touch visible views
    private fun getView(id:Int,fromUser:Boolean):View?{
        // Root is returned whatever the flag and is never recorded, so it stays out of the margin
        // pass.
        val view = container[id]
        if (id == Ids.root) {
            return view
        }
        if (fromUser) {
            if (view != null) {
                // Only a view this call unhides is recorded. A view that was already visible, for
                // example because reset was not called first, never enters targetViews, and build
                // then skips its top and bottom margins.
                if (view.visibility != View.VISIBLE) {
                    view.visibility = View.VISIBLE
                    targetViews.add(id)
                    return view
                } else {
                    return view
                }
            } else {
                return null
            }
        } else {
            // Internal calls skip hidden views, so build never styles a view the caller did not
            // request.
            if (view != null) {
                if (view.visibility == View.VISIBLE) {
                    return view
                } else {
                    return null
                }
            } else {
                return null
            }
        }
    }

    /**
     * Hidden views use GONE, so they take no space and the remaining views close up in the layout.
     */
    private fun setVisible(view:View,visible:Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setObjectStyle(objectStyle: ObjectStyle):InfoGlobalUtil {
        this.objectStyle = objectStyle
        return this
    }

    /**
     * Call after the setters. It resolves dimension resources by objectStyle and then applies
     * every margin and padding with fromUser false, so only views already shown change and nothing
     * new is recorded.
     */
    fun build():InfoGlobalUtil {
        var marginHorizontalId:Int
        var paddingId:Int
        var marginTopId:Int
        var marginTopFirstId:Int
        var marginBottomId:Int


        if (objectStyle != null) {
            when(objectStyle) {
                ObjectStyle.CenterDialog -> {
                    marginHorizontalId = R.dimen.dp_20
                    paddingId = R.dimen.dp_0
                    marginTopId = R.dimen.dp_10
                    marginTopFirstId = R.dimen.dp_30
                    marginBottomId = R.dimen.dp_0
                    rootView.setBackgroundResource(R.drawable.shape_home_bg_card)
                }
                ObjectStyle.BottomDialog -> {
                    marginHorizontalId = R.dimen.dp_30
                    paddingId = R.dimen.dp_0
                    marginTopId = R.dimen.dp_15
                    marginTopFirstId = R.dimen.dp_60
                    marginBottomId = R.dimen.dp_30
                    rootView.setBackgroundResource(R.drawable.shape_home_bg_card)
                }
                ObjectStyle.WScene -> {
                    marginHorizontalId = R.dimen.dp_30
                    paddingId = R.dimen.dp_0
                    marginTopId = R.dimen.dp_20
                    marginTopFirstId = R.dimen.dp_80
                    marginBottomId = R.dimen.dp_0
                    rootView.setBackgroundColor(context.getColor(R.color.bg_color_333333))
                }
            }
        } else {
            marginHorizontalId = R.dimen.dp_30
            paddingId = R.dimen.dp_0
            marginTopId = R.dimen.dp_0
            marginTopFirstId = R.dimen.dp_0
            marginBottomId = R.dimen.dp_0
        }

        // The local copy lets when work on a stable value. Icon sizing takes effect only if a
        // caller setter has already shown the icon.
        val iconStyle = this.iconStyle
        if (iconStyle != null) {
            when(iconStyle) {
                ICONStyle.W140h140 -> setWidthHeight(Ids.iconId,R.dimen.dp_140,R.dimen.dp_140,false)
                ICONStyle.W235h189 -> setWidthHeight(Ids.iconId,R.dimen.dp_235,R.dimen.dp_189,false)
            }
        }
        // tv4Style overrides paddingId. Transparentbg gives dp_0, and Shapebg gives dp_10 or dp_15
        // depending on objectStyle. The chosen value pads tv4 on all four sides and pads tv1, tv2,
        // tv3 and tv5 horizontally.
        val tv4Style = this.tv4Style
        if (tv4Style != null) {
            when(tv4Style) {
                TV4Style.Transparentbg -> {
                    paddingId = R.dimen.dp_0
                    setBackgroundColor(Ids.tv4Id,Color.TRANSPARENT,false)
                }
                TV4Style.Shapebg -> {
                    if (objectStyle != null) {
                        when(objectStyle) {
                            ObjectStyle.CenterDialog -> paddingId = R.dimen.dp_10
                            ObjectStyle.BottomDialog -> paddingId = R.dimen.dp_10
                            ObjectStyle.WScene -> paddingId = R.dimen.dp_15
                        }
                    }

                    setBackgroundDrawable(Ids.tv4Id,R.drawable.shape_home_bg_card,false)
                }
            }
        }


        // All text and action views get the same left and right margin; the icon is left out and
        // keeps its own margins.
        setMarginHorizontal(arrayOf(
            Ids.tv1Id,
            Ids.tv2Id,
            Ids.tv3Id,
            Ids.tv4Id,
            Ids.actionId,
            Ids.actionBottomId,
            Ids.tv5Id,
        ),marginHorizontalId,false)

        setPadding(Ids.tv4Id,paddingId,false)

        // setPaddingHorizontal also sets the top and bottom padding of these views to zero.
        setPaddingHorizontal(arrayOf(
            Ids.tv1Id,
            Ids.tv2Id,
            Ids.tv3Id,
            Ids.tv5Id,
        ),paddingId,false)


        // Fixed order for the margin pass. It decides which shown view counts as first and last,
        // whatever order the setters ran in.
        val targetArray = arrayOf(
            Ids.tv1Id,
            Ids.iconId,
            Ids.tv2Id,
            Ids.tv3Id,
            Ids.tv4Id,
            Ids.actionId,
            Ids.actionBottomId,
            Ids.tv5Id,
        )

        // Example with CenterDialog and tv1, tv3 and action shown: tv1 gets dp_30 on top, tv3 and
        // action get dp_10, and all three get dp_0 at the bottom. action, the last of them, then
        // gets the style's bottom margin, dp_0 for CenterDialog or dp_30 for BottomDialog.
        var count = 0
        var lastId = 0
        for (index in targetArray.indices) {
            val currentId = targetArray[index]
            if (targetViews.contains(currentId)) {
                if (count == 0) {
                    setTopMargin(currentId,marginTopFirstId,false)
                } else {
                    setTopMargin(currentId,marginTopId,false)
                }
                setBottomMargin(currentId,R.dimen.dp_0,false)
                count++
                lastId = currentId
            }
        }

        // With no recorded views lastId stays 0, which has no entry in container, so this call
        // does nothing.
        setBottomMargin(lastId,marginBottomId,false)
        return this
    }

    /**
     * Hides every child and clears the record; the root keeps its visibility. Call it before
     * filling in a new set of content, so that each setter's first call shows and records its
     * view.
     */
    fun reset():InfoGlobalUtil {
        this.targetViews.clear()
        container.forEach{
            if (it.key != Ids.root) {
                setVisible(it.value,false)
            }
        }
        return this
    }

    fun setTV4Style(tv4Style: TV4Style?):InfoGlobalUtil {
        this.tv4Style = tv4Style
        return this
    }

    /**
     * Setters default fromUser to true, so any caller call also shows the target view and takes
     * part in build's margin pass.
     */
    fun setBackgroundColor(id: Int,color:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        view?.setBackgroundColor(color)
        return this
    }

    fun setBackgroundDrawable(id: Int,drawableId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        view?.setBackgroundResource(drawableId)
        return this
    }

    /**
     * Converts the dimension resource to pixels. The cast requires RelativeLayout.LayoutParams,
     * and a view without layout params is left unchanged. Assigning layoutParams again makes the
     * view request a new layout.
     */
    fun setBottomMargin(id:Int,paddingId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            val lp = view.layoutParams
            if (lp != null) {
                val padding = context.resources.getDimensionPixelSize(paddingId)
                (lp as RelativeLayout.LayoutParams).bottomMargin = padding
                view.layoutParams = lp
            }
        }
        return this
    }

    /**
     * Same flow as setWidth but for height; the dimension resource becomes an exact pixel height
     * in place of wrap or match values.
     */
    fun setHeight(id:Int,heightId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            val lp = view.layoutParams
            if (lp != null) {
                val height = context.resources.getDimensionPixelSize(heightId)
                lp.height = height
                view.layoutParams = lp
            }
        }
        return this
    }

    /**
     * iconStyle is stored only when the icon view exists and takes effect only in build. The
     * default W140h140 makes the icon dp_140 by dp_140 there.
     */
    fun setIconImageRes(resId:Int,iconStyle: ICONStyle = ICONStyle.W140h140,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(Ids.iconId,fromUser)
        if (view != null) {
            this.iconStyle = iconStyle
            if (view is ImageView) {
                view.setImageResource(resId)
            }
        }
        return this
    }

    /**
     * The callback runs synchronously with the icon view so the caller can load the image itself;
     * iconStyle follows the same rule as in setIconImageRes.
     */
    fun setIconImage(callback:(view: ImageView) -> Unit,iconStyle: ICONStyle = ICONStyle.W140h140,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(Ids.iconId,fromUser)
        if (view != null) {
            this.iconStyle = iconStyle
            if (view is ImageView) {
                callback(view)
            }
        }
        return this
    }

    /**
     * Sets equal left and right margins from one dimension resource; it needs the same
     * RelativeLayout.LayoutParams as the other margin setters.
     */
    fun setMarginHorizontal(id:Int,paddingId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            val lp = view.layoutParams
            if (lp != null) {
                val padding = context.resources.getDimensionPixelSize(paddingId)
                (lp as RelativeLayout.LayoutParams).leftMargin = padding
                (lp as RelativeLayout.LayoutParams).rightMargin = padding
                view.layoutParams = lp
            }
        }
        return this
    }

    /**
     * fromUser comes before the listener so the listener can be passed as a trailing lambda.
     */
    fun setOnClickListener(id:Int,fromUser:Boolean = true,onClickListener: View.OnClickListener):InfoGlobalUtil {
        val view = getView(id,fromUser)
        view?.setOnClickListener(onClickListener)
        return this
    }

    /**
     * Applies the same pixel value to all four sides and replaces any earlier padding.
     */
    fun setPadding(id:Int,paddingId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            val padding = context.resources.getDimensionPixelSize(paddingId)
            view.setPadding(padding,padding,padding,padding)
        }
        return this
    }


    /**
     * Sets left, top and right padding to zero while setting the bottom.
     */
    fun setPaddingBottom(id:Int,paddingId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            view.setPadding(0,0,0,context.resources.getDimensionPixelSize(paddingId))
        }
        return this
    }

    fun setPaddingHorizontal(id:Int,paddingId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            val padding = context.resources.getDimensionPixelSize(paddingId)
            view.setPadding(padding,0,padding,0)
        }
        return this
    }

    /**
     * Single-target shortcut; it passes no url ids, so the target gets the placeholder "0".
     */
    fun setSpannableText(id:Int,listener:ITextListener,textContentId:Int,targetId:Int):InfoGlobalUtil =
        setSpannableText(id,listener,textContentId,arrayOf(targetId))

    /**
     * Every id is a string resource, and the call does nothing for a view that is not a TextView.
     * Url ids are used only when they are non-empty and match the target count. Otherwise each
     * target gets its index as a string, so two targets give "0" and "1".
     */
    fun setSpannableText(id:Int,listener:ITextListener,textContentId:Int,targetIds:Array<Int>,urlIds:Array<Int>? = null,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            if (view is TextView) {
                val text = context.getString(textContentId)
                val targets = mutableListOf<String>()
                val urls = mutableListOf<String>()
                for (tIndex in targetIds) {
                    val target = context.getString(tIndex)
                    targets.add(target)
                }
                if (urlIds != null && urlIds.isNotEmpty() && urlIds.size == targetIds.size) {
                    for (uIndex in urlIds) {
                        val url = context.getString(uIndex)
                        urls.add(url)
                    }
                } else {
                    for (index in targetIds.indices) {
                        urls.add(index.toString())
                    }
                }
                val spannableText = SpannableText(context,listener)
                spannableText.setUnderLine(true)
                spannableText.setParam(text,targets,urls)
                spannableText.setTextView(view)
            }
        }
        return this
    }

    /**
     * textId is a string resource id, which TextView resolves itself.
     */
    fun setText(id:Int,textId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            if (view is TextView) {
                view.setText(textId)
            }
        }
        return this
    }

    fun setText(id:Int,text:String,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            if (view is TextView) {
                view.text = text
            }
        }
        return this
    }

    /**
     * gravity takes android.view.Gravity flags and replaces the TextView's current gravity.
     */
    fun setTextGravity(id:Int,gravity:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            if (view is TextView) {
                view.gravity = gravity
            }
        }
        return this
    }

    /**
     * Used by build for the margin pass above the views; it needs RelativeLayout.LayoutParams like
     * the bottom-margin setter.
     */
    fun setTopMargin(id:Int,marginId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            val lp = view.layoutParams
            if (lp != null) {
                val margin = context.resources.getDimensionPixelSize(marginId)
                (lp as RelativeLayout.LayoutParams).topMargin = margin
                view.layoutParams = lp
            }
        }
        return this
    }

    /**
     * Same flow as setHeight but for width.
     */
    fun setWidth(id:Int,widthId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            val lp = view.layoutParams
            if (lp != null) {
                val width = context.resources.getDimensionPixelSize(widthId)
                lp.width = width
                view.layoutParams = lp
            }
        }
        return this
    }

    /**
     * Resolves both dimensions and then assigns layoutParams once. build uses it with fromUser
     * false to size the icon.
     */
    fun setWidthHeight(id:Int,widthId:Int,heightId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        val view = getView(id,fromUser)
        if (view != null) {
            val lp = view.layoutParams
            if (lp != null) {
                val width = context.resources.getDimensionPixelSize(widthId)
                val height = context.resources.getDimensionPixelSize(heightId)
                lp.width = width
                lp.height = height
                view.layoutParams = lp
            }
        }
        return this
    }

    /**
     * Each array overload runs the single-id version for every id in order with the same flag, and
     * skips ids that have no view.
     */
    fun setPadding(ids:Array<Int>,paddingId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        ids.forEach {
            setPadding(it,paddingId,fromUser)
        }
        return this
    }

    fun setPaddingHorizontal(ids:Array<Int>,paddingId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        ids.forEach {
            setPaddingHorizontal(it,paddingId,fromUser)
        }
        return this
    }

    fun setBottomMargin(ids:Array<Int>,paddingId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        ids.forEach {
            setBottomMargin(it,paddingId,fromUser)
        }
        return this
    }

    fun setTopMargin(ids:Array<Int>,paddingId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        ids.forEach {
            setTopMargin(it,paddingId,fromUser)
        }
        return this
    }

    fun setMarginHorizontal(ids:Array<Int>,paddingId:Int,fromUser:Boolean = true):InfoGlobalUtil {
        ids.forEach {
            setMarginHorizontal(it,paddingId,fromUser)
        }
        return this
    }


}
