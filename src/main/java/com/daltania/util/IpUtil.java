/*
 * Converts IP addresses between dotted or colon text, byte arrays, long values and BigInteger
 * values, checks their format, and lists or filters the host's own interface addresses. Text
 * checking runs through getIpVersion, which isIp wraps; ipStrToByteArr calls isIp before parsing,
 * and ipToBigInteger, ipToInetAddress, ipv6ForShort and uniformIpv6 build on its 4- or 16-byte
 * result. In the other direction, bigIntegerToIp renders a number as IPv4 or IPv6 by size or by
 * flag, and intToIp, longToIp and ipv6ForShort call it. getInetAddresses supplies the address list
 * that getIps, getInternetIp and getInternetIps turn into strings, the last two keeping only
 * addresses that pass both the InetAddress checks and isLocalIp.
 */
package com.daltania.util;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("unused")
public class IpUtil {
	
	private static final Log LOG = LogFactory.getLogger(IpUtil.class);

	/**
	 * IP 127.0.0.1 的 BigInteger 值
	 */
	private static final BigInteger IP_127_0_0_1 = new BigInteger(new byte[]{127, 0, 0, 1});
	/**
	 * 无符号4字节的 最大值
	 */
	public static final BigInteger UNSIGNED_4_BYTE_MAX = new BigInteger(new byte[]{0, -1, -1, -1, -1});

	/**
	 * 可能携带客户端IP的请求头名称
	 */
	public static final String[] IP_HEADER_NAMES = new String[]{"X-Real-IP", "X-Client-IP", "X-True-IP", "X-Forwarded-For", "RemoteAddr"};

	public static final String IP_UNKNOWN = "Unknown";
	public static final String IP_LOCAL = "Local";

	/**
	 * With the flag false, values up to 4294967295 come out as dotted IPv4 and larger values come
	 * out as eight-group IPv6.
	 */
	public static String bigIntegerToIp(final BigInteger ipBigInteger) {
		return bigIntegerToIp(ipBigInteger, false);
	}

	/**
	 * A null name makes the overload enumerate every interface.
	 */
	public static List<InetAddress> getInetAddresses() {
		return getInetAddresses(null);
	}

	/**
	 * 获取 InetAddress
	 * @param networkInterfaceName 网卡名称 可以为空
	 * @return
	 */
	public static List<InetAddress> getInetAddresses(final String networkInterfaceName) {
		// The info line carries the caller's stack trace; a failure while building it is only
		// logged, so enumeration still runs.
		if(LOG.isInfoEnabled()) {
			try {
				LOG.info("IpUtil.getInetAddresses: networkInterfaceName=" + networkInterfaceName + " start Thread.currentThread().getId()=" + Thread.currentThread().getId() + " " + ThrowableUtil.getStackTrace());
			}catch (Exception e) {
				LOG.error("IpUtil.getInetAddresses: networkInterfaceName=" + networkInterfaceName, e);
			}
		}
		final List<InetAddress> inetAddressList = new ArrayList<InetAddress>();
		Enumeration<NetworkInterface> networkInterfaceEnum = null;
		// A null, empty or whitespace-only name means every interface; any other name looks up a
		// single interface.
		if(networkInterfaceName == null || "".equals(networkInterfaceName.trim())) {
			try {
				// A failure here leaves the enumeration null, so the loop below is skipped and an
				// empty list is returned.
				networkInterfaceEnum = NetworkInterface.getNetworkInterfaces();
			} catch (Exception e) {
				LOG.error(e.getMessage(), e);
			}
			// The null check covers both a caught failure and getNetworkInterfaces returning null
			// when no interfaces are found.
			while(networkInterfaceEnum != null && networkInterfaceEnum.hasMoreElements()) {
				final NetworkInterface networkInterface = networkInterfaceEnum.nextElement();
				final Enumeration<InetAddress> inetAddressEnum = networkInterface.getInetAddresses();
				while(inetAddressEnum.hasMoreElements()) {
					final InetAddress inetAddress = inetAddressEnum.nextElement();
					if(LOG.isDebugEnabled()) {
						// getHostName may trigger a reverse name lookup, so it runs only when
						// debug logging is on.
						LOG.debug("getInetAddresses: networkInterfaceName=" + networkInterface.getName() + " hostAddress=" + inetAddress.getHostAddress() + " hostName=" + inetAddress.getHostName() + " isSiteLocalAddress=" + inetAddress.isSiteLocalAddress() + " isLoopbackAddress=" + inetAddress.isLoopbackAddress() + " isAnyLocalAddress=" + inetAddress.isAnyLocalAddress());
					}
					inetAddressList.add(inetAddress);
				}
			}
		}else {
			NetworkInterface networkInterface = null;
			try {
				// getByName yields null for an unknown name, and a caught failure also leaves
				// null, so both end with an empty list.
				networkInterface = NetworkInterface.getByName(networkInterfaceName);
			}catch (Exception e) {
				LOG.error(e.getMessage(), e);
			}
			//网卡不存在时返回空集合
			if(networkInterface != null) {
				final Enumeration<InetAddress> inetAddressEnum = networkInterface.getInetAddresses();
				while(inetAddressEnum.hasMoreElements()) {
					final InetAddress inetAddress = inetAddressEnum.nextElement();
					if(LOG.isDebugEnabled()) {
						LOG.debug("getInetAddresses: networkInterfaceName=" + networkInterface.getName() + " hostAddress=" + inetAddress.getHostAddress() + " isSiteLocalAddress=" + inetAddress.isSiteLocalAddress() + " isLoopbackAddress=" + inetAddress.isLoopbackAddress() + " isAnyLocalAddress=" + inetAddress.isAnyLocalAddress());
					}
					inetAddressList.add(inetAddress);
				}
			}
		}
		return inetAddressList;
	}

