/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes such text back, using the
 * 64-character alphabet and a 128-entry reverse table built from it at class load. Encoding cuts
 * input into 54-byte chunks, turns each chunk into 72 characters in a reused buffer and writes
 * them to a ByteArrayOutputStream; the public method then widens each output byte to a char.
 * Decoding trims the text and skips spaces, tabs, CR and LF between characters. It decodes every
 * full group except the last into a 54-byte buffer that is flushed as it fills, then decodes the
 * final four significant characters separately, because only they may carry padding.
 */
package com.daltania.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * <p>
 * 二进制转文本 算法：Base64
 * </p>
 *
 */
public class Base64CoreUtil {

    /**
     * Padding marker; decodeChar maps it to -1, so it is accepted only in the final group handled
     * by decodeLastBlock.
     */
    private static final byte PADDING = (byte)'=';
    
    /**
     * 编码表
     */
    private static final byte[] BASE64_ENCODE_CHAR_BYTE_ARR = { 
              /*  0 */(byte)'A', /*  1 */(byte)'B', /*  2 */(byte)'C', /*  3 */(byte)'D'
            , /*  4 */(byte)'E', /*  5 */(byte)'F', /*  6 */(byte)'G', /*  7 */(byte)'H'
            , /*  8 */(byte)'I', /*  9 */(byte)'J', /* 10 */(byte)'K', /* 11 */(byte)'L'
            , /* 12 */(byte)'M', /* 13 */(byte)'N', /* 14 */(byte)'O', /* 15 */(byte)'P'
            , /* 16 */(byte)'Q', /* 17 */(byte)'R', /* 18 */(byte)'S', /* 19 */(byte)'T'
            , /* 20 */(byte)'U', /* 21 */(byte)'V', /* 22 */(byte)'W', /* 23 */(byte)'X'
            , /* 24 */(byte)'Y', /* 25 */(byte)'Z', /* 26 */(byte)'a', /* 27 */(byte)'b'
            , /* 28 */(byte)'c', /* 29 */(byte)'d', /* 30 */(byte)'e', /* 31 */(byte)'f'
            , /* 32 */(byte)'g', /* 33 */(byte)'h', /* 34 */(byte)'i', /* 35 */(byte)'j'
            , /* 36 */(byte)'k', /* 37 */(byte)'l', /* 38 */(byte)'m', /* 39 */(byte)'n'
            , /* 40 */(byte)'o', /* 41 */(byte)'p', /* 42 */(byte)'q', /* 43 */(byte)'r'
            , /* 44 */(byte)'s', /* 45 */(byte)'t', /* 46 */(byte)'u', /* 47 */(byte)'v'
            , /* 48 */(byte)'w', /* 49 */(byte)'x', /* 50 */(byte)'y', /* 51 */(byte)'z'
            , /* 52 */(byte)'0', /* 53 */(byte)'1', /* 54 */(byte)'2', /* 55 */(byte)'3'
            , /* 56 */(byte)'4', /* 57 */(byte)'5', /* 58 */(byte)'6', /* 59 */(byte)'7'
            , /* 60 */(byte)'8', /* 61 */(byte)'9', /* 62 */(byte)'+', /* 63 */(byte)'/'
    };
    
    /**
     * Reverse table indexed by character code: entries for the 64 alphabet characters hold their
     * 6-bit value and all others stay -1; characters 128 and above are caught by the bounds check
     * in decodeChar.
     */
    private static final byte[] BASE64_DECODE_CHAR_BYTE_ARR = new byte[128];
    static {
        // Filled with -1 first so that any character outside the alphabet, including '=', decodes
        // as invalid.
        for (int i = 0; i < BASE64_DECODE_CHAR_BYTE_ARR.length; i++) {
            BASE64_DECODE_CHAR_BYTE_ARR[i] = -1;
        }
        for (int i = 0; i < BASE64_ENCODE_CHAR_BYTE_ARR.length; i++) {
            // Each alphabet character is ASCII, so its byte value is an index below 128; e.g. '+'
            // at position 62 stores 62.
            BASE64_DECODE_CHAR_BYTE_ARR[BASE64_ENCODE_CHAR_BYTE_ARR[i]] = (byte)i;
        }
    }
    
    /**
     * Widens each byte to a char in 0..255 through & 0xff, so negative bytes do not sign-extend;
     * encoder output is all ASCII, so each char equals its byte.
     */
    public static char[] asCharArray(byte[] in) {
        int            len = in.length;
        char[]         out = new char[len];

        for (int i = 0; i != len; i++) {
            out[i] = (char)(in[i] & 0xff);
        }

        return out;
    }
    
    /**
     * base64格式字符串转换为byte数组
     * @param data base64字符串
     * @return byte[] 字节流
     * @throws IOException
     */
    public static byte[] decode(String data) throws IOException {
        // Trim removes leading and trailing whitespace before sizing; the private decode skips
        // whitespace inside the text.
        data = data.trim();
        int len = data == null ? -1 : data.length();
        
        // Capacity estimate of three bytes per four characters plus one, e.g. 8 characters give 7;
        // the stream grows if more is needed.
        ByteArrayOutputStream bOut = new ByteArrayOutputStream((int)((len / 4.0) * 3 + 1));
        
        decode(data, bOut);
        
        //内存数据流里的数据，解码后转换为byte数组
        return bOut.toByteArray();
    }
    
