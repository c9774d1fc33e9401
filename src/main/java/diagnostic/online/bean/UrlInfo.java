/*
 * Read-only view of a URL's protocol, host, port, path and query, plus a match flag.
 */
package diagnostic.online.bean;

public interface UrlInfo {

    boolean isUrlMatched();

    String getFullUrl();

    String getUrlProtocol();

    String getUrlHost();

    int getUrlPort();

    String getUrlPath();

    String getUrlQuery();

}
