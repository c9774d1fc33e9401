/*
 * Computes an 8-bit CRC bit by bit, either from raw bytes or from a list of hex strings converted
 * to bytes.
 */
package com.belrelix.welderen.basic.util;

import java.util.List;

public class OBDCRCUtil {
   public static byte crc8(byte[] data) {
      // Starts from all ones and is inverted at the end; for an empty array the result is ~(-1) =
      // 0.
      byte crc = -1;

      for(int i = 0; i < data.length; ++i) {
         byte current = data[i];

         for(int bit = 0; bit < 8; ++bit) {
            // Tests the top bit of data XOR crc, so each byte is processed most significant bit
            // first.
            if(((current ^ crc) & 128) != 0) {
               crc = (byte)((byte)(crc ^ 14) << 1 | 1);
            } else {
               crc = (byte)(crc << 1);
            }

            current = (byte)(current << 1);
         }
      }

      return (byte)(~crc);
   }

   public static byte crc8(List<String> list, int start, int length) {
      byte[] bytes = new byte[length];
      int index = 0;

      // Reads entries start to start+length-1; a short list throws IndexOutOfBoundsException and
      // length 0 yields the empty-array result.
      for(; length > 0; --length) {
         // Each entry is parsed as hex, e.g. "7E" becomes 126; values above 7F wrap to negative
         // bytes, and a non-hex entry throws NumberFormatException.
         bytes[index] = (byte)Integer.parseInt(list.get(start), 16);
         ++start;
         ++index;
      }

      return crc8(bytes);
   }
}