    /**
     * Decodes the final group of four significant characters, where padding is allowed: 'xx=='
     * gives one byte, 'xxx=' two and no padding three, and the count is returned. A '=' in third
     * place followed by a non-'=' fourth, or any character outside the alphabet, is rejected.
     */
    private static int decodeLastBlock(OutputStream out, char c1, char c2, char c3, char c4) throws IOException {
        if (c3 == PADDING) {
            if (c4 != PADDING) {
                throw new IOException("invalid characters encountered at end of base64 data");
            }
            byte    b1, b2;

            b1 = decodeChar(c1);
            b2 = decodeChar(c2);
            
            // Valid values are 0..63 and invalid ones -1, so the OR is negative exactly when some
            // character is invalid.
            if ((b1 | b2) < 0) {
                throw new IOException("invalid characters encountered at end of base64 data");
            }

            // OutputStream.write keeps only the low 8 bits, so the bits shifted out of b1 fall
            // away; e.g. 'T' (19) and 'Q' (16) give 0x4C | 1 = 0x4D.
            out.write((b1 << 2) | (b2 >> 4));

            return 1;
        }
        if (c4 == PADDING) {
            byte    b1, b2, b3;

            b1 = decodeChar(c1);
            b2 = decodeChar(c2);
            b3 = decodeChar(c3);
            
            if ((b1 | b2 | b3) < 0) {
                throw new IOException("invalid characters encountered at end of base64 data");
            }
            
            out.write((b1 << 2) | (b2 >> 4));
            out.write((b2 << 4) | (b3 >> 2));
            
            return 2;
        } else {
            byte    b1, b2, b3, b4;
            b1 = decodeChar(c1);
            b2 = decodeChar(c2);
            b3 = decodeChar(c3);
            b4 = decodeChar(c4);
            
            if ((b1 | b2 | b3 | b4) < 0) {
                throw new IOException("invalid characters encountered at end of base64 data");
            }
        
            out.write((b1 << 2) | (b2 >> 4));
            out.write((b2 << 4) | (b3 >> 2));
            out.write((b3 << 6) | (b4));

            return 3;
        }
    }
    
    /**
     * Encodes length bytes from data[off] into out[outOff], four characters per three bytes, and
     * returns the number of characters written. The loop runs while at least three bytes remain;
     * e.g. 0x4D 0x61 0x6E give indices 19, 22, 5 and 46, that is "TWFu".
     */
    private static int encode(byte[] data, int off, int length, byte[] out, int outOff) {
        int        end =  off + length - 2;
        int        i1 = off;
        int        startOff = outOff;
        
        while (i1 < end) {
            // b1 and b3 stay signed because the & 0x3f masks remove their sign-extended bits; b2
            // is masked first because it is shifted right by 4.
            byte    b1 = data[i1++];
            int     b2 = data[i1++] & 0xff;
            byte    b3 = data[i1++];
            
            out[outOff++] = BASE64_ENCODE_CHAR_BYTE_ARR[(b1 >>> 2) & 0x3f];
            out[outOff++] = BASE64_ENCODE_CHAR_BYTE_ARR[((b1 << 4) | (b2 >>> 4)) & 0x3f];
            out[outOff++] = BASE64_ENCODE_CHAR_BYTE_ARR[((b2 << 2) | ((b3 & 0xff) >>> 6)) & 0x3f];
            out[outOff++] = BASE64_ENCODE_CHAR_BYTE_ARR[(b3) & 0x3f];
        }
        
        // 剩余不足3个字节时补"="
        switch (length - (i1 - off)) {
        // One byte left: two characters plus "=="; e.g. 0x4D gives "TQ==".
        case 1: {
            int    b1 = data[i1] & 0xff;
            
            out[outOff++] = BASE64_ENCODE_CHAR_BYTE_ARR[(b1 >>> 2) & 0x3f];
            out[outOff++] = BASE64_ENCODE_CHAR_BYTE_ARR[(b1 << 4) & 0x3f];
            out[outOff++] = PADDING;
            out[outOff++] = PADDING;
            break;
            }
        // Two bytes left: three characters plus one '='.
        case 2: {
            int    b1 = data[i1] & 0xff;
            int    b2 = data[i1 + 1] & 0xff;
            
            out[outOff++] = BASE64_ENCODE_CHAR_BYTE_ARR[(b1 >>> 2) & 0x3f];
            out[outOff++] = BASE64_ENCODE_CHAR_BYTE_ARR[((b1 << 4) | (b2 >>> 4)) & 0x3f];
            out[outOff++] = BASE64_ENCODE_CHAR_BYTE_ARR[(b2 << 2) & 0x3f];
            out[outOff++] = PADDING;
            break;
            }
        case 0:
        default:
        }
        
        // Characters written, always a multiple of four.
        return outOff - startOff;
    }
    