	public static String getInternetIp() {
		return getInternetIp(null);
	}

	/**
	 * 获取 外网IP 地址
	 * @param networkInterfaceName 网卡名称 可以为空
	 * @return
	 */
	public static String getInternetIp(final String networkInterfaceName) {
		// The first address, in enumeration order, that passes every filter is returned; an empty
		// string means none qualified.
		final List<InetAddress> inetAddressList = getInetAddresses(networkInterfaceName);
		if(inetAddressList != null && !inetAddressList.isEmpty()) {
			for(final InetAddress inetAddress : inetAddressList) {
				// The InetAddress checks drop loopback, site-local, wildcard and link-local
				// addresses; isIp and isLocalIp then apply the string rules, so 100.64.x.x or an
				// IPv6 address not starting with a four-digit 2xxx or 3xxx group is also dropped.
				if(!inetAddress.isLoopbackAddress() && !inetAddress.isSiteLocalAddress() && !inetAddress.isAnyLocalAddress() && !inetAddress.isLinkLocalAddress()) {
					final String ip = inetAddress.getHostAddress();
					if(isIp(ip) && !isLocalIp(ip)) {
						return ip;
					}
				}
			}
			return "";
		}
		return "";
	}

	public static List<String> getInternetIps() {
		return getInternetIps(null);
	}

	/**
	 * 获取 外网IP 地址集合
	 * @param networkInterfaceName 网卡名称 可以为空
	 * @return
	 */
	public static List<String> getInternetIps(final String networkInterfaceName) {
		// Uses the same filters as getInternetIp but keeps every match; the result is an empty
		// list, never null, when nothing qualifies.
		final List<String> ipList = new ArrayList<String>();
		final List<InetAddress> inetAddressList = getInetAddresses(networkInterfaceName);
		if(inetAddressList != null && !inetAddressList.isEmpty()) {
			for(final InetAddress inetAddress : inetAddressList) {
				if(!inetAddress.isLoopbackAddress() && !inetAddress.isSiteLocalAddress() && !inetAddress.isAnyLocalAddress() && !inetAddress.isLinkLocalAddress()) {
					final String ip = inetAddress.getHostAddress();
					if(isIp(ip) && !isLocalIp(ip)) {
						ipList.add(ip);
					}
				}
			}
			return ipList;
		}
		return ipList;
	}

