/*
 * Front end for Base64 text in three forms: BASIC, MIME (lines of 76 characters joined by CRLF)
 * and URL ('-' and '_' alphabet with padding removed). A static block stores the backend name in
 * base64Type, and every encode and decode call branches on it: java.util.Base64 is called
 * directly, "sun.misc.BASE64" goes to Base64SunMiscUtil and any other value goes to
 * Base64CoreUtil. Those two produce standard or MIME text, so the URL and MIME forms are built
 * here by swapping characters, stripping line breaks, cutting '=' or splitting lines.
 * setBase64Type can change the backend at any time.
 */
package com.daltania.util;

import java.util.Base64;

/**
 * base64编解码工具
 * @ClassName Base64Util
 *
 */
public class Base64Util
{
	
    /**
     * 标准格式
     */
	public static final String BASIC = "BASIC";
	
	/**
	 * 多行格式，每76个字符换一行\r\n
	 */
	public static final String MIME  = "MIME";
	
	/**
	 * URL、文件名必须标准方式，其中“=”被去掉了。其中URL中的+和/转换为-和_。 减少了在URL中传递的可能会引起混淆的字符
	 */
	public static final String URL   = "URL";
	
	static{
		// Picks the first backend whose class loads; base64Type is declared further down without
		// an initializer, and giving it one would overwrite this choice when static initialization
		// reaches that line.
		try{
			Class.forName("java.util.Base64");
			base64Type="java.util.Base64";
		}catch(Throwable t){
			try{Class.forName("sun.misc.BASE64Encoder");
			base64Type="sun.misc.BASE64";}catch(Throwable e){
				try{
					base64Type=Base64CoreUtil.class.getName();
				}catch(Throwable t2){}
			}
		}
	}
	/**
	 * 
	 * @param str base64字符串
	 * @return String	base64字符串末尾追加"="，以便base64字符串是4的倍数长度
	 */
	public static String appendEqualSymbol(String str){
		// Null or blank input returns an empty string.
		String result = "";
		if(str!=null && !"".equals(str.trim())){
			String trimStr = str.trim();
			int strLen= trimStr.length();
			result = trimStr;
			
			// Only the text after the last LF is padded to a multiple of four; e.g. "TQ" becomes
			// "TQ==", and a length already divisible by four gets nothing.
			int idx = result.lastIndexOf("\n"), appendLen =0;
			String appendStr="====";
			if(idx>-1){
				result = trimStr.substring(idx+1);
				strLen = result.length();
				appendLen = (4-strLen%4)%4;
				result+= appendStr.substring(0, appendLen);
				result = trimStr.substring(0, idx+1)+ result;
			}else{
				appendLen = (4-strLen%4)%4;
				result += appendStr.substring(0, appendLen);
			}
		}
		return result;
	}
	/**
	 * base64格式字符串转换为byte数组
	 * @param str base64字符串
	 * @return byte[] 字节流
	 */
	public static byte[] decode(String str)
	{
		if (str!=null && str.length() > 0)
		{
			// Removes spaces and tabs anywhere in the text, and the character class also matches
			// '|'; line breaks stay for the MIME decoder.
			str = str.trim().replaceAll("[ |\\t]", "");
			// The java.util path chooses its own decoder and receives the text without padding
			// added.
			if("java.util.Base64".equalsIgnoreCase(base64Type)){
				return decodeByJavaUtilBase64(str);
			}
			// Maps the URL alphabet back to the standard one and restores padding, since the other
			// two backends read only standard text.
			if ( ( str.indexOf('-')!=-1) )
			{
				str = str.replaceAll("\\-", "+");
			}
			if ( ( str.indexOf('_')!=-1) )
			{
				str = str.replaceAll("\\_", "/");
			}			
			String base64Str = appendEqualSymbol(str);
			try{
				if("sun.misc.BASE64".equalsIgnoreCase(base64Type)){
					return Base64SunMiscUtil.decode(base64Str);
				}else{
					return Base64CoreUtil.decode(base64Str);
				}
			}catch(Exception ex){
				// Failures from these backends arrive as IOException and are rethrown unchecked;
				// on the java.util path the decoder's IllegalArgumentException propagates
				// unwrapped.
				throw new RuntimeException(ex);
			}
		}
		// Null or empty input returns null.
		return null;
	}
	/**
	 * Chooses a decoder from the characters present: '-' or '_' mean URL form with line breaks
	 * removed, LF means MIME, '/', '+' or '=' mean standard, and anything else goes to the URL
	 * decoder, which reads the shared characters the same way. java.util.Base64 decoders accept
	 * text that lacks final padding.
	 */
	private static byte[] decodeByJavaUtilBase64(String base64Str){
		if( (base64Str.indexOf('-')>-1)||( base64Str.indexOf('_')>-1) ){
			base64Str = replaceAllCrLfSymbol(base64Str);
			return Base64.getUrlDecoder().decode(base64Str);
		}
		if( base64Str.indexOf('\n')>-1){
			return Base64.getMimeDecoder().decode(base64Str);
		}
		if( (base64Str.indexOf('/')>-1)||( base64Str.indexOf('+')>-1)||(base64Str.indexOf('=')>-1) ){
			return Base64.getDecoder().decode(base64Str);
		}
		return Base64.getUrlDecoder().decode(base64Str);
	}
	/**
	 * 字符串（UTF-8）转换为base64字符串
	 * @param str 明文
	 * @return String base64字符串
	 */
	public static String encode(String str)
	{
		// Null or empty text returns an empty string; characters are encoded as UTF-8 in BASIC
		// form.
		if (str!=null && !"".equals(str))
		{
			try{
				return encode(str.getBytes("UTF-8"), BASIC);
			}catch(Exception ex){
				throw new RuntimeException(ex);
			}
			
			}
		return "";
	}
	
