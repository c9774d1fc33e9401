/*
 * Declares converters that recognize service URLs, parse them into name-value maps, and sign those
 * maps with a key and algorithm.
 */
package diagnostic.online.url;

import java.util.Map;

public interface DosUrlConverter {

    boolean isUrlMatched(String url);

    String getNameValuesForSign(Map<String, Object> nameValues);

    String getNameValuesSign(String signKey, String algorithm, Map<String, Object> nameValues);

    Map<String, Object> parseUrlToMap(String url);

    Map<String, Object> parseUrlToMap(String url, String urlFeature);
}
