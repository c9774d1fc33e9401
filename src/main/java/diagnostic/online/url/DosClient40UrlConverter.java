/*
 * Builds and recognises signed zipResponse URLs through one shared, eagerly created instance.
 * getRestfulUrl writes vciSn, reqKey, type and cc as path segments, collects them in a map and
 * asks the instance for a sign. That sign becomes the last segment, or the literal sign when there
 * is no key. The signed text is reqKey, vciSn and type concatenated without separators, followed
 * directly by the key.
 */
package diagnostic.online.url;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.HashUtil;
import com.daltania.util.StrUtil;
import com.daltania.util.UrlUtil;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DosClient40UrlConverter extends DosClient40Or41UrlConverter {
	private static Log LOG = LogFactory.getLogger(DosClient40UrlConverter.class);
	
	private static final String URL_REGEX = "^/online/kiswb/zipResponse/.+/([0-9a-fA-F]{32,64}|sign)/$";

	private static volatile DosClient40UrlConverter INSTANCE = new DosClient40UrlConverter();
	
	private DosClient40UrlConverter() {}
    
    public static DosClient40UrlConverter getInstance() {
        return INSTANCE;
    }
    
    public static String getRestfulUrl(String signKey, String fullDomainName, String vciSn, String reqKey, String type, long cc) {
    	StringBuilder sbd = new StringBuilder(200);
    	Map<String, Object> dosUrl = new HashMap<>();
    	// Without a domain the result is relative, e.g. online/kiswb/zipResponse/SN/RK/T/5/sign/
    	// for a blank key.
    	if (!StrUtil.isBlankOrNullStr(fullDomainName)) {
    		sbd.append(fullDomainName).append('/');
    	}
    	sbd.append("online/kiswb/zipResponse/").append(vciSn).append('/');
    	dosUrl.put("vciSn", String.valueOf(vciSn));
    	sbd.append(reqKey).append('/');
    	dosUrl.put(REQ_KEY, reqKey);
    	sbd.append(type).append('/');
    	dosUrl.put("type", type);
    	sbd.append(cc).append('/');
    	// cc goes into the path and the map, but getNameValuesForSign never reads it, so it is not
    	// signed.
    	dosUrl.put("cc", String.valueOf(cc));
		String nameValuesSign = DosClient40UrlConverter.getInstance().getNameValuesSign(
				signKey,
				DIAGNOSTIC_ONLINE_URL_SIGN_ALGORITHM,
				dosUrl
			);
    	sbd.append(StrUtil.isBlankOrNullStr(nameValuesSign) ? "sign" : nameValuesSign)
    		.append('/');
    	return sbd.toString();
    }
    
    @Override
    public String getNameValuesForSign(Map<String, Object> url) {
        String reqKey = (String) url.get(REQ_KEY);
        String vciSn = (String) url.get("vciSn");
        String type = (String) url.get("type");
        StringBuilder sbd = new StringBuilder(150);
        // Null values append as the text null; with reqKey RK, vciSn SN and type T the result is
        // RKSNT.
        return sbd.append(reqKey)
        		.append(vciSn)
        		.append(type)
        		.toString();
    }
    
    @Override
    public String getNameValuesSign(String signKey, String algorithm, Map<String, Object> url) {
        // A key that StrUtil.isBlankOrNullStr rejects returns "", which getRestfulUrl turns into
        // the sign segment.
        if (!StrUtil.isBlankOrNullStr(signKey)) {
        	String baseNameValues = getNameValuesForSign(url);
        	String nameValuesSignKey = baseNameValues + signKey;
        	String sign = HashUtil.hash(nameValuesSignKey.getBytes(StrUtil.CHAR_SET), algorithm).toLowerCase(Locale.US);
            if (LOG.isDebugEnabled()) {
                LOG.debug("getNameValuesSign: signContent=" + baseNameValues + " sign=" + sign);
            }
            return sign;
        }
        
        return "";
    }

    @Override
    public boolean isUrlMatched(String url) {
		String requestUri = StrUtil.trim(UrlUtil.getRequestUri(url));
		// matches requires the whole trimmed URI to fit: it starts with /online/kiswb/zipResponse/
		// and ends with 32 to 64 hex characters or sign, then '/'.
		return requestUri.matches(URL_REGEX);
	}
}
