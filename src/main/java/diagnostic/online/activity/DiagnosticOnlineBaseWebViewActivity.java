/*
 * Builds one WebView per request decoded from the intent's "dosHttpRequestList" JSON extra and
 * stacks them inside a full-screen RelativeLayout. For each request, onCreate turns it into an
 * HttpRequest using the shared DiagnosticOnlineConfig (endpoint, the VciSn value, application id
 * and version, per-request credentials) and merges the config's headers. It then configures the
 * WebView settings, attaches a JavaScript bridge plus view, Chrome and download clients, and loads
 * the URL with the resulting headers. Each created WebView is recorded in
 * diagnosticOnlineBaseWebViews, which onKeyDown later walks to route back presses and onDestroy
 * walks to detach and destroy the views.
 */
package diagnostic.online.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.log.util.Util;
import com.daltania.net.HttpHeaderUtil;
import com.daltania.net.HttpRequest;
import com.daltania.util.StrUtil;

import compat.PlatformCompat;

import diagnostic.online.bean.AccessIdAndSignKeyInfo;
import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.business.DiagnosticOnlineConfig;
import diagnostic.online.business.DosHttpBusiness;
import diagnostic.online.util.AndroidContextUtil;
import diagnostic.online.util.ApplicationInitUtil;
import diagnostic.online.util.HttpRequestAndDosHttpRequestUtil;
import diagnostic.online.util.HttpReturnCodeUtil;
import diagnostic.online.web.DiagnosticOnlineJavascriptInterface;
import diagnostic.online.web.DiagnosticOnlineWebChromeClient;
import diagnostic.online.web.DiagnosticOnlineWebViewClient;
import diagnostic.online.web.DiagnosticOnlineWebViewDownloadListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Plain Activity with no layout resource; the whole view tree is created in code during onCreate.
 */
public class DiagnosticOnlineBaseWebViewActivity extends Activity {
    
    private static final String TAG = DiagnosticOnlineBaseWebViewActivity.class.getName();
    /**
     * Shared by all instances; every log line carries the class name as its tag.
     */
    private static Log LOG = LogFactory.getLogger(TAG);
    
    /**
     * Filled in creation order during onCreate, including views that only show a URL error.
     * onDestroy and onKeyDown rely on it to reach every WebView, and both tolerate null entries.
     */
    private List<WebView> diagnosticOnlineBaseWebViews = new ArrayList<WebView>();

    /**
     * Name under which page scripts see the bridge object; the same string is handed to the
     * bridge's constructor so both sides use one name.
     */
    private final String javascriptInterfaceName = "diagnosticOnlineAndroid";

    @SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate to be called and throws SuperNotCalledException
        // otherwise.
        super.onCreate(savedInstanceState);
        
        // Root container fills the window; every WebView is added to it, and that shared parent
        // lets onDestroy detach all of them with one removeAllViews call.
        RelativeLayout topRelativeLayout = new RelativeLayout(this);
        topRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        
        setContentView(topRelativeLayout);

        String dosHttpRequestListJsonStr = getIntent().getStringExtra("dosHttpRequestList");
        
        List<DosHttpRequest> dosHttpRequestList = DosHttpBusiness.toDosHttpRequest(dosHttpRequestListJsonStr);
        // A null list maps to -1, so the loop below runs zero times and no WebView is created; an
        // empty list has the same effect through size 0.
        int dosHttpRequestListSize = dosHttpRequestList == null? -1 : dosHttpRequestList.size();
        if(LOG.isDebugEnabled())
            LOG.d("DiagnosticOnlineBaseWebViewActivity.onCreate: dosHttpRequestListSize=" + dosHttpRequestListSize);
        
        // Read once and shared by every request; it supplies endpoints, credentials and extra
        // headers inside the loop.
        DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();

        if(LOG.isDebugEnabled())
            LOG.d("DiagnosticOnlineBaseWebViewActivity.onCreate: diagnosticOnlineConfig=" + diagnosticOnlineConfig);
        