	/**
	 * 获取IP版本号<BR>
	 * 可能是0
	 * @param ipV4OrIpV6 可以是IPv4或IPv6
	 * @return 可能是0 4 6
	 */
	public static int getIpVersion(final String ipV4OrIpV6) {
		// Returns 4, 6 or 0 without throwing: any exception is logged and treated as 0.
		try {
			if(StrUtil.isBlankOrNullStr(ipV4OrIpV6)) {
				return 0;
			}
			// A dot after the first character selects the IPv4 rule of exactly four decimal parts
			// in 0..255, so "1.2.3" gives 0; a leading dot falls through and, lacking a colon,
			// also gives 0.
			if(ipV4OrIpV6.indexOf(".") > 0) {
				final String[] ipSegmentArr = ipV4OrIpV6.split("\\.");
				final int ipSegmentLength = ipSegmentArr.length;
				if(ipSegmentLength != 4) {
					return 0;
				}
				for(int index = 0; index < 4; index++) {
					// The -1 fallback lies outside 0..255, so a part returned as -1 fails the
					// range check.
					final int ipPart = MathUtil.toInt(ipSegmentArr[index], 10, -1);
					if(ipPart < 0 || ipPart > 255) {
						return 0;
					}
				}
				return 4;
			}else {
				if(ipV4OrIpV6.indexOf(":") < 0) {
					return 0;
				}
				// Empty parts produced by "::" are skipped, so "fe80::1" splits to "fe80", "", "1"
				// and gives 6; more than eight parts gives 0.
				final String[] ipSegmentArr = ipV4OrIpV6.split("\\:");
				final int ipSegmentLength = ipSegmentArr.length;
				if(ipSegmentLength > 8) {
					return 0;
				}
				for(int index = 0; index < ipSegmentLength; index++) {
					if(!"".equals(ipSegmentArr[index])) {
						final int ipPart = MathUtil.toInt(ipSegmentArr[index], 16, -1);
						if(ipPart < 0 || ipPart > 65535) {
							return 0;
						}
					}
				}
				return 6;
			}
		}catch (Exception e) {
			LOG.error(e.getMessage(), e);
			return 0;
		}
	}

	public static List<String> getIps() {
		return getIps(null);
	}

	/**
	 * 获取所有的IP地址集合
	 * @param networkInterfaceName 网卡名称 可以为空
	 * @return
	 */
	public static List<String> getIps(final String networkInterfaceName) {
		// Unlike the internet variants, nothing is filtered, so loopback and link-local addresses
		// are included.
		final List<String> ipList = new ArrayList<String>();
		final List<InetAddress> inetAddressList = getInetAddresses(networkInterfaceName);
		if(inetAddressList != null && !inetAddressList.isEmpty()) {
			for(final InetAddress inetAddress : inetAddressList) {
				ipList.add(inetAddress.getHostAddress());
			}
			return ipList;
		}
		return ipList;
	}

	/**
	 * Uses the address the local host name resolves to; any failure is logged and gives an empty
	 * string.
	 */
	public static String getLocalIp() {
		try {
			InetAddress inetAddress;
			inetAddress = InetAddress.getLocalHost();
			final String localIp = inetAddress.getHostAddress();
			if(localIp != null) {
				return localIp;
			}else {
				return "";
			}
		}catch (Exception e) {
			LOG.error(e.getMessage(), e);
			return "";
		}
	}

	/**
	 * IP转换<br>
	 * 数字转字符串
	 * @param ipNumber 需要转化数字值
	 * @return 转化的字符串
	 */
	public static String intToIp(final long ipNumber) {
		// Behaves exactly like longToIp: values up to 4294967295 render as IPv4, larger ones as
		// IPv6.
		return bigIntegerToIp(new BigInteger(String.valueOf(ipNumber)), false);
	}

