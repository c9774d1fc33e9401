package com.zenmeno.tpms.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.databinding.ItemTpmsMenuAllBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.TreeUiState
import com.zenmeno.tpms.viewmodel.TpmsMenuAllModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * NavActivity's start page: the make -> model -> year picker TpmsMenuAllModel drives. The back key
 * leaves one level at a time; the row confirmed at the last level goes on to TpmsMenuAllFragment.
 */
@AndroidEntryPoint
class TpmsMenuAllSelectFragment : Fragment() {

    // Shared with the hosting activity
    private val tpmsMenuAllModel: TpmsMenuAllModel by viewModels({ requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // At the makes there is no level to leave: the key goes on to the activity.
            if (!tpmsMenuAllModel.onBackPressed()) {
                isEnabled = false
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { tpmsMenuAllModel.result.collect { (view as RecyclerView).adapter = Adapter(it.list) } }
                launch {
                    tpmsMenuAllModel.selected.collect {
                        findNavController().navigate(TpmsMenuAllSelectFragmentDirections.actionTpmsMenuAllFragment(it))
                    }
                }
            }
        }
    }

    private class Holder(val binding: ItemTpmsMenuAllBinding) : RecyclerView.ViewHolder(binding.root)

    // One row per entry of the level shown; its binding shows the title and runs its onClick on a tap.
    private class Adapter(private val rows: List<TreeUiState<out TpmsMenuAll>>) : RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemTpmsMenuAllBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            @Suppress("UNCHECKED_CAST") // the binding only reads the row's title and onClick
            holder.binding.treeUiState = rows[position] as TreeUiState<TpmsMenuAll>
            holder.binding.executePendingBindings()
        }

        override fun getItemCount() = rows.size
    }
}
