/*
 * Utility functions that build report numbers, format and parse mileage strings, validate plates,
 * VINs, mileage input and file names, and Base64-encode string lists through Java serialization.
 * Plain digit strings are treated as kilometres. getInitMileage turns such a value into display
 * text in the unit picked by the "Measuresion" preference, and recoverMileage turns display text
 * back into a kilometre number. Both use the factor 0.6214 with half-up rounding and rely on
 * getMileageNum for the leading number. isVINLetter reports each failure through a toast as well
 * as its result.
 */
package com.evtavo.diagnosebase.utils

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.renvenix.diagnosemodule.utils.AndroidToLan
import com.evtavo.baisc.utils.lang.LangManager
import com.evtavo.tt.diagnosebases.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Returns "AUT" followed by a 14-digit local timestamp to the second, so two calls within the same
 * second give the same number.
 */
fun generageReportNo(): String? {
    val dataFormat = SimpleDateFormat("yyyyMMddHHmmss")
    return "AUT" + dataFormat.format(System.currentTimeMillis())
}

/**
 * 里程单位设置: 1 为英里, 0 为公里
 */
fun getApplicationMeasuresion(): Int {
    // When the preference was never stored the default is 1, so mileage shows in miles.
    val spUtils: SPUtils = SPUtils.getInstance()
    return spUtils.getInt("Measuresion", 1)
}

/**
 * 根据单位设置, 格式化显示的里程数
 * @param bNeedIn 是否添加千分位(仅英文环境下生效)
 * @return str
 */
fun getInitMileage(context: Context?, mileage: String, bNeedIn: Boolean): String {
    var str = mileage
    var bNeed: Boolean = bNeedIn

    // Separators are added only when the locale language is exactly "EN", whatever the caller
    // asked.
    bNeed = bNeed && "EN" == getLanguage()

    try {
        if (StringUtils.isEmpty(mileage) || "0" == mileage || " " == mileage
        ) {
            return ""
        } else if (TextUtils.isDigitsOnly(str)) {
            // A bare digit string is read as kilometres: under the miles setting "100" becomes
            // 62.14, rounds half-up to 62 and shows as "62 miles"; otherwise it shows as "100 km".
            if (getApplicationMeasuresion() == 1) {
                //将千米转换成为英里
                str = BigDecimal(str).multiply(BigDecimal("0.6214")).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toLong().toString()
                if (bNeed) {
                    return getNumberWithCommaSign(str.toDouble()) + " miles"
                }
                return "$str miles"
            } else {
                if (bNeed) {
                    return getNumberWithCommaSign(str.toDouble()) + " km"

                }
                return "$str km"
            }
        } else {
            //将英里转换为千米
            val mileageNum = getMileageNum(str)
            // Under the km setting a miles string is divided back: 62/0.6214 ≈ 99.77, shown as
            // "100 km". Text whose unit already matches the setting, or that has no unit, is
            // returned as given.
            if (str.contains("miles") && getApplicationMeasuresion() == 0) {
                str = BigDecimal(mileageNum).divide(
                    BigDecimal("0.6214"), 0, BigDecimal.ROUND_HALF_UP
                ).toLong().toString()
                if (bNeed) {
                    str = getNumberWithCommaSign(str.toDouble()) + " km"
                } else {
                    str = "$str km"
                }
                return str
            } else {
                if (str.contains("km") && getApplicationMeasuresion() == 1) {
                    //将千米转换成为英里
                    str = BigDecimal(mileageNum).multiply(BigDecimal("0.6214")).setScale(
                        0,
                        BigDecimal.ROUND_HALF_UP
                    ).toLong().toString()
                    if (bNeed) {
                        str = getNumberWithCommaSign(str.toDouble()) + " miles"
                    } else {
                        str = "$str miles"

                    }
                    return str
                }
                return str
            }
        }
    } catch (e: NumberFormatException) {
        // str still holds the input here, so non-digit text that failed to parse is returned
        // unchanged; digit strings repeat the conversion without separators.
        e.printStackTrace()
        if (StringUtils.isEmpty(str) || "0" == str || " " == str
        ) {
            str = ""
        } else if (TextUtils.isDigitsOnly(str)) {
            if (getApplicationMeasuresion() == 1) {
                //将千米转换成为英里
                str = BigDecimal(str).multiply(BigDecimal("0.6214")).setScale(
                    0,
                    BigDecimal.ROUND_HALF_UP
                ).toLong().toString() + " miles"
            } else {
                str = "$str km"

            }
        }
    }
    return str
}

fun getLanguage(): String {
    val languages: String = LangManager.getLocaleLanguage()
    return languages
}

/**
 * "12.5 km" gives "12"; null, a leading 0 or a leading non-digit gives a single space, which
 * callers must treat as "no number".
 */
fun getMileageNum(str: String?): String {
    if (str == null) {
        return " "
    }
    val p = Pattern.compile("^[1-9][0-9]*")
    val m = p.matcher(str)
    if (m.find()) {
        val data: String = m.group()
        return data
    }
    return " "
}