	/**
	 * IP 转字节数组
	 * @param ipV4OrIpV6 可以是IPv4 或者IPv6
	 * @return 转化后的字节数组
	 */
	public static byte[] ipStrToByteArr(final String ipV4OrIpV6) {
		// Validating first means the splits below only see parts that getIpVersion already
		// accepted.
		if(!isIp(ipV4OrIpV6)) {
			throw new IllegalArgumentException("IP Format Error: !isIp ip=" + ipV4OrIpV6);
		}
		if(ipV4OrIpV6.indexOf('.') >= 1) {
			//First is Dot
			final String [] ipSegmentStrArr = ipV4OrIpV6.split("\\.");
			final int ipSegmentLength = ipSegmentStrArr.length;
			if(ipSegmentLength != 4 && ipSegmentLength != 4) {
				throw new IllegalArgumentException("IPv4 Format Error: ip=" + ipV4OrIpV6);
			}
			final byte[] ipNumberArr = new byte[4];
			for(int index = 0; index < 4; index++) {
				ipNumberArr[index] = MathUtil.toByte(ipSegmentStrArr[index]);
			}
			return ipNumberArr;
		}else {
			//Last is Colon
			if(ipV4OrIpV6.indexOf(':') >= 0) {
				// The new array starts all zero, so the groups that "::" stands for need no
				// explicit fill.
				final byte [] ipNumberArr = new byte[16];
				final int sepIndex = ipV4OrIpV6.indexOf("::");
				// Without "::" the address must spell out all eight groups.
				if(sepIndex <= -1) {
					final String [] ipSegmentStrArr = ipV4OrIpV6.split("\\:");
					final int ipSegmentLength = ipSegmentStrArr.length;
					if(ipSegmentLength != 8) {
						throw new IllegalArgumentException("IPv6 Format Error: ip=" + ipV4OrIpV6);
					}
				}

				String left;
				if(sepIndex <= -1) {
					left = ipV4OrIpV6;
				}else {
					// Groups before "::" fill the array from the front; a blank side gets length
					// -1 so its loop never runs.
					left = ipV4OrIpV6.substring(0, sepIndex);
				}
				final String[] leftIpSegmentStrArr = StrUtil.isBlank(left) ? null : left.split("\\:");
				final int leftLength = leftIpSegmentStrArr == null ? -1 : leftIpSegmentStrArr.length;

				String right;
				if(sepIndex <= -1) {
					right = null;
				}else {
					right = ipV4OrIpV6.substring(sepIndex + 2);
				}

				final String[] rightIpSegmentStrArr = StrUtil.isBlank(right) ? null : right.split("\\:");
				final int rightLength = rightIpSegmentStrArr == null ? -1 : rightIpSegmentStrArr.length;
				for(int index = 0; index < leftLength; index++) {
					final int intValue = MathUtil.toInt(leftIpSegmentStrArr[index], 16, 0);
					final byte[] intValueTemp = MathUtil.toIntByteArrBigEndian(intValue);
					// Only the last two of the returned bytes are stored, which for a big-endian
					// four-byte int are the group's 16 bits.
					ipNumberArr[index * 2] = intValueTemp[2];
					ipNumberArr[index * 2 + 1] = intValueTemp[3];
				}
				// Right-hand groups are aligned to the end: for "2001:db8::1" the right side has
				// one group, endIndex is 14, and bytes 14 and 15 become 00 01.
				final int endIndex = 16 - rightLength * 2;
				for(int index = 0;index < rightLength; index++) {
					final int intValue = MathUtil.toInt(rightIpSegmentStrArr[index], 16, 0);
					final byte[] intValueTemp = MathUtil.toIntByteArrBigEndian(intValue);
					ipNumberArr[endIndex + index * 2] = intValueTemp[2];
					ipNumberArr[endIndex + index * 2 + 1] = intValueTemp[3];
				}
				return ipNumberArr;
			}
			throw new IllegalArgumentException("IP Format Error: ip=" + ipV4OrIpV6);
		}
	}

