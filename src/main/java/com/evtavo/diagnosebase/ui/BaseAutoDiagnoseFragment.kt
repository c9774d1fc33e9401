/*
 * Takes a car VIN through decoding and a chain of purchase and order checks, ending in either
 * starting diagnosis or opening a software purchase page. setCarVin stores the VIN, package id and
 * year, then sends the VIN to a scene-scoped messenger. Every reply comes back through the single
 * output callback registered in initData. That callback dispatches by reply type and, for
 * DriverBuyBean, by its type field, and it often sends the next request back into the same
 * messenger. initData must therefore run before any method that touches httpMessenger, and
 * subclasses supply decodeVinSuccess and enterVinInput and may override startDiagnose.
 */
package com.evtavo.diagnosebase.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils

import androidx.databinding.ViewDataBinding

import com.renvenix.diagnosemodule.utils.DiagnoseConstants
import com.belrelix.welderen.basic.util.DiagNameUtil
import com.belrelix.welderen.df51.mine.scene.message.CheckDriverReset
import com.belrelix.welderen.df51.mine.scene.message.DriverBuyFirst
import com.belrelix.welderen.df51.mine.scene.message.DriverCheckOrder
import com.belrelix.welderen.df51.mine.scene.message.DriverCheckOrderRenew
import com.belrelix.welderen.df51.mine.scene.message.DriverMakeSaleOrder
import com.belrelix.welderen.df51.mine.scene.message.GetDriverVinList
import com.belrelix.welderen.df51.mine.scene.messenger.AutoDiagnoseDataMessenger
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.evtavo.baisc.entity.DataVinBean
import com.evtavo.baisc.entity.DriverBuyBean
import com.evtavo.baisc.entity.DriverVinInfoBean
import com.evtavo.baisc.http.url.VIN_DETAIL_H5
import com.evtavo.baisc.http.url.VIN_RESET_DETAIL_H5
import com.evtavo.baisc.utils.CarIconUtils
import com.evtavo.baisc.utils.hideLoading
import com.evtavo.baisc.utils.showLoading
import com.evtavo.baisc.utils.startWebForUrl
import com.evtavo.baisc.utils.TimeUtils
import com.evtavo.diagnosebase.basic.ui.DataBindingScene
import com.evtavo.diagnosebase.ui.popup.DriverVinFreeDialog
import com.evtavo.diagnosebase.view.BaseDialog
import com.evtavo.diagnosebase.view.MessageDialog
import com.evtavo.baseres.R as BaseR
import com.evtavo.tt.diagnosebases.R

/**
 * Base scene that decodes the car VIN and runs the driver purchase checks before diagnosis starts.
 */
abstract class BaseAutoDiagnoseFragment<VB : ViewDataBinding> : DataBindingScene<VB>() {
    /**
     * Assigned only in initData, so calling setCarVin, decodeVin or checkDriverVinBuy earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var httpMessenger: AutoDiagnoseDataMessenger

    /**
     * Written only by setCarVin; it is then sent with every order request and put into the
     * purchase URL.
     */
    var vin: String = ""
    /**
     * Set by setCarVin and overwritten by a DataVinBean's auto_code; the softPackId getter returns
     * either this value or the reset package id.
     */
    var softPackageId: String = ""
    var brand = ""
    var year = ""
    var model = ""
    /**
     * Replaced by a DriverVinInfoBean reply unless its free_num is 10, and passed to
     * DriverVinFreeDialog in the type 2 "100" branch.
     */
    var driverVinBean = DriverVinInfoBean()


