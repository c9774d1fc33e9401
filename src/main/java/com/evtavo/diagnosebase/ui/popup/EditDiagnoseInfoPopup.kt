/*
 * Shows a right-side drawer that collects vehicle and repair details, prefilled from the running
 * diagnosis, then opens EditShopInfoPopup and passes the collected JSONObject to the caller. The
 * OK button writes every field into the shared jsonObject, while Skip resets it to an empty
 * object. Whether the shop popup is confirmed or skipped, the JSON it returns replaces jsonObject
 * and goes to confirmListener. The photo listener is only passed through to the shop popup, and
 * both listeners are read when that popup is built, so set them before the user presses OK or
 * Skip.
 */
package com.evtavo.diagnosebase.ui.popup

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.evtavo.baisc.BaseApplication
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.view.spinner.materialspinner.MaterialSpinnerAdapter
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagPopupEditDiagnoseInfoBinding
import org.json.JSONObject

class EditDiagnoseInfoPopup(context: Context) : DrawerPopupView(context) {

    /**
     * Handed unchanged to EditShopInfoPopup; when null, that popup gets no photo listener.
     */
    private var choosePhotoListener: ((callback: (String) -> Unit) -> Unit)? = null

    private var confirmListener: ((json: JSONObject) -> Unit)? = null

    /**
     * Shared by the OK and Skip handlers and showEditShopInfo, and replaced by whatever JSON the
     * shop popup returns.
     */
    private var jsonObject: JSONObject = JSONObject()

    private lateinit var vb: DiagPopupEditDiagnoseInfoBinding

    override fun getImplLayoutId(): Int = R.layout.diag_popup_edit_diagnose_info

    override fun onCreate() {
        super.onCreate()
        LogUtils.dTag("EditDiagnoseInfoPopup", "onCreate")
        vb = DiagPopupEditDiagnoseInfoBinding.bind(popupImplView)
        // Tapping the drawer background dismisses the popup or hides the soft keyboard.
        drawerLayout.setOnClickListener { dismissOrHideSoftInput() }
        // The order matters because the selected index, not the label, is saved as repair_state: 0
        // is pre-repair, 1 post-repair, 2 diagnostic.
        val repairTypes = mutableListOf<String>().apply {
            add(BaseApplication.mContext.resources.getString(R.string.diag_pre_repair))
            add(BaseApplication.mContext.resources.getString(R.string.diag_post_repair))
            add(BaseApplication.mContext.resources.getString(R.string.diag_diagnostic))
        }
        // Index 0 is miles and 1 is km, matching the indices initDiagnoseInfo selects from the
        // odometer text.
        val units = mutableListOf<String>().apply {
            add(BaseApplication.mContext.resources.getString(R.string.diag_miles))
            add(BaseApplication.mContext.resources.getString(R.string.diag_km))
        }
        vb.spRepairType.setAdapter(
            MaterialSpinnerAdapter(
                context,
                repairTypes
            )

        )
        vb.spMileageUnit.setAdapter(
            MaterialSpinnerAdapter(
                context,
                units
            )

        )
        initDiagnoseInfo()
        vb.btnSkip.setOnClickListener {
            // Skipping throws away earlier entries, so the shop popup starts from an empty object.
            jsonObject = JSONObject()
            showEditShopInfo()
            dismiss()
        }
        vb.btnOk.setOnClickListener {
            // Mileage is the only required field; an empty value shows a toast and keeps the popup
            // open.
            if (vb.etMileage.text.isNullOrEmpty()) {
                ToastUtils.showShort(R.string.diag_report_error_mileage)
                return@setOnClickListener
            }
            dismiss()
            jsonObject.put("repair_state", vb.spRepairType.selectedIndex.toString())
            jsonObject.put("brand", vb.etBrand.text.toString())
            jsonObject.put("model", vb.etModel.text.toString())
            jsonObject.put("year", vb.etYear.text.toString())
            jsonObject.put("mileage", vb.etMileage.text.toString())
            jsonObject.put("mileage_unit", vb.spMileageUnit.selectedIndex.toString())
            jsonObject.put("vin", vb.etVin.text.toString())
            jsonObject.put("license", vb.etLicense.text.toString())
            jsonObject.put("remarks", vb.etRemarks.text.toString())
            jsonObject.put("order_no", vb.etOrderNo.text.toString())
            jsonObject.put("service_fee", vb.etServiceFee.text.toString())
            showEditShopInfo()
        }
    }

