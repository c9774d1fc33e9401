/*
 * Checks a Chinese ID card number and returns true, or throws IllegalArgumentException naming the
 * first failed check. A 15-character number is first widened to 18 characters: "19" is inserted
 * before its two-digit year, and a check character is computed and appended. The 18-character form
 * is then checked in order: pattern, region prefix, birth date (including February in non-leap
 * years), and finally the weighted mod-11 check character. The class holds only fixed lookup
 * tables filled once in the static block, so calls do not affect each other.
 */
package com.daltania.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ChinaIdCardUtil {

    /**
     * Indexed by the weighted sum mod 11, so it needs all 11 entries for remainders 0 to 10; for
     * example, a remainder of 2 gives 'X'.
     */
    private static final char[] VALIDATE_CODE_ARR = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
    /**
     * Holds one weight for each of the first 17 characters; both checksum loops read it by the
     * same position.
     */
    private static final int[] WEIGHT_ARR = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};

    /**
     * Used only to name the month in the day-too-large message; it is read with the same iMonth -
     * 1 index as MONTH_DAY_MAX_ARR.
     */
    private static final String[] MONTH_ARR = new String[]{
            "January",
            "February",
            "March",
            "April",
            "May",
            "June",
            "July",
            "August",
            "September",
            "October",
            "November",
            "December"
    };
    /**
     * February allows 29 here so that leap-year dates pass this table check; the leap-year rule
     * further down rejects the 29th in other years.
     */
    private static final int[] MONTH_DAY_MAX_ARR = {31, 29, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Keys are the first two characters of the number; the code here only tests whether a key is
     * present, and never reads the names.
     */
    private static final Map<String, String> PROVINCE_CODE_MAP = new HashMap<>(100);

    static {
        PROVINCE_CODE_MAP.put("11", "北京");
        PROVINCE_CODE_MAP.put("12", "天津");
        PROVINCE_CODE_MAP.put("13", "河北");
        PROVINCE_CODE_MAP.put("14", "山西");
        PROVINCE_CODE_MAP.put("15", "内蒙古");
        PROVINCE_CODE_MAP.put("21", "辽宁");
        PROVINCE_CODE_MAP.put("22", "吉林");
        PROVINCE_CODE_MAP.put("23", "黑龙江");
        PROVINCE_CODE_MAP.put("31", "上海");
        PROVINCE_CODE_MAP.put("32", "江苏");
        PROVINCE_CODE_MAP.put("33", "浙江");
        PROVINCE_CODE_MAP.put("34", "安徽");
        PROVINCE_CODE_MAP.put("35", "福建");
        PROVINCE_CODE_MAP.put("36", "江西");
        PROVINCE_CODE_MAP.put("37", "山东");
        PROVINCE_CODE_MAP.put("41", "河南");
        PROVINCE_CODE_MAP.put("42", "湖北");
        PROVINCE_CODE_MAP.put("43", "湖南");
        PROVINCE_CODE_MAP.put("44", "广东");
        PROVINCE_CODE_MAP.put("45", "广西");
        PROVINCE_CODE_MAP.put("46", "海南");
        PROVINCE_CODE_MAP.put("50", "重庆");
        PROVINCE_CODE_MAP.put("51", "四川");
        PROVINCE_CODE_MAP.put("52", "贵州");
        PROVINCE_CODE_MAP.put("53", "云南");
        PROVINCE_CODE_MAP.put("54", "西藏");
        PROVINCE_CODE_MAP.put("61", "陕西");
        PROVINCE_CODE_MAP.put("62", "甘肃");
        PROVINCE_CODE_MAP.put("63", "青海");
        PROVINCE_CODE_MAP.put("64", "宁夏");
        PROVINCE_CODE_MAP.put("65", "新疆");
        PROVINCE_CODE_MAP.put("71", "台湾");
        PROVINCE_CODE_MAP.put("81", "香港");
        PROVINCE_CODE_MAP.put("82", "澳门");
        PROVINCE_CODE_MAP.put("91", "国外");

    }

    private ChinaIdCardUtil() {
    }

    /**
     * Verify the validity of the China IDCard ID
     *
     * @param chinaIdCardId the ID card number, 15 or 18 characters long
     * @return valid -return <b>true</b>
     * @throws IllegalArgumentException Check does not pass, and throw exception of corresponding exception types
     */
    public static boolean validate(String chinaIdCardId) throws IllegalArgumentException {
        // Mapping null to -1 makes a null input fail the length check with
        // IllegalArgumentException instead of a NullPointerException.
        int length = chinaIdCardId == null ? -1 : chinaIdCardId.length();
        if (length != 15 && length != 18) {
            throw new IllegalArgumentException(
                    "validate: LengthError. chinaIdCardId=" + chinaIdCardId + " Length must 15 or 18"
            );
        }
        // Upper-casing lets a lowercase 'x' check character match both the pattern and the 'X'
        // entry in VALIDATE_CODE_ARR.
        chinaIdCardId = chinaIdCardId.toUpperCase(Locale.US);
        String chinaIdCardId18;
        if (length == 15) {
            // The 15-character form stores a two-digit year at positions 6-7. Inserting "19" gives
            // 17 characters with a four-digit year: for example, year "85" becomes "1985".
            String chinaIdCardId17 = chinaIdCardId.substring(0, 6) + "19" + chinaIdCardId.substring(6);
            int weightSum = 0;
            for (int i = 0; i < 17; i++) {
                weightSum += MathUtil.toInt(String.valueOf(chinaIdCardId17.charAt(i)), 10, 0) * WEIGHT_ARR[i];
            }
            chinaIdCardId18 = chinaIdCardId17 + VALIDATE_CODE_ARR[weightSum % 11];
        } else {
            chinaIdCardId18 = chinaIdCardId;

        }
        // This runs after the widening, so both input lengths reach the same rule: 17 digits
        // followed by one digit or X.
        if (!chinaIdCardId18.matches("^[0-9]{17}[0-9X]{1}$")) {
            throw new IllegalArgumentException(
                    "validate: NotMatchPatternError. chinaIdCardId=" + chinaIdCardId18
                            + " Do not matches the pattern: ^[0-9]{17}[0-9X]{1}$"
            );
        }
        String provinceIdStr = chinaIdCardId18.substring(0, 2);
        if (!PROVINCE_CODE_MAP.containsKey(provinceIdStr)) {
            throw new IllegalArgumentException("validate: ProvinceCodeError. chinaIdCardId=" + chinaIdCardId18);
        }
        // Positions 6-13 of the 18-character form hold the birth date as YYYYMMDD.
        String year = chinaIdCardId18.substring(6, 10);
        String month = chinaIdCardId18.substring(10, 12);
        String day = chinaIdCardId18.substring(12, 14);
        int iYear = MathUtil.toInt(year, 10, 0);
        int iMonth = MathUtil.toInt(month, 10, 0);
        int iDay = MathUtil.toInt(day, 10, 0);
        // For example, year 1819 is rejected and year 1820 passes.
        if (iYear <= 1819) {
            throw new IllegalArgumentException(
                    "validate: YearTooEarlyError. chinaIdCardId=" + chinaIdCardId18
                            + " The year must be later than 1819"
            );
        }
        if (iMonth <= 0 || iMonth > 12) {
            throw new IllegalArgumentException(
                    "validate: MonthError. chinaIdCardId=" + chinaIdCardId18 + " The month must be [1-12]"
            );
        }
        if (iDay <= 0) {
            throw new IllegalArgumentException(
                    "validate: DayTooLittleError. chinaIdCardId=" + chinaIdCardId18
                            + " The day must be bigger than 0"
            );
        }
        int iMaxDay = MONTH_DAY_MAX_ARR[iMonth - 1];
        if (iDay > iMaxDay) {
            throw new IllegalArgumentException(
                    "validate: DayTooLargeError. chinaIdCardId=" + chinaIdCardId18
                            + " The max day of " + MONTH_ARR[iMonth - 1] + " is " + iMaxDay
            );
        }

        // 能被400整除或者能被四整除但不能被100整除
        // 闰年
        if (iYear % 400 == 0 || (iYear % 4 == 0 && iYear % 100 != 0)) {
            // 不用做判断
            ;
        } else if (iMonth == 2 && iDay >= 29) {
            // 非闰年二月只能有28天
            throw new IllegalArgumentException(
                    "validate: DayTooLargeError. chinaIdCardId=" + chinaIdCardId18
                            + " The day not leap year February must be [1-28]"
            );
        }
        // 校验位校验
        int weightTotal = 0;
        // The loop covers only the first 17 characters; the pattern check above already guarantees
        // there are 18.
        for (int i = 0; i < chinaIdCardId18.length() - 1; i++) {
            String s = String.valueOf(chinaIdCardId18.charAt(i));
            int val = MathUtil.toInt(s, 10, 0);
            weightTotal += val * WEIGHT_ARR[i];
        }
        // For example, a weighted total of 123 gives 123 % 11 = 2, so the expected check character
        // is 'X'.
        int modVal = weightTotal % 11;
        char expectValidateCode = VALIDATE_CODE_ARR[modVal];
        char realValidateCode = chinaIdCardId18.charAt(17);
        if (expectValidateCode != realValidateCode) {
            throw new IllegalArgumentException(
                    "validate: ValidateCodeError. chinaIdCardId=" + chinaIdCardId18 +
                            " Expected:<" + expectValidateCode + "> but was:<" + realValidateCode + ">"
            );
        }

        return true;
    }

}
