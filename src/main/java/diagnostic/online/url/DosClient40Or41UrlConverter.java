/*
 * Parses a full http or https diagnostic URL whose path contains /online/kiswb/ into a map of
 * named parts. Location entries come from BaseUrlInfo under the diagnosticOnlineUrl* names. The
 * '/'-separated segments are then mapped by position: 11 segments for the zipResponse layout and
 * 15 for the xmlRequest layout. In both layouts the last segment is the sign. A URL without
 * /online/kiswb/ yields an empty map.
 */
package diagnostic.online.url;

import diagnostic.online.bean.BaseUrlInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public abstract class DosClient40Or41UrlConverter extends DosBaseUrlConverter implements DosUrlConverter {
	public static final String REQ_KEY = "reqKey";

	@Override
    public Map<String, Object> parseUrlToMap(String fullUrl) {
    	return parseUrlToMap(fullUrl, null);
    }
    
    @Override
    /**
     * @param xCarBrand 目前用不上
     */
    public Map<String, Object> parseUrlToMap(String fullUrl, String xCarBrand) {
        String[] urlProperties;
        Map<String, Object> dosUrl;
        
        // The scheme is checked case-insensitively; null or any other scheme throws.
        if (fullUrl == null || !(fullUrl.toLowerCase(Locale.US).startsWith("http://") || fullUrl.toLowerCase(Locale.US).startsWith("https://"))) {
            throw new IllegalArgumentException("[http || https] url=" + fullUrl);
        }

        if (fullUrl.indexOf("/online/kiswb/") > -1) {
            BaseUrlInfo baseUrlInfo = new BaseUrlInfo(fullUrl);
            dosUrl = new HashMap<String, Object>();
            dosUrl.put("diagnosticOnlineUrlProtocol", baseUrlInfo.getUrlProtocol());
            dosUrl.put("diagnosticOnlineUrlHost", baseUrlInfo.getUrlHost());
            dosUrl.put("diagnosticOnlineUrlPort", String.valueOf(baseUrlInfo.getUrlPort()));
            dosUrl.put("diagnosticOnlineUrlPath", baseUrlInfo.getUrlPath());
            dosUrl.put("diagnosticOnlineUrlQuery", baseUrlInfo.getUrlQuery());

            int urlPropertyCount;
            String[] hostname;
            urlProperties = fullUrl.split("\\/");
            urlPropertyCount = urlProperties.length; // number of '/'-separated url parts
            hostname = urlProperties[2].split("\\:");
            // Drops the trailing ':' of the first segment, so https: becomes https.
            dosUrl.put("protocol", urlProperties[0].substring(0, urlProperties[0].length() - 1));
            dosUrl.put("hostname", hostname[0]);
            if (hostname.length == 2) {
                dosUrl.put("port", hostname[1]);
            }

            if (hostname.length == 2) {
                dosUrl.put("port", hostname[1]);
            }

            // Any other segment count leaves only the location, protocol, hostname and port
            // entries in the map.
            if (urlPropertyCount == 11 || urlPropertyCount == 15) {
            	dosUrl.put("reqOrResp", urlProperties[5]);
                if (urlPropertyCount == 11) {
                	dosUrl.put("vciSn", urlProperties[6]);
                    dosUrl.put(REQ_KEY, urlProperties[7]);
                    dosUrl.put("type", urlProperties[8]);
                    // Index 9 holds the cc segment written by
                    // DosClient40UrlConverter.getRestfulUrl, stored here as accessId.
                    dosUrl.put("accessId", urlProperties[9]);
                } else if (urlPropertyCount == 15) {
                	dosUrl.put("param1", urlProperties[6]);
                    dosUrl.put("param2", urlProperties[7]);
                    dosUrl.put("vciSn", urlProperties[8]);
                    dosUrl.put(REQ_KEY, urlProperties[9]);
                    dosUrl.put("carBrand", urlProperties[10]);
                    dosUrl.put("system", urlProperties[11]);
                    dosUrl.put("subSystem", urlProperties[12]);
                    dosUrl.put("accessId", urlProperties[13]);
                }
                dosUrl.put("sign", urlProperties[urlPropertyCount - 1]);
            }
        } else {
            // Collections.EMPTY_MAP is immutable, so callers cannot put entries into this result.
            dosUrl = Collections.EMPTY_MAP;
        }

        return dosUrl;
    }
}
