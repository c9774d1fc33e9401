/*
 * Decodes hex-encoded emission diagnosis records into bean objects by walking a byte array with a
 * running offset. getOdiliDiagnoseData and getOdiliReportData first turn the hex text into bytes
 * and check the leading type byte. They then read a fixed sequence of fields, each a two-byte
 * big-endian length followed by that many bytes, which GetString turns into text. getDBData and
 * getDDData supply the counts and lengths, and GetString picks its charset from the app language
 * through getEncodeing. Each field is read at the offset the previous one left, so the order of
 * reads must match the record layout exactly.
 */
package com.evtavo.diagnosebase.utils;

import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.AbbreviationBean;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_CommonData;
import com.renvenix.diagnosemodule.bean.EnvironmentalProtectionData.EP_FreezeBean;
import com.renvenix.diagnosemodule.utils.AndroidToLan;
import com.zenmeno.tpms.util.ByteHexHelper;
import com.evtavo.baisc.utils.lang.Lang;
import com.evtavo.diagnosebase.bean.ADILIEmissionDiagnoseInfo;
import com.evtavo.diagnosebase.bean.ADILIEmissionReportInfo;

import java.util.ArrayList;

/**
 * 排放法诊数据解析类
 */
public class EmissionDetectionDataParseUtils {
    /**
     * Copies iLen - 1 bytes from nStart, so the last byte counted by a field's length is left out
     * of the text; for a length of 5 at offset 3, bytes 3 to 6 are decoded. Returns null for a
     * null array, for one shorter than 3 bytes, and when decoding throws, since the exception is
     * swallowed.
     */
    public static String GetString(byte[] b, int nStart, int iLen) {
        if (b == null)
            return null;
        if (b.length < 3)
            return null;
        byte[] fieldBytes = new byte[iLen - 1];
        System.arraycopy(b, nStart, fieldBytes, 0, fieldBytes.length);
        String s = null;
        try {
            s = new String(fieldBytes, getEncodeing());
        } catch (Exception ex) {
        }
        return s;
    }

    /**
     * Reads one byte as a signed value, so 0x00 to 0x7F give 0 to 127 and 0x80 to 0xFF give -128
     * to -1; a count of 0x80 or more read this way makes the caller's loop run zero times.
     */
    public static int getDBData(byte[] data, int nStart) {
        int n = 0;
        n = data[nStart] + 0;
        return n;
    }

    /**
     * Reads two bytes as an unsigned big-endian number from 0 to 65535; the 0xFF masks stop sign
     * extension, so bytes 0x01 0x2C give 300.
     */
    public static int getDDData(byte[] data, int nStart) {
        int n = 0;
        n |= (data[nStart] & 0xFF) << 8;
        n |= data[nStart + 1] & 0xFF;
        return n;
    }

    /**
     * Reads four bytes big-endian into an int; bytes 0x00 0x00 0x01 0x00 give 256, and a first
     * byte of 0x80 or more gives a negative result.
     */
    public static int getDWData(byte[] data, int nStart) {
        int n = 0;
        n |= (data[nStart] & 0xFF) << 24;
        n |= (data[nStart + 1] & 0xFF) << 16;
        n |= (data[nStart + 2] & 0xFF) << 8;
        n |= data[nStart + 3] & 0xFF;
        return n;
    }

    /**
     * Returns ISO-8859-1 when the language equals Lang.DE ignoring case and GBK for every other
     * language, so the same bytes decode differently depending on the app language.
     */
    private static String getEncodeing() {
        String lang = AndroidToLan.getLanguage();
        if (lang.equalsIgnoreCase(Lang.DE)) {
            return "ISO-8859-1";
        } else
            return "GBK";
    }

