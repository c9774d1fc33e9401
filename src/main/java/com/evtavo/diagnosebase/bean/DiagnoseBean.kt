/*
 * Takes a snapshot of the current vehicle and diagnosis state and can later write it back. The
 * state lives in three global places: the DiagnoseInfo singleton, DiagnoseCreate's running info
 * and the DiagnoseConstants statics. Building an instance captures the state at once. Calling
 * recoverDiagnoseInfo later pushes those values back into every store, so the usual order is
 * construct, then recover.
 */
package com.evtavo.diagnosebase.bean

import android.text.TextUtils
import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.renvenix.diagnosemodule.utils.DiagnoseInfo
import com.evtavo.diagnosebase.DiagnoseCreate

class DiagnoseBean() {
    var carBrand: String = ""
    var carModel: String = ""
    var year: String = ""
    var plate: String = ""
    var diagInputType: String = ""
    var vin: String = ""
    var driverConnStatus = false

    /**
     * Runs the capture at construction, so the fields hold the global state at creation time
     * rather than their empty defaults.
     */
    init {
        saveDiagnoseInfo()
    }

    /**
     * Takes each field from DiagnoseInfo first, then from the running info, else uses an empty
     * string; for example, an empty model and car_series "X" give carModel "X". Returns this so
     * calls can be chained.
     */
    fun saveDiagnoseInfo():DiagnoseBean {
        carModel = if (TextUtils.isEmpty(DiagnoseInfo.getInstance().model)) {
            // TextUtils.isEmpty treats null as empty, so the !! branch runs only after a non-empty
            // value has been seen.
            if (TextUtils.isEmpty(DiagnoseCreate.getDiagnoseRunningInfo()?.car_series)) {
                ""
            } else {
                DiagnoseCreate.getDiagnoseRunningInfo()!!.car_series!!
            }
        } else {
            DiagnoseInfo.getInstance().model
        }
        year = if (TextUtils.isEmpty(DiagnoseInfo.getInstance().year)) {
            if (TextUtils.isEmpty(DiagnoseCreate.getDiagnoseRunningInfo()?.year)) {
                ""
            } else {
                DiagnoseCreate.getDiagnoseRunningInfo()!!.year!!
            }
        } else {
            DiagnoseInfo.getInstance().year
        }
        // Brand has a third fallback, the static CAR_BRAND.
        carBrand = if (TextUtils.isEmpty(DiagnoseInfo.getInstance().make)) {
            if (TextUtils.isEmpty(DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName)) {
                if (TextUtils.isEmpty(DiagnoseConstants.CAR_BRAND)) {
                    ""
                } else {
                    DiagnoseConstants.CAR_BRAND
                }
            } else {
                DiagnoseCreate.getDiagnoseRunningInfo()!!.carSoftName!!
            }
        } else {
            DiagnoseInfo.getInstance().make
        }
        plate = DiagnoseConstants.LICENSEPLATE ?: ""
        // A null input type becomes "0", not empty.
        diagInputType = DiagnoseConstants.DIAG_INPUT_TYPE ?: "0"
        driverConnStatus = DiagnoseConstants.driviceConnStatus
        // The elvis operator only skips null, so an empty VIN_CODE is kept, unlike the isEmpty
        // checks above.
        vin = DiagnoseConstants.VIN_CODE ?: DiagnoseInfo.getInstance().vin ?: ""
        return this
    }

    /**
     * Writes every field into both stores; the running-info writes are skipped when
     * getDiagnoseRunningInfo returns null. Captured empty strings overwrite current values.
     */
    fun recoverDiagnoseInfo() {
        DiagnoseCreate.getDiagnoseRunningInfo()?.car_series = carModel
        DiagnoseInfo.getInstance().model = carModel
        DiagnoseCreate.getDiagnoseRunningInfo()?.year = year
        DiagnoseInfo.getInstance().year = year
        DiagnoseCreate.getDiagnoseRunningInfo()?.carSoftName = carBrand
        DiagnoseInfo.getInstance().make = carBrand
        DiagnoseConstants.CAR_BRAND = carBrand
        DiagnoseConstants.LICENSEPLATE = plate
        DiagnoseConstants.DIAG_INPUT_TYPE = diagInputType
        DiagnoseConstants.driviceConnStatus = driverConnStatus
        DiagnoseConstants.VIN_CODE = vin
        DiagnoseInfo.getInstance().vin = vin
    }
}
