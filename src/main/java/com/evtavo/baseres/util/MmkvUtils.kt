/*
 * Stores per-user settings and cached account objects in the default MMKV store, reached through
 * one shared instance that is created on first use. Most keys go through getKey, which appends the
 * phone saved by saveLoginPhone, so each phone number keeps its own set of values, and changing
 * the saved phone switches which set every such accessor reads. Objects are saved as Gson JSON
 * strings and parsed back on each read, and most object getters return a new default object when
 * nothing is stored. The install version, login phone and login password use fixed keys that do
 * not depend on the phone.
 */
package com.evtavo.baseres.util

import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import com.evtavo.baseres.entity.AuthBean
import com.evtavo.baseres.entity.DeviceConnectType
import com.evtavo.baseres.entity.MerchantInfo
import com.evtavo.baseres.entity.RepairShopInfo
import com.evtavo.baseres.entity.UserBean
import com.evtavo.baseres.entity.UserBeanTest
import com.evtavo.baseres.entity.soap.LoginBean

class MmkvUtils {

    companion object {
        /**
         * Holds the single instance; getInstance creates it on the first call and hands back the
         * same object afterwards.
         */
        private var mMmkvUtils: MmkvUtils? = null

        @JvmStatic
        fun getInstance(): MmkvUtils {
            if (mMmkvUtils == null) {
                mMmkvUtils = MmkvUtils()
            }
            return mMmkvUtils!!
        }
    }

    /**
     * Init blocks and property initializers run in declaration order, so this runs before kv below
     * calls defaultMMKV.
     */
    init {
        MMKV.initialize(Utils.getApp())
    }

    var kv: MMKV = MMKV.defaultMMKV()

    /**
     * Appends the current login phone to the key: with phone "5551234", "sn" becomes "sn5551234".
     * Before any phone is saved, the key gets nothing appended.
     */
    fun getKey(key: String): String {
        return key + loginPhone
    }

    var serviceSn: String
        get() = kv.getString(getKey("service_sn"), "") ?: ""
        set(value) {
            kv.putString(getKey("service_sn"), value)
        }

    var loginKey: String
        get() = kv.getString(getKey("login_key"), "") ?: ""
        set(value) {
            kv.putString(getKey("login_key"), value)
        }

    var background: Boolean
        get() = kv.getBoolean(getKey("go_background"), false)
        set(value) {
            kv.putBoolean(getKey("go_background"), value)
        }

    var password: String
        get() = kv.getString(getKey("login_password"), "") ?: ""
        set(value) {
            kv.putString(getKey("login_password"), value)
        }

    var sn: String
        get() = kv.getString(getKey("sn"), "") ?: ""
        set(value) {
            kv.putString(getKey("sn"), value)
        }


    val loginBean: LoginBean?
        get() {
            // Gson returns null for an empty or missing string, so this is null until setLoginBean
            // has run for the current phone.
            val loginBean = Gson().fromJson(kv.getString(getKey("login_bean"), ""), LoginBean::class.java)
            return if (loginBean == null) {
                null
            } else {
                loginBean
            }
        }

    fun setLoginBean(loginBean: LoginBean) {
        kv.putString(getKey("login_bean"), Gson().toJson(loginBean))
    }

    var authBean: AuthBean
        get() {
            // Falls back to a new AuthBean, so callers never see null even after logout removes
            // the entry.
            var authBean = Gson().fromJson(kv.getString(getKey("auth_bean"), ""), AuthBean::class.java)
            if (authBean == null) {
                authBean = AuthBean()
            }
            return authBean
        }
        set(value) {
            kv.putString(getKey("auth_bean"), Gson().toJson(value))
        }


    var imEnable: Boolean
        get() = kv.getBoolean(getKey("im_enable"), false)
        set(value) {
            kv.putBoolean(getKey("im_enable"), value)
        }


    var imIdentity: Boolean
        get() = kv.getBoolean(getKey("im_identity"), false)
        set(value) {
            kv.putBoolean(getKey("im_identity"), value)
        }

    /**
     * These three display styles default to 0 until set.
     */
    var temperatureShowStyle: Int
        get() = kv.getInt(getKey("TEMPERATURE_SHOW_STYLE"), 0)
        set(value) {
            kv.putInt(getKey("TEMPERATURE_SHOW_STYLE"), value)
        }

    var pressureShowStyle: Int
        get() = kv.getInt(getKey("PRESSURE_SHOW_STYLE"), 0)
        set(value) {
            kv.putInt(getKey("PRESSURE_SHOW_STYLE"), value)
        }

    var sensorIdShowStyle: Int
        get() = kv.getInt(getKey("SENSOR_ID_SHOW_STYLE"), 0)
        set(value) {
            kv.putInt(getKey("SENSOR_ID_SHOW_STYLE"), value)
        }

