/*
 * Routes clicks from many screens through one View.OnClickListener class: the integer id chosen at
 * construction picks one of seven static handlers, and the four untyped arguments are cast to that
 * handler's parameter types and passed on with the clicked view appended. Ids 0 to 5 each map to
 * one handler, and every other id goes to the multi-page retry handler. No argument is checked
 * when the dispatcher is built, so a wrong type or argument order only fails with
 * ClassCastException when the view is tapped.
 */
package com.belrelix.welderen.df51.home.scene

import android.os.Handler
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import bean.ClassifyBean

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean
import com.renvenix.diagnosemodule.bean.BasicFaultCodeBean
import com.renvenix.diagnosemodule.bean.MultiPageCompData.BasicPageCompBean
import com.belrelix.welderen.elm327.bean.PIDV
import com.belrelix.welderen.specialfunction.bean.ActionTestMenuBean
import com.belrelix.welderen.specialfunction.databinding.SceneActionTestMenuBinding
import com.belrelix.welderen.specialfunction.scene.SFActionTestMenuScene
import com.welderen.mall.ProductListScene
import com.drake.brv.BindingAdapter
import com.example.home_bbs_module.CommunityPersonnelManagementScene
import com.evtavo.diagnosebase.ui.faultcode.FaultCodeFragment
import com.evtavo.diagnosebase.ui.popup.SelectDataStreamDrawerPopup
import com.evtavo.diagnosebase.utils.MultiPageBeanRefreshUtil

import java.util.ArrayList

import kotlin.jvm.internal.Ref

/**
 * Shared click listener: [cID] selects the handler, the four arguments are passed on to it.
 */
class ClickDispatcher(
    val cID: Int,
    val arg1: Any,
    val arg2: Any,
    val arg3: Any,
    val arg4: Any,
) : View.OnClickListener {
    /**
     * The view may be null and is forwarded unchanged as the last argument of whichever handler
     * runs.
     */
    override fun onClick(view: View?) {
        // Argument order differs per handler (for example the scene is first for id 1 but second
        // for id 2), so the id and the order of arguments at the construction site must agree.
        when (cID) {
            0 -> OBDCombineSelectScene.CombineAdapter.onCheckBoxClick(
                arg1 as CheckBox,
                arg2 as String,
                arg3 as PIDV,
                arg4 as OBDCombineSelectScene,
                view
            )

            // The ArrayList<Int> cast is unchecked because of type erasure: only the list type is
            // verified here, and a wrong element type would fail later inside the handler.
            1 -> SFActionTestMenuScene.showMoreButtonPopup(
                arg1 as SFActionTestMenuScene,
                arg2 as ArrayList<Int>,
                arg3 as SceneActionTestMenuBinding,
                arg4 as ActionTestMenuBean,
                view
            )

            2 -> ProductListScene.onClassifyItemClick(
                arg1 as ClassifyBean.Record,
                arg2 as ProductListScene,
                arg3 as List<ClassifyBean.Record>,
                arg4 as BindingAdapter.BindingViewHolder,
                view
            )

            // Both Ref.ObjectRef values are Kotlin's boxes for captured local variables, so the
            // handler reads and writes the caller's current arrays rather than copies taken at
            // construction.
            3 -> CommunityPersonnelManagementScene.onMoreIconClick(
                arg1 as CommunityPersonnelManagementScene,
                arg2 as Ref.ObjectRef<IntArray>,
                arg3 as Ref.ObjectRef<IntArray>,
                arg4 as BindingAdapter.BindingViewHolder,
                view
            )

            4 -> FaultCodeFragment.onFaultCodeActionClick(
                arg1 as BasicFaultCodeBean,
                arg2 as FaultCodeFragment,
                arg3 as BindingAdapter.BindingViewHolder,
                arg4 as Ref.ObjectRef<BasicFaultCodeBean>,
                view
            )

            // Any id that is not 0 to 5, including negative values, reaches the retry branch after
            // this one.
            5 -> SelectDataStreamDrawerPopup.onDataStreamDrawerClick(
                arg1 as SelectDataStreamDrawerPopup,
                arg2 as BindingAdapter.BindingViewHolder,
                arg3 as BasicDataStreamBean,
                arg4 as BindingAdapter,
                view
            )

            else -> MultiPageBeanRefreshUtil.retryLoadOnClick(
                arg1 as MultiPageBeanRefreshUtil,
                arg2 as TextView,
                arg3 as Handler,
                arg4 as BasicPageCompBean,
                view
            )
        }
    }
}
