/*
 * Shows the vehicle found by an automatic diagnosis (brand, model series, year, VIN and, in the CN
 * configuration, a licence plate) and lets the user change the model or year through popups before
 * diagnosis starts. initView binds the layout and wires both start views. initData fills the bound
 * views from the bundle, so it relies on initView having set the lateinit binding first.
 * startDiagnose reads whatever the text views show at click time, copies it into shared diagnosis
 * state and hands off to DiagnoseCreate. plateScan asks an external scanner activity for a plate
 * and writes the result back into the same state and view.
 */
package com.evtavo.diagnosebase.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.LogUtils
import com.bytedance.scene.group.GroupScene
import com.bytedance.scene.ktx.startActivityForResult
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.basic.ui.BaseScene
import com.evtavo.diagnosebase.bean.AutoCarBean
import com.evtavo.diagnosebase.ui.dialog.TPMSUnitChangePop
import com.evtavo.diagnosebase.utils.extend.initBottomBar
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagFragmentVehiclesInfoBinding

class VehiclesInfoFragment : BaseScene() {

    lateinit var mBinding: DiagFragmentVehiclesInfoBinding
    /**
     * Parcelable read from the "AUTO_DIAGNOSE_RESULT" key; it is sent on unchanged, except for
     * model and year values filled in during initData.
     */
    private var mAutoDiagnoseResultBean: AutoCarBean? = null
    private var mSoftPackageId: String? = null
    /**
     * Read from the bundle, defaulting to 0 when the key is absent.
     */
    private var mDiagnoseMode = 0

