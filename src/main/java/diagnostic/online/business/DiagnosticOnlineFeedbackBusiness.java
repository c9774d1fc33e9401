/*
 * Reports a feedback message to the common feedback service as a form POST run on
 * DiagnosticOnlineBusinessCore's executor. The three-argument feedback method does all the work.
 * It first drops the message if the previous URL already targets the feedback service, the message
 * is blank, the config is missing or has feedback disabled, or no network is connected. Only then
 * does it queue a task that builds a DosHttpRequest and sends it. The two shorter overloads
 * forward to it without a previous URL or request id, and the DosHttpRequest one first drops
 * messages about feedback requests themselves.
 */
package diagnostic.online.business;

import com.daltania.bean.TypeNameValue;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.net.HttpFormEnctypeEnum;
import com.daltania.net.HttpMethodEnum;
import com.daltania.net.HttpReturnTypeEnum;
import com.daltania.util.StrUtil;

import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.bean.DosServiceBizEnum;
import diagnostic.online.util.AndroidContextUtil;
import diagnostic.online.util.ApplicationInitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * DIAGNOSTIC_ONLINE意见反馈上送。
 * 
 */
public class DiagnosticOnlineFeedbackBusiness
{
    private static final String TAG = "DiagnosticOnlineFeedbackBusiness";
    
    /**
     * 日志记录。
     */
    private static final Log LOG = LogFactory.getLogger("DiagnosticOnlineFeedbackBusiness");
    
    /**
     * 消息反馈的URL的Feature。
     */
    public static final String FEEDBACK_URL_FEATURE = "/DiagnosticOnline/"
        + DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND.getServiceCode()
        + "/"
        + DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND.getBizCode()
        + "/V";
    