    /**
     * Saved under the "is_night" key, and false when unset.
     */
    var mode: Boolean
        get() = kv.getBoolean(getKey("is_night"), false)
        set(value) {
            kv.putBoolean(getKey("is_night"), value)
        }

    var locale: String
        get() = kv.getString(getKey("AREA"), "") ?: ""
        set(value) {
            kv.putString(getKey("AREA"), value)
        }


    var areaCar: String
        get() = kv.getString(getKey("AREA_CAR"), "") ?: ""//车选择地区
        set(value) {
            kv.putString(getKey("AREA_CAR"), value)
        }

    /**
     * Defaults to true, so the reminder counts as on until saveActivateRemind(false) is called for
     * this phone.
     */
    val activateRemind: Boolean
        get() = kv.getBoolean(getKey("ACTIVATE_REMIND"), true)

    fun saveActivateRemind(remind: Boolean) {
        kv.putBoolean(getKey("ACTIVATE_REMIND"), remind)
    }

    val programmeRemind: Boolean
        get() = kv.getBoolean(getKey("PROGRAMME_REMIND"), true)

    fun saveProgrammeRemind(remind: Boolean) {
        kv.putBoolean(getKey("PROGRAMME_REMIND"), remind)
    }


    //设备连接方式
    var deviceConnectType: DeviceConnectType
        get() = DeviceConnectType.getValue(kv.getInt(getKey("DEVICE_CONNECT_TYPE"), DeviceConnectType.DEVICE_CONNECT_TYPE_USB_COM.value))
        set(value) {
            kv.putInt(getKey("DEVICE_CONNECT_TYPE"), value.value)
        }



    var userBean: UserBean
        get() {
            // Parsed fresh on every read, so changing the returned object changes nothing stored
            // until it is assigned back.
            val userBean = Gson().fromJson(kv.getString(getKey("user_bean"), ""), UserBean::class.java)
            return if (userBean == null) {
                UserBean()
            } else userBean
        }
        set(value) {
            kv.putString(getKey("user_bean"), Gson().toJson(value))
        }

    var userBeanTest: UserBeanTest
        get() {
            val userBean = Gson().fromJson(kv.getString(getKey("user_bean_tesy"), ""), UserBeanTest::class.java)
            return if (userBean == null) {
                UserBeanTest()
            } else userBean
        }
        set(value) {
            kv.putString(getKey("user_bean_tesy"), Gson().toJson(value))
        }

    var merchantInfo: MerchantInfo
        get() {
            val merchantInfo = Gson().fromJson(kv.getString(getKey("MERCHANT_INFO"), ""), MerchantInfo::class.java)
            return if (merchantInfo == null) {
                MerchantInfo()
            } else merchantInfo
        }
        set(value) {
            kv.putString(getKey("MERCHANT_INFO"), Gson().toJson(value))
        }


    /**
     * After removal, merchantInfo returns a new default MerchantInfo.
     */
    fun removeMerchantInfo() {
        kv.remove(getKey("MERCHANT_INFO"))
    }

    var repairShopInfo: RepairShopInfo
        get() {
            val merchantInfo = Gson().fromJson(kv.getString(getKey("REPAIR_SHOP_INFO"), ""), RepairShopInfo::class.java)
            return merchantInfo ?: RepairShopInfo()
        }
        set(value) {
            kv.putString(getKey("REPAIR_SHOP_INFO"), Gson().toJson(value))
        }


    /**
     * Clears only the current phone's auth, user, test and engineer entries and its service SN.
     * The login bean, password, merchant data and display settings stay stored.
     */
    fun logout() {
        kv.remove(getKey("auth_bean"))
        kv.remove(getKey("user_bean"))
        kv.remove(getKey("user_bean_tesy"))
        kv.remove(getKey("engineer_bean"))
        serviceSn = ""
    }

    /**
     * MMKV implements SharedPreferences.Editor and returns itself, so callers can chain calls.
     * This key has no phone suffix and is shared by all users.
     */
    fun saveInstallAPKVersion(versioncode: Int): SharedPreferences.Editor {
        return kv.putInt("install_apk", versioncode)
    }

    val installAPKVersion: Int
        get() = kv.getInt("install_apk", 0)

    /**
     * Read with a fixed key, because getKey depends on this value and so cannot be used to read
     * it.
     */
    val loginPhone: String
        get() = kv.getString("KEY_LOGIN_PHONE", "") ?: ""

    fun saveLoginPhone(phone: String): SharedPreferences.Editor {
        return kv.putString("KEY_LOGIN_PHONE", phone)
    }

    val loginPassword: String?
        get() = kv.getString("KEY_LOGIN_PASSWORD", "")

    /**
     * Stored under a fixed key, separate from the per-phone password property above.
     */
    fun saveLoginPassword(phone: String): SharedPreferences.Editor {
        return kv.putString("KEY_LOGIN_PASSWORD", phone)
    }

    fun getMmkv(): MMKV {
        return kv
    }
}