        // Last WebView placed so far, used as the BELOW anchor for views that get no fixed
        // position.
        View formerWebView = null;

        for(int i=0; i<dosHttpRequestListSize; ++i) {
            DosHttpRequest dosHttpRequest = dosHttpRequestList.get(i);
            if(LOG.isDebugEnabled())
                LOG.d("DiagnosticOnlineBaseWebViewActivity.onCreate: [" + (i + 1) + "/" + dosHttpRequestListSize + "] dosHttpRequest=" + dosHttpRequest); 


            // Null entries create no view and leave formerWebView unchanged, so the next view is
            // anchored below the last one actually created; that next view's ID still uses its own
            // index, leaving a gap.
            if(dosHttpRequest == null) {
                LOG.w("DiagnosticOnlineBaseWebViewActivity.onCreate: dosHttpRequestList.get(" + i + ") = null");
                continue;
            }
            
            // Prefers the global application context for the WebView; this activity is used only
            // when that context is null.
            Context diagnosticOnlineBaseWebViewContext = ApplicationInitUtil.getGlobalApplicationContext();
            // Unlike the other debug lines, this one is not guarded by isDebugEnabled, so the
            // stack trace is captured on every iteration.
            LOG.d("DiagnosticOnlineBaseWebViewActivity.onCreate: globalApplicationContext = " + diagnosticOnlineBaseWebViewContext + " stackTrace: " + Util.getStackTrace());
            
            if(diagnosticOnlineBaseWebViewContext == null) {
                diagnosticOnlineBaseWebViewContext = this;
            }

            WebView diagnosticOnlineBaseWebView = new WebView(diagnosticOnlineBaseWebViewContext);

            // IDs derive from the list index so BELOW rules can reference them; for example the
            // third entry, i = 2, gets ID 100002.
            diagnosticOnlineBaseWebView.setId(100000 + i); // WebView ID 从 100000 开始

            // With a single request no layout params are set here, so that view keeps whatever
            // defaults addView supplies; with two or more, each view is full width and 200 pixels
            // high.
            if(dosHttpRequestListSize >= 2) {
                RelativeLayout.LayoutParams webViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 200);
                // Placement by index: i = 0 at the top, i = 1 centred, i = 3 at the bottom, and i
                // = 2 or i >= 4 below the previous view. With five requests, view 100002 sits
                // below 100001 and view 100004 below 100003, which is pinned to the bottom.
                if (i == 0) {
                    webViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                } else if (i == 1) {
                    webViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                } else if (i == 3) {
                    webViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                } else if (formerWebView != null) {
                    webViewLayoutParams.addRule(RelativeLayout.BELOW, formerWebView.getId());
                }
                diagnosticOnlineBaseWebView.setLayoutParams(webViewLayoutParams);
            }

            // Padding is in pixels: 3 left, 6 top, 3 right, 3 bottom.
            diagnosticOnlineBaseWebView.setPadding(3, 6, 3, 3);
            // Added to both the layout and the list before the URL check, so even a view that only
            // shows an error is displayed and later destroyed.
            topRelativeLayout.addView(diagnosticOnlineBaseWebView);
            diagnosticOnlineBaseWebViews.add(diagnosticOnlineBaseWebView);
            
            // Credentials are looked up per request and reused for both the HTTP request and the
            // JavaScript bridge.
            AccessIdAndSignKeyInfo accessIdAndSignKeyInfo = diagnosticOnlineConfig.getAccessIdAndSignKeyInfo(dosHttpRequest);

            String serviceCode = dosHttpRequest.getServiceCode();
            String bizCode = dosHttpRequest.getBizCode();
            String serviceVersion = dosHttpRequest.getServiceVersion();

            // The endpoint is looked up from serviceCode, bizCode and serviceVersion only when
            // serviceCode is not blank; otherwise null is passed in its place.
            HttpRequest httpRequest = HttpRequestAndDosHttpRequestUtil.toHttpRequest(
                    dosHttpRequest,
                    true,
                    StrUtil.isBlank(serviceCode)?
                            null : diagnosticOnlineConfig.getProtocolDomainPort(serviceCode, bizCode, serviceVersion),
                    diagnosticOnlineConfig.getVciSn(),
                    ApplicationInitUtil.getApplicationId(),
                    ApplicationInitUtil.getApplicationVersionName(),
                    accessIdAndSignKeyInfo
            );
                   