    /**
     * Uses the same null and short-array guards and the same iLen - 1 byte copy as GetString, but
     * converts the bytes with ByteHexHelper.byteToWord instead of a charset; any exception leaves
     * the result null.
     */
    public static String getOBFCMString(byte[] b, int nStart, int iLen) {
        String hs = null;
        if (b == null)
            return hs;
        if (b.length < 3)
            return hs;
        byte[] fieldBytes = new byte[iLen - 1];
        System.arraycopy(b, nStart, fieldBytes, 0, fieldBytes.length);
        try {
            hs = ByteHexHelper.byteToWord(fieldBytes);
        } catch (Exception ex) {
        }
        return hs;
    }

    /**
     * Needs a non-null data object, since its hex text is read without a check, and returns null
     * unless the first byte is 0x02.
     */
    public static ADILIEmissionDiagnoseInfo getOdiliDiagnoseData(EP_CommonData data) {
        byte[] b = null;
        ADILIEmissionDiagnoseInfo emissionDiagnoseInfo = null;

        b = ByteHexHelper.hexStringToBytes(data.getHexData());

        if ((int) (getDBData(b, 0)) == 2) {
            //0x02  取诊断信息
            emissionDiagnoseInfo = new ADILIEmissionDiagnoseInfo();

            // Both lists are attached to the result before they are filled, so the loops below
            // fill the returned object directly.
            ArrayList<AbbreviationBean> abbreviationList = new ArrayList<>();  //简写
            ArrayList<EP_FreezeBean> faultCodeInfoList = new ArrayList<>();  //故障码信息集合
            emissionDiagnoseInfo.setAbbreviationList(abbreviationList);
            emissionDiagnoseInfo.setFaultCodeInfoList(faultCodeInfoList);

            int pos = 1;

            // Starting at offset 1: a protocol length of 5 read from bytes 1 and 2 moves pos to 3,
            // the text comes from bytes 3 to 6, and pos ends at 8, where the VIN length starts.
            int protoLen = getDDData(b, pos);  //协议
            pos += 2;
            emissionDiagnoseInfo.setProtocalType(GetString(b, pos, protoLen));
            pos += protoLen;


            int vinLen = getDDData(b, pos);  //VIN
            pos += 2;
            emissionDiagnoseInfo.setVin(GetString(b, pos, vinLen));
            pos += vinLen;

            // The abbreviation count is one signed byte, so at most 127 entries are read; each
            // entry holds abbreviation, name and value fields in that order.
            int nCnt = getDBData(b, pos);
            pos++;
            for (int i = 0; i < nCnt; i++) {
                AbbreviationBean abbreviationBean = new AbbreviationBean();
                //取简写
                int shortNameLen = getDDData(b, pos);
                pos += 2;
                abbreviationBean.setAbbreviation(GetString(b, pos, shortNameLen));
                pos += shortNameLen;

                int itemLen = getDDData(b, pos);
                pos += 2;
                abbreviationBean.setName(GetString(b, pos, itemLen));
                pos += itemLen;

                int valueLen = getDDData(b, pos);
                pos += 2;
                abbreviationBean.setValue(GetString(b, pos, valueLen));

                pos += valueLen;

                abbreviationList.add(abbreviationBean);
            }

            // MIL lamp status follows the last abbreviation entry, so a wrong length in any entry
            // shifts this field and every later one.
            int nLen = getDDData(b, pos);  //故障指示灯状态
            pos += 2;
            emissionDiagnoseInfo.setMilLampStatus(GetString(b, pos, nLen));
            pos += nLen;

            nCnt = getDBData(b, pos);   //故障码条数
            pos++;
            // Each fault code entry holds four length-prefixed fields, stored in order as sysID,
            // title, context and status.
            for (int i = 0; i < nCnt; i++) {
                EP_FreezeBean freezeBean = new EP_FreezeBean();

                int sysIdLen = getDDData(b, pos);
                pos += 2;
                freezeBean.setSysID(GetString(b, pos, sysIdLen));
                pos += sysIdLen;

                int dtcLen = getDDData(b, pos);
                pos += 2;
                freezeBean.setTitle(GetString(b, pos, dtcLen));
                pos += dtcLen;

                int originalCodeLen = getDDData(b, pos);
                pos += 2;
                freezeBean.setContext(GetString(b, pos, originalCodeLen));
                pos += originalCodeLen;

                int statusLen = getDDData(b, pos);
                pos += 2;
                freezeBean.setStatus(GetString(b, pos, statusLen));
                pos += statusLen;

                faultCodeInfoList.add(freezeBean);
            }

            // Speed is the last field, so pos is not advanced after it.
            int speedLen = getDDData(b, pos);  //车速
            pos += 2;
            emissionDiagnoseInfo.setSpeed(GetString(b, pos, speedLen));

        }

        return emissionDiagnoseInfo;
    }