    /**
     * 消息反馈。
     * 
     * @param previousFullUrl 之前的请求的完整URL。
     * @param previousRequestId 之前的地址的RequestId。
     * @param feedbackMsg 消息反馈信息。
     */
    public static void feedback(
        String previousFullUrl,
        String previousRequestId,
        String feedbackMsg)
    {
        try
        {
            // Skipping URLs that contain FEEDBACK_URL_FEATURE, which is "/DiagnosticOnline/" plus
            // the feedback service and business codes plus "/V", keeps a failed feedback request
            // from reporting itself in a loop; any text after "/V", such as a version, still
            // matches.
            if (!StrUtil.isBlank(previousFullUrl)
                && previousFullUrl.indexOf(FEEDBACK_URL_FEATURE) >= 0)
            {
                LOG.d("DiagnosticOnlineFeedbackBusiness.feedback: ignore previousFullUrl contain "
                    + FEEDBACK_URL_FEATURE);
                return;
            }
            // A blank message carries nothing to report, so no task is queued.
            if (StrUtil.isBlankOrNullStr(feedbackMsg))
            {
                LOG.d("DiagnosticOnlineFeedbackBusiness.feedback: StrUtil.isBlankOrNullStr(feedbackMsg) feedbackMsg="
                    + feedbackMsg);
                return;
            }
            DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
            // A missing config counts as feedback being disabled.
            boolean dosFeedbackEnable = (diagnosticOnlineConfig == null) ? false : diagnosticOnlineConfig.isDosFeedbackEnable();
            if (!dosFeedbackEnable)
            {
                LOG.d("DiagnosticOnlineFeedbackBusiness.feedback: dosFeedbackEnable="
                    + dosFeedbackEnable);
                return;
            }
            // Checked on the calling thread, so no task is queued when there is no connection; the
            // message is logged at warning level instead.
            boolean networkConnected = AndroidContextUtil.isNetworkConnected();
            if (!networkConnected)
            {
                LOG.w("DiagnosticOnlineFeedbackBusiness.feedback: AndroidContextUtil.isNetworkConnected()="
                    + networkConnected
                    + " previousFullUrl="
                    + previousFullUrl
                    + " feedbackMsg="
                    + feedbackMsg);
                return;
            }
            
            // The send runs on the executor, so feedback returns without waiting for the response,
            // and send failures show up only in the task's own log.
            DiagnosticOnlineBusinessCore.addTaskToExecutor(new Runnable()
            {
                @Override
                public void run()
                {
                    try
                    {
                        DosHttpRequest request = new DosHttpRequest();
                        // 反馈服务的服务码、业务码及版本
                        request.setServiceCode(DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND.getServiceCode());
                        request.setBizCode(DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND.getBizCode());
                        request.setServiceVersion(DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND.getServiceVersion());
                        // Connect and read timeouts are fixed here for this request rather than
                        // taken from the config's getHttpConnectTimeout and getHttpReadTimeout.
                        request.setConnectTimeout(45000);
                        request.setReadTimeout(90000);
                        
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Content-Type", HttpFormEnctypeEnum.APPLICATION.getMime());
                        // When present, the previous request id is sent both as the xdosrequestid
                        // header here and as the previousRequestId form field below.
                        if (!StrUtil.isBlank(previousRequestId))
                        {
                            headers.put("xdosrequestid", previousRequestId);
                        }
                        request.addHeaders(headers);
                        
                        List<TypeNameValue> formParameterList = new ArrayList<TypeNameValue>();
                        if (!StrUtil.isBlank(previousFullUrl))
                        {
                            formParameterList.add(new TypeNameValue(
                                HttpReturnTypeEnum.TEXT.getHttpReturnType(),
                                "previousFullUrl",
                                previousFullUrl));
                        }
                        // The configured maximum length and a "..." marker are applied to the
                        // message through StrUtil.formatString before it is added as the
                        // feedbackMsg field.
                        int maxLength = (diagnosticOnlineConfig == null) ? 200 : diagnosticOnlineConfig.getDosFeedbackMaxLength();
                        formParameterList.add(new TypeNameValue(
                            HttpReturnTypeEnum.TEXT.getHttpReturnType(),
                            "feedbackMsg",
                            StrUtil.formatString(maxLength, "...", feedbackMsg)));
                        if (!StrUtil.isBlank(previousRequestId))
                        {
                            formParameterList.add(new TypeNameValue(
                                HttpReturnTypeEnum.TEXT.getHttpReturnType(),
                                "previousRequestId",
                                previousRequestId));
                        }
                        request.setFormItems(formParameterList);
                        request.setMethod(HttpMethodEnum.POST.getName());
                        if (LOG.isDebugEnabled())
                        {
                            LOG.d("DiagnosticOnlineFeedbackBusiness.feedback: run(): previousFullUrl="
                                + previousFullUrl + " feedbackMsg=" + feedbackMsg);
                        }
                        DiagnosticOnlineBusinessCore.send(request);
                    }
                    catch (Throwable e)
                    {
                        // Failures while building or sending the request are logged on the worker
                        // thread and not rethrown.
                        LOG.e("DiagnosticOnlineFeedbackBusiness.feedback: run(): throwable previousFullUrl="
                            + previousFullUrl, e);
                    }
                }
            });
        }
        catch (Throwable e)
        {
            // Failures while checking or queueing are logged and not passed on to the caller.
            LOG.e("DiagnosticOnlineFeedbackBusiness.feedback: throwable previousFullUrl="
                + previousFullUrl, e);
        }
    }
    
    /**
     * 消息反馈。
     * 
     * @param feedbackMsg 消息反馈信息。
     */
    public static void feedback(String feedbackMsg)
    {
        // With no previous URL or request id, the URL loop check is skipped, and neither the
        // header nor those form fields are added.
        feedback(null, null, feedbackMsg);
    }
    
    /**
     * 消息反馈。
     * 
     * @param dosHttpRequest 之前的请求的DosHttpRequest。
     * @param feedbackMsg 消息反馈信息。
     */
    public static void feedback(DosHttpRequest dosHttpRequest, String feedbackMsg)
    {
        if (dosHttpRequest != null)
        {
            // Requests to the feedback service itself are matched by service and business code,
            // ignoring case; a null code on the request does not match. This takes the place of
            // the URL check, which cannot run because null is passed as the URL below.
            boolean isFeedbackUrl = DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND.getServiceCode()
                .equalsIgnoreCase(dosHttpRequest.getServiceCode())
                && DosServiceBizEnum.COMMON_FEEDBACK_SERVICE_FEEDBACK_SEND.getBizCode()
                    .equalsIgnoreCase(dosHttpRequest.getBizCode());
            if (isFeedbackUrl)
            {
                return;
            }
        }
        
        // Only the message is forwarded; the request's URL and id are not included in the report.
        feedback(null, null, feedbackMsg);
    }
}