            String url = httpRequest.getUrl();

            // A null or blank URL loads a plain-text JSON error into the view and skips all
            // settings, the bridge and the clients; the view still becomes formerWebView so the
            // next one is anchored below it.
            if(url == null || "".equals(url.trim())) {
                diagnosticOnlineBaseWebView.loadDataWithBaseURL(null, HttpReturnCodeUtil.URL_FORMAT_ERROR.toJsonStr("DiagnosticOnlineBaseWebViewActivity.onCreate: url=" + url), "text/plain", "UTF-8", null);
                formerWebView = diagnosticOnlineBaseWebView;
                continue;
            }

            WebSettings diagnosticOnlineBaseWebViewSettings = diagnosticOnlineBaseWebView.getSettings();

            if(LOG.isDebugEnabled())
                LOG.d("DiagnosticOnlineBaseWebViewActivity.onCreate: WebView 1 httpRequest.getHeaders()=" + httpRequest.getHeaders());
            
            // Runs before the headers are flattened below, so anything the config adds to
            // httpRequest reaches loadUrl; the debug lines around it show the headers before and
            // after.
            diagnosticOnlineConfig.putHttpHeaderIfAbsent(httpRequest);

            if(LOG.isDebugEnabled())
                LOG.d("DiagnosticOnlineBaseWebViewActivity.onCreate: WebView 2 httpRequest.getHeaders()=" + httpRequest.getHeaders());

            // loadUrl takes one value per header name, so multi-valued headers are reduced to
            // single values here.
            Map<String, String> requestHeaderMap
                    = HttpHeaderUtil.toSingleValueHeaders(httpRequest.getHeaders());

            // Tries "User-Agent", then "user-agent", then "USER-AGENT"; each later spelling is
            // tried only while the value found so far is blank or a null string.
            // userAgentHeaderName ends as the last spelling tried, which is what the debug line
            // reports.
            String userAgentHeaderName = "User-Agent";
            String userAgent = requestHeaderMap.get(userAgentHeaderName);
            if(StrUtil.isBlankOrNullStr(userAgent)) {
                userAgentHeaderName = userAgentHeaderName.toLowerCase(Locale.US);
                userAgent = requestHeaderMap.get(userAgentHeaderName);
            }
            if(StrUtil.isBlankOrNullStr(userAgent)) {
                userAgentHeaderName = userAgentHeaderName.toUpperCase(Locale.US);
                userAgent = requestHeaderMap.get(userAgentHeaderName);
            }

            if(LOG.isDebugEnabled())
                LOG.d("DiagnosticOnlineBaseWebViewActivity.onCreate: WebView userAgentHeaderName=" + userAgentHeaderName + " userAgent=" + userAgent + " requestHeaderMap=" + requestHeaderMap);

            // The WebView's default user agent is replaced only when a header value was found; the
            // header itself also stays in the map sent with loadUrl.
            if(!StrUtil.isBlankOrNullStr(userAgent))
                diagnosticOnlineBaseWebViewSettings.setUserAgentString(userAgent);

            // 禁止将当前应用信息通过“x-requested-with”HTTP头传输到服务端
            requestHeaderMap.put("x-requested-with", "");

            // Page scripts need JavaScript enabled to call the bridge added below.
            diagnosticOnlineBaseWebViewSettings.setJavaScriptEnabled(true);
            diagnosticOnlineBaseWebViewSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过js打开新的窗口

            // Wide viewport plus overview mode makes a page whose viewport is wider than the
            // screen start zoomed out to fit its width.
            diagnosticOnlineBaseWebViewSettings.setUseWideViewPort(true);
            diagnosticOnlineBaseWebViewSettings.setLoadWithOverviewMode(true);