    private fun initDiagnoseInfo() {
        vb.spRepairType.setSelectedIndex(0)
        // The brand comes from DiagnoseInfo.make, then carSoftName, and if both are null,
        // softPackageid.
        val appName =
            DiagnoseInfo.getInstance().make ?: DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName
        // Newlines become spaces, so "Foo\nBar" shows as "Foo Bar".
        vb.etBrand.setText(
            if (appName != null && appName.contains("\n")) appName.replace("\n", " ").trim() else
                appName ?: DiagnoseCreate.getDiagnoseRunningInfo()?.softPackageid
        )
        val carModel = DiagnoseInfo.getInstance().model
        if (!carModel.isNullOrEmpty()) {
            vb.etModel.setText(carModel)
        } else {
            vb.etModel.setText(DiagnoseCreate.getDiagnoseRunningInfo()?.car_series ?: "")
        }

        val carYear = DiagnoseInfo.getInstance().year
        if (!carYear.isNullOrEmpty()) {
            vb.etYear.setText(carYear)
        } else {
            vb.etYear.setText(DiagnoseCreate.getDiagnoseRunningInfo()?.year ?: "")
        }

        // Spaces are removed first: "12 345 km" becomes "12345km", then "12345" with km (index 1).
        // Any text without "km", including an empty string, selects miles (index 0) with "miles"
        // stripped.
        val odo = DiagnoseConstants.DIAG_ODO_DATA ?: ""
        val odoStr = odo.replace(" ", "")
        if (odoStr.contains("km")) {
            vb.etMileage.setText(odoStr.replace("km", ""))
            vb.spMileageUnit.setSelectedIndex(1)
        } else {
            vb.spMileageUnit.setSelectedIndex(0)
            vb.etMileage.setText(odoStr.replace("miles", ""))
        }
        vb.etVin.setText(DiagnoseInfo.getInstance().vin)
    }

    private fun showEditShopInfo() {
        // Both the shop popup's confirm and skip store its JSON and notify the caller in the same
        // way.
        EditShopInfoPopup(context).apply {
            this@EditDiagnoseInfoPopup.choosePhotoListener?.let { callback ->
                setChoosePhoneListener(callback)
            }
            setJsonObject(this@EditDiagnoseInfoPopup.jsonObject)
            setConfirmListener { json ->
                this@EditDiagnoseInfoPopup.jsonObject = json
                this@EditDiagnoseInfoPopup.confirmListener?.invoke(json)
                // Inside apply this dismiss() closes the shop popup; this drawer was already
                // dismissed by OK or Skip.
                dismiss()
            }
            setSkipListener { json ->
                this@EditDiagnoseInfoPopup.jsonObject = json
                this@EditDiagnoseInfoPopup.confirmListener?.invoke(json)
                dismiss()
            }
        }.let {
            XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .dismissOnTouchOutside(false)
                .asCustom(it)
                .show()
        }
    }

    fun setChoosePhoneListener(listener: (callback: (String) -> Unit) -> Unit) {
        choosePhotoListener = listener
    }

    fun setConfirmListener(listener: (json: JSONObject) -> Unit) {
        confirmListener = listener
    }


    /**
     * The drawer takes half the screen width.
     */
    override fun getPopupWidth(): Int = (ScreenUtils.getScreenWidth() * 0.5).toInt()

}
