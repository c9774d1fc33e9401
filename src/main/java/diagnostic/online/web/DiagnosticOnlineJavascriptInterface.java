/*
 * Bridges an Android WebView and the diagnostic web pages it shows. Two plain methods inject
 * JavaScript into the current page: one rewrites form actions to carry sign information, the other
 * turns Yuanzheng.onHrefClick anchors into plain links. Methods marked @JavascriptInterface are
 * callable from page script. The injected form script calls attachSignInfoToTraditionalUrl back
 * through a global named diagnosticOnlineAndroid, so the object must be registered under that name
 * for signing to work. The signing itself is done by the ApplicationInitUtil configuration, using
 * the request and key info held here.
 */
package diagnostic.online.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.util.StrUtil;
import com.daltania.util.UrlUtil;

import diagnostic.online.bean.AccessIdAndSignKeyInfo;
import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.util.ApplicationInitUtil;

public class DiagnosticOnlineJavascriptInterface
{
    private static final String TAG = "diagnostic.online.web.DiagnosticOnlineJavascriptInterface";
    
    private static Log LOG = LogFactory.getLogger(DiagnosticOnlineJavascriptInterface.class.getName());
    
    private final String javascriptInterfaceName;
    
    private final Activity activity;
    
    /**
     * Passed, together with accessIdAndSignKeyInfo, to the configuration on every signing call;
     * both are fixed at construction.
     */
    private final DosHttpRequest dosHttpRequest;
    
    /**
     * 当前key、accessId和sign值对应的bean.
     */
    private final AccessIdAndSignKeyInfo accessIdAndSignKeyInfo;
    
    public DiagnosticOnlineJavascriptInterface(final String javascriptInterfaceName,
            final Activity activity, final DosHttpRequest dosHttpRequest, final AccessIdAndSignKeyInfo accessIdAndSignKeyInfo)
    {
        this.javascriptInterfaceName = javascriptInterfaceName;
        
        this.activity = activity;
        
        this.dosHttpRequest = dosHttpRequest;
        
        this.accessIdAndSignKeyInfo = accessIdAndSignKeyInfo;
    }
    
    /**
     * 把当前页面所有form标签的action属性都追加签名信息.
     */
    public void attachSignInfoToFormAction(final WebView webView)
    {
        // Must be called on the UI thread, as WebView requires for evaluateJavascript. A null view
        // is logged and ignored.
        if (webView == null)
        {
            LOG.e("DiagnosticOnlineJavascriptInterface.attachSignInfoToFormAction: webView=" + webView);
            return;
        }
        
        final String webViewUrl = webView.getUrl();
        if (LOG.isDebugEnabled())
        {
            LOG.d( new StringBuilder(200).append("DiagnosticOnlineJavascriptInterface.attachSignInfoToFormAction: webViewUrl=").append(webViewUrl)
                    .append(" originalUrl=").append(webView.getOriginalUrl()).toString());
        }
        
        final String webViewHost = UrlUtil.getHost(webViewUrl);
        // Script is injected only when the configuration trusts the page's host, so forms on other
        // hosts keep their actions unchanged.
        if (ApplicationInitUtil.getDiagnosticOnlineConfig().isDosTrustHost(webViewHost))
        {
            final StringBuilder javascriptCodeBuf = new StringBuilder(1000);
            // The script alerts and stops if the bridge object or its method is missing. For each
            // form, it skips an absent, empty or "null" action. It also skips an action that
            // already holds a sign parameter (?sign= or &sign=), so running the script twice does
            // not sign twice. Every other action is replaced with the signed URL computed from the
            // page address.
            javascriptCodeBuf.append("javascript:(function(){\r\n")
                .append("  if(typeof(diagnosticOnlineAndroid) == 'undefined'){\r\n")
                .append("      alert(\"HTML diagnosticOnlineAndroid object is not exists!!!\");\r\n      return;\r\n")
                .append("  } else if(typeof(diagnosticOnlineAndroid.attachSignInfoToTraditionalUrl) == 'undefined'){\r\n")
                .append("      alert(\"HTML diagnosticOnlineAndroid.attachSignInfoToTraditionalUrl function is not exists!!!\");\r\n      return;\r\n  }\r\n")
                .append("  var formElementArr = document.getElementsByTagName(\"form\");\r\n")
                .append("  var formElementArrLength = (formElementArr ? formElementArr.length : -1);\r\n")
                .append("  for (var i = 0; i < formElementArrLength; i++) {\r\n")
                .append("    var actionNode = formElementArr[i].getAttributeNode(\"action\");\r\n")
                .append("    var actionNodeValue = (actionNode ? actionNode.nodeValue : \"\");\r\n")
                .append("    if (actionNodeValue==\"\" || typeof(actionNodeValue) == \"undefined\"  || actionNodeValue == \"null\") {\r\n")
                .append("      continue;\r\n    }\r\n")
                .append("    var startIndex0 = actionNodeValue.indexOf(\"?sign=\");\r\n")
                .append("    var startIndex1 = actionNodeValue.indexOf(\"&sign=\");\r\n")
                .append("    if (startIndex0 >= 0 || startIndex1 >=0 ) {\r\n")
                .append("      continue;\r\n    }\r\n")
                .append("    var newUrl = diagnosticOnlineAndroid.attachSignInfoToTraditionalUrl(window.location.href, actionNodeValue);\r\n")
                .append("    formElementArr[i].action = newUrl;\r\n  }\r\n})()\r\n");
            
            final String javascriptCode = javascriptCodeBuf.toString();
            if (LOG.isDebugEnabled())
            {
                LOG.d("DiagnosticOnlineJavascriptInterface.attachSignInfoToFormAction: webViewUrl=" + webViewUrl + " javascriptCode=" + javascriptCode);
            }
            // The null callback discards the script's result; the rewrite applies only to forms
            // present when the script runs.
            webView.evaluateJavascript(javascriptCode, null);
        }
    }
    
