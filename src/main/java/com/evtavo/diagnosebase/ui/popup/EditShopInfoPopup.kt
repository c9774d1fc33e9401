/*
 * Shows a right-side drawer form for shop and report details, pre-filled from PrintInfoProperties
 * when it is created. The tester list is edited in EditTechnicianPopup and the country is picked
 * in ChooseCountryPopup. The shop picture comes from a photo chooser supplied by the caller. On
 * OK, the form values are written into the held JSONObject, saved back to PrintInfoProperties, and
 * then passed to the confirm listener. Skip hands the object over without reading the form. The
 * listeners and setJsonObject only take effect for clicks that happen after they are set.
 */
package com.evtavo.diagnosebase.ui.popup

import com.evtavo.diagnosebase.utils.PrintInfoProperties
import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.DrawerPopupView
import com.lxj.xpopup.enums.PopupPosition
import com.evtavo.diagnosebase.DiagnoseCreate
import com.evtavo.diagnosebase.utils.base64DecodeList
import com.evtavo.diagnosebase.utils.base64EncodeList
import com.evtavo.diagnosebase.view.spinner.materialspinner.MaterialSpinnerAdapter
import com.evtavo.tt.diagnosebases.R
import com.evtavo.tt.diagnosebases.databinding.DiagPopupEditShopInfoBinding
import org.json.JSONObject
import java.io.File

class EditShopInfoPopup(context: Context) : DrawerPopupView(context) {
    /**
     * Bound in onCreate, so touching any view before then throws, because this is a lateinit
     * property.
     */
    private lateinit var vb: DiagPopupEditShopInfoBinding

    private var confirmListener: ((JSONObject) -> Unit)? = null
    private var skipListener: ((JSONObject) -> Unit)? = null

    /**
     * OK fills this object and both listeners receive it. When setJsonObject supplied the caller's
     * object, that same object is the one mutated by put.
     */
    private var jsonObject: JSONObject = JSONObject()

    /**
     * The chooser gets a callback to call with the chosen file path. An empty path means nothing
     * was chosen and the current picture is kept.
     */
    private var choosePhotoListener: (((String) -> Unit) -> Unit)? = null

    /**
     * Empty until a stored avatar file is found in initShopInfo or a photo is chosen.
     */
    private var shopAvatar: String = ""

    /**
     * Loaded from the base64-encoded "testers" key. A confirmed EditTechnicianPopup replaces the
     * whole list rather than merging into it.
     */
    private var testerList: MutableList<String> = mutableListOf()

    public override fun getImplLayoutId(): Int {
        return R.layout.diag_popup_edit_shop_info
    }

    /**
     * The drawer takes 60% of the screen width, for example 648 px on a 1080 px wide screen.
     */
    public override fun getPopupWidth(): Int {
        return (ScreenUtils.getScreenWidth() * 0.6).toInt()
    }

