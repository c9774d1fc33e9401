/*
 * Shows the relearn instructions for one sensor menu entry. The entry comes in as a parcelable
 * argument and is read back in onCreate. It then fills the header fields and decides which relearn
 * text is kept. initView starts loading on the view model's scope off the main thread and observes
 * learningList, so the text shows whenever that data is posted.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewModelScope
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.FragmentLearnBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.evtavo.baseres.base.mvvm.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Bundle key shared by newInstance and onCreate; both must use it or the entry reads back as null.
 */
private const val ARG_PARAM1 = "param3"


/**
 * Sensor relearn description
 *
 */
class LearnFragment : BaseFragment<FragmentLearnBinding, ProgrammeViewModel>(){

    /**
     * Null when the fragment has no arguments; then no header fields are bound and no relearn text
     * matches.
     */
    private var tpmsMenuAll: TpmsMenuAll? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_learn
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            tpmsMenuAll = it.getParcelable(ARG_PARAM1)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(tpmsMenuAll: TpmsMenuAll?) =
            LearnFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_PARAM1, tpmsMenuAll)
                }
            }
    }

    override fun initView() {
        vm.viewModelScope.launch(Dispatchers.IO) {
            vm.getLearning(requireActivity())
        }
        vm.learningList.observe(this){
            // 只保留与当前菜单 relearn_step 对应的说明
            val result = mutableMapOf<String, String>()
            // Keeps only entries whose key equals relearn_step; map keys are unique, so at most
            // one entry survives.
            for (info in it!!){
                if (tpmsMenuAll?.relearn_step == info.key){
                    result[info.key] = info.value
                }
            }
            for (info in result){
                // Removes literal backslash-r pairs and turns literal backslash-n pairs into real
                // line breaks, so text like a\nb shows on two lines.
                mBinding.content = info.value.replace("\\r","").replace("\\n","\n")
            }
        }
        tpmsMenuAll?.let {
            mBinding.manufacturer = "${getString(com.evtavo.tt.baseres.R.string.tpms_manufacturer )}: ${it.manufacturer}"
            mBinding.frequency = "${getString(com.evtavo.tt.baseres.R.string.tpms_frequency )}: ${it.frequency}"
            mBinding.partNumber = "${getString(com.evtavo.tt.baseres.R.string.tpms_partNumber )}: ${it.oe_part_number}"
            // A null sensor number leaves the row as it is; only an empty one hides it.
            it.number_on_sensor?.let {num ->
                if (num.isNotEmpty()){
                    mBinding.sensorNumber ="${getString(com.evtavo.tt.baseres.R.string.tpms_sensorNumber )}: ${it.number_on_sensor}"
                }else{
                    mBinding.tvSensorNumber.visibility = View.GONE
                }
            }

        }
    }

}
