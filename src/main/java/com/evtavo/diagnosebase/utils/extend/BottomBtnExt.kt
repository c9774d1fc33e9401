/*
 * Puts a bottom toolbar view into a scene's root layout and refreshes the toolbar that
 * DiagnoseCreate holds. initBottomBar picks a toolbar, then handles two root types. In a
 * LinearLayout root it appends the bar and gives the bounce view the spare space. In a
 * RelativeLayout root it pins the bar to the bottom under a fixed id and moves bottom-placed views
 * above it. The two private helpers decide where the bar goes and which views are moved.
 */
package com.evtavo.diagnosebase.utils.extend

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.IdRes
import androidx.core.view.get
import com.renvenix.diagnosemodule.bean.BasicButtonBean
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.utils.getDiagnoseBottomBtn
import com.evtavo.toolbar.bar.BottomBarFunction
import com.evtavo.toolbar.bar.ITitleBarInterface

fun BaseScene.getBottomBar():ITitleBarInterface?{
    return DiagnoseCreate.BottomBar()
}

/**
 * The receiver is ignored and the shared bar is read instead; the result is null unless that bar
 * is a BottomBarFunction.
 */
fun ITitleBarInterface?.getItem(position:Int):View?{
    if (DiagnoseCreate.BottomBar() is BottomBarFunction){
        return (DiagnoseCreate.BottomBar() as? BottomBarFunction)?.mBottomBarRecycleView?.get(position)
    }
    return null
}

@SuppressLint("WrongConstant")
fun BaseScene.initBottomBar(
    @IdRes bounceId:Int?=null,
    weight:Float=1f,
    isCreate:Boolean=false,
    toolbar:ITitleBarInterface?=null
):ITitleBarInterface?{
    // An explicit toolbar wins, then the shared bar unless isCreate is set, otherwise a new
    // BottomBarFunction is built.
    val buttonBar=toolbar ?: if (DiagnoseCreate.BottomBar()!=null && !isCreate){
        DiagnoseCreate.BottomBar()
    }else{
        BottomBarFunction(requireActivity(), 1)
    }
    if (buttonBar!=null){
        if (requireView() is LinearLayout){
            (requireView() as LinearLayout).addView(buttonBar.initBottomToolBar(null,this,true))
            if (bounceId!=null){
                // A height of 0 with a weight lets the bounce view take the space the appended bar
                // leaves free.
                val bounceParam = requireView().findViewById<View>(bounceId).layoutParams as? LinearLayout.LayoutParams
                bounceParam?.apply {
                    height=0
                    this.weight=weight
                }
            }
        }else if (requireView() is RelativeLayout) {
            val parentView:RelativeLayout=requireView() as RelativeLayout
            val bb= buttonBar.initBottomToolBar(null,this,true)
            // The fixed id is what the ABOVE rules below refer to, so it must be set before those
            // rules are added.
            bb?.id=11645361
            // If the last child fills the parent, the bar goes in just before it so that child
            // stays on top. For example, with 3 children the bar takes index 2 and the covering
            // view moves to 3.
            if (bounceId==null||parentView.isCoverView(parentView.childCount-1)){
                parentView.addView(bb,parentView.childCount-1)
            }else{
                parentView.addView(bb)
            }
            val rlp=bb.layoutParams as RelativeLayout.LayoutParams
            rlp.width = RelativeLayout.LayoutParams.MATCH_PARENT
            rlp.height = RelativeLayout.LayoutParams.WRAP_CONTENT
            rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            if (bounceId==null){
                // The bar is already added, so the last two children are skipped. With 5 children,
                // only indices 0 to 2 are tested.
                for(i in 0 until parentView.childCount-2){
                    if (parentView.isViewOnBottom(i)){
                        val params: RelativeLayout.LayoutParams = parentView.getChildAt(i).layoutParams as RelativeLayout.LayoutParams
                        params.addRule(RelativeLayout.ABOVE,11645361)
                    }
                }
            }else{
                // With a bounceId, only that view is moved above the bar.
                val params:RelativeLayout.LayoutParams=parentView.findViewById<View>(bounceId).layoutParams as RelativeLayout.LayoutParams
                params.addRule(RelativeLayout.ABOVE, 11645361)
            }
        }
        return buttonBar
    }else{
        return null
    }
}

/**
 * A child counts as covering only when both its width and its height are MATCH_PARENT.
 */
private fun RelativeLayout.isCoverView(index:Int):Boolean{
    return getChildAt(index).layoutParams.width==RelativeLayout.LayoutParams.MATCH_PARENT &&
            getChildAt(index).layoutParams.height==RelativeLayout.LayoutParams.MATCH_PARENT
}

/**
 * A child counts as being on the bottom if it is full-height or its ALIGN_PARENT_BOTTOM rule is
 * non-zero. The loop only acts on that one rule slot.
 */
private fun RelativeLayout.isViewOnBottom(index:Int):Boolean{
    val params:RelativeLayout.LayoutParams=getChildAt(index).layoutParams as RelativeLayout.LayoutParams
    return if (params.height==RelativeLayout.LayoutParams.MATCH_PARENT){
        true
    }else{
        var isOnBottom=false
        for (i in params.rules.indices){
            if (i==RelativeLayout.ALIGN_PARENT_BOTTOM && params.rules[i]!=0){
                isOnBottom=true
                break
            }
        }
        isOnBottom
    }
}

/**
 * Does nothing when no shared bar exists. An empty list sends an empty string, and other lists go
 * through getDiagnoseBottomBtn as mutable copies.
 */
fun refreshBottomBar(
    buttonList:List<BasicButtonBean>,
    backFunction:Boolean=false,
    expandButtonList:List<String> = ArrayList()
){
    DiagnoseCreate.BottomBar()?.refresh(
        if (buttonList.isEmpty()) {
            ""
        }else{
            getDiagnoseBottomBtn(buttonList.toMutableList(), backFunction, expandButtonList.toMutableList())
        }
    )
}