    override fun initData(savedInstanceState: Bundle?) {
        // Obtained before the output callback is registered, and every request in this class goes
        // through this one instance.
        httpMessenger = getSceneScopeViewModel(AutoDiagnoseDataMessenger::class.java)

        // Results of the VIN decode and of the purchase / order requests
        httpMessenger.output(this) { bean ->
            when (bean) {
                is DataVinBean -> {
                    // Brand falls back to auto_code when car_brand is empty, e.g. car_brand ""
                    // with auto_code "X" gives brand "X".
                    brand = if (TextUtils.isEmpty(bean.car_brand)) bean.auto_code else bean.car_brand
                    softPackageId = bean.auto_code
                    year = bean.year
                    model = bean.car_model

                    // Whether the decode succeeded depends only on auto_code, so a reply with a
                    // brand but an empty auto_code still shows the failure dialog.
                    if (!TextUtils.isEmpty(bean.auto_code)) {
                        decodeVinSuccess()
                    } else {
                        showVinDecodeFailDialog()
                    }
                }
                is String -> {
                    // A String reply leaves softPackageId unchanged, so the result depends on the
                    // value passed to setCarVin or left by an earlier DataVinBean.
                    if (TextUtils.isEmpty(softPackageId)) {
                        showVinDecodeFailDialog()
                    } else {
                        decodeVinSuccess()
                    }
                }
                is DriverBuyBean -> {
                    // Type values other than 1 to 5 match no branch, and no dialog or request
                    // follows.
                    when (bean.type) {
                        1 -> {
                            checkFirstBuyResult(bean)
                        }
                        2 -> {
                            // For type 2, "-100" shows the connect failure dialog and "100" opens
                            // the free dialog, which cannot be dismissed by back or an outside
                            // touch; any other message shows not supported.
                            if (bean.message == "-100") {
                                showMessageDialog(R.string.connect_failuer_toast)
                            } else if (bean.message == "100") {
                                hideLoading()
                                showXpopup(
                                    DriverVinFreeDialog(activity!!, driverVinBean) {
                                        // The free dialog's callback sends the same
                                        // DriverCheckOrder request that checkFirstBuyResult sends.
                                        httpMessenger.input(DriverCheckOrder(vin, softPackId, year, softPackId))
                                    },
                                    false
                                )
                            } else {
                                showMessageDialog(R.string.not_support_vehicle)
                            }
                        }
                        3 -> {
                            if (bean.message == "-100") {
                                showMessageDialog(R.string.connect_failuer_toast)
                            } else {
                                // Any message other than "-100" is handed to checkDriverCode as a
                                // result code.
                                checkDriverCode(bean.message)
                            }
                        }
                        4 -> {
                            // is_renew 0 starts diagnosis directly; any other value shows a
                            // two-button dialog where the user either renews through
                            // driverCheckBuyNow or diagnoses anyway.
                            if (bean.is_renew == 0) {
                                startDiagnose()
                            } else {
                                hideLoading()
                                val messageDialog: BaseDialog = MessageDialog(
                                    activity,
                                    activity!!.getString(R.string.diag_common_title_tips),
                                    activity!!.getString(BaseR.string.need_renew),
                                    false
                                )
                                    .apply {
                                        setAlphaOnClickListener(BaseR.string.renew_now, true) { driverCheckBuyNow() }
                                        setBetaOnClickListener(BaseR.string.diagnose, true) { startDiagnose() }
                                    }
                                messageDialog.show()
                            }
                        }
                        5 -> {
                            // For type 5, the purchase page opens only when the message is not
                            // "-100" and code is 0; every other case shows not supported.
                            if (bean.message == "-100") {
                                showMessageDialog(R.string.not_support_vehicle)
                            } else if (bean.code == 0) {
                                driverBuyNow()
                            } else {
                                showMessageDialog(R.string.not_support_vehicle)
                            }
                        }
                    }
                }
                is DriverVinInfoBean -> {
                    // A free_num of 10 keeps the previous driverVinBean; otherwise the bean is
                    // stored and its days value goes into the sale order request.
                    if (bean.free_num == 10) {
                        showMessageDialog(R.string.connect_failuer_toast)
                    } else {
                        driverVinBean = bean
                        httpMessenger.input(
                            DriverMakeSaleOrder(vin, softPackId, year, softPackId, bean.days)
                        )
                    }
                }
            }
        }
    }


    abstract fun decodeVinSuccess()

    abstract fun enterVinInput()

    /**
     * With the default arguments all three fields are cleared to empty strings, and the empty VIN
     * then shows the no-VIN dialog without sending a request.
     */
    open fun setCarVin(vin: String = "", softPackageId: String = "", year: String = "") {
        this.vin = vin
        this.softPackageId = softPackageId
        this.year = year
        if (TextUtils.isEmpty(vin)) {
            showNoVinDialog()
        } else {
            decodeVin(vin)
        }
    }

