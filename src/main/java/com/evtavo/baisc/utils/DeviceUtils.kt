/*
 * Collects device and app helpers: build identifiers, a marketing name from system properties, MAC
 * addresses obtained by reflection or network interfaces, and keyboard hiding. The app name,
 * serial number and login state read and write one DeviceConfig instance taken from
 * KeyValueProvider when the object is first used. setLoginState also mirrors the login flag into
 * SPUtils.
 */
package com.evtavo.baisc.utils

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.kunminx.architecture.data.config.utils.KeyValueProvider
import com.kunminx.architecture.data.config.utils.SPUtils
import com.evtavo.baisc.config.DeviceConfig
import java.lang.reflect.InvocationTargetException
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections
import java.util.Locale

object DeviceUtils {
    private val device = KeyValueProvider.get(DeviceConfig::class.java) as DeviceConfig

    val model: String = Build.MODEL

    val manufacturer: String = Build.MANUFACTURER

    /**
     * Calls the hidden SystemProperties.get through reflection; any failure, or a result that is
     * not a String, yields null.
     */
    private fun getSystemProperty(key: String): String? {
        try {
            val c = Class.forName("android.os.SystemProperties")
            val get = c.getMethod("get", String::class.java)
            val res = get.invoke(null, key)
            if (res is String) return res
        } catch (e: Exception) {}
        return null
    }

    /**
     * 获取当前的appName
     */
    val appName: String
        get() = device.appname().get()

    val brand: String = Build.BRAND

    /**
     * Uses the ro.product.marketname property when it is non-blank, and otherwise falls back to
     * getFriendlyModel.
     */
    val marketingName: String
        get() = getSystemProperty("ro.product.marketname")
            ?.takeIf { !it.isNullOrBlank() } ?: getFriendlyModel()

    /**
     * Capitalizes the first letter and avoids repeating the manufacturer: with manufacturer "acme"
     * and model "X1" it returns "Acme X1", while model "acme x1" already starts with the
     * manufacturer and becomes "Acme x1".
     */
    fun getFriendlyModel(): String {
        var manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        val locale = Locale.ROOT
        if (model.lowercase(locale).startsWith(manufacturer.lowercase(locale))) {
            return if (model.isNotEmpty()) model[0].toString().uppercase(locale) + model.substring(1) else model
        }
        if (manufacturer.isNotEmpty()) manufacturer =
            manufacturer[0].toString().uppercase(locale) + manufacturer.substring(1)
        return manufacturer + " " + model
    }

    var currentSn: String
        get() = device.sn().get()
        set(sn) {
            device?.sn()?.set(sn)
        }

    /// 蓝牙mac地址
    val bluetoothMacAddress: String
        @SuppressLint("DiscouragedPrivateApi")
        get() {
            val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
            try {
                // Reads the adapter's private service field, named mManagerService above Oreo and
                // mService on older releases, then calls getAddress on it; a null field value or
                // address, or one of the caught reflection errors, gives an empty string.
                val mServiceField = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                    BluetoothAdapter::class.java.getDeclaredField("mManagerService")
                } else {
                    BluetoothAdapter::class.java.getDeclaredField("mService")
                }
                mServiceField.isAccessible = true
                val btManagerService = mServiceField[bluetoothAdapter] ?: return ""
                val address = btManagerService.javaClass.getMethod("getAddress")
                    .invoke(btManagerService) ?: return ""
                return address.toString()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
            return ""
        }

    val macAddress: String
        get() {
            try {
                val all = Collections.list(
                    NetworkInterface.getNetworkInterfaces()
                )
                // Only the wlan0 interface is used; if it is absent, has no hardware address, or
                // enumeration throws SocketException, the result is empty.
                for (nif in all) {
                    if (!nif.name
                            .equals("wlan0", ignoreCase = true)
                    ) continue
                    val macBytes = nif.hardwareAddress ?: return ""
                    val mac = StringBuilder()
                    for (b in macBytes) {
                        // Each byte becomes two uppercase hex digits and a colon, so bytes 0x0A
                        // and 0xFF give "0A:FF:"; the trailing colon is then removed.
                        mac.append(String.format("%02X:", b))
                    }
                    if (mac.isNotEmpty()) {
                        mac.deleteCharAt(mac.length - 1)
                    }
                    return mac.toString()
                }
            } catch (ex: SocketException) {
            }
            return ""
        }

    @Deprecated("此方法已弃用", ReplaceWith("AppUtils.getVersionName"))
    fun getVersionName(context: Context, packageName: String): String {
        return AppUtils.getVersionName(context, packageName)
    }

    /**
     * Hide soft keyboard
     */
    fun hideSoftKeyboard(context: Context, view: View?) {
        view?.let {
            val imm = context
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Skips hiding when the input method manager is inactive or the view is not attached
            // to a window.
            if (imm.isActive && it.windowToken != null) {
                imm.hideSoftInputFromWindow(it.windowToken, 0)
            }
        }
    }

    fun isLogin(): Boolean {
        return device.isLogin().get()
    }

    fun setLoginState(isLogin: Boolean) {
        device.isLogin().set(isLogin)
        // The flag is also stored as the string "1" or "0" under the login_state key.
        if (isLogin) SPUtils.getInstance().put("login_state", "1")
        else SPUtils.getInstance().put("login_state", "0")
    }
}