	/**
	 * Unknown format names fall back to the standard encoder; URL output is cut at its first '='.
	 */
	private static String encodeByJavaUtilBase64(byte[] byteArr, String formatType){
		if(BASIC.equalsIgnoreCase(formatType)){
			return Base64.getEncoder().encodeToString(byteArr);
		}else if(MIME.equalsIgnoreCase(formatType)){
			return Base64.getMimeEncoder().encodeToString(byteArr);
		}else if(URL.equalsIgnoreCase(formatType)){
			String base64Str = Base64.getUrlEncoder().encodeToString(byteArr);
			int pos = base64Str.indexOf('=');
			if (pos>-1)
			{
				base64Str= base64Str.substring(0,pos);
			}
			return base64Str;
		}else{
			return Base64.getEncoder().encodeToString(byteArr);
		}
	}
	
	/**
	 * byte数组转换为urlSafe base64字符串
	 * @param byteArr byte数组
	 * @return 编码后字符串
	 */
	public static String encodeUrlSafe(Byte[] byteArr){
		return encode(byteArr,URL);
	}
	
	
	/**
	 * byte数组转换为base64字符串
	 * @param byteArr byte数组
	 * @return 编码后字符串
	 */
	public static String encode(byte[] byteArr){
		return encode(byteArr,BASIC);
	}
	
	/**
	 * byte数组转换为base64字符串
	 * @param byteArr byte数组
	 * @return 编码后字符串
	 */
	public static String encode(Byte[] byteArr){
		return encode(byteArr,BASIC);
	}
	