    /**
     * Whitespace the decoder skips: LF, CR, tab and space.
     */
    private static boolean ignore(char c) {
        return c == '\n' || c == '\r' || c == '\t' || c == ' ';
    }
    
    /**
     * Looks up a character in the reverse table, giving -1 for characters outside it.
     */
    private static byte decodeChar(char c) {
        return c < BASE64_DECODE_CHAR_BYTE_ARR.length ? BASE64_DECODE_CHAR_BYTE_ARR[c] : -1;
    }
    
    /**
     * Returns the first index from i up to finalIndex that holds a non-whitespace character, or
     * finalIndex if there is none.
     */
    private static int nextI(String str, int i, int finalIndex) {
        while ((i < finalIndex) && ignore(str.charAt(i))) {
            i++;
        }
        
        return i;
    }
    
    /**
     * Decodes str into out and returns the number of bytes written; empty or whitespace-only input
     * writes nothing and returns 0.
     */
    private static int decode(String str, OutputStream out) throws IOException {
        // 54 bytes hold 18 decoded groups; the buffer is flushed when full and once more after the
        // loop.
        byte[]            outBuf = new byte[54];
        int                length = str.length(), i, finish;

        // Drops trailing whitespace so that length ends just after the last significant character.
        while (length > 0) {
            if (!ignore(str.charAt(length - 1))) {
                break;
            }

            length--;
        }
        
        if (length == 0) {
            return 0;
        }

        int        outLen = 0;

        int lastEncodedByteIndex, nextIndex;
        i = lastEncodedByteIndex = 0;
        // Walks back from the end until four significant characters are counted; finish then marks
        // where the last group starts, e.g. for "TWFuTQ==" finish is 4.
        for (finish = length; finish > 0 && lastEncodedByteIndex != 4; finish--) {
            if (!ignore(str.charAt(finish - 1))) {// 常规字符一定为非换行字符
                lastEncodedByteIndex++;
            }
        }
        nextIndex = nextI(str, 0, finish);
        byte    b1, b2, b3, b4;
        // Decodes every group before the last one; a '=' here is invalid because the table maps it
        // to -1.
        while (nextIndex < finish) {//排除换行字符后
            b1 = decodeChar(str.charAt(nextIndex));
            nextIndex = nextI(str, ++nextIndex, finish);

            b2 = decodeChar(str.charAt(nextIndex));
            nextIndex = nextI(str, ++nextIndex, finish);

            b3 = decodeChar(str.charAt(nextIndex));
            nextIndex = nextI(str, ++nextIndex, finish);

            b4 = decodeChar(str.charAt(nextIndex));
            nextIndex = nextI(str, ++nextIndex, finish);
            if ((b1 | b2 | b3 | b4) < 0) {
                throw new IOException(
                "invalid characters encountered in base64 data");
            }
            // The casts drop the shifted-out high bits; b4 | (b3 << 6) places the low 2 bits of b3
            // above the 6 bits of b4.
            outBuf[i++] = (byte)((b1 << 2) | (b2 >> 4));
            outBuf[i++] = (byte)((b2 << 4) | (b3 >> 2));
            outBuf[i++] = (byte)(b4 | (b3 << 6));

            outLen += 3;

            if (i == outBuf.length) {
                out.write(outBuf);
                i = 0;
            }
        }
        
        if (i > 0)
        {
            out.write(outBuf, 0, i);
        }
        
        // 最后4个有效字符（可能含填充符）单独解码
        int    index1 = nextI(str, nextIndex, length);
        int    index2 = nextI(str, index1 + 1, length);
        int    index3 = nextI(str, index2 + 1, length);
        int    index4 = nextI(str, index3 + 1, length);
        // Fewer than four significant characters remain, which happens when the whole input has
        // fewer than four.
        if (index4 >= length) {
            throw new IOException("incomplete base64 data");
        }

        outLen += decodeLastBlock(out, str.charAt(index1), str.charAt(index2), str.charAt(index3), str.charAt(index4));
    
        return outLen;
    }
    
    /**
     * Output capacity is four characters per started group of three bytes, e.g. 5 bytes give 8.
     */
    public static String encode(byte[] data) throws IOException {
        int            len = data.length;
        int            dataLen = (len + 2) / 3 * 4;
        
        ByteArrayOutputStream    bOut = new ByteArrayOutputStream(dataLen);
        
        encode(data, 0, len, bOut);
        
        // The encoder writes only ASCII bytes, so widening them to chars yields the text directly.
        return new String(asCharArray(bOut.toByteArray()));
    }
    
    /**
     * Feeds data in 54-byte chunks; since 54 is a multiple of 3, only the last chunk can need
     * padding, and 72 characters hold the output of any chunk.
     */
    private static int encode(byte[] data, int off, int length, OutputStream out) throws IOException {
        byte[]    buf = new byte[72];

        while (length > 0) {
            int	 	end =  Math.min(54, length);
            
            out.write(buf, 0, encode(data, off, end, buf, 0));

            off += end;
            length -= end;
        }
        
        return (int)(((length + 2) / 3) * 4);
    }
    
}