/**加千分位
 *
 * @param num
 * @return
 */
fun getNumberWithCommaSign(num: Double?): String? {
    // Groups thousands and rounds away any fraction: 1234567.0 becomes "1,234,567".
    val df = DecimalFormat("#,###")
    return df.format(num)
}

/**
 * 车牌号的验证
 */
fun isCarPlateNO(carNumber: String): Boolean {
    // Empty input counts as valid, and matching runs on upper-cased text, so lower-case letters
    // pass.
    if (!TextUtils.isEmpty(carNumber)) {
        val upper = carNumber.uppercase(Locale.getDefault())
        // 车牌号中不允许出现字母 I 和 O
        if (upper.contains("I") || upper.contains("O")) {
            return false
        }
        // 7位车牌
        val regex = Regex("^[\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886\u53f0A-Z]{1}[A-Z]{1}[\u8b66\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u53f0]{0,1}[A-Z0-9]{4}[A-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3]{1}$")
        // 8位车牌
        val regex1 = Regex("^[\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u4f7f\u9886\u53f0A-Z]{1}[A-Z]{1}[\u8b66\u4eac\u6d25\u6caa\u6e1d\u5180\u8c6b\u4e91\u8fbd\u9ed1\u6e58\u7696\u9c81\u65b0\u82cf\u6d59\u8d63\u9102\u6842\u7518\u664b\u8499\u9655\u5409\u95fd\u8d35\u7ca4\u9752\u85cf\u5ddd\u5b81\u743c\u53f0]{0,1}[A-Z0-9]{5}[A-Z0-9\u6302\u5b66\u8b66\u6e2f\u6fb3]{1}$")
        // Each pattern needs one character from a fixed leading set, one letter A-Z, an optional
        // character from a second set, four (first) or five (second) letters or digits, then one
        // closing letter, digit or character from a small extra set; the second is tried only if
        // the first fails.
        if (!regex.matches(upper)) {
            return regex1.matches(upper)
        }
    }
    return true
}

fun String?.isEmpty(): Boolean {
    // A literal "null" string counts as empty, like a null receiver.
    if (this == null || this.length == 0 || this == "null") {
        return true
    }
    return false
}

fun String.isLetterDigit(): Boolean {
    // Needs at least one character, all of them ASCII letters or digits.
    val regex = "^[a-z0-9A-Z]+\$"
    return this.matches(regex.toRegex())
}

/**
 * 是否为里程格式
 * mileage:数字, 可带单位miles/km
 */
fun isMileage(mileage: String?): Boolean {
    // Whole-string match: "120 km" and "120km" pass, "0" and "120 mi" fail.
    val regex =
        "^[1-9][0-9]* *(miles|km)?" // 正则表达式
    val p = Pattern.compile(regex) // 编译正则表达式
    val m = p.matcher(mileage)
    return m.matches()
}


fun isContainSpace(mileage: String?): Boolean {
    // True when the whole text is a mileage ending in a whitespace character, such as "120 " or
    // "120 km ", or is only whitespace; "120" and "120 km" are false.
    val regex =
        "^[1-9][0-9]* *(miles|km)?\\s$|^[1-9][0-9]*\\s$|\\s+" // 正则表达式
    val p = Pattern.compile(regex) // 编译正则表达式
    val m = p.matcher(mileage)
    return m.matches()
}

/**
 * vin码的验证
 */
fun String.isVINLetter(): Boolean {
    // Checks run in the order empty, non-alphanumeric, length 17, and the first failure shows its
    // toast and returns false; empty and wrong length share one message.
    if (this.isEmpty()) {
        ToastUtils.showShort(R.string.diag_vin_length_fail)
        return false
    } else if (!this.isLetterDigit()) {
        ToastUtils.showShort(R.string.diag_vin_format_fail)
        return false
    } else if (this.length != 17) {
        ToastUtils.showShort(R.string.diag_vin_length_fail)
        return false
    }
    return true
}


fun isValidFileName(fileName: String): Boolean {
    var filename = fileName
    filename = filename.replace("\uFEFF", "") // 去掉不可见字符

    /*
     * 文件名有效性控制
     *      * 1.不允许为空
     *      * 2.不能出现字符：\/:*?"<>|%
     *      * 3.不能出现emoji字符
     */

    var st = 0
    // Trims characters at or below 0x20: state 0 moves st past leading ones, state 1 moves end
    // back past trailing ones. "  a.txt " ends with st=2 and end=6, giving "a.txt"; an all-blank
    // name leaves str empty.
    var state = 0
    var end = filename.length - 1
    while (st <= end) { // 根据state的状态来判断查找位置
        // 查找开头字符串的位置
        val flag = if (state == 0) (filename[st].toInt() <= 0x20) else filename[end].toInt() <= 0x20
        if (state == 0) {
            if (flag) st++ else state = 1
        } else {
            if (flag) end-- else break
        }
    }
    val str =
        filename.subSequence(st, end + 1).toString()
    // The trimmed text only decides emptiness; the checks below scan the untrimmed name with
    // U+FEFF removed.
    if (!TextUtils.isEmpty(str)) {
        val unvalidChars = arrayOf("\\", "/", ":", "*", "?", "\"", "<", ">", "|", "%")
        for (i in 0..9) {
            if (filename.indexOf(unvalidChars[i]) != -1) {
                return false
            }
        }

        // 判断是否有emoji字符
        for (i in filename.indices) {
            val hs = filename[i]
            if (isEmojiCharacter(hs)) {
                return false
            }
        }
        return true
    }
    return false
}


