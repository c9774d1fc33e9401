/*
 * Demonstration beforeSend hook that only logs its own class name at debug level; it reads nothing
 * from the request and changes nothing.
 */
package diagnostic.online.business.impl;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.business.DosHttpBeforeSend;

/**
 * 拦截示例2, 仅输出调试日志. <br>
 * 拦截类示例, 仅做演示使用. <br>
 */
public class DosHttpBeforeSendDemo2Impl implements DosHttpBeforeSend {
    private static final String TAG = DosHttpBeforeSendDemo2Impl.class.getName();
    private static final Log LOG = LogFactory.getLogger(TAG);

    @Override
    public void beforeSend(DosHttpRequest param) {
        // The level check keeps the hook free of any logging work when debug output is turned off.
        if (LOG.isDebugEnabled()) {
            LOG.d("DosHttpBeforeSendDemo2Impl.beforeSend");
        }
    }
}
