/*
 * Shows an OBFCM result as a list of name/value rows and handles the bottom-bar buttons. initView
 * binds the layout and sets up the list. initData then reads an OBFCMInfo from the bundle key
 * "obfcmInfo" and gives its data to the list. The report button saves the loaded info, the other
 * buttons send a diagnose message, and back exits diagnosis.
 */
package com.evtavo.diagnosebase.ui

import android.os.Bundle
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.OBFCMInfo
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.diagnosebase.utils.report.saveOBFCMReport
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagLayoutObfcmBinding

class OBFCMFragment : BaseScene() {

   private var mOBFCMInfo: OBFCMInfo?=null

   lateinit var mBinding: DiagLayoutObfcmBinding

   override fun getLayoutId(): Int {
      return R.layout.diag_layout_obfcm
   }

   override fun getSceneClassName(): String {
      return "OBFCMFragment"
   }

   /**
    * mBinding is only assigned in initTitle, so this needs initView to have run first, or the
    * lateinit access throws.
    */
   override fun initData(bundle: Bundle?) {
      bundle?.let {
         // The safe cast gives null for a missing or differently typed entry, and the list is then
         // given null models.
         mOBFCMInfo=it.getSerializable("obfcmInfo") as? OBFCMInfo
         mBinding.recyclerView.setModels(mOBFCMInfo?.data)
      }
   }

   override fun initView() {
      initTitle()
      initRecyclerView()
   }


   private fun initTitle(){
      // The non-null assertion throws if the root view carries no data binding.
      mBinding= DataBindingUtil.bind(requireView())!!
      val bar = initBottomBar()
      bar?.setTitle(R.string.diag_obfcm_test)
      bar?.addBtn(getString(R.string.diag_refresh))
      bar?.addBtn(getString(R.string.diag_btn_report))
   }

   private fun initRecyclerView(){
      mBinding.recyclerView.linear().divider {
         orientation = DividerOrientation.HORIZONTAL
         setMargin(0, 10, true)
      }.setup {
         addType<OBFCMInfo.OBFCMData>(R.layout.diag_item_item_obfcm_info)
         onBind {
            findView<TextView>(R.id.tv_ds_name).text =getModel<OBFCMInfo.OBFCMData>().dsname
            findView<TextView>(R.id.tv_ds_value).text =getModel<OBFCMInfo.OBFCMData>().value
         }
      }

   }


   override fun onKeyBack(): Boolean {
      DiagnoseCreate.exitDiagnose()
      return true
   }

   override fun onItemClick(title: String, index: Int) {
      // Buttons are matched by their visible label, so the refresh label falls through to the send
      // below.
      if (title == getString(R.string.diag_btn_report)){
         // Does nothing until initData has loaded info.
         mOBFCMInfo?.let { saveOBFCMReport(it) }
         return
      }
      // Any other button sends message "82" with the fixed payload 00 00 01 01
      val bytes=ByteArray(4)
      bytes[0]=0x00
      bytes[1]=0x00
      bytes[2]=0x01
      bytes[3]=0x01
      DiagnoseCreate.sendDiagnoseByteMessage("82",bytes)
   }
}
