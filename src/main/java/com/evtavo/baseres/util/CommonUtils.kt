/*
 * Groups stateless helpers that read display metrics and resources from the application context,
 * along with helpers for JSON error text, strings, bitmaps, tab text views and validation. Most
 * members are independent. isLogin reads AccountUtils, and getXmlDef shares one TypedValue under a
 * lock.
 */
package com.evtavo.baseres.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Environment
import android.util.DisplayMetrics
import android.util.TypedValue
import android.widget.TextView
import com.blankj.utilcode.util.Utils
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.regex.Pattern
import kotlin.random.Random

object CommonUtils {
    /**
     * One TypedValue is reused across calls, so getXmlDef locks it to keep threads from
     * overwriting each other's result.
     */
    private val mTmpValue = TypedValue()

    /**
     * Resolves references and returns the number stored in a dimension without unit conversion,
     * truncated, so 12.7dp gives 12.
     */
    fun getXmlDef(context: Context, id: Int) = synchronized(mTmpValue) {
        val value = mTmpValue
        context.resources.getValue(id, value, true)
        TypedValue.complexToFloat(value.data).toInt()
    }
    /**
     * Returns true as soon as any one character falls in the range; the extension ideograph blocks
     * outside it do not count.
     */
    fun containsChinese(text: String): Boolean {
// Matches any Chinese character using Unicode code points U+4E00 to U+9FFF
        return text.contains("[\\u4e00-\\u9fff]".toRegex())
    }

    /**
     * Calls itself on a nested "errors" object. Later keys overwrite earlier ones. If no key
     * matches, an empty string is returned.
     */
    fun parseErrorMessage(response: String): String {
        var message = ""
        // Gson maps JSON objects to maps, arrays to lists and numbers to Double, and throws when
        // the response is not a JSON object.
        val errorMessageMap: Map<String, Any> =
            Gson().fromJson(
                response,
                object : TypeToken<Map<String, Any>>() {}.type
            )
        for (entry in errorMessageMap.entries) {
            when (val errorValue = entry.value) {
                is String -> {
                    when (entry.key) {
                        "message", "msg" -> {
                            message = errorValue
                        }
                        else -> {}
                    }
                }
                is Map<*, *> -> {
                    when (entry.key) {
                        "errors" -> {
                            // For {"errors":{"email":["taken"]}} the nested call finds the list
                            // under email and returns "taken", which becomes the message.
                            val nested = parseErrorMessage(Gson().toJson(errorValue))
                            if (nested.isNotEmpty()) message = nested
                        }
                        else -> {}
                    }
                }
                is Array<*> -> {
                    try {
                        message = errorValue[0] as String
                    } catch (e: Exception) {
                    }
                    break
                }
                is List<*> -> {
                    try {
                        message =
                            errorValue[0] as String
                    } catch (e: Exception) {
                    }
                    // The first list ends the loop, so keys after it are ignored, and a first
                    // element that is not a string leaves the message unchanged.
                    break
                }
                else -> {}
            }
        }
        return message
    }

    fun dp2px(dp: Float): Float {
        val scale = Utils.getApp().resources.displayMetrics.densityDpi

        // At 480 dpi the scale is 3, so 10dp gives 30px.
        return dp * (scale / 160f)
    }

    @SuppressLint("NewApi")
    fun px2dp(px: Float): Float {
        val densityDpi = Utils.getApp().resources.displayMetrics.densityDpi
        val scale = densityDpi / 160f
        return px / scale
    }

    /**
     * 将px值转换为sp值
     */
    fun px2sp(pxValue: Float): Int {
        // scaledDensity includes the user's font size setting, and adding 0.5 rounds to the
        // nearest integer, so 46px at a scale of 3 gives 15.
        val fontScale = Utils.getApp().resources.displayMetrics.scaledDensity

        return (pxValue / fontScale + 0.5f).toInt()
    }

    fun sp2px(spValue: Float): Int {
        val fontScale = Utils.getApp().resources.displayMetrics.scaledDensity

        return (spValue * fontScale + 0.5f).toInt()
    }