	/**
	 * byte数组转换为指定格式类型base64字符串
	 * @param byteArr byte数组
	 * @return String 编码后字符串
	 */
	public static String encode(Byte[] byteArr, String formatType){
		// A null array encodes as empty and so gives "", and null elements become 0.
		int len = byteArr==null?0:byteArr.length;
		byte[] bArr = new byte[len];
		Byte b;
		for(int i=0;i<len;i++){
			b= byteArr[i];
			bArr[i]=b==null?Byte.valueOf("0"):b.byteValue();
		}
		return encode(bArr, formatType);
	}
	/**
	 * 
	 * @param byteArr	待编码数据
	 * @param formatType	生成什么base64格式，不传按照标准格式（BASIC）；BASIC:标准格式，URL：urlsafe安全格式，MIME：多行格式
	 * @return java.lang.String	编码后字符串
	 */
	public static String encode(byte[] byteArr, String formatType){
		String result = null;
		// Null bytes give null, an empty array gives "", and a null or blank format means BASIC.
		if(byteArr!=null){
			if(byteArr.length>0){
				if(formatType==null||"".equals(formatType.trim())){
					formatType=BASIC;
				}
				if("java.util.Base64".equalsIgnoreCase(base64Type)){
					return encodeByJavaUtilBase64(byteArr, formatType);
				}
				// Base64SunMiscUtil returns MIME text, so BASIC and URL first remove its line
				// breaks; MIME and unknown formats return that text unchanged.
				if( "sun.misc.BASE64".equalsIgnoreCase(base64Type) ){ //两个版本的base64编码出来的结果不同
					result = Base64SunMiscUtil.encode(byteArr);
					if(BASIC.equalsIgnoreCase(formatType)){
						return replaceAllCrLfSymbol(result);
					}else if(MIME.equalsIgnoreCase(formatType)){
						//TODO sun.misc.BASE64 实现多行模式，有时间再实现
					}else if(URL.equalsIgnoreCase(formatType)){
						result = replaceAllCrLfSymbol(result);
						if ( (result.indexOf('+')>-1) )
						{
							result = result.replaceAll("\\+", "-");
						}
						if ( (result.indexOf('/')>-1) )
						{
							result = result.replaceAll("\\/", "_");
						}
						int pos = result.indexOf('=');
						if (pos>-1)
						{
							result= result.substring(0,pos);
						}
					}
				}else{
					try{
						result = Base64CoreUtil.encode(byteArr);
						if(BASIC.equalsIgnoreCase(formatType)){
							
						}else if(MIME.equalsIgnoreCase(formatType)){
							// Splits into 76-character lines joined by CRLF, with no separator
							// after the last; e.g. 100 characters give lineCount 2, with lines of
							// 76 and 24.
							int length = result==null?0:result.length(), splitLen = 76;
							if(length>splitLen){	//由于有换行字符'\r\n'，多行编码格式会比原始base64格式略大
								final int lineCount = (length - 1) / splitLen + 1, lineSplitSymbolLen = 2;
		                        StringBuilder sb = new StringBuilder((int)(((double)(lineSplitSymbolLen * lineCount + length)) * 10 / 7 + 1));
		                        for (int i = 0; i < lineCount; i++) 
		                        {
		                            if (i != 0) 
		                            {
		                                sb.append("\r\n");
		                            }
		                            sb.append(result.substring(i * splitLen, ((i + 1) * splitLen) < length ? ((i + 1) * splitLen) : length));
		                        }
		                        result = sb.toString();
		
							}
						}else if(URL.equalsIgnoreCase(formatType)){
							// URL form: swaps '+' and '/' for '-' and '_', then drops everything
							// from the first '='.
							if ( (result.indexOf('+')>-1) )
							{
								result = result.replaceAll("\\+", "-");
							}
							if ( (result.indexOf('/')>-1) )
							{
								result = result.replaceAll("\\/", "_");
							}
							int pos = result.indexOf('=');
							if (pos>-1)
							{
								result= result.substring(0,pos);
							}
						}
					}catch(Exception ex){
						throw new RuntimeException(ex);
					}
				}
				return result;
			}else{
				result = "";
			}
		}else{
			result = null;
		}
		return result;
	}
	
	/**
	 * 替换掉回车换行符\r\n、\n、\r
	 * @param originStr 原始字符串
	 * @return String 去掉\r\n、\n、\r回车换行符后的字符串
	 */
	public static String replaceAllCrLfSymbol(String originStr){
		// Removes CRLF pairs if any exist, otherwise lone LFs, and then any CR; originStr must not
		// be null.
		if ( (originStr.indexOf("\r\n")>-1) )
		{
			originStr = originStr.replaceAll("\\\r\\\n", "");
		}else if( (originStr.indexOf("\n") > -1) ){
			originStr = originStr.replaceAll("\\\n", "");
		}
		
		if( originStr.indexOf("\r")>-1 ){
			originStr = originStr.replaceAll("\\\r", "");
		}
		return originStr;
	}
	private static String base64Type;
	
	private Base64Util()
	{
	}
	
	/**
	 * 获取base64实际工具类名称
	 * @return String base64工具类类名称
	 */
	public static String getBase64Type() {
		return base64Type;
	}

	/**
	 * Accepts any name; values other than "java.util.Base64" and "sun.misc.BASE64" (case ignored),
	 * null included, send later calls to Base64CoreUtil.
	 */
	public static void setBase64Type(String base64Type) {
		Base64Util.base64Type = base64Type;
	}
	public static String encodeUrlSafe(byte[] byteArr){
		return encode(byteArr,URL);
	}

	/**
	 * Same as encode(String) but with a named charset; an unknown charset name surfaces as a
	 * RuntimeException.
	 */
	public static String encode(String str, String charsetName){
		if (str!=null && !"".equals(str))
		{
			try{
				return encode(str.getBytes(charsetName), BASIC);
			}catch(Exception ex){
				throw new RuntimeException(ex);
			}
			
		}
		return "";
	}
	
}
