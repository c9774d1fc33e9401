/*
 * Builds and recognises signed xmlRequest URLs through one shared, eagerly created instance.
 * getRestfulUrl writes param1, param2, vciSn, reqKey, carBrand, system, subSystem and cc as path
 * segments and mirrors them into a map. It then asks the instance for a sign, which becomes the
 * last segment, or the literal sign when there is no key. The signed text concatenates seven of
 * these values in its own order, then the key, and the hash is lowercased.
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

public class DosClient41UrlConverter extends DosClient40Or41UrlConverter {
	private static Log LOG = LogFactory.getLogger(DosClient41UrlConverter.class);

	private static final String URL_REGEX = "^/online/kiswb/xmlRequest/.+/([0-9a-fA-F]{32,64}|sign)/$";
	
	private static volatile DosClient41UrlConverter INSTANCE = new DosClient41UrlConverter();
	
	private DosClient41UrlConverter() {}
    
    public static DosClient41UrlConverter getInstance() {
        return INSTANCE;
    }
    
    public static String getRestfulUrl(String signKey, String fullDomainName, String param1, String param2, String vciSn, String reqKey, String carBrand, String system, String subSystem, long cc) {
    	StringBuilder sbd = new StringBuilder(200);
    	Map<String, Object> dosUrl = new HashMap<>();
    	// With a blank domain the URL starts at online/ with no leading slash.
    	if (!StrUtil.isBlankOrNullStr(fullDomainName)) {
    		sbd.append(fullDomainName).append('/');
    	}
    	sbd.append("online/kiswb/xmlRequest/").append(param1).append('/');
    	dosUrl.put("param1", param1);
    	sbd.append(param2).append('/');
    	dosUrl.put("param2", param2);
    	sbd.append(vciSn).append('/');
    	dosUrl.put("vciSn", String.valueOf(vciSn));
    	sbd.append(reqKey).append('/');
    	dosUrl.put(REQ_KEY, reqKey);
    	sbd.append(carBrand).append('/');
    	dosUrl.put("carBrand", carBrand);
    	sbd.append(system).append('/');
    	dosUrl.put("system", system);
    	sbd.append(subSystem).append('/');
    	dosUrl.put("subSystem", subSystem);
    	sbd.append(cc).append('/');
    	// cc appears in the path, but getNameValuesForSign never reads it, so it is not signed.
    	dosUrl.put("cc", String.valueOf(cc));
		String nameValuesSign = DosClient41UrlConverter.getInstance().getNameValuesSign(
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
    	String carBrand = (String) url.get("carBrand");
        String param1 = (String) url.get("param1");
        String param2 = (String) url.get("param2");
        String reqKey = (String) url.get(REQ_KEY);
        String vciSn = (String) url.get("vciSn");
        String subSystem = (String) url.get("subSystem");
        String system = (String) url.get("system");
        StringBuilder sbd = new StringBuilder(150);
        // The order differs from the path: carBrand, param1, param2, reqKey, vciSn, subSystem,
        // system, with no separators, and null values append as null. For example, CB, P1, P2, RK,
        // SN, SUB, SYS gives CBP1P2RKSNSUBSYS.
        return sbd.append(carBrand)
        		.append(param1)
        		.append(param2)
        		.append(reqKey)
        		.append(vciSn)
        		.append(subSystem)
        		.append(system)
        		.toString();
    }
    
    @Override
    public String getNameValuesSign(String signKey, String algorithm, Map<String, Object> url) {
        // "" is returned both for a blank key and when hashing throws; in the second case the
        // exception is only logged.
        String sign = "";
        if (!StrUtil.isBlank(signKey)) {
        	String baseNameValues = getNameValuesForSign(url);
        	String nameValuesSignKey = baseNameValues + signKey;
        	
            try {
                sign = HashUtil.hash(nameValuesSignKey.getBytes(StrUtil.CHAR_SET), algorithm).toLowerCase(Locale.US);
            } catch (Exception e) {
    			LOG.error("getNameValuesSign", e);
    		}
            
            if (LOG.isDebugEnabled()) {
                LOG.debug("getNameValuesSign: signContent=" + baseNameValues + " sign=" + sign);
            }
            return sign;
        }
        
        return sign;
    }

    @Override
    public boolean isUrlMatched(String url) {
		String requestUri = StrUtil.trim(UrlUtil.getRequestUri(url));
		// The whole trimmed URI must start with /online/kiswb/xmlRequest/ and end with 32 to 64
		// hex characters or sign, followed by '/'.
		return requestUri.matches(URL_REGEX);
	}
}
