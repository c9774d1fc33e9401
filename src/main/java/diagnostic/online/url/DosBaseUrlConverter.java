/*
 * Builds a request signature from a URL held as a name-to-value map. getNameValuesForSign drops
 * names in the ignore set. It also drops the path for RESTful URLs, or the feature and service
 * names for other URLs, and joins the remaining name=value pairs, sorted, with '&'.
 * getNameValuesSign appends the sign key to that string and hashes it. DosClient40UrlConverter and
 * DosClient41UrlConverter override both methods with their own formats.
 */
package diagnostic.online.url;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.HashUtil;
import com.daltania.util.StrUtil;

import diagnostic.online.util.DosUrlUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public abstract class DosBaseUrlConverter {
    private static Log LOG = LogFactory.getLogger(DosBaseUrlConverter.class);

    public static final String DIAGNOSTIC_ONLINE_URL_SIGN_ALGORITHM = "SHA-256";

    /**
     * Names that are never signed: the URL location parts, the sign itself and bookkeeping
     * entries. The getter returns this same mutable set, so callers can change which names are
     * skipped.
     */
    private final Set<String> urlNameIgnoreSignSet = new HashSet<>();

    public DosBaseUrlConverter() {
		urlNameIgnoreSignSet.add("diagnosticOnlineUrlProtocol");
		urlNameIgnoreSignSet.add("diagnosticOnlineUrlHost");
		urlNameIgnoreSignSet.add("diagnosticOnlineUrlPort");
		urlNameIgnoreSignSet.add("diagnosticOnlineUrlQuery");
		urlNameIgnoreSignSet.add("sign");
		urlNameIgnoreSignSet.add("diagnosticOnlineUrlOptionParametersSize");
		urlNameIgnoreSignSet.add("diagnosticOnlineRestfulUrl");
	}

    public String getNameValuesForSign(Map<String, Object> url) {
    	String protocol = (String) url.get("diagnosticOnlineUrlProtocol");
    	if (protocol == null || !(protocol.equalsIgnoreCase("http") || protocol.equalsIgnoreCase("https"))) {
    		throw new IllegalArgumentException("[http || https] diagnosticOnlineUrlProtocol=" + protocol);
    	}
    	
    	boolean isRestfulUrl = DosUrlUtil.isRestfulUrl(url);
    	List<String> nameValueList = new ArrayList<>(50);
    	for (Map.Entry<String, Object> entry : url.entrySet()) {
    		String name = (String) entry.getKey();
    		
    		if (urlNameIgnoreSignSet.contains(name)) {
    			if (LOG.isDebugEnabled()) {
                    LOG.debug("Ignore: name=" + name + " urlNameIgnoreSignSet.contains(name)");
                }
    			continue;
    		}
    		
    		if (isRestfulUrl) {
    			if ("diagnosticOnlineUrlPath".equals(name)) {
    				if (LOG.isDebugEnabled()) {
                        LOG.debug("Ignore: name=" + name + " isRestfulUrl=" + isRestfulUrl);
                    }
    				continue;
    			}
    		} else {
    			if ("diagnosticOnlineUrlFeature".equals(name) || "serviceCode".equals(name) || 
    					"bizCode".equals(name) || "serviceVersion".equals(name)) {
    				if (LOG.isDebugEnabled()) {
                        LOG.debug("Ignore: name=" + name + " isRestfulUrl=" + isRestfulUrl);
                    }
    				continue;
    			}
    		}
    		// Values are either a String or a List<String>; a list gives one pair per element,
    		// e.g. a=[3,1] yields a=3 and a=1. Any other value type fails the cast.
    		if (entry.getValue() instanceof String) {
    			nameValueList.add(entry.getKey() + "=" + entry.getValue());
    		} else {
    			List<String> valueList = (List<String>) entry.getValue();
    			for (String value : valueList) {
    				nameValueList.add(entry.getKey() + "=" + value);
    			}
    		}
    	}
    	
    	// Sorting whole pairs makes the result independent of map iteration order: b=2, a=3, a=1
    	// becomes a=1&a=3&b=2.
    	Collections.sort(nameValueList);
    	return StrUtil.listToString(nameValueList, "&");
    }
    
    /**
     * A blank key returns "" without hashing; otherwise the signed text is the sorted pairs
     * followed by &signKey= and the key, and the hash is lowercased.
     */
    public String getNameValuesSign(String signKey, final String algorithm, Map<String, Object> url) {
    	if (!StrUtil.isBlank(signKey)) {
    		String nameValueListStr = getNameValuesForSign(url);
    		String signContent = nameValueListStr + "&signKey=" + signKey;
    		
    		// Stays empty if hashing throws, so a failure is logged and returns "" instead of
    		// propagating.
    		String sign = "";
    		try {
    			sign = HashUtil.hash(signContent.getBytes(StrUtil.CHAR_SET), algorithm).toLowerCase(Locale.US);
    		} catch (Exception e) {
    			LOG.error("getNameValuesSign", e);
    		}
    		
    		if (LOG.isDebugEnabled()) {
                LOG.debug("getNameValuesSign: nameValueListStr=" + nameValueListStr + " signKey=" + StrUtil.mask(signKey, '*', 1, signKey.length() - 2) + " sign=" + sign);
            }
    		return sign;
    	}
    	
    	return "";
    }

	public Set<String> getUrlNameIgnoreSignSet() {
		return urlNameIgnoreSignSet;
	}
}