    public override fun onCreate() {
        super.onCreate()
        LogUtils.dTag("EditShopInfoPopup", "onCreate")
        // Binding must happen before initShopInfo, which writes straight into the bound views.
        vb = DiagPopupEditShopInfoBinding.bind(popupImplView)

        initShopInfo()

        vb.tvAddTester.setOnClickListener {
            val popup = EditTechnicianPopup(context)
            popup.setConfirmListener {
                // The new list is saved at once, so it persists even if the form is later skipped.
                // The spinner adapter is rebuilt and the first tester is selected when there is
                // one.
                testerList = it.toMutableList()
                PrintInfoProperties.getInstance().put(
                    "testers",
                    base64EncodeList(testerList)
                )
                vb.etTester.setAdapter(MaterialSpinnerAdapter(context, testerList))
                if (testerList.isNotEmpty()) {
                    vb.etTester.selectedIndex = 0
                }
                popup.dismiss()
            }
            XPopup.Builder(context)
                .popupPosition(PopupPosition.Right)
                .asCustom(popup)
                .show()
        }

        vb.tvCountry.setOnClickListener {
            val popup = ChooseCountryPopup(context)
            popup.setConfirmListener {
                vb.tvCountry.setText(it)
            }
            XPopup.Builder(context).asCustom(popup).show()
        }

        vb.ivShopPicture.setOnClickListener {
            try {
                // The drawer closes while the chooser is open. The callback calls show() to reopen
                // it whether or not a photo was picked.
                dismiss()
                choosePhotoListener?.invoke {
                    if (it.isNotEmpty()) {
                        shopAvatar = it
                        vb.ivShopPicture.setImageURI(Uri.fromFile(File(shopAvatar)))
                    }
                    show()
                }
            } catch (e: NoClassDefFoundError) {
                e.printStackTrace()
            }
        }

        vb.btnOk.setOnClickListener {
            jsonObject.put("shopName", vb.etShopName.text.toString())
            jsonObject.put("shopAvatar", shopAvatar)
            jsonObject.put("telephone", vb.etTelephone.text.toString())
            // Always two entries, stored as a JSON array string, for example ["12 Main St",""].
            val address = mutableListOf<String>()
            address.add(vb.etAddress1.text?.toString() ?: "")
            address.add(vb.etAddress2.text?.toString() ?: "")
            // A line holding only a single space is sent as empty
            for (i in 0 until address.size) {
                if (address[i] == " ") {
                    address[i] = ""
                }
            }
            jsonObject.put("address", GsonUtils.toJson(address))
            jsonObject.put("email", vb.etEmail.text.toString())
            jsonObject.put("tester", vb.etTester.text.toString())
            jsonObject.put("customer", vb.etCustomer.text.toString())
            jsonObject.put("city", vb.etCity.text.toString())
            jsonObject.put("addressState", vb.etAddressState.text.toString())
            jsonObject.put("zipCode", vb.etZipCode.text.toString())
            jsonObject.put("country", vb.tvCountry.text.toString())
            // Saving happens before the listener runs, so the listener sees the persisted values.
            // The address lines saved there are the raw field text, without the single-space
            // cleanup.
            saveShopInfoToProperties()
            confirmListener?.invoke(jsonObject)
        }

        vb.btnSkip.setOnClickListener {
            // No form field is read here. The listener gets whatever the object already holds: an
            // empty object, the one from setJsonObject, or values from an earlier OK.
            skipListener?.invoke(jsonObject)
        }
    }

    /**
     * Every OK rewrites all of these keys. Keys given "" are cleared each time, including
     * report_logo_path, so afterwards only shopAvatar decides the picture. serialNo and
     * factory_uploaded_serial_list get null when no diagnose running info exists.
     */
    private fun saveShopInfoToProperties() {
        PrintInfoProperties.getInstance().put("shopAvatar", shopAvatar)
        PrintInfoProperties.getInstance().put("company_zipcode", vb.etZipCode.text.toString())
        PrintInfoProperties.getInstance().put("companyFax", "")
        PrintInfoProperties.getInstance().put("store_type", "")
        PrintInfoProperties.getInstance().put("serialNo", DiagnoseCreate.getDiagnoseRunningInfo()?.serialNum)
        PrintInfoProperties.getInstance().put("address_country", vb.tvCountry.text.toString())
        PrintInfoProperties.getInstance().put("address_district", "")
        PrintInfoProperties.getInstance().put("address_province_zh", "")
        PrintInfoProperties.getInstance().put("testers", base64EncodeList(testerList))
        PrintInfoProperties.getInstance().put("last_tester", vb.etTester.text.toString())
        PrintInfoProperties.getInstance().put("report_logo_path", "")
        PrintInfoProperties.getInstance().put("report_tester", vb.etTester.text.toString())
        PrintInfoProperties.getInstance().put("address_line1", vb.etAddress1.text.toString())
        PrintInfoProperties.getInstance().put("address_line2", vb.etAddress2.text.toString())
        PrintInfoProperties.getInstance().put("report_diag_service_fee", "")
        PrintInfoProperties.getInstance().put("start_time", "")
        PrintInfoProperties.getInstance().put("end_time", "")
        PrintInfoProperties.getInstance().put("address_province", vb.etAddressState.text.toString())
        PrintInfoProperties.getInstance().put("companyPhoneNumber", vb.etTelephone.text.toString())
        PrintInfoProperties.getInstance().put("address_city", vb.etCity.text.toString())
        PrintInfoProperties.getInstance().put("companyAddress", "")
        PrintInfoProperties.getInstance().put("factory_saved_state", "")
        PrintInfoProperties.getInstance().put("report_customer_name", vb.etCustomer.text.toString())
        PrintInfoProperties.getInstance().put("factory_uploaded_serial_list", DiagnoseCreate.getDiagnoseRunningInfo()?.serialNum)
        PrintInfoProperties.getInstance().put("companyEmail", vb.etEmail.text.toString())
        PrintInfoProperties.getInstance().put("companyName", vb.etShopName.text.toString())
    }

