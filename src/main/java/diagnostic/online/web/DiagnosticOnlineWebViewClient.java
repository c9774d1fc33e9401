/*
 * Routes each main-frame navigation in the remote-diagnosis WebView through
 * shouldOverrideUrlLoadingCore, which either hands the weixin, alipays and mqqapi schemes to the
 * system or reloads the target itself with merged request headers. Both shouldOverrideUrlLoading
 * overloads gather the config's feature headers for the URL and pass them to the core method. For
 * hosts the config trusts, the core method may rewrite the URL with parameters built from the
 * currently shown page's URL before calling loadUrl. After a page finishes, the JavaScript
 * interface adjusts the page and receives its full HTML, while the error callbacks log and then
 * defer to WebViewClient.
 */
package diagnostic.online.web;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.net.HttpHeaderUtil;
import com.daltania.util.StrUtil;
import com.daltania.util.UrlUtil;

import diagnostic.online.bean.AccessIdAndSignKeyInfo;
import diagnostic.online.bean.DosClientUrlInfo;
import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.url.DosClientUrlConverter;
import diagnostic.online.util.ApplicationInitUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 远程诊断web静态加载的WebViewClient
 *
 */
public class DiagnosticOnlineWebViewClient extends WebViewClient {
    private static final String TAG = DiagnosticOnlineWebViewClient.class.getCanonicalName();
    private static final Log LOG = LogFactory.getLogger(TAG);
    /**
     * 远程诊断web JavaScript方法接收方
     */
    private final DiagnosticOnlineJavascriptInterface diagnosticOnlineJavascriptInterface;
    /**
     * Used only to start an external app for the weixin, alipays and mqqapi schemes.
     */
    private final Context context;
    /**
     * Passed to the config to look up the access id and sign key used when rewriting trusted-host
     * URLs.
     */
    private final DosHttpRequest dosHttpRequest;

    /**
     * The JavaScript interface may be null; onPageFinished then skips all page scripting.
     */
    public DiagnosticOnlineWebViewClient(DiagnosticOnlineJavascriptInterface diagnosticOnlineJavascriptInterface, Context context, DosHttpRequest dosHttpRequest) {
        this.diagnosticOnlineJavascriptInterface = diagnosticOnlineJavascriptInterface;
        this.context = context;
        this.dosHttpRequest = dosHttpRequest;
    }

