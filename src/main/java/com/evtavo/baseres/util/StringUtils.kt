/*
 * Validates user input for login, registration, profile and repair forms, and provides small
 * string helpers for ids, image tags, Chinese character counts, random strings and the clipboard.
 * Each check function tests its rules in a fixed order, shows a toast for the first rule that
 * fails and returns at once, so later failures are not reported. checkPhone and checkEmail are
 * reused by the login and registration checks, and CommonUtils.isCN() decides which of them
 * applies. Name length in checkUserData comes from isUsernameLength, which builds on
 * getChineseCouns.
 */
package com.evtavo.baseres.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.tt.baseres.R
import java.util.Random
import java.util.regex.Pattern

/**
 * 检查邮箱
 *
 * @param email 邮箱
 * @param showTip 是否显示提示
 */
fun checkEmail(email: String, showTip: Boolean = true): Boolean {
    when {
        !RegexUtils.isEmail(email) -> {
            if (showTip) ToastUtil.show(R.string.input_correct_email)
            return false
        }
    }
    return true
}

/**
 * 检查登录信息(手机号+验证码+密码)
 */
fun checkLoginInfo(phone: String, code: String, password: String): Boolean {
    when {
        // The phone is validated only in the CN case; otherwise this field is not checked at all.
        CommonUtils.isCN() -> {
            if (!checkPhone(phone)) return false
        }
    }

    when {
        code.isEmpty() -> {
            ToastUtil.show(R.string.input_correct_code)
            return false
        }
    }

    when {
        password.length < 6 || password.length > 20 -> {
            ToastUtil.show(R.string.input_correct_password)
            return false
        }
    }
    return true
}

fun checkPassword(password: String): Boolean {
    // Returns true only when the password has a digit, a letter and more than 6 characters, so
    // "abc1234" passes and "abc123" fails. Once a digit is found, the inner letter scan decides
    // the result.
    password.forEachIndexed { _, cc ->
        if (cc.isDigit()) {
            password.forEachIndexed { _, cc ->
                if (cc.isLetter()) {
                    return password.length > 6
                }
            }
            return false
        }
    }
    return false
}

/**
 * 检查手机号码
 *
 * @param phone 手机号
 * @param showTip 是否显示提示
 */
fun checkPhone(phone: String, showTip: Boolean = true): Boolean {
    when {
        !RegexUtils.isMobileSimple(phone) -> {
            if (showTip) ToastUtil.show(R.string.input_correct_phone)
            return false
        }
    }
    return true
}

/**
 * 检查注册信息(手机号+验证码)
 */
fun checkRegisterInfo(
    phone: String,
    name: String,
    code: String,
    password: String,
    isFindPassword: Boolean = false
): Boolean {
    when {
        // In the CN case the same field is validated as a phone number; elsewhere it is validated
        // as an email address.
        CommonUtils.isCN() -> {
            if (!checkPhone(phone)) return false
        }

        else -> {
            if (!checkEmail(phone)) return false
        }
    }

    when {
        code.isEmpty() -> {
            ToastUtil.show(R.string.input_correct_code)
            return false
        }
    }
    when {
        ((name.length > 20 || name.length < 4) && !isFindPassword) -> {
            ToastUtil.show(R.string.input_correct_name)
            return false
        }
    }

    when {
        password.length < 6 || password.length > 20 -> {
            ToastUtil.show(R.string.input_correct_password)
            return false
        }
    }
    return true
}

/**
 * 检查用户信息
 */
fun checkUserData(
    name: String,
    email: String,
    tel: String
): Pair<Boolean, Triple<String, String, String>> {
    // The inputs come back unchanged in the triple whatever the outcome, and email is never
    // validated here.
    val triple = Triple(name, email, tel)
    when {
        name.isEmpty() -> {
            ToastUtil.show(R.string.name_empty)
            return false to triple
        }

        // Chinese characters count double, so "ab中文" measures 6 and passes, while "中" measures 2
        // and fails.
        isUsernameLength(name).toInt() !in 4..20 -> {
            ToastUtil.show(R.string.input_correct_name)
            return false to triple
        }
    }
    if (CommonUtils.isCN() && tel.isEmpty()) {
        ToastUtil.show(R.string.tel_empty)
        return false to triple
    }

    return true to triple
}