	/**
	 * IP 转 BigInteger
	 * @param ipV4OrIpV6 可以是IPv4 或者IPv6
	 * @return 转化后的BigInteger值
	 */
	public static BigInteger ipToBigInteger(final String ipV4OrIpV6) {
		if("localhost".equalsIgnoreCase(ipV4OrIpV6)) {
			return IP_127_0_0_1;
		}
		if(ipV4OrIpV6.matches("^[0-9]+$")) {
			return new BigInteger(ipV4OrIpV6);
		}
		byte[] byteArr = ipStrToByteArr(ipV4OrIpV6);
		if(byteArr[0] < 0) {
			final byte[] temp = new byte[byteArr.length + 1];
			System.arraycopy(byteArr, 0, temp, 1, byteArr.length);
			byteArr = temp;
		}
		return new BigInteger(byteArr);
	}

	/**
	 * IP 转 InetAddress
	 * @param ipV4OrIpV6 可以是IPv4 或者IPv6
	 * @return 转化后的InetAddress值
	 */
	public static InetAddress ipToInetAddress(final String ipV4OrIpV6) {
		try {
			// getByAddress accepts the 4- or 16-byte array; any failure, including a format error,
			// is logged and gives null.
			return InetAddress.getByAddress(IpUtil.ipStrToByteArr(ipV4OrIpV6));
		} catch (Exception e) {
			LOG.error("ipToInetAddress: ipV4OrIpV6=" + ipV4OrIpV6, e);
		}
		return null;
	}

	/**
	 * IPv4 转 long型
	 * @param ipV4 要转 long 的IPv4地址
	 * @return 返回 IPv4 地址的 long 型值
	 */
	public static long ipv4ToLong(final String ipV4) {
		if(getIpVersion(ipV4) != 4) {
			throw new IllegalArgumentException("IP is not IPv4. ip=" + ipV4);
		}
		final String[] ipStrArray = ipV4.split("\\.");
		long result = 0;
		for(int index = 0;index < 4; index++) {
			result = result + (Long.valueOf(ipStrArray[index]) << (3 - index) * 8);
		}
		return result;
	}

	/**
	 * IPv6 又或者IP地址(String类型/位运算数值) 的 简化写法
	 * @param ipV6OrNumber 可以是IPv6又或者IP的位运算数值
	 * @return 简化后IPv6
	 */
	public static String ipv6ForShort(String ipV6OrNumber) {
		// An all-digit input is first rendered as a full eight-group IPv6 so that the byte parsing
		// below applies to it.
		if(ipV6OrNumber.matches("^[0-9]+$")) {
			ipV6OrNumber = bigIntegerToIp(new BigInteger(ipV6OrNumber), true);
		}
		final StringBuilder sb = new StringBuilder(49);
		final byte[] ipV6Arr = ipStrToByteArr(ipV6OrNumber);
		int maxPos = 0;
		int maxLen = 0;
		int nowPos = -1;
		int nowLen = 0;

		// Finds the longest run of all-zero groups; positions are byte indices and lengths count
		// groups, and on a tie the first run is kept because the comparison is strict.
		for(int i= 0;i < 16; i = i + 2){
			if(ipV6Arr[i] == 0 && ipV6Arr[i+1] == 0) {
				if(nowPos <= -1) {
					nowPos = i;
					nowLen = 1;
				}else {
					nowLen = nowLen + 1;
				}
			}else {
				if(nowPos >= 0) {
					if(nowLen > maxLen) {
						maxPos = nowPos;
						maxLen = nowLen;
					}
					nowPos = -1;
					nowLen = 0;
				}
			}
		}
		// Closes a run that lasts through the final group, since the loop only records a run when
		// a nonzero group follows it.
		if(nowLen > maxLen) {
			maxPos = nowPos;
			maxLen = nowLen;
		}

		for(int i = 0;i < 16; i = i + 2){
			final String oldValue = sb.toString();
			// Each group inside the chosen run adds nothing except the single "::": for
			// 2001:0db8:0:0:0:0:0:1 the output is "2001", ":DB8", "::", "1", giving "2001:DB8::1".
			if(i >= maxPos && i < maxPos + maxLen * 2) {
				if(!oldValue.endsWith("::")) {
					if(oldValue.endsWith(":")) {
						sb.append(":");
					}else {
						sb.append("::");
					}
				}
				continue;
			}
			String hexNow = ByteAndHexUtil.bytesToHexs(new byte[]{ipV6Arr[i], ipV6Arr[i+1]});
			// Up to three leading zeros are stripped, so "0DB8" becomes "DB8", and "0000" becomes
			// "" and then "0".
			hexNow = hexNow.replaceFirst("^0", "");
			hexNow = hexNow.replaceFirst("^0", "");
			hexNow = hexNow.replaceFirst("^0", "");
			if("".equals(hexNow)) {
				hexNow = "0";
			}
			// A separator is added only between groups, never right after "::", so ":::" cannot
			// appear.
			if(sb.length() >= 1 && !oldValue.endsWith(":")) {
				sb.append(":");
			}
			sb.append(hexNow.toUpperCase(Locale.US));
		}

		return sb.toString();
	}