    /**
     * Sends the bare VIN string; the reply reaches initData either as a DataVinBean or as a
     * String.
     */
    open fun decodeVin(vin: String) {
        httpMessenger.input(vin)
    }

    /**
     * Hides the loading indicator first so it does not stay on screen under the dialog; activity!!
     * throws if the scene has no activity.
     */
    fun showMessageDialog(message: Int) {
        hideLoading()
        val messageDialog: BaseDialog = MessageDialog(
            activity,
            activity!!.getString(R.string.diag_common_title_tips),
            activity!!.getString(message),
            false
        )
            .apply {
                setAlphaOnClickListener(BaseR.string.ok, true) { }
            }
        messageDialog.show()
    }

    /**
     * The first button sends the user to the subclass's manual VIN entry, and the cancel button
     * only closes the dialog.
     */
    fun showNoVinDialog() {
        val messageDialog: BaseDialog = MessageDialog(
            activity,
            activity!!.getString(R.string.diag_common_title_tips),
            activity!!.getString(BaseR.string.scanning_vin_information_failed),
            false
        ).apply {
            setAlphaOnClickListener(BaseR.string.vin_input, true) { enterVinInput() }
            setBetaOnClickListener(R.string.diag_cancel, true) { }
        }
        messageDialog.show()
    }

    fun showVinDecodeFailDialog() {
        val messageDialog: BaseDialog = MessageDialog(
            activity,
            activity!!.getString(R.string.diag_common_title_tips),
            activity!!.getString(BaseR.string.vin_code_analysis_failed),
            false
        ).apply {
            setAlphaOnClickListener(BaseR.string.ok, true) { }
        }
        messageDialog.show()
    }

    open fun driverCheckBuyNow() {
        // Takes the reset branch only when the flag is on and softPackId resolves to the reset id,
        // which the getter prevents for driver devices on RESETBLEED or RESETSAS.
        if (DiagnoseConstants.START_RESET_AUTO_SEARCH && softPackId == DiagnoseConstants.RESET_SOFT_PACKAGE_ID) {
            httpMessenger.input(CheckDriverReset(DiagnoseConstants.RESET_SOFT_PACKAGE_ID, softPackageId, year, model))
            return
        }
        driverBuyNow()
    }

    open fun driverBuyNow() {

        hideLoading()

        // The lookup uses softPackId; if it returns null, the method ends after hiding the loading
        // indicator and no page opens.
        val entity = CarIconUtils.getInstance().diagGetCarBySoftId(softPackId)

        // The check is a prefix test, e.g. "RESETSAS" gives 2 and "BMW" gives 1.
        val softwareType = if (softPackId.startsWith("RESET")) 2 else 1

        if (entity != null) {
            // Values other than softName are appended as they are, so any '&' or '=' inside them
            // becomes part of the query.
            val webUrl = if (entity.softPackId.contains("RESET")) {
                // The branch is chosen by whether entity.softPackId contains "RESET" anywhere,
                // while softwareType uses startsWith, and the two branches differ only in their
                // base URL.
                VIN_RESET_DETAIL_H5 +
                        "sku=${entity.sku}" +
                        "&softPackageID=${entity.softPackId}" +
                        "&versionNo=${entity.versionNo}" +
                        "&softName=${Uri.encode(entity.softName)}" +
                        "&expiration_end=${entity.link}" +
                        "&fileSize=${entity.size}" + "" +
                        "&vin=$vin" +
                        "&car_year=$year" +
                        "&car_model=${entity.softPackId}" +
                        "&car_make=${entity.softPackId}" +
                        "&cloudSoftName=${entity.packageSoftName}" +
                        "&fileSize=${entity.size}" +
                        "&user_group_id=null" +
                        "&softwareType=${softwareType}"
            } else {
                VIN_DETAIL_H5 +
                        "sku=${entity.sku}" +
                        "&softPackageID=${entity.softPackId}" +
                        "&versionNo=${entity.versionNo}" +
                        "&softName=${Uri.encode(entity.softName)}" +
                        "&expiration_end=${entity.link}" +
                        "&fileSize=${entity.size}" + "" +
                        "&vin=$vin" +
                        "&car_year=$year" +
                        "&car_model=${entity.softPackId}" +
                        "&car_make=${entity.softPackId}" +
                        "&cloudSoftName=${entity.packageSoftName}" +
                        "&fileSize=${entity.size}" +
                        "&user_group_id=null" +
                        "&softwareType=${softwareType}"
            }
            // The page opens with the default device serial and the software detail title.
            startWebForUrl(
                webUrl,
                CarIconUtils.getInstance().getDefaultSn(), getString(BaseR.string.software_detail)
            )
        }

    }