            // All three switches are off, so neither the view nor scripts from file URLs get
            // access to local files.
            diagnosticOnlineBaseWebViewSettings.setAllowFileAccess(false); // 禁止访问本地文件
            diagnosticOnlineBaseWebViewSettings.setAllowFileAccessFromFileURLs(false); // 禁止H5 js的fileURL方式访问本地文件
            diagnosticOnlineBaseWebViewSettings.setAllowUniversalAccessFromFileURLs(false); // 禁止fileURL跨域访问

            // Pinch-zoom stays available while the on-screen zoom buttons are hidden.
            diagnosticOnlineBaseWebViewSettings.setDisplayZoomControls(false); // 隐藏缩放控件（即底部的放大和缩小按钮）
            diagnosticOnlineBaseWebViewSettings.setBuiltInZoomControls(true); // 支持内置缩放功能（即放大和缩小手势）

            diagnosticOnlineBaseWebViewSettings.setSupportZoom(true); // 支持缩放

            diagnosticOnlineBaseWebViewSettings.setUseWideViewPort(true);
            diagnosticOnlineBaseWebViewSettings.setLoadWithOverviewMode(true);

            diagnosticOnlineBaseWebViewSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

            diagnosticOnlineBaseWebViewSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

            // Each named interface is removed inside its own try, so a failure for one name
            // neither skips the rest nor aborts onCreate.
            for(String className : AndroidContextUtil.getRemoveJavaScriptInterfaceSet()) {
                try {
                    diagnosticOnlineBaseWebView.removeJavascriptInterface(className);
                } catch (Throwable throwable) {
                }
            }

            // disableSafeBrowsing is called only on Android 8.0 (API 26) and later.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                PlatformCompat.disableSafeBrowsing(diagnosticOnlineBaseWebViewSettings);

            // An HTTPS page may never load HTTP subresources in these views.
            diagnosticOnlineBaseWebViewSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            
            // Each WebView gets its own bridge tied to its request and credentials, so scripts in
            // different views act on different requests.
            DiagnosticOnlineJavascriptInterface diagnosticOnlineJavascriptInterface
                    = new DiagnosticOnlineJavascriptInterface(
                            this.javascriptInterfaceName, 
                            this, 
                            dosHttpRequest,
                            accessIdAndSignKeyInfo
                    );

            diagnosticOnlineBaseWebView.addJavascriptInterface(
                    diagnosticOnlineJavascriptInterface,
                    this.javascriptInterfaceName
            );
            
            // The view client receives the same bridge instance that scripts call, along with the
            // activity and the request.
            DiagnosticOnlineWebViewClient diagnosticOnlineBaseWebViewClient
                    = new DiagnosticOnlineWebViewClient(diagnosticOnlineJavascriptInterface, this, dosHttpRequest);
            
            diagnosticOnlineBaseWebView.setWebViewClient(diagnosticOnlineBaseWebViewClient);

            // The download listener and Chrome client receive only the activity, not the request.
            DiagnosticOnlineWebViewDownloadListener diagnosticOnlineWebViewDownloadListener
                    = new DiagnosticOnlineWebViewDownloadListener(this);
            
            diagnosticOnlineBaseWebView.setDownloadListener(diagnosticOnlineWebViewDownloadListener);
            
            DiagnosticOnlineWebChromeClient diagnosticOnlineWebChromeClient
                    = new DiagnosticOnlineWebChromeClient(this);
            diagnosticOnlineBaseWebView.setWebChromeClient(diagnosticOnlineWebChromeClient);
            
            if(LOG.isDebugEnabled())
                LOG.d(
                        "DiagnosticOnlineBaseWebViewActivity.onCreate: WebView diagnosticOnlineBaseWebView.getId()=" + diagnosticOnlineBaseWebView.getId()
                            + " diagnosticOnlineBaseWebView.hashCode()=" + diagnosticOnlineBaseWebView.hashCode()
                            + " url=" + url + " requestHeaderMap=" + requestHeaderMap
                );
            
