/*
 * Shows a diagnostic plan as a two-column grid: each group row carries a system name and its
 * fault-code count and spans the full width, while each fault-code row fills one column. initView
 * sets the toolbar title and builds the RecyclerView and its adapter; initData then loads the
 * "DiagPlan" argument into that adapter, so it needs initView to have run first, because mAdapter
 * is lateinit. Tapping a fault code's title, context or help text opens a dialog showing that
 * text. Binding and click handling go through companion functions that take the fragment as a
 * parameter.
 */
package com.evtavo.diagnosebase.ui.systopology

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.layoutmanager.HoverGridLayoutManager
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.dividerSpace
import com.evtavo.diagnosebase.ui.container.ContainerChildScene
import com.evtavo.diagnosebase.ui.systopology.adapter.FaultCodeData
import com.evtavo.diagnosebase.ui.systopology.adapter.SystemStatusData
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.tt.diagnosebases.R

class DiagnosticPlanFragment : ContainerChildScene() {
    /**
     * These functions receive the fragment explicitly, which lets the adapter's callbacks reach
     * the private showMagnifier.
     */
    companion object {
        @JvmStatic
        fun onContextClick(view: DiagnosticPlanFragment, viewHolder: BindingViewHolder, i: Int) {
            view.showMagnifier(viewHolder.getModel<FaultCodeData>().context)
        }

        @JvmStatic
        fun onTitleClick(view: DiagnosticPlanFragment, holder: BindingViewHolder, i: Int) {
            view.showMagnifier(holder.getModel<FaultCodeData>().title)
        }

        @JvmStatic
        fun onHelpClick(view: DiagnosticPlanFragment, viewHolder: BindingViewHolder, i: Int) {
            view.showMagnifier(viewHolder.getModel<FaultCodeData>().help)
        }

        @JvmStatic
        fun bindPlanItem(view: DiagnosticPlanFragment, holder: BindingViewHolder) {
            bindItemViews(view, holder)
        }

        private fun bindItemViews(view: DiagnosticPlanFragment, holder: BindingViewHolder) {
            // The view type is the layout id registered with addType, so each branch matches one
            // model class.
            when (holder.itemViewType) {
                R.layout.diag_item_diag_plan_group -> {
                    // Builds the text from the name, two spaces, the count, two spaces and the
                    // diag_dtcs string; for example, name Engine and count 3 give "Engine:  3  "
                    // followed by that string.
                    holder.findView<TextView>(R.id.tv_system).text =
                        "${holder.getModel<SystemStatusData>().systemName}:  ${holder.getModel<SystemStatusData>().faultCodeCount}  ${view.getString(
                            R.string.diag_dtcs
                        )}"
                }

                R.layout.diag_item_diag_plan_child -> {
                    holder.getModel<FaultCodeData>().let { data ->
                        holder.findView<TextView>(R.id.title).text = data.title
                        holder.findView<TextView>(R.id.status).text = data.status
                        holder.findView<TextView>(R.id.context).text =
                            data.context
                        holder.findView<TextView>(R.id.help).text = data.help
                    }
                }
            }
        }
    }

    /**
     * Assigned in initDiagnosticPlanList; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BindingAdapter

    @SuppressLint("SetTextI18n")
    private fun initDiagnosticPlanList() {
        val recyclerView = findViewById(R.id.recyclerView) as RecyclerView?
        val manager: GridLayoutManager =
            HoverGridLayoutManager(requireActivity(), 2).apply {
                // Fault code entries take one column, group headers span the full row
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A negative position, such as RecyclerView.NO_POSITION, gets one column
                        // without asking the adapter for a view type.
                        if (position < 0) return 1
                        // With two columns, a span of 2 fills the row, so every type other than
                        // the fault-code row becomes a full-width header.
                        return when (recyclerView!!.bindingAdapter.getItemViewType(position)) {
                            R.layout.diag_item_diag_plan_child -> 1
                            else -> 2
                        }
                    }
                }
            }
        // Adds a spacing of 10 between items along both axes.
        recyclerView?.dividerSpace(10, DividerOrientation.HORIZONTAL)?.dividerSpace(
            10, DividerOrientation.VERTICAL
        )
        // The double-bang throws a NullPointerException if the layout has no recyclerView view.
        recyclerView!!
            .run {
                layoutManager = manager

                mAdapter = BindingAdapter().apply {
                    expandAnimationEnabled = false
                    // The layout ids registered here are the view types that bindItemViews and
                    // getSpanSize compare against.
                    addType<SystemStatusData>(R.layout.diag_item_diag_plan_group)
                    addType<FaultCodeData>(R.layout.diag_item_diag_plan_child)
                    onBind { bindPlanItem(this@DiagnosticPlanFragment, this) }
                    onClick(R.id.title) {
                        onTitleClick(this@DiagnosticPlanFragment, this, it)
                    }
                    onClick(R.id.context) {
                        onContextClick(this@DiagnosticPlanFragment, this, it)
                    }
                    onClick(R.id.help) {
                        onHelpClick(this@DiagnosticPlanFragment, this, it)
                    }
                }
                adapter = mAdapter
            }
    }

    private fun showMagnifier(
        content: String
    ) {
        // Shows the whole tapped text under the diag_custom_diaglog_title heading.
        MessageDialog(
            requireActivity(),
            getString(R.string.diag_custom_diaglog_title),
            content,
            true
        ).show()
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_diagnostic_plan
    }

    override fun getSceneClassName(): String {
        return "DiagnosticPlanFragment"
    }

    override fun initData(scene: Bundle?) {
        arguments?.let { bundle ->
            val adapter = mAdapter
            // The safe cast yields null when the entry is missing or is not an ArrayList, and the
            // list is then replaced by an empty one; without any arguments, the models are left as
            // they are.
            val diagnosticPlans = bundle.getSerializable("DiagPlan") as? ArrayList<*>
            adapter.models = diagnosticPlans ?: arrayListOf<Any>()
        }
    }

    override fun initView() {
        super.initView()
        containerToolbar?.setTitle(R.string.diag_btn_dect_plan)
        // Runs after the title is set and builds the list that initData later fills.
        initDiagnosticPlanList()
    }
}