    /**
     * Called once from onCreate. Each absent key leaves its field untouched. A stored empty string
     * sets the field's text to null.
     */
    private fun initShopInfo() {
        PrintInfoProperties.getInstance().get("company_zipcode")?.let { vb.etZipCode.setText(it.ifEmpty { null }) }
        PrintInfoProperties.getInstance().get("address_country")?.let { vb.tvCountry.setText(it.ifEmpty { null }) }
        // testerList is still empty here, so the decoded names become the whole list. An empty or
        // undecodable value leaves the spinner without a new adapter.
        PrintInfoProperties.getInstance().get("testers")?.let { testersString ->
            if (testersString.isNotEmpty()) {
                base64DecodeList(testersString)?.let { testerList.addAll(it) }
                vb.etTester.setAdapter(MaterialSpinnerAdapter(context, testerList))
                if (testerList.isNotEmpty()) {
                    vb.etTester.selectedIndex = 0
                }
            }
        }
        // The stored report tester replaces the index-0 selection only when an exact match is in
        // the list; otherwise the first tester stays selected.
        PrintInfoProperties.getInstance().get("report_tester")?.let { selectedTester ->
            if (testerList.isNotEmpty()) {
                for (tester in testerList.indices) {
                    if (testerList[tester] == selectedTester) {
                        vb.etTester.selectedIndex = tester
                        break
                    }
                }
            }
        }
        // The logo is applied first so that a valid shopAvatar file, checked next, wins when both
        // exist.
        PrintInfoProperties.getInstance().get("report_logo_path")?.let { reportLogoPath ->
            if (FileUtils.isFileExists(reportLogoPath)) {
                vb.ivShopPicture.setImageURI(Uri.fromFile(File(reportLogoPath)))
            }
        }
        // shopAvatar is adopted only if the file still exists, so a missing file leaves it empty
        // and OK saves an empty avatar.
        PrintInfoProperties.getInstance().get("shopAvatar")?.let { shopAvatarPath ->
            if (shopAvatarPath.isNotEmpty() && FileUtils.isFileExists(shopAvatarPath)) {
                shopAvatar = shopAvatarPath
                vb.ivShopPicture.setImageURI(Uri.fromFile(File(shopAvatar)))
            }
        }
        PrintInfoProperties.getInstance().get("address_line1")?.let { vb.etAddress1.setText(it.ifEmpty { null }) }
        PrintInfoProperties.getInstance().get("address_line2")?.let { vb.etAddress2.setText(it.ifEmpty { null }) }
        PrintInfoProperties.getInstance().get("address_province")?.let { vb.etAddressState.setText(it.ifEmpty { null }) }
        PrintInfoProperties.getInstance().get("companyPhoneNumber")?.let { vb.etTelephone.setText(it.ifEmpty { null }) }
        PrintInfoProperties.getInstance().get("address_city")?.let { vb.etCity.setText(it.ifEmpty { null }) }
        PrintInfoProperties.getInstance().get("report_customer_name")?.let { vb.etCustomer.setText(it.ifEmpty { null }) }
        PrintInfoProperties.getInstance().get("companyEmail")?.let { vb.etEmail.setText(it.ifEmpty { null }) }
        PrintInfoProperties.getInstance().get("companyName")?.let { vb.etShopName.setText(it.ifEmpty { null }) }

    }

    fun setConfirmListener(body: (JSONObject) -> Unit) {
        this.confirmListener = body
    }

    /**
     * Must be called before OK or Skip for the caller's object to be the one filled and returned.
     */
    fun setJsonObject(jsonObject: JSONObject) {
        this.jsonObject = jsonObject
    }

    fun setSkipListener(body: (JSONObject) -> Unit) {
        this.skipListener = body
    }

    /**
     * Sets the photo chooser used by the shop picture click. With none set, the click only
     * dismisses the drawer and nothing reopens it.
     */
    fun setChoosePhoneListener(body: ((String) -> Unit) -> Unit) {
        this.choosePhotoListener = body
    }
}
