package diagnostic.online.business;

import diagnostic.online.bean.DosHttpRequest;

/**
 * Dos Http发送后继续处理结果类的接口，发送处理完成后可通过此接口继续处理，如下载文件完成后的处理。
 *
 */
public interface DosHttpAfterSend
{
    /**
     * 实现继续处理方法。
     *
     * @param dosHttpRequest Dos Http请求参数。
     * @param firstToSecondResult 发送获取到的结果。
     * @return 继续处理完成结果。
     */
    String afterSend(DosHttpRequest dosHttpRequest, String firstToSecondResult);
}
