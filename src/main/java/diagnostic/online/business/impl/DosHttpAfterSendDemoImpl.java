/*
 * Demonstration afterSend hook, a twin of the Demo2 variant: it writes a single debug line naming
 * this class and returns the received content untouched.
 */
package diagnostic.online.business.impl;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.business.DosHttpAfterSend;

/**
 * 拦截示例, 仅输出调试日志. <br>
 * 拦截类示例, 仅做演示使用. <br>
 */
public class DosHttpAfterSendDemoImpl implements DosHttpAfterSend {
    private static final String TAG = DosHttpAfterSendDemoImpl.class.getName();
    private static final Log LOG = LogFactory.getLogger(TAG);

    @Override
    public String afterSend(DosHttpRequest param, String content) {
        if (LOG.isDebugEnabled()) {
            LOG.d("DosHttpAfterSendDemoImpl.afterSend");
        }
        // Returning the same content reference means the request parameter is ignored and nothing
        // downstream sees any change.
        return content;
    }
}
