/*
 * Lets the user adjust the min and max limits of each item of a recorded sample data stream before
 * it is written. The SampleDSFileInfo arrives as a Serializable argument (newInstance) and is read
 * by initData. initView binds its arrData as rows whose two edit fields write their parsed numbers
 * straight back into the row beans. The save button then hands that same SampleDSFileInfo to
 * SampleDataStreamUtils and, on success, asks the parent scene to go back.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.renvenix.diagnosemodule.bean.BasicSampleDataStreamBean
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.SampleDSFileInfo
import com.evtavo.diagnosebase.utils.SampleDataStreamUtils
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentModifySampleDataStreamBinding
import com.evtavo.tt.diagnosebases.databinding.DiagItemSampleDataStreamBinding
import java.io.File

/**
 * A recorded sample data stream before it is saved: one row per item (name, min, max, the limits editable); its save
 * button writes it as a sample file and closes the scene.
 */
class ModifySampleDataStreamFragment : BaseScene() {
    /**
     * Stays an empty SampleDSFileInfo when the arguments carry none, so initView never reads a
     * missing argument.
     */
    private var sampleDSInfo = SampleDSFileInfo()

    override fun getSceneClassName(): String = "ModifySampleDataStreamFragment"

    override fun getLayoutId(): Int = R.layout.diag_fragment_modify_sample_data_stream

    override fun initData(bundle: Bundle?) {
        (bundle?.getSerializable(KEY_SAMPLE_DS_INFO) as? SampleDSFileInfo)?.let { sampleDSInfo = it }
    }

    override fun initView() {
        val vb = DiagFragmentModifySampleDataStreamBinding.bind(requireView())
        vb.recyclerView.linear().setup {
            addType<BasicSampleDataStreamBean>(R.layout.diag_item_sample_data_stream)
            // onCreate runs once per view holder, so each field gets a single watcher that follows
            // whichever bean is bound at the time through item.data.
            onCreate {
                val item = getBinding<DiagItemSampleDataStreamBinding>()
                // Text that is not a number, such as an empty field or a lone "-", leaves the
                // stored limit unchanged; "1.5" sets 1.5.
                item.etMin.doAfterTextChanged { s -> s.toString().toDoubleOrNull()?.let { item.data?.least_value = it } }
                item.etMax.doAfterTextChanged { s -> s.toString().toDoubleOrNull()?.let { item.data?.maximal_value = it } }
            }
            onBind {
                val item = getBinding<DiagItemSampleDataStreamBinding>()
                val data = getModel<BasicSampleDataStreamBean>()
                // Clearing the data first makes the watchers fired by the two setText calls find
                // no bean, so a recycled holder never writes the new row's text into the previous
                // row's bean.
                item.setData(null)
                item.tvSystemName.text = data.title
                item.etMin.setText(data.least_value.toString())
                item.etMax.setText(data.maximal_value.toString())
                // The bean is bound only after the text is set, so from here on user edits change
                // this row's limits.
                item.setData(data)
            }
        }.models = sampleDSInfo.arrData
        vb.tvSave.setOnClickListener {
            // The file takes the recorded file's base name: a fileName of "logs/run1.txt" saves as
            // "run1".
            val saved = SampleDataStreamUtils.saveSampleDSFile(this, sampleDSInfo, File(sampleDSInfo.fileName).nameWithoutExtension)
            // On failure the scene stays open, so the edited limits are kept and the save can be
            // tried again.
            ToastUtils.showShort(if (saved) R.string.diag_toast_sample_datastream_save_success else R.string.diag_toast_sample_datastream_save_failure)
            // The data-stream scene removes this one on its back handling.
            if (saved) (parentScene as? BaseScene)?.onKeyBack()
        }
    }

    fun getMainTitle(): String = getString(R.string.diag_title_sample_ds)

    companion object {
        private const val KEY_SAMPLE_DS_INFO = "sample_ds_info"

        fun newInstance(sampleDSInfo: SampleDSFileInfo): ModifySampleDataStreamFragment =
            ModifySampleDataStreamFragment().apply {
                // initData reads the info back under the same key.
                arguments = Bundle().apply { putSerializable(KEY_SAMPLE_DS_INFO, sampleDSInfo) }
            }
    }
}