    /**
     * Parses a type 0x03 report record; unlike getOdiliDiagnoseData it accepts null data.
     */
    public static ADILIEmissionReportInfo getOdiliReportData(EP_CommonData data) {
        byte[] b = null;
        // Created up front, so null data or a first byte other than 0x03 yields an empty report
        // instead of null.
        ADILIEmissionReportInfo emissionReportInfo = new ADILIEmissionReportInfo();

        if (null != data) {
            b = ByteHexHelper.hexStringToBytes(data.getHexData());

            if ((int) (getDBData(b, 0)) == 3) {
                //0x03 诊断书
                ArrayList<EP_FreezeBean> faultCodeInfoList = new ArrayList<>();  //故障码信息集合

                int pos = 1;

                int protoLen = getDDData(b, pos);  //协议
                pos += 2;
                emissionReportInfo.setProtocalType(GetString(b, pos, protoLen));
                pos += protoLen;


                int vinLen = getDDData(b, pos);  //VIN
                pos += 2;
                emissionReportInfo.setVin(GetString(b, pos, vinLen));
                pos += vinLen;

                // Three monitor fields follow the VIN, in the order supported, readied and result,
                // each with its own length prefix.
                int monitorLen = getDDData(b, pos);
                pos += 2;
                emissionReportInfo.setImSupported(GetString(b, pos, monitorLen));
                pos += monitorLen;

                monitorLen = getDDData(b, pos);
                pos += 2;
                emissionReportInfo.setImReadied(GetString(b, pos, monitorLen));
                pos += monitorLen;

                monitorLen = getDDData(b, pos);
                pos += 2;
                emissionReportInfo.setImResult(GetString(b, pos, monitorLen));
                pos += monitorLen;

                int nLen = getDDData(b, pos);  //故障指示灯状态
                pos += 2;
                emissionReportInfo.setMilLampStatus(GetString(b, pos, nLen));
                pos += nLen;

                int nCnt = getDBData(b, pos);   //故障码条数
                pos++;
                // The count is stored as read, so a byte of 0x80 or more gives a negative count
                // and no entries.
                emissionReportInfo.setFaultCount(nCnt);
                for (int i = 0; i < nCnt; i++) {
                    EP_FreezeBean freezeBean = new EP_FreezeBean();

                    int sysIdLen = getDDData(b, pos);
                    pos += 2;
                    freezeBean.setSysID(GetString(b, pos, sysIdLen));
                    pos += sysIdLen;

                    int dtcLen = getDDData(b, pos);
                    pos += 2;
                    freezeBean.setTitle(GetString(b, pos, dtcLen));
                    pos += dtcLen;

                    int originalCodeLen = getDDData(b, pos);
                    pos += 2;
                    freezeBean.setContext(GetString(b, pos, originalCodeLen));
                    pos += originalCodeLen;

                    int statusLen = getDDData(b, pos);
                    pos += 2;
                    freezeBean.setStatus(GetString(b, pos, statusLen));
                    pos += statusLen;

                    faultCodeInfoList.add(freezeBean);
                }
                // The list is attached only after every entry is read; in the empty-report cases
                // it is never set.
                emissionReportInfo.setFaultCodeInfoList(faultCodeInfoList);

            }
        }
        return emissionReportInfo;
    }
}