            // Loads with the flattened header map, which now includes any user agent found and an
            // empty x-requested-with value.
            diagnosticOnlineBaseWebView.loadUrl(url, requestHeaderMap);
            
            // Set only here and in the URL-error branch, so skipped null entries never become
            // anchors.
            formerWebView = diagnosticOnlineBaseWebView;
        }

    }

    /**
     * Tears down every WebView after super.onDestroy: the first non-null view's parent has all its
     * children removed once, detaching every view, then each view is cleared and destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        int diagnosticOnlineBaseWebViewsSize = diagnosticOnlineBaseWebViews.size();
        int canRemoveWebViewCount = 0;
        for(int i = 0; i < diagnosticOnlineBaseWebViewsSize; ++i) {
            try {
                WebView webView = diagnosticOnlineBaseWebViews.get(i);

                if(webView == null)
                    continue;

                // Counts non-null views only, so the parent is cleared for the first one and never
                // again.
                ++canRemoveWebViewCount;
                if(canRemoveWebViewCount == 1) {
                    final ViewGroup webViewGroup = (ViewGroup) webView.getParent();
                    if(webViewGroup != null)
                        webViewGroup.removeAllViews();
                }
                
                /*
                 * Remove all the child views of the WebView
                 */
                webView.removeAllViews();
                /*
                 * Call destroy to destroy the internal state of the WebView
                 */
                webView.destroy();
            } catch(Throwable throwable) {
                // Any failure is logged and stops the loop, so later views in the list are not
                // destroyed.
                LOG.e("DiagnosticOnlineBaseWebViewActivity.onDestroy: throwable=", throwable);
                break;
            }
        }
    }

    /**
     * On the back key, every WebView with history steps back one page, not only the first; the key
     * is consumed when at least one did, otherwise the superclass handles it. Other keys go
     * straight to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(LOG.isDebugEnabled())
            LOG.d("DiagnosticOnlineBaseWebViewActivity.onKeyDown: keyCode=" + keyCode);

        if(keyCode != KeyEvent.KEYCODE_BACK) // keyCode = 4
            return super.onKeyDown(keyCode, event);

        boolean webViewCanGoBack = false;

        int diagnosticOnlineBaseWebViewsSize = diagnosticOnlineBaseWebViews.size();
        if(LOG.isDebugEnabled())
            LOG.d("DiagnosticOnlineBaseWebViewActivity.onKeyDown: diagnosticOnlineBaseWebViewsSize=" + diagnosticOnlineBaseWebViewsSize);

        for(int i = 0; i < diagnosticOnlineBaseWebViewsSize; ++i) {
            try {
                WebView webView = diagnosticOnlineBaseWebViews.get(i);
                
                // The message is assembled only when debug logging is on and records whether each
                // view can go back.
                if(LOG.isDebugEnabled()) {
                    StringBuilder debugMessage
                        = new StringBuilder()
                                .append("DiagnosticOnlineBaseWebViewActivity.onKeyDown: [")
                                .append(i + 1)
                                .append("/")
                                .append(diagnosticOnlineBaseWebViewsSize)
                                .append("] webView=webView");

                    if(webView == null) {
                        debugMessage.append("=null");
                    } else {
                        debugMessage.append(".canGoBack()=" + webView.canGoBack());
                    }

                    LOG.d(debugMessage.toString());
                }

                // Null views and views with no history are skipped without changing
                // webViewCanGoBack.
                if(webView == null || !webView.canGoBack())
                    continue;

                webViewCanGoBack = true;
                
                webView.goBack();
            } catch(Throwable throwable) {
                // A failure is logged and ends the loop; views after it are not stepped back, but
                // an earlier successful goBack still makes the key consumed.
                LOG.e("DiagnosticOnlineBaseWebViewActivity.onKeyDown: throwable=", throwable);
                break;
            }
        }


        if(!webViewCanGoBack)
            return super.onKeyDown(keyCode, event);

        // Returning true marks the back key as handled without calling the superclass.
        return true;
    }

}
