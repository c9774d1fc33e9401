/*
 * Shows a bottom sheet that previews a vehicle before it is added: it reads the VIN from
 * LinkManager, derives a model year from that VIN, and displays the VIN and a "maker | year"
 * label. Tapping the make/year row or the create button calls the registered OnJumpTOAddVehicle
 * callback and then dismisses; the close icon only dismisses. carMake is read once in onCreate, so
 * it must be assigned before the popup is first created, while the callback is read at tap time.
 */
package com.belrelix.welderen.df51.home.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SPUtils
import com.belrelix.welderen.basic.manager.LinkManager
import com.belrelix.welderen.basic.util.SoftNameUtils
import com.belrelix.welderen.df51.home.R
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.lxj.xpopup.core.BottomPopupView
import com.evtavo.baisc.base.core.scene.BaseScene
import com.evtavo.baisc.db.entity.MakerEntity
import com.evtavo.diagnosebase.utils.VinDecodeUtils

class CreateVehicleDialog(context: Context) : BottomPopupView(context), View.OnClickListener {

    lateinit var iv_close: ImageView
    lateinit var tv_vin: TextView
    lateinit var tv_create: TextView
    lateinit var tv_make_year: TextView
    lateinit var ll_make_year: LinearLayout
    /**
     * vin and years are assigned only in onCreate, so reading them before the popup is created
     * throws UninitializedPropertyAccessException.
     */
    lateinit var vin: String
    lateinit var years: String

    /**
     * When null, the label shows "-" in place of the maker code.
     */
    var carMake: MakerEntity? = null

    private var onJumpTOAddVehicle: OnJumpTOAddVehicle? = null

    interface OnJumpTOAddVehicle {

        fun jump()
    }

    fun setOnJumpTOAddVehicle(onJumpTOAddVehicle: OnJumpTOAddVehicle) {
        this.onJumpTOAddVehicle = onJumpTOAddVehicle
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_create_vehicle
    }

    /**
     * If params is passed, that same Bundle is filled with the sn, download version and, when
     * logged in, the user id before it is sent to Firebase Analytics.
     */
    fun logEvent(keyEvent: String, params: Bundle? = null) {
        val bundle = params ?: Bundle()
        bundle.putString("sn", LinkManager.letterSn)
        bundle.putString("downloadVer", LinkManager.getDownloadVer())
        if (SPUtils.getInstance().getBoolean("IS_LOGIN")) {
            bundle.putString("userID", SPUtils.getInstance().getString("user_id"))
        }
        Firebase.analytics.logEvent(keyEvent, bundle)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_close -> {
                dismiss()
            }

            // The row and the create button act the same: they hand off to the callback, and if no
            // callback is set they just dismiss.
            R.id.ll_make_year -> {
                onJumpTOAddVehicle?.jump()
                dismiss()
            }

            R.id.tv_create -> {
                onJumpTOAddVehicle?.jump()
                dismiss()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // A missing VIN becomes an empty string, and upper-casing it means the year decode and the
        // label both see the upper-case form.
        vin = (LinkManager.vin ?: "").uppercase();
        // A null decode result is stored as an empty string, which the label below shows as "-".
        years = VinDecodeUtils.getModelYear(vin) ?: "";
        iv_close = findViewById(R.id.iv_close)
        tv_vin = findViewById(R.id.tv_vin)
        tv_make_year = findViewById(R.id.tv_make_year)
        ll_make_year = findViewById(R.id.ll_make_year)
        tv_create = findViewById(R.id.tv_create)

        tv_vin.text = "VIN: $vin"

        val makerCode = carMake?.makerCode ?: "-"
        val yearsText = if (years.isNotEmpty()) years else "-"
        // With maker code "ABC" and year "2015" this builds "ABC | 2015 " (trailing space kept);
        // with neither it builds "- | - " before going through getSoftManufacturer.
        val softName = "$makerCode | $yearsText ";
        tv_make_year.text = SoftNameUtils.getSoftManufacturer(softName)

        iv_close.setOnClickListener(this)
        ll_make_year.setOnClickListener(this)
        tv_create.setOnClickListener(this)

        BaseScene.setDefaultNavigatorBarColor(context, getHostWindow())

    }

}
