package diagnostic.online.web;

import android.app.Activity;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

/**
 * <p>Description: DiagnosticOnlineWebChromeClient, DiagnosticOnline网页的WebChromeClient: 页面标题显示为Activity标题, 网页控制台输出写入日志</p>
 **/
public class DiagnosticOnlineWebChromeClient extends WebChromeClient {

    private static final Log LOG = LogFactory.getLogger(DiagnosticOnlineWebChromeClient.class);

    private final Activity activity;

    public DiagnosticOnlineWebChromeClient(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (activity != null && title != null) {
            activity.setTitle(title);
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        if (LOG.isDebugEnabled() && consoleMessage != null) {
            LOG.d("DiagnosticOnlineWebChromeClient.onConsoleMessage: " + consoleMessage.messageLevel() + " " + consoleMessage.sourceId()
                    + ":" + consoleMessage.lineNumber() + " " + consoleMessage.message());
        }
        return super.onConsoleMessage(consoleMessage);
    }
}