    /**
     * isCancel controls both back-press and outside-touch dismissal together, and dragging is
     * always disabled.
     */
    fun showXpopup(wheelDialog: BasePopupView, isCancel: Boolean) {
        XPopup.Builder(requireActivity())
            .enableDrag(false)
            .dismissOnBackPressed(isCancel)
            .dismissOnTouchOutside(isCancel)
            .asCustom(wheelDialog)
            .show()

    }


    /**
     * Shows loading before the request, and the reply handlers that show dialogs or open the page
     * hide it.
     */
    open fun checkDriverVinBuy(carBand: String, vin: String) {
        showLoading()
        httpMessenger.input(
            DriverBuyFirst(vin, carBand)
        )
    }

    fun checkDriverCode(code: String) {
        // Codes not listed here match no branch, so no dialog appears and the loading indicator is
        // not hidden.
        when(code) {
            "1" -> startDiagnose()
            "1000" -> {
                // Code "1000" asks for a renewal check, whose reply is handled in initData.
                httpMessenger.input(DriverCheckOrderRenew(vin))
            }
            "1001" -> driverCheckBuyNow()
            "1002" -> driverCheckBuyNow()
            "1003" ->  showMessageDialog(R.string.not_support_vehicle)
            "1004" -> showMessageDialog(R.string.not_support_vehicle)
        }
    }

    /**
     * Empty by default, so unless a subclass overrides it, the paths that reach it end with no
     * visible step.
     */
    open fun startDiagnose() {
    }

    /**
     * Reset package id while the reset auto search runs, except for driver devices on bleed / SAS reset.
     */
    val softPackId: String
        get() = if (DiagnoseConstants.START_RESET_AUTO_SEARCH) DiagnoseConstants.RESET_SOFT_PACKAGE_ID.let { pkgId ->
            if (DiagNameUtil.isDriver(CarIconUtils.getInstance().getDefaultSn()) && (pkgId == "RESETBLEED" || pkgId == "RESETSAS")) softPackageId else pkgId
        } else {
            // When the reset auto search flag is off, the id from setCarVin or the VIN decode is
            // used unchanged.
            softPackageId
        }

    fun checkFirstBuyResult(bean: DriverBuyBean) {

        // Only "100" and "200" go on to the dialog below; "-100" shows connect failure, and any
        // other value sends DriverCheckOrder at once.
        when (bean.message) {
            "100" -> "100"
            "200" -> "200"
            "-100" -> {
                showMessageDialog(R.string.connect_failuer_toast)
                return
            }
            else -> {
                httpMessenger.input(DriverCheckOrder(vin, softPackId, year, softPackId))
                return
            }
        }
        var message = bean.content
        // For "200", the days value formatted by TimeUtils is appended to the content text.
        if (bean.message == "200") {
            message = bean.content + TimeUtils.getTimeForAmerican(bean.days.toString())
        }
        val messageDialog: BaseDialog = MessageDialog(
            activity,
            activity!!.getString(R.string.diag_common_title_tips),
            message,
            false
        ).apply {
            // On OK, "100" requests the driver VIN list with the bean's days, and "200" sends
            // DriverCheckOrder.
            setAlphaOnClickListener(BaseR.string.ok, true) {
                if (bean.message == "100") {
                    httpMessenger.input(GetDriverVinList(bean.days))
                } else {
                    httpMessenger.input(DriverCheckOrder(vin, softPackId, year, softPackId))
                }
            }
            // Cancel does not just close the dialog; it leads into the purchase path through
            // driverCheckBuyNow.
            setBetaOnClickListener(R.string.diag_cancel, true) { driverCheckBuyNow() }
        }
        messageDialog.show()
    }

}
