/*
 * Checks strings against fixed patterns for DTC data, email addresses, file names, file paths and
 * numbers, or against a caller-supplied pattern. Every check ends in regexMatcher, which compiles
 * the pattern on each call and requires the whole input to match; isEmail first applies cheap
 * structural checks and returns early when they fail.
 */
package com.daltania.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 正则表达式工具类<br />
 * 
 */
public final class RegexUtil
{

    private RegexUtil()
    {
        return;
    }// =======================================

    /**
     * 验证输入生成且支持网络传输的车辆DTC数据<br />
     */
    private static final String DTC_REGEX_STR =
        "^(0)+(x|X)+([a-fA-F0-9]{2})+((,0)+(x|X)+([a-fA-F0-9]{2})){3}+$";

    /**
     * 匹配EMAIL正则表达式
     */
    private static final String EMAIL_REGEX_STR = "^(\\w|\\.|-|\\+)+@(\\w|-)+(\\.(\\w|-)+)+$";
    /**
     * 含有英文、数字、'-_~@#$^&()+{}`=[];'的文件名正则表达式
     */
    public static final String ENGLISH_FILE_NAME_REGEX =
        "^[A-Za-z0-9\\.\\-\\_\\~@#\\$\\^\\&\\(\\)\\+\\{\\}\\`\\=\\[\\]\\;\\']+$";
    /**
     * 含有英文、数字、'-_/~@#$^&()+{}`=[];'的文件Path正则表达式
     */
    public static final String ENGLISH_FILE_PATH_REGEX =
        "^[A-Za-z0-9\\.\\-\\_\\/\\~@#\\$\\^\\&\\(\\)\\+\\{\\}\\`\\=\\[\\]\\;\\']+$";
    /**
     * 是否是数字正则表达式
     */
    private static final String NUMBER_STR_REGEX = "^(\\-)?\\d+(\\.\\d+)?$";

    /**
     * 验证输入生成且支持网络传输的车辆DTC数据<br />
     * 
     * @param dtcDataStr
     *            支持网络传输的车辆DTC数据
     * @return 是否是合法的DTC数据
     */
    public static boolean isDtc(String dtcDataStr)
    {
        return regexMatcher(DTC_REGEX_STR, -1, dtcDataStr);
    }

    /**
     * 验证Email的正则表达式<br />
     * 
     * @param email
     *            Email字符串
     * @return Email的正确性(true/false)
     */
    public static boolean isEmail(String email)
    {
        // Null or whitespace-only input is rejected before any pattern is compiled.
        if (email == null || "".equals(email.trim()))
        {
            return false;
        }
        if (email.length() < 5 || email.indexOf('@') < 1
            || email.indexOf('.') < 1 || email.endsWith("@") || email.endsWith("."))
        {
            return false;
        }
        // The pattern then needs a local part of word characters, '.', '-' or '+', and a domain of
        // at least two labels of word characters or '-' joined by dots.
        return regexMatcher(EMAIL_REGEX_STR, -1, email);
    }

    /**
     * 判断文件名是否是合法字符串<br />
     * 
     * @param fileName
     *            文件名
     * @return 文件名中的是否包含特殊字符
     */
    public static boolean isEnglishFileName(String fileName)
    {
        // Allows only letters, digits and the listed punctuation, at least one character; spaces,
        // '/' or '\' make it fail, and null returns false.
        return regexMatcher(ENGLISH_FILE_NAME_REGEX, -1, fileName);
    }

    /**
     * 判断文件路径是否是合法字符串<br />
     * 
     * @param filePath
     *            文件Path
     * @return 文件Path中的是否包含特殊字符
     */
    public static boolean isEnglishFilePath(String filePath)
    {
        // Same set as the file-name pattern plus '/', so slash-separated paths pass while '\'
        // separators and drive colons do not.
        return regexMatcher(ENGLISH_FILE_PATH_REGEX, -1, filePath);
    }

    /**
     * 验证是否是数字<br />
     * 
     * @param str
     *            被检查数字字符串
     * @return 是否是数字
     */
    public static boolean isNumber(String str)
    {
        // Optional leading '-', digits, then an optional '.' with digits: "-12.5" and "007" pass,
        // while "+1", ".5", "1." and "1e3" fail.
        return regexMatcher(NUMBER_STR_REGEX, -1, str);
    }

    /**
     * 正则表达式比较<br />
     * 
     * @param regex
     *            正则表达式
     * @param inputStr
     *            需要进行正则比较的内容
     * @return 正则比较结果
     */
    public static boolean regexMatcher(String regex, String inputStr)
    {
        return regexMatcher(regex, -1, inputStr);
    }

    /**
     * 正则表达式比较<br />
     * 
     * @param regex
     *            正则表达式
     * @param flags
     *            正则表达式比较参数
     * @param inputStr
     *            需要进行正则比较的内容
     * @return 正则比较结果
     */
    public static boolean regexMatcher(String regex, int flags, String inputStr)
    {
        if (regex == null || inputStr == null)
        {
            if (regex == null && inputStr == null)
            {
                // 全NULL对比成功
                return true;
            }
            // Exactly one null argument is a mismatch.
            return false;
        }
        Pattern pattern = null;
        // -1 selects the flagless compile; any other value goes to Pattern.compile, which throws
        // IllegalArgumentException for undefined flag bits, and an invalid regex throws
        // PatternSyntaxException.
        if (flags != -1)
        {
            pattern = Pattern.compile(regex, flags);
        }
        else
        {
            pattern = Pattern.compile(regex);
        }
        Matcher matcher = pattern.matcher(inputStr);
        // matches() requires the whole input to match, not just a substring.
        return matcher.matches();
    }

}