	/**
	 * 验证 IP 或者 完整的 IPv6
	 * @param ipV4OrIpV6 IPv4 或者 IPv6
	 * @return true表示IP Format Correct<br>false表示IP Format Not Correct
	 */
	public static boolean isIp(final String ipV4OrIpV6) {
		// Valid means getIpVersion returned 4 or 6.
		final int ipVersion = getIpVersion(ipV4OrIpV6);
		return ipVersion == 4 || ipVersion == 6;
	}

	/**
	 * checkIsLocalIP<br>
	 * 判断是否是内网IP<br>
	 * @param ip IPv4 或者 IPv6
	 * @return true:是内网IP<br>false:不是内网IP
	 */
	public static boolean isLocalIp(final String ip) {
		// Uses prefix and exact-string checks only, with no numeric parsing except the second
		// octet in the 172 and 100 cases.
		if(ip == null || "".equals(ip.trim())) {
			return false;
		}
		//192.168.x.x 是内网IP
		if(ip.startsWith("192.168.")) {
			return true;
		}else if(ip.startsWith("127.") || "localhost".equals(ip) || "0::1".equals(ip) || "0:0:0:0:0:0:0:1".equals(ip)) {
			return true;
		}else if(ip.startsWith("10.")) {
			return true;
		}else if(ip.startsWith("169.254.")) {
			return true;
		}else if("191.255.255.255".equals(ip)) {
			return true;
		}
		//172.16.0.0------172.31.255.255
		else if(ip.startsWith("172.")) {
			final int num = MathUtil.toInt(ip.split("\\.")[1], 0);
			if(num >= 16 && num <= 31){
				return true;
			}
		}
		//100.64.0.0------100.127.255.255
		else if(ip.startsWith("100.")) {
			final int num = MathUtil.toInt(ip.split("\\.")[1], 0);
			if(num >= 64 && num <= 127){
				return true;
			}
		}
		//IPV6
		else if(ip.indexOf(":") >= 0 && !ip.matches("^[23][0-9a-fA-F]{3}:.*")) {
			return true;
		}
		return false;
	}

	/**
	 * IP转换<br>
	 * 数字转字符串
	 * @param ipNumber 需要转化数字值
	 * @return 转化的字符串
	 */
	public static String longToIp(final long ipNumber) {
		// Values up to 4294967295 render as dotted IPv4; larger values go to the IPv6 form.
		return bigIntegerToIp(new BigInteger(String.valueOf(ipNumber)), false);
	}

	/**
	 * long ipv4 值 转换为 IPv4 字符串
	 * @param ipv4Long 必须是IPV4 否则异常
	 * @return 返回转换结果 IPv4 字符串
	 */
	public static String longToIpv4(final long ipv4Long) {
		if(ipv4Long > 0xFFFFFFFFL) {
			throw new IllegalArgumentException("ipv4Long is not IPv4. ipv4Long=" + ipv4Long);
		}
		final StringBuffer ipv4StringBuffer = new StringBuffer("");
		ipv4StringBuffer.append(ipv4Long >> 24).append(".").append((ipv4Long & 0x00FFFFFF) >> 16).append(".").append((ipv4Long & 0x0000FFFF) >> 8).append(".").append((ipv4Long & 0x000000FF));
		return ipv4StringBuffer.toString();
	}