/**
 * 检查报修信息
 */
fun checkRepairData(
    name: String,
    email: String = "",
    address: String,
    isRegister: Boolean = false
): Pair<Boolean, Triple<String, String, String>> {
    val triple = Triple(name, email, address)
    when {
        name.isEmpty() -> {
            ToastUtil.show(R.string.shop_empty)
            return false to triple
        }

        // isRegister skips only the email rule; name and address are still required.
        email.isEmpty() && !isRegister -> {
            ToastUtil.show(R.string.phone_empty)
            return false to triple
        }

        address.isEmpty() -> {
            ToastUtil.show(R.string.address_empty)
            return false to triple
        }
    }
    return true to triple
}


/**
 * 检查sn序列号
 */
fun checkValidSN(sn: String): Boolean {
    return !CommonUtils.containsChinese(sn) && sn.length == 12
}

/*
复制文字
 */
fun clipText(text: String) {
    val systemService = Utils.getApp().getSystemService(Context.CLIPBOARD_SERVICE)
    val clipboard = systemService as ClipboardManager
    val clip = ClipData.newPlainText("label", text)
    clipboard.setPrimaryClip(clip)
}

/**
 * 统计汉字
 *
 */
fun getChineseCouns(str: String): Int {
    val p: Pattern = Pattern.compile("[\\u4e00-\\u9fa5]")

    // Each matched character becomes two, so the growth in length equals the count: "ab中文" (4
    // characters) becomes "abaaaa" (6), which gives 2.
    val result: String = p.matcher(str).replaceAll("aa")
    return result.length - str.length
}

fun getId(id: String): String {
    // The greedy match removes everything up to and including the last underscore, so "a_b_c"
    // gives "c". An id with no underscore is returned unchanged.
    val regex = Regex(".*_")
    return id.replace(regex, "")
}

/**
 * 判断是否为自定义图片标签 img[url]
 * @param input 待检测字符串
 * @return 匹配返回 true，否则 false
 */
fun isImageTagFormat(input: String): Boolean {
    // 以 "img[" 开头，中间不含方括号，以 "]" 结尾
    val pattern = "^img\\[[^\\[\\]]+\\]$"
    return Regex(pattern).matches(input)
}

/**
 * 从 img[...] 中提取方括号内的内容
 * @param url 输入字符串
 * @return 提取结果，未匹配返回 null
 */
fun getImg(url: String): String? {
    // Unlike isImageTagFormat, this searches anywhere in the string and takes the first, shortest
    // bracket content: "x img[a]img[b]" gives "a", and "img[]" gives an empty string.
    val result = Regex("img\\[(.*?)\\]").find(url)
    return result?.groupValues?.get(1)
}


fun getRandomString(length: Int): String {
    val allowedChars = "abcdefghijklmnopqrstuvwxyz"
    val random = Random()
    val sb = StringBuilder()

    // A length of zero or less yields an empty string, and the result holds only lowercase a to z.
    for (i in 0 until length) {
        val randomIndex = random.nextInt(allowedChars.length)
        sb.append(allowedChars[randomIndex])
    }

    return sb.toString()
}

fun isUsernameLength(input: CharSequence): Float {
    val couns = getChineseCouns(input.toString())
    return (input.length - couns + couns * 2).toFloat()
}

fun getTsbId(userName: String): String {
    // Only a leading "tsb_" is removed, so "tsb_tsb_x" becomes "tsb_x".
    val regex = Regex("^tsb_")
    return userName.replace(regex, "")
}
