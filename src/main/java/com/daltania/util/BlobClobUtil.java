/*
 * Wraps non-empty strings as in-memory SerialBlob values built from their UTF-8 bytes or
 * SerialClob values built from their characters, for storing in a database.
 */
package com.daltania.util;

import java.sql.Blob;
import java.sql.Clob;

import javax.sql.rowset.serial.SerialBlob;
import javax.sql.rowset.serial.SerialClob;

public class BlobClobUtil{
    private BlobClobUtil(){}
    /**
     * 字符串转化为数据库可存储格式：javax.sql.rowset.serial.SerialBlob
     */
    public static Blob toBlob(String strData){
        // Null or empty input, and any failure while building the value, give null instead of an
        // exception.
        if(strData!=null&&!"".equals(strData)){
            try{
                return new SerialBlob(strData.getBytes("UTF-8"));
            }catch(Exception ex){
                return null;
            }
        }
        return null;
    }

    /**
     * 字符串转化为数据库可存储格式：javax.sql.rowset.serial.SerialClob
     */
    public static Clob toClob(String strData){
        if (strData!=null&&!"".equals(strData)) {
            try {
                return new SerialClob(strData.toCharArray());
            }catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