    val statusBarHeight: Int
        get() {
            val resourceId =
                Utils.getApp().resources.getIdentifier("status_bar_height", "dimen", "android")
            var statusBarHeight1 = 0
            if (resourceId > 0) {
                statusBarHeight1 = Utils.getApp().resources.getDimensionPixelSize(resourceId)
            }
            // Falls back to 20dp when the system dimension is missing or zero.
            return statusBarHeight1.let { if (it == 0) dp2px(20f).toInt() else it }

        }


    val screenHeight: Int
        get() =
            Utils.getApp().resources.displayMetrics.heightPixels


    val screenWidth: Int
        get() =
            Utils.getApp().resources.displayMetrics.widthPixels

    val displayMetrics: DisplayMetrics
        get() = Utils.getApp().resources.displayMetrics


    /**
     * Joins every digit in the string rather than the first number, so "a1b23" gives 123. It
     * returns -1 when the input is blank or has no digits, and toInt throws when the joined digits
     * exceed the Int range.
     */
    fun getStringDigit(string: String?): Int {
        if (string.isNullOrBlank()) {
            return -1
        }
        val stringBuilder = StringBuilder()
        for (i in string.indices) {
            if (Character.isDigit(string[i])) {
                stringBuilder.append(string[i])
            }
        }

        val result = stringBuilder.toString()
        if (result.isNotEmpty()) {
            return result.toInt()
        }
        return -1
    }

    //获取tab上的textView
    fun getTabLayoutTextView(tabView: TabLayout.TabView): TextView? {
        var textView: TextView? = null
        try {
            // Reads the private textView field of the Material TabView by reflection and returns
            // null if that field cannot be read.
            val field = TabLayout.TabView::class.java.getDeclaredField("textView")
            field.isAccessible = true
            textView = field.get(tabView) as TextView
        } catch (e: Exception) {
        }
        return textView
    }

    @SuppressLint("ResourceType")
    fun setTabLayoutTextViewTextColor(context: Context, tv: TextView, colorAttrResId: Int) {
        // Resolves a theme attribute to a color, falling back to 0 when the attribute is unset.
        // The array is recycled after reading.
        val attrs =
            context.obtainStyledAttributes(intArrayOf(colorAttrResId))
        tv.setTextColor(attrs.getColor(0, 0))
        attrs.recycle()
    }

    fun isCN(): Boolean {
        return false
    }

    fun imageScale(bitmap: Bitmap, dstW: Int, dstH: Int): Bitmap {
        val src_w = bitmap.width
        val src_h = bitmap.height
        // A zero target size keeps the aspect ratio: a 200x100 bitmap with dstW 100 and dstH 0
        // scales by 0.5 both ways, giving 100x50.
        val scale_w = if (dstW == 0) dstH.toFloat() / src_h else dstW.toFloat() / src_w
        val scale_h = if (dstH == 0) dstW.toFloat() / src_w else dstH.toFloat() / src_h
        val matrix = Matrix()
        matrix.postScale(scale_w, scale_h)
        return Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true)
    }

    fun concatByteArray(a: ByteArray, b: ByteArray): ByteArray {
        val merged = ByteArray(a.size + b.size)
        System.arraycopy(a, 0, merged, 0, a.size)
        System.arraycopy(b, 0, merged, a.size, b.size)
        return merged
    }

    /**
     * Runs block only when no element is null and returns the same check, so an empty array
     * returns true and runs block.
     */
    fun allNotNull(args: Array<Any?>, block: () -> Unit): Boolean {
        val validCount = args.filterNotNull().size
        val result = validCount == args.size
        if (result) {
            block.invoke()
        }
        return result
    }

    fun isEmail(email: String): Boolean {
        // Needs at least two characters before the @, and the address must end in a 2 to 4 letter
        // top-level part or a bracketed numeric address.
        val check =
            "^([a-zA-Z0-9_\\-\\.]+)([a-zA-Z0-9_]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)\$"
        val regex = Pattern.compile(check)
        val matcher = regex.matcher(email)
        return matcher.matches()
    }

    val isLogin: Boolean
        get() = (AccountUtils.authBean.user_access_token.length > 0) || AccountUtils.isEngineer

    val randomSn: String
        get() = Random.nextInt(100, 300).toString() + "9TMV21000"

    fun isNewSn(sn: String) = sn.startsWith("9TMV")

    /**
     * Only a read-write mount counts; MEDIA_MOUNTED_READ_ONLY returns false.
     */
    fun checkSDCard(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()


}
