package diagnostic.online.business;

import diagnostic.online.bean.DosHttpRequest;

/**
 * Dos Http发送前操作类的接口，发送前可通过此接口进行处理。
 *
 */
public interface DosHttpBeforeSend
{
    /**
     * 实现发送前处理方法。
     *
     * @param dosHttpRequest Dos Http请求参数。
     */
    void beforeSend(DosHttpRequest dosHttpRequest);
}
