/*
 * Deep-copies lists through Java serialization. writeObjectToBytes serializes an object and
 * Base64-encodes the bytes, and readBytesToObject reverses both steps. copyList chains the two, so
 * the list and every element in it must be Serializable.
 */
package com.evtavo.diagnosebase.utils.conversion;

import android.util.Base64;

import com.zenmeno.tpms.util.ByteHexHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

public class ObjectConversion {
    /**
     * 深拷贝List
     * @param src:数据源
     * @return copy的数据源副本
     */
    public static <T > List<T> copyList(List<T> src) {
        // Content that cannot be serialized makes this null, and the copy then fails with
        // IllegalArgumentException. A failure on the read side instead makes copyList return null.
        byte[] bytes = writeObjectToBytes(src);
        if (bytes == null) {
            throw new IllegalArgumentException("List could not be serialized");
        }
        // Unchecked cast of the deserialized object back to the list type.
        return (List<T>) readBytesToObject(bytes);
    }

    /**
     * 将byte[]转成对象
     */
    public static Object readBytesToObject(byte[] bytes) {
            try {
                // The Base64 bytes are first turned into a String by ByteHexHelper.byteToWord,
                // because Base64.decode is called here in its String form.
                String bytesTem = ByteHexHelper.byteToWord(bytes);//字节救回
                byte[] data = Base64.decode(bytesTem, Base64.DEFAULT);// 解码
                ByteArrayInputStream bis = new ByteArrayInputStream(data);
                ObjectInputStream ois = new ObjectInputStream(bis);
                // Any exception here, such as a class that is not found or corrupt data, is caught
                // below and turned into a null result.
                return  ois.readObject();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
    }

    /**
     * 将对象转成byte[]
     */
    public static byte[] writeObjectToBytes(Object obj) {
        ByteArrayOutputStream bos = null;
        ObjectOutputStream oos = null;
        try {
            bos = new ByteArrayOutputStream();
            oos = new ObjectOutputStream(bos);
            oos.writeObject(obj);
            byte[] rs = bos.toByteArray();
            // Base64.DEFAULT inserts line breaks into the output, and decoding with DEFAULT
            // accepts them.
            rs = Base64.encode(rs, Base64.DEFAULT);// 编码
            return rs;
        } catch (Exception e) {
            // Failure returns null, which copyList reports as an IllegalArgumentException.
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (bos != null) bos.close();
                if (oos != null) oos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