    /**
     * 计算传统应用的新URL值.
     * @param parentUrl 父URL.
     * @param url 要处理的url地址.
     * @return 新的URL.
     */
    @JavascriptInterface
    public String attachSignInfoToTraditionalUrl(String parentUrl, String url)
    {
        // Page-script calls arrive on a WebView background thread, not the UI thread. From the
        // injected form script, parentUrl is window.location.href and url is the form's action
        // value.
        String newUrl = ApplicationInitUtil.getDiagnosticOnlineConfig().attachSignInfoToTraditionalUrl(parentUrl, url, dosHttpRequest, accessIdAndSignKeyInfo);
        if (LOG.isDebugEnabled())
        {
            LOG.d( new StringBuilder(350).append("attachSignInfoToTraditionalUrl: parentUrl=")
                .append(parentUrl).append(" url=").append(url).append(" newUrl=").append(newUrl)
                .append(" this.dosHttpRequest=").append(dosHttpRequest)
                .toString());
        }
        return newUrl;
    }    

    public String getJavascriptInterfaceName() {
        return javascriptInterfaceName;
    }

    /**
     * Lets page script hand page content to the app. It only logs the length (-1 for null) and a
     * shortened copy, then returns content unchanged.
     */
    @JavascriptInterface
    public String getWebViewContent(final String url, final String contentType, final String content)
    {
        final int contentStrLen = (content == null ? -1 : content.length());
        if (LOG.isDebugEnabled())
        {
            LOG.d( new StringBuilder(500).append("DiagnosticOnlineJavascriptInterface.getWebViewContent: url=").append(url)
                .append(" contentType=").append(contentType).append(" contentLength=").append(contentStrLen)
                .append(" content=").append(StrUtil.formatString(200, "......", content)).toString());
        }
        return content;
    }
    
    /**
     * 记录页面传入的消息.
     */
    @JavascriptInterface
    public void isOk(String msg)
    {
        LOG.d("DiagnosticOnlineJavascriptInterface.isOk(String msg) msg=" + msg);
    }

    /**
     * 移除a标签中调用Yuanzheng.onHrefClick的onclick事件，直接设置成页面链接的href值.
     */
    public void removeYuanzhengOnHrefClick(final WebView webView)
    {
        // Must be called on the UI thread, as WebView requires; a null view is logged and ignored.
        if (webView == null)
        {
            LOG.e("DiagnosticOnlineJavascriptInterface.removeYuanzhengOnHrefClick: webView=" + webView);
            return;
        }
        
        final String webViewUrl = webView.getUrl();
        if (LOG.isDebugEnabled())
        {
            LOG.d( new StringBuilder(350).append("DiagnosticOnlineJavascriptInterface.removeYuanzhengOnHrefClick: webViewUrl=").append(webViewUrl)
                    .append(" originalUrl=").append(webView.getOriginalUrl()).toString());
        }
        
        // Unlike attachSignInfoToFormAction, this runs on any host. The script looks for anchors
        // whose onclick contains "Yuanzheng.onHrefClick('"; an anchor without onclick reads as
        // "null", which never matches. For a match, it moves past the 23 characters of that prefix
        // and reads up to the next "')" as the target. It then replaces onclick with an empty
        // function, so a click follows href. E.g. onclick "Yuanzheng.onHrefClick('a.html')" sets
        // href to "a.html".
        final StringBuilder javascriptCodeBuf = new StringBuilder(1000);
        javascriptCodeBuf.append( "javascript:(function(){\r\n")
            .append("  var hyperlinkElementArr = document.getElementsByTagName(\"a\");\r\n")
            .append("  var hyperlinkElementArrLength = (hyperlinkElementArr ? hyperlinkElementArr.length : -1);\r\n")
            .append("  for (var i = 0; i < hyperlinkElementArrLength; i++) {\r\n")
            .append("    var onclickNode = hyperlinkElementArr[i].getAttributeNode(\"onclick\");\r\n")
            .append("    var onclickNodeValue = (onclickNode ? onclickNode.nodeValue : \"null\");\r\n")
            .append("    var startIndex = onclickNodeValue.indexOf(\"Yuanzheng.onHrefClick('\");\r\n")
            .append("    if (startIndex <= -1) {\r\n")
            .append("      continue;\r\n    }\r\n")
            .append("    startIndex = startIndex + 23;\r\n")
            .append("    var endIndex = onclickNodeValue.indexOf(\"')\", startIndex);\r\n")
            .append("    var hrefValue = onclickNodeValue.substring(startIndex, endIndex);\r\n")
            .append("    hyperlinkElementArr[i].onclick = new Function();\r\n")
            .append("    hyperlinkElementArr[i].href = hrefValue;\r\n")
            .append("  }\r\n})()\r\n");
        
        final String javascriptCode = javascriptCodeBuf.toString();
        
        if (LOG.isDebugEnabled())
        {
            LOG.d("DiagnosticOnlineJavascriptInterface.removeYuanzhengOnHrefClick: webViewUrl=" + webViewUrl + " javascriptCode=" + javascriptCode);
        }
        // The result is discarded; only anchors present when the script runs are rewritten.
        webView.evaluateJavascript(javascriptCode, null);
    }
}