    override fun initData(bundle: Bundle?) {
        bundle?.let {
            mAutoDiagnoseResultBean =
                bundle.getParcelable("AUTO_DIAGNOSE_RESULT")
            LogUtils.e(mAutoDiagnoseResultBean.toString())
            mSoftPackageId = bundle.getString("softPackageId")
            mDiagnoseMode = bundle.getInt("diagnose_mode")
            mAutoDiagnoseResultBean?.let {
                // The brand shown is chosen in order: carBrand, then carVender, then autoCode.
                // Each of the first two counts only if its trimmed text is non-empty and is not
                // the literal string "null". For example, a carBrand of "  " fails the check, so
                // carVender is tried next. The chosen value itself is not trimmed.
                val carModel: String? =
                    if (!TextUtils.isEmpty(mAutoDiagnoseResultBean?.ctAutoCodeResult?.carBrand?.trim())
                        && mAutoDiagnoseResultBean?.ctAutoCodeResult?.carBrand != "null"
                    ) {
                        mAutoDiagnoseResultBean?.ctAutoCodeResult?.carBrand
                    } else if (!TextUtils.isEmpty(mAutoDiagnoseResultBean?.ctAutoCodeResult?.carVender?.trim()) && mAutoDiagnoseResultBean?.ctAutoCodeResult?.carVender != "null") mAutoDiagnoseResultBean?.ctAutoCodeResult?.carVender
                    else mAutoDiagnoseResultBean!!.ctAutoCodeResult?.autoCode
                // Both a null year and the literal "null" become ""; carModelSeries below follows
                // the same rule.
                val carYear: String =
                    if (mAutoDiagnoseResultBean?.ctAutoCodeResult?.year == "null") "" else (mAutoDiagnoseResultBean?.ctAutoCodeResult?.year
                        ?: "")
                val carModelSeries: String =
                    if (mAutoDiagnoseResultBean?.ctAutoCodeResult?.carModel == "null") "" else (mAutoDiagnoseResultBean?.ctAutoCodeResult?.carModel
                        ?: "")
                // The per-model list is used only when it exists and has at least one entry;
                // otherwise the else branch shows the top-level values.
                if (mAutoDiagnoseResultBean?.ctAutoCodeResult != null && mAutoDiagnoseResultBean?.ctAutoCodeResult?.modelInfos != null && mAutoDiagnoseResultBean?.ctAutoCodeResult?.modelInfos?.isNotEmpty() == true) {
                    val carModelList: MutableList<String> = ArrayList()
                    val carYearList: MutableList<String> = ArrayList()
                    // Each entry with an empty carModel or year is changed in place to take the
                    // top-level value. Distinct non-empty values are then collected in the order
                    // they are first seen. For example, carModel values "A", "" and "A" with a
                    // top-level "B" give ["A", "B"].
                    for (modelsDTO in mAutoDiagnoseResultBean!!.ctAutoCodeResult?.modelInfos!!) {
                        if (TextUtils.isEmpty(modelsDTO.carModel))
                            modelsDTO.carModel = carModelSeries
                        if (!TextUtils.isEmpty(modelsDTO.carModel)) {
                            if (!carModelList.contains(modelsDTO.carModel))
                                modelsDTO.carModel?.let { model -> carModelList.add(model) }
                        }
                        if (TextUtils.isEmpty(modelsDTO.year))
                            modelsDTO.year = carYear
                        if (!TextUtils.isEmpty(modelsDTO.year)) {
                            if (!carYearList.contains(modelsDTO.year)) modelsDTO.year?.let { year -> carYearList.add(year) }
                        }
                    }

                    // The list is empty only when every entry and the top-level fallback are
                    // empty. A single value needs no picker. With two or more values, the first is
                    // shown by default, and both the arrow and the text open the picker.
                    when (carModelList.size) {
                        0 -> {
                            mBinding.ivSpinnerModel.visibility = View.GONE
                            mBinding.tvSpinnerModel.text = carModelSeries
                        }

                        1 -> {
                            mBinding.ivSpinnerModel.visibility = View.GONE
                            mBinding.tvSpinnerModel.text = carModelList[0]
                        }

                        else -> {
                            mBinding.ivSpinnerModel.visibility = View.VISIBLE
                            mBinding.tvSpinnerModel.text = carModelList[0]
                            mBinding.ivSpinnerModel.setOnClickListener { showPop(mBinding.tvSpinnerModel, carModelList) }
                            mBinding.tvSpinnerModel.setOnClickListener { showPop(mBinding.tvSpinnerModel, carModelList) }
                        }
                    }

                    // The year picker uses the same size rule as the model picker above.
                    when (carYearList.size) {
                        0 -> {
                            mBinding.ivSpinnerYear.visibility = View.GONE
                            mBinding.tvSpinnerYear.text = carYear
                        }

                        1 -> {
                            mBinding.ivSpinnerYear.visibility = View.GONE
                            mBinding.tvSpinnerYear.text = carYearList[0]
                        }

                        else -> {
                            mBinding.ivSpinnerYear.visibility = View.VISIBLE
                            mBinding.tvSpinnerYear.text = carYearList[0]
                            mBinding.ivSpinnerYear.setOnClickListener { showPop(mBinding.tvSpinnerYear, carYearList) }
                            mBinding.tvSpinnerYear.setOnClickListener { showPop(mBinding.tvSpinnerYear, carYearList) }
                        }
                    }
                } else {
                    // The spinner arrows are not touched here, so they keep their layout
                    // visibility.
                    mBinding.tvSpinnerYear.text = carYear
                    mBinding.tvSpinnerModel.text = carModelSeries
                }
                mBinding.tvSpinnerBrand.text = carModel
                // The VIN comes from the shared constant, not from the parcelable.
                mBinding.tvVinInfo.text = DiagnoseConstants.VIN_CODE
                // The plate row and the camera button appear only when API_CONFIG_CN is true. A
                // null or empty plate shows the scanning placeholder.
                if(DiagnoseConstants.API_CONFIG_CN){
                    setPlateInfo(mAutoDiagnoseResultBean!!.ctAutoCodeResult?.carPlate)
                    mBinding.groupPlate.visibility = View.VISIBLE
                    setPlateInfo(
                        mAutoDiagnoseResultBean!!.ctAutoCodeResult?.carPlate ?: ""
                    )
                    mBinding.btnCamera.setOnClickListener { plateScan() }
                }else{
                    mBinding.groupPlate.visibility = View.GONE
                }

            }
        }
    }

    override fun initView() {
        initBottomBar()?.setTitle(R.string.diag_Historical_records_title_txt)
        // Binds the view already inflated from getLayoutId; the !! throws if that view has no data
        // binding.
        mBinding = DataBindingUtil.bind<DiagFragmentVehiclesInfoBinding>(requireView())!!
        mBinding.vDiagnosis.setOnClickListener { startDiagnose() }
        mBinding.vQuickAccess.setOnClickListener { startDiagnose() }
    }

