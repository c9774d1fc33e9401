/*
 * Inflates its layout and binds a TreeUiState built from the TpmsMenuAll navigation argument,
 * paired with an empty list and a no-op callback.
 */
package com.zenmeno.tpms.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.zenmeno.tpms.databinding.ItemTpmsMenuAllBinding
import com.zenmeno.tpms.entity.TreeUiState
import com.zenmeno.tpms.viewmodel.TpmsMenuAllModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TpmsMenuAllFragment : Fragment() {

    private lateinit var binding: ItemTpmsMenuAllBinding

    // Shared with the hosting activity
    private val tpmsMenuAllModel: TpmsMenuAllModel by viewModels({ requireActivity() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ItemTpmsMenuAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData in the layout's binding expressions be observed against this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        // With no arguments the binding gets null; with arguments that lack tpmsMenuAll,
        // fromBundle throws instead.
        binding.treeUiState = arguments?.let {
            TreeUiState(TpmsMenuAllFragmentArgs.fromBundle(it).tpmsMenuAll, emptyList()) { }
        }

    }

}
