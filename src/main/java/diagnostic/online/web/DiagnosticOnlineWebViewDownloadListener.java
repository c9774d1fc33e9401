package diagnostic.online.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

/**
 * <p>Description: DiagnosticOnlineWebViewDownloadListener, 网页中的下载交给系统(浏览器/下载管理)打开</p>
 **/
public class DiagnosticOnlineWebViewDownloadListener implements DownloadListener {

    private static final Log LOG = LogFactory.getLogger(DiagnosticOnlineWebViewDownloadListener.class);

    private final Activity activity;

    public DiagnosticOnlineWebViewDownloadListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            activity.startActivity(intent);
        } catch (Exception e) {
            LOG.e("DiagnosticOnlineWebViewDownloadListener.onDownloadStart: url=" + url + " mimetype=" + mimetype, e);
        }
    }
}