    /**
     * Every path returns true: the WebView's own navigation is dropped and the URL is loaded again
     * through loadUrl, possibly rewritten and with extra headers. parameterRequestHeaderMap may be
     * null and is copied, not modified.
     */
    private boolean shouldOverrideUrlLoadingCore(WebView webView, String url, Map<String, String> parameterRequestHeaderMap) {
        String webViewUrl = webView.getUrl();
        // The WebView cannot load these schemes, so they go to whatever app handles them; with no
        // such app the failure is only logged, and returning true still stops the WebView from
        // trying.
        if (url.startsWith("weixin://") //微信协议
                || url.startsWith("alipays://")//支付宝协议
                || url.startsWith("mqqapi://")//手机qq协议
        ) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                LOG.e("shouldOverrideUrlLoadingCore: no activity for url=" + url, ex);
            }
            return true;
        }
        Map<String, String> newRequestHeaderMap = new HashMap<>();
        if (parameterRequestHeaderMap != null) {
            newRequestHeaderMap.putAll(parameterRequestHeaderMap);
        }
        String host = UrlUtil.getHost(url);
        WebSettings webSettings = webView.getSettings();
        String newUrl = url;
        // Only hosts the config trusts get URL rewriting and feature headers; any other host gets
        // x-requested-with cleared instead.
        if (ApplicationInitUtil.getDiagnosticOnlineConfig().isDosTrustHost(host)) {
            if (LOG.isDebugEnabled()) {
                LOG.d("shouldOverrideUrlLoadingCore: webView.getId()=" + webView.getId()
                        + " webView.hashCode()=" + webView.hashCode()
                        + " requestId=" + HttpHeaderUtil.getHeader(parameterRequestHeaderMap, "xdosrequestid")
                        + " host=" + host
                        + " url=" + url
                        + " webViewUrl=" + webViewUrl
                        + " parameterRequestHeaderMap=" + parameterRequestHeaderMap
                        + " webSettings.getUserAgentString()=" + webSettings.getUserAgentString());
            }
            try {
                // When sign is already present, both the URL rewrite and the feature-header merge
                // are skipped, so the URL and the caller's headers go out unchanged.
                if (url.indexOf("&sign=") > -1 || url.indexOf("?sign=") > -1) {//如果url带有sign参数则不拼接sign相关参数
                } else {
                    Map<String, String> dosFeatureHttpHeaders = ApplicationInitUtil.getDiagnosticOnlineConfig().getDosFeatureHttpHeaders(url);
                    // The service, business and version codes come from the URL of the page
                    // currently shown, not from the target url, so a link is rewritten only when
                    // the page it is followed from carries all three.
                    DosClientUrlInfo dosClientUrlInfo = new DosClientUrlInfo(webViewUrl);
                    String serviceCode = dosClientUrlInfo.getServiceCode();
                    String businessCode = dosClientUrlInfo.getBizCode();
                    String serviceVersion = dosClientUrlInfo.getServiceVersion();
                    // For example, if the current page lacks a version code, newUrl stays equal to
                    // url, but the feature headers below are still merged.
                    if (!StrUtil.isBlank(serviceCode) && !StrUtil.isBlank(businessCode) && !StrUtil.isBlank(serviceVersion)) {
                        AccessIdAndSignKeyInfo accessIdAndSignKeyInfo = ApplicationInitUtil.getDiagnosticOnlineConfig().getAccessIdAndSignKeyInfo(dosHttpRequest);
                        String protocolDomainPort = UrlUtil.getProtocolDomainPort(url);
                        String uriQuery = UrlUtil.getRequestUriAndQuery(url);
                        String appId = ApplicationInitUtil.getApplicationId();
                        String appVersion = ApplicationInitUtil.getApplicationVersionName();
                        String softwareCodes = dosClientUrlInfo.getDiagnosticSoftCodes();
                        String softwareVersions = dosClientUrlInfo.getDiagnosticSoftVersions();
                        String vin = dosClientUrlInfo.getVin();
                        long timestamp = System.currentTimeMillis();
                        String vciSn = ApplicationInitUtil.getDiagnosticOnlineConfig().getVciSn();
                        // Builds the new URL from the sign key, the target's protocol-domain-port
                        // and request URI with query, and the app, software, vin, VCI serial,
                        // access id and millisecond timestamp values; the null arguments are left
                        // unset by this call.
                        newUrl = DosClientUrlConverter.getTraditionalUrl(accessIdAndSignKeyInfo.getSignKey(), protocolDomainPort, null, null,
                                null, uriQuery, vciSn, accessIdAndSignKeyInfo.getAccessId(), appId, appVersion,
                                softwareCodes, softwareVersions, vin, timestamp, null);
                    }
                    // 增加能力中心指定的http头
                    for (Map.Entry<String, String> entryDosFeatureHttpHeader : dosFeatureHttpHeaders.entrySet()) {
                        // A feature header is added only where the key is absent or mapped to
                        // null, so any value already supplied by the caller wins over the config's
                        // value for the same key.
                        if (newRequestHeaderMap.get(entryDosFeatureHttpHeader.getKey()) == null) {
                            newRequestHeaderMap.put(entryDosFeatureHttpHeader.getKey(), entryDosFeatureHttpHeader.getValue());
                        }
                    }
                }
            } catch (Exception ex) {
                LOG.e("shouldOverrideUrlLoadingCore url=" + url, ex);
            }
        } else {
            // 非信任域名清空x-requested-with头
            newRequestHeaderMap.put("x-requested-with", "");
        }
        if (LOG.isDebugEnabled()) {
            LOG.d("shouldOverrideUrlLoadingCore: webView.getId()=" + webView.getId()
                    + " webView.hashCode()=" + webView.hashCode()
                    + " requestId=" + HttpHeaderUtil.getHeader(parameterRequestHeaderMap, "xdosrequestid")
                    + " url=" + url
                    + " webViewUrl=" + webViewUrl
                    + " newUrl=" + newUrl
                    + " parameterRequestHeaderMap=" + parameterRequestHeaderMap
                    + " webSettings.getUserAgentString()=" + webSettings.getUserAgentString()
                    + " newRequestHeaderMap=" + newRequestHeaderMap);
        }
        // The header-less overload is used only when neither the caller nor the config supplied
        // any header.
        if (newRequestHeaderMap.isEmpty()) {
            webView.loadUrl(newUrl);
        } else {
            webView.loadUrl(newUrl, newRequestHeaderMap);
        }
        return true;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        String webViewUrl = webView.getUrl();
        if (LOG.isDebugEnabled()) {
            LOG.d("onPageFinished: webView.getId()=" + webView.getId()
                    + " webView.hashCode()=" + webView.hashCode()
                    + " url=" + url
                    + " webViewUrl=" + webViewUrl);
        }
        // removeYuanzhengOnHrefClick and attachSignInfoToFormAction run on the page before its
        // content is read back.
        if (diagnosticOnlineJavascriptInterface != null) {
            diagnosticOnlineJavascriptInterface.removeYuanzhengOnHrefClick(webView);
            diagnosticOnlineJavascriptInterface.attachSignInfoToFormAction(webView);
            // --------------调用js方法,用于主动获取html页面内容----------------------
            StringBuilder stringBuilder = new StringBuilder(1000);
            // The script calls getWebViewContent on the interface under its registered JavaScript
            // name, passing the page URL, its content type and the whole document HTML; no result
            // callback is given, so the content arrives only through the interface.
            stringBuilder.append("javascript:(function(){ ")
                    .append(diagnosticOnlineJavascriptInterface.getJavascriptInterfaceName())
                    .append(".getWebViewContent(window.location.href,document.contentType, document.documentElement.outerHTML);})()");
            webView.evaluateJavascript(stringBuilder.toString(), null);
        }
    }

    public void onReceivedErrorCore(WebView view, int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        String webViewUrl = webView.getUrl();
        LOG.e("onReceivedError(WebView webView, int errorCode, String description, String failingUrl): failingUrl=" + failingUrl
                + " webViewUrl=" + webViewUrl
                + " errorCode=" + errorCode
                + " description=" + description);
        // Both onReceivedError overloads pass the same four values through onReceivedErrorCore,
        // which has an empty body here.
        onReceivedErrorCore(webView, errorCode, description, failingUrl);
        super.onReceivedError(webView, errorCode, description, failingUrl);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        String webViewUrl = webView.getUrl();
        // Only the status is logged; the response itself is left to the default handling.
        LOG.e("onReceivedHttpError: url=" + request.getUrl().toString()
                + " webViewUrl=" + webViewUrl
                + " statusCode=" + errorResponse.getStatusCode()
                + " reasonPhrase=" + errorResponse.getReasonPhrase());
        super.onReceivedHttpError(webView, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler sslErrorHandler, SslError sslError) {
        // The view and error are null-checked only for building the log message.
        String webViewUrl = view == null ? "null" : view.getUrl();
        LOG.e("onReceivedSslError: SSL Certificate Invalid."
                + " sslError.getUrl()=" + (sslError == null ? "" : sslError.getUrl())
                + " webViewUrl=" + webViewUrl
                + " sslError=" + sslError);
        // The default WebViewClient handling cancels the load, so a page with a certificate error
        // is not shown.
        super.onReceivedSslError(view, sslErrorHandler, sslError);
    }

    public void onReceivedSslErrorBak(WebView view, final SslErrorHandler sslErrorHandler, SslError sslError) {
        try {
            String webViewUrl = view == null ? "null" : view.getUrl();
            LOG.e("onReceivedSslError: SSL Certificate Invalid."
                    + " sslError.getUrl()=" + (sslError == null ? "" : sslError.getUrl())
                    + " webViewUrl=" + webViewUrl
                    + " sslError=" + sslError);
        } catch (Throwable ex) {
            LOG.e("onReceivedSslError", ex);
        }
        super.onReceivedSslError(view, sslErrorHandler, sslError);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (LOG.isDebugEnabled()) {
            LOG.d("shouldOverrideUrlLoading(WebView webView, String url): url=" + url
                    + " webView.getUrl()=" + webView.getUrl()
                    + " webView.getOriginalUrl()=" + webView.getOriginalUrl());
        }
        // This older callback carries no request headers, so only the config's feature headers for
        // the url are passed on.
        return shouldOverrideUrlLoadingCore(webView, url, ApplicationInitUtil.getDiagnosticOnlineConfig().getDosFeatureHttpHeaders(url));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
        // Returning false lets the WebView load sub-frame navigations itself, without rewriting or
        // added headers.
        if (!webResourceRequest.isForMainFrame()) {
            return false;
        }
        String url = webResourceRequest.getUrl().toString();
        //能力中心的android http头
        Map<String, String> dosFeatureHttpHeaders = ApplicationInitUtil.getDiagnosticOnlineConfig().getDosFeatureHttpHeaders(url);
        // The request headers are copied so the WebView's own map is left untouched; feature
        // headers then fill only keys that are missing or null, as in
        // shouldOverrideUrlLoadingCore.
        Map<String, String> newRequestHeaderMap = new HashMap<>();
        if(webResourceRequest.getRequestHeaders() != null) {
            newRequestHeaderMap.putAll(webResourceRequest.getRequestHeaders());
        }
        for (Map.Entry<String, String> entryDosFeatureHttpHeader : dosFeatureHttpHeaders.entrySet()) {
            if (newRequestHeaderMap.get(entryDosFeatureHttpHeader.getKey()) == null) {
                newRequestHeaderMap.put(entryDosFeatureHttpHeader.getKey(), entryDosFeatureHttpHeader.getValue());
            }
        }
        if (LOG.isDebugEnabled()) {
            LOG.d("shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest): url=" + url
                    + " webView.getUrl()=" + webView.getUrl()
                    + " webView.getOriginalUrl()=" + webView.getOriginalUrl()
                    + " webResourceRequest.getRequestHeaders()=" + webResourceRequest.getRequestHeaders()
                    + " newRequestHeaderMap=" + newRequestHeaderMap);
        }
        return shouldOverrideUrlLoadingCore(webView, url, newRequestHeaderMap);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        String webViewUrl = webView.getUrl();
        int errorCode = webResourceError.getErrorCode();
        String description = webResourceError.getDescription().toString();
        String failingUrl = webResourceRequest.getUrl().toString();
        LOG.e("onReceivedError(WebView webView, WebResourceRequest request, WebResourceError webResourceError): url=" + failingUrl
                + " webViewUrl=" + webViewUrl
                + " errorCode=" + errorCode
                + " description=" + description);
        onReceivedErrorCore(webView, errorCode, description, failingUrl);
        // Main-frame errors skip the default handling after logging and the core hook; sub-frame
        // errors still reach it.
        if (!webResourceRequest.isForMainFrame()) {
            super.onReceivedError(webView, webResourceRequest, webResourceError);
        }
    }
}
