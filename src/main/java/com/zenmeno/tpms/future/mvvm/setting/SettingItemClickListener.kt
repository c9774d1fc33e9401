/*
 * Turns a tap on a settings row into an action by matching the row's name against localized
 * strings from resources. Most branches start another activity from the owning SettingActivity,
 * while logout and account-logout open a dialog first. The firmware branch chooses between a
 * Bluetooth screen, a USB screen and a fallback. The two companion helpers back those branches:
 * one opens the USB firmware screen, and the other opens login and finishes the settings screen.
 */
package com.zenmeno.tpms.future.mvvm.setting

import android.content.Intent
import android.view.View
import com.zenmeno.tpms.activity.AboutActivity
import com.zenmeno.tpms.activity.AreaChooseActivity
import com.zenmeno.tpms.activity.HelpActivity
import com.zenmeno.tpms.activity.LoginActivity
import com.zenmeno.tpms.activity.MyReportActivity
import com.zenmeno.tpms.activity.RepairShopInformationActivity
import com.zenmeno.tpms.activity.UnitChooseActivity
import com.zenmeno.tpms.adapter.UniversalSettingAdapter
import com.zenmeno.tpms.entity.UniversalSettingEntity
import com.zenmeno.tpms.future.mvvm.document.TpmsAcademyActivity
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareActivity
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareActivityUsb
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareDownloadActivity
import com.zenmeno.tpms.future.mvvm.update.AppUpdateActivity
import com.zenmeno.tpms.future.mvvm.usb.checkUsb
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CommonDialog
import com.evtavo.tt.baseres.R

/**
 * 设置点击事件
 */
class SettingItemClickListener(private val settingActivity: SettingActivity) :
    UniversalSettingAdapter.OnItemClick {

    /**
     * Matching uses display text, so an entity name must be built from the same string resource
     * under the current locale to be recognised. A name that matches no branch does nothing, and
     * if two resources resolve to the same text, the earlier branch wins.
     */
    override fun onItemClicked(entity: UniversalSettingEntity) {
        when (entity.name) {
            settingActivity.getString(R.string.my_report) ->settingActivity.startActivity(Intent(settingActivity, MyReportActivity::class.java))
            settingActivity.getString(R.string.app_update)->settingActivity.startActivity(Intent(settingActivity, AppUpdateActivity::class.java))

            "Ai"->{}
            settingActivity.getString(R.string.firmware_update) -> {
                // A live BLE connection is checked first, so it takes priority over USB. With
                // neither BLE nor USB available, the same Bluetooth firmware screen opens anyway.
                if (BleInstance.checkIsConnected()) {
                    settingActivity.startActivity(Intent(settingActivity, FirmwareActivity::class.java))
                } else if (checkUsb()) {
                    // The USB screen is started only from the callback handed to the checkUsb
                    // overload, not directly after the boolean check.
                    checkUsb {
                        startFirmwareUsbActivity(settingActivity)
                    }
                } else {
                    settingActivity.startActivity(Intent(settingActivity, FirmwareActivity::class.java))
                }
            }

            settingActivity.getString(R.string.firmware_download) -> {
                settingActivity.startActivity(Intent(settingActivity, FirmwareDownloadActivity::class.java))
            }

            settingActivity.getString(R.string.logout) -> {

                settingActivity.showDialog(
                    settingActivity.getString(R.string.tip),
                    settingActivity.getString(R.string.logout_hint),
                    false,
                    object : ThemeColorDialog.ButtonListener() {
                        override fun onClickYes() {
                            super.onClickYes()
                            // Performs the same clean-up as SettingActivity.showLogoutDialog, but
                            // this path posts true to userUpdateResult rather than false.
                            MmkvUtils.getInstance().logout()
                            MmkvUtils.getInstance().removeMerchantInfo()
                            settingActivity.getAppViewModelProvider(SharedViewModel::class.java)
                                .userUpdateResult.postValue(true)
                        }
                    })
            }

            settingActivity.getString(R.string.unit_set) -> {
                settingActivity.startActivity(Intent(settingActivity, UnitChooseActivity::class.java))
            }

            settingActivity.getString(R.string.select_language) -> {
                settingActivity.startActivity(Intent(settingActivity, AreaChooseActivity::class.java))
            }


            settingActivity.getString(R.string.repair_shop_information) -> {
                settingActivity.startActivity(Intent(settingActivity, RepairShopInformationActivity::class.java))
            }

            settingActivity.getString(R.string.help) -> {
                settingActivity.startActivity(Intent(settingActivity, HelpActivity::class.java))
            }

            settingActivity.getString(R.string.about) -> {
                settingActivity.startActivity(Intent(settingActivity, AboutActivity::class.java))
            }

            settingActivity.getString(R.string.log_upload) -> {

            }

            settingActivity.getString(R.string.academy_title)->{
                settingActivity.startActivity(Intent(settingActivity, TpmsAcademyActivity::class.java))
            }
            // The dialog only shows the tip text and clears no stored data itself. Its confirm
            // callback goes straight to startLoginActivity.
            settingActivity.getString(R.string.logout_account) -> {
                val commonDialog = CommonDialog(
                    settingActivity,
                    settingActivity.getString(R.string.tip),
                    settingActivity.getString(R.string.logout_account)
                )
                commonDialog.setOnConfirmClickedListener { startLoginActivity(settingActivity, it) }
                commonDialog.show()
            }
        }
    }
    companion object{
        @JvmStatic
        @JvmName(name = "startFirmwareUsbActivity")
        fun startFirmwareUsbActivity(activity: SettingActivity) {
            activity.startActivity(Intent(activity, FirmwareActivityUsb::class.java))
        }

        @JvmStatic
        @JvmName(name = "startLoginActivity")
        fun startLoginActivity(activity: SettingActivity, view: View) {
            // Passes AUTO_LOGIN as false to the login screen.
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra("AUTO_LOGIN", false)
            activity.startActivity(intent)
            // Finishing removes the settings screen from the back stack, so pressing back from
            // login does not return here.
            activity.finish()
        }
    }
}