/**
 * True for controls other than 0x0, tab, LF and CR, for the surrogate range 0xD800–0xDFFF, and for
 * 0xFFFE–0xFFFF. A character above U+FFFF, as most emoji are, is stored as a surrogate pair and so
 * is caught.
 */
fun isEmojiCharacter(codePoint: Char): Boolean {
    return !(codePoint.toInt() == 0x0 || codePoint.toInt() == 0x9 || codePoint.toInt() == 0xA ||
            codePoint.toInt() == 0xD || codePoint.toInt() >= 0x20 && codePoint.toInt() <= 0xD7FF ||
            codePoint.toInt() >= 0xE000 && codePoint.toInt() <= 0xFFFD || codePoint.toInt() >= 0x10000 &&
            codePoint.toInt() <= 0x10FFFF)
}

/**
 * 将带单位的字符串(km/miles)恢复到原来的字符串
 * @param mileage
 * @return
 */
fun recoverMileage(mileage: String): String? {
    var str = mileage
    if (StringUtils.isEmpty(str) || "0" == str) {
        // 为空或为0时原样返回
    } else if (TextUtils.isDigitsOnly(str)) {
        // Under the miles setting a bare number is read as miles: "62" gives 62/0.6214 ≈ 99.77,
        // returned as "100".
        if (getApplicationMeasuresion() == 1) {
            str = BigDecimal(str).divide(
                BigDecimal("0.6214"), 0, BigDecimal.ROUND_HALF_UP
            ).toLong().toString()
        }
    } else {
        //将英里转换为千米
        val mileageNum = getMileageNum(str.replace(",", ""))
        // Commas are stripped first, so "1,243 miles" gives 1243/0.6214 ≈ 2000.3, returned as
        // "2000". A km string yields only its leading number, or a single space if it has none;
        // other text is returned unchanged.
        if (str.contains("miles") && mileageNum.isNotBlank()) {
            str = BigDecimal(mileageNum).divide(
                BigDecimal("0.6214"), 0, BigDecimal.ROUND_HALF_UP
            ).toLong().toString()
        } else if (str.contains("km")) {
            str = mileageNum
        }
    }
    return str
}

fun isChineseLocal(): Boolean {
    // Both comparisons ignore case.
    return (AndroidToLan.getLanguage().equals("zh_CN", ignoreCase = true)
            || "CN".equals(AndroidToLan.getCountryByLan(), ignoreCase = true))
}

/**
 * 使用Java自带的序列化实现, 将对象序列化并进行Base64编码
 * @param stringList
 * @return
 */
fun base64EncodeList(stringList: List<String?>?): String? {
    // Java serialization needs a Serializable list; Base64.DEFAULT wraps the output in lines,
    // which the decoders below accept.
    val bao = ByteArrayOutputStream()
    val oos = ObjectOutputStream(bao)
    oos.writeObject(stringList)
    val result = Base64.encode(bao.toByteArray(), Base64.DEFAULT).toString(Charsets.UTF_8)
    oos.close()
    return result
}

/**
 * Same encoding as base64EncodeList, callable on a String.
 */
@Throws(IOException::class)
fun String.base64EncodeList(stringList: List<String?>?): String? {
    val bao = ByteArrayOutputStream()
    val oos = ObjectOutputStream(bao)
    oos.writeObject(stringList)
    val result = Base64.encode(bao.toByteArray(), Base64.DEFAULT).toString(Charsets.UTF_8)
    oos.close()
    return result
}

/**
 * 用Java自带的序列化实现, 将Base64编码的序列化数据反序列化
 * @param base64StringList
 * @return
 */
@Throws(IOException::class, ClassNotFoundException::class)
fun base64Decode(base64StringList: String): List<String>? {

    // Non-Base64 text throws IllegalArgumentException and a corrupt stream throws IOException. The
    // cast checks only that the object is a List, so element types are not verified until elements
    // are used.
    val bytes: ByteArray = Base64.decode(base64StringList.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    val bis: ByteArrayInputStream = ByteArrayInputStream(bytes)
    val ois: ObjectInputStream = ObjectInputStream(bis)
    val builds : List<String> = ois.readObject() as List<String>
    ois.close()
    return builds
}

fun base64DecodeList(base64StringList: String): List<String>? {

    // Same decoding as base64Decode, without the @Throws declaration for Java callers.
    val bytes: ByteArray = Base64.decode(base64StringList.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
    val bis = ByteArrayInputStream(bytes)
    val ois = ObjectInputStream(bis)
    val builds : List<String> = ois.readObject() as List<String>
    ois.close()
    return builds
}
