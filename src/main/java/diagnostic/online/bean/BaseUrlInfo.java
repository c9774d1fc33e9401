/*
 * Wraps a full URL string and answers host, path, port, protocol and query for the UrlInfo
 * interface by parsing it once into java.net.URL. When parsing fails the error is only logged and
 * the string is kept. Each parsed getter then returns null, and the port getter falls back to -1
 * or a scheme default.
 */
package diagnostic.online.bean;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.net.URL;
import java.util.Locale;

/**
 * 任意镗 URL 通用的 URL 信息类
 */
public class BaseUrlInfo implements UrlInfo {

    private static Log LOG = LogFactory.getLogger(BaseUrlInfo.class);

    /**
     * Stays null when the constructor could not parse fullUrl; every getter below checks for that.
     */
    private URL urlObject;      //URL 对象
    private String fullUrl;     //完整 URL。不分割

    public BaseUrlInfo(String fullUrl) {
        super();
        this.fullUrl = fullUrl;
        try {
            this.urlObject = new URL(this.fullUrl);
        } catch (Exception e) {
            LOG.error("BaseUrlInfo.<init> this.fullUrl=" + this.fullUrl, e);
        }
    }

    @Override
    public String getFullUrl() {
        return fullUrl;
    }

    @Override
    public String getUrlHost() {
        return urlObject == null ? null : urlObject.getHost();
    }

    @Override
    public String getUrlPath() {
        return (urlObject == null ? null : urlObject.getPath());
    }

    @Override
    public int getUrlPort() {
        int port = (urlObject == null ? -1 : urlObject.getPort());
        if (port <= -1) {
            port = (urlObject == null ? -1 : urlObject.getDefaultPort());
            if (port <= -1) {
                if (fullUrl != null) {
                    String urlLc = fullUrl.toLowerCase(Locale.US);
                    if (urlLc.startsWith("http://")) {
                        return 80;
                    } else if (urlLc.startsWith("https://")) {
                        return 443;
                    } else if (urlLc.startsWith("ftp://")) {
                        return 21;
                    }
                }
            }
        }
        return port;
    }

    @Override
    public String getUrlProtocol() {
        return (urlObject == null ? null : urlObject.getProtocol());
    }

    @Override
    public String getUrlQuery() {
        return (urlObject == null ? null : urlObject.getQuery());
    }

    /**
     * The base class accepts every URL; DosClientUrlInfo overrides this to ask its converter.
     */
    @Override
    public boolean isUrlMatched() {
        return true;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BaseUrlInfo [");
        builder.append("fullUrl=").append(fullUrl);
        builder.append("]");
        return builder.toString();
    }

}