    override fun getLayoutId(): Int {
        return R.layout.diag_fragment_vehicles_info
    }

    override fun onKeyBack(): Boolean {
        // Returning true consumes the back key after exiting diagnosis with code 4.
        DiagnoseCreate.exitDiagnose(4)
        return true
    }

    override fun getSceneClassName(): String {
        return "VehiclesInfoFragment"
    }

    private fun setPlateInfo(plate: String?) {
        // The placeholder text doubles as an "empty" marker, which startDiagnose converts back to
        // "".
        mBinding.tvPlateInfo.text =  if (TextUtils.isEmpty(plate)) getString(R.string.diag_diagnose_car_scanning) else plate
    }

    /**
     * The popup is anchored to the given text view and writes the chosen value into it. Because
     * startDiagnose reads that text, the choice carries into the diagnosis.
     */
    private fun showPop(tv: TextView,data:List<String>){
        val pop = TPMSUnitChangePop(requireActivity(), "", data) {
            tv.text = it
        }
        XPopup.Builder(requireActivity())
            .atView(tv)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .asCustom(pop)
            .show()
    }

    /**
     * The chosen brand, model and year are written to three places: the running info (skipped if
     * it is null), the DiagnoseInfo singleton, and the shared constants.
     */
    private fun startDiagnose(){
        val brand = mBinding.tvSpinnerBrand.text.toString()
        val model=mBinding.tvSpinnerModel.text.toString()
        val modelYear=mBinding.tvSpinnerYear.text.toString()
        var licensePlate=mBinding.tvPlateInfo.text.toString()
        if(licensePlate==getString(R.string.diag_diagnose_car_scanning))
            licensePlate=""

        DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName = brand
        DiagnoseInfo.getInstance().make = brand
        DiagnoseConstants.CAR_BRAND = brand
        DiagnoseCreate.getDiagnoseRunningInfo()?.car_series = model
        DiagnoseInfo.getInstance().model = model
        DiagnoseCreate.getDiagnoseRunningInfo()?.year = modelYear
        DiagnoseInfo.getInstance().year = modelYear
        DiagnoseConstants.LICENSEPLATE=licensePlate
        val intent = Intent()
        intent.putExtra("softPackageId", mSoftPackageId)
        intent.putExtra("DiagInputType", "1")
        intent.putExtra("AUTO_DIAGNOSE_RESULT", mAutoDiagnoseResultBean)
        // The parentScene cast requires the parent to be a GroupScene, otherwise it throws.
        DiagnoseCreate.dealDiagnoseWithVin(parentScene as GroupScene, intent)
    }
    private fun plateScan() {
        val intent = Intent()
            .setComponent(
                ComponentName(
                    PLATE_SCAN_PACKAGE_NAME,
                    PLATE_SCAN_CLASS_NAME
                )
            )
        // Only a RESULT_OK reply that carries a "result" string is used; cancelled or empty
        // replies leave the plate unchanged.
        this.startActivityForResult(intent, REQUEST_CODE_SCAN_PLATE) { code: Int, intent: Intent? ->
            if (code == Activity.RESULT_OK) {
                intent?.getStringExtra("result")?.let { value ->
                    // the plate follows the "]" separator of the scan result
                    val vin= value.split("]")
                    // Exactly two parts are needed. For example, "X]AB123" gives the plate
                    // "AB123", while a text with no "]" or with two of them is ignored.
                    if (vin.size == 2) {
                        // The plate is stored in the shared constant and also shown in the view,
                        // which startDiagnose reads later.
                        DiagnoseConstants.LICENSEPLATE =vin[1]
                        setPlateInfo(DiagnoseConstants.LICENSEPLATE)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * These two names set an explicit component, so the scan starts only if that external app
         * and activity are installed.
         */
        const val PLATE_SCAN_PACKAGE_NAME = "com.evtavo.scanner"
        const val PLATE_SCAN_CLASS_NAME = "com.evtavo.scanner.activity.MainActivity"
        const val REQUEST_CODE_SCAN_PLATE=0

    }


}