	/**
	 * 八段16进制的 IPv6 写法 <br>
	 * 统一IPv6格式
	 * @param originIpV6 origin IPv6 String不固定的格式
	 * @return uniform IPv6
	 */
	public static String uniformIpv6(final String originIpV6) {
		if("0.0.0.0".equals(originIpV6)) {
			return "0000:0000:0000:0000:0000:0000:0000:0000";
		}
		if(!isIp(originIpV6) || originIpV6.indexOf(':') <= -1) {
			throw new IllegalArgumentException("IPv6 Format Error: ip=" + originIpV6);
		}
		final StringBuilder sb = new StringBuilder();
		final byte[] ipV6Arr = ipStrToByteArr(originIpV6);
		// Every one of the eight groups is written with no zero stripping or "::" compression, so
		// "::1" renders as seven zero groups and a final group holding 1.
		for(int i = 0;i < 16; i = i + 2){
			if(i != 0) {
				sb.append(":");
			}
			sb.append(ByteAndHexUtil.bytesToHexs(new byte[]{ipV6Arr[i], ipV6Arr[i+1]}).toUpperCase(Locale.US));
		}
		return sb.toString();
	}

	/**
	 * IP 转换 <br>
	 * BigInteger 值 转换为 IPv4 或 IPv6 地址
	 * @param ipBigInteger ip BigInteger value
	 * @param boolIPv6 true表示按IPv6输出; false时超过4字节无符号最大值的按IPv6输出, 否则按IPv4输出
	 * @return 返回转换结果IP地址
	 */
	public static String bigIntegerToIp(final BigInteger ipBigInteger, final boolean boolIPv6) {
		// toByteArray returns minimal two's-complement bytes, which can carry a leading zero sign
		// byte, so 2^128-1 yields 17 bytes.
		byte[] ipByteArr = ipBigInteger.toByteArray();
		int ipByteArrLength = ipByteArr.length;
		final StringBuilder sb = new StringBuilder(49);
		if(boolIPv6 || ipBigInteger.compareTo(UNSIGNED_4_BYTE_MAX) > 0) {
			if(ipByteArrLength > 17) {
				throw new IllegalArgumentException("ipBigInteger Format Error: ipByteArrLength=" + ipByteArrLength);
			}
			// Shorter arrays are right-aligned into 16 zero bytes; a 17-byte array keeps its
			// length and the loop starts at index 1 to skip the sign byte.
			if((16 - ipByteArrLength) >= 1) {
				final byte[] newIpByteArr = new byte[16];
				System.arraycopy(ipByteArr, 0, newIpByteArr, (16 - ipByteArrLength), ipByteArrLength);
				ipByteArr = newIpByteArr;
				ipByteArrLength = 16;
			}
			for(int i = (ipByteArrLength == 16 ? 0 : 1);i < ipByteArrLength; i = i + 2){
				if(i != (ipByteArrLength == 16 ? 0 : 1)) {
					sb.append(":");
				}
				sb.append(ByteAndHexUtil.bytesToHexs(new byte[]{ipByteArr[i], ipByteArr[i+1]}).toUpperCase(Locale.US));
			}
		}else {
			// 3232235521 yields the five bytes 00 C0 A8 00 01, so the loop starts at index 1;
			// arrays shorter than four bytes are left-padded with zeros.
			if((4 - ipByteArrLength) >= 1) {
				final byte[] newIpByteArr = new byte[4];
				System.arraycopy(ipByteArr, 0, newIpByteArr, (4 - ipByteArrLength), ipByteArrLength);
				ipByteArr = newIpByteArr;
				ipByteArrLength = 4;
			}
			for(int i = (ipByteArrLength == 4 ? 0 : 1);i < ipByteArrLength; i++){
				if(i != (ipByteArrLength == 4 ? 0 : 1)) {
					sb.append(".");
				}
				// Each byte is paired with a zero high byte so that the big-endian read yields
				// 0..255 rather than a negative value.
				sb.append(MathUtil.toShortBigEndian(new byte[]{0, ipByteArr[i]}));
			}
		}
		return sb.toString();
	}

}
