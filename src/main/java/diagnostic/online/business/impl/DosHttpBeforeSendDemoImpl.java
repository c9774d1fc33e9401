/*
 * Demonstration beforeSend hook that writes one debug line naming this class and otherwise leaves
 * the request parameter untouched, so installing it has no effect on the request.
 */
package diagnostic.online.business.impl;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.business.DosHttpBeforeSend;

/**
 * 拦截示例, 仅输出调试日志. <br>
 * 拦截类示例, 仅做演示使用. <br>
 */
public class DosHttpBeforeSendDemoImpl implements DosHttpBeforeSend {
    private static final String TAG = DosHttpBeforeSendDemoImpl.class.getName();
    private static final Log LOG = LogFactory.getLogger(TAG);

    @Override
    public void beforeSend(DosHttpRequest param) {
        if (LOG.isDebugEnabled()) {
            LOG.d("DosHttpBeforeSendDemoImpl.beforeSend");
        }
    }
}
