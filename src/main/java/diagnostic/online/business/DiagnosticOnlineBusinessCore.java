/*
 * Routes diagnostic-online requests either to local handlers or to the network, and owns one
 * shared worker pool. Text or byte buffers are parsed into DosHttpRequest lists. The String entry
 * point also runs the before-send hooks named in each request's configs, dispatches the list, and
 * then lets the after-send hooks rewrite the result string in turn. A one-item list goes to the
 * single-request send; two or more items must all be URL-only or all web-view. The HttpRequest
 * send and the httpGet/httpPost helpers make the actual network call; failures are logged,
 * reported through DiagnosticOnlineFeedbackBusiness and, except where the HttpRequest send
 * rethrows, turned into a string by HttpResponseConverter.aiConvert. The DiagnosticOnlineConfig is
 * fetched from ApplicationInitUtil inside each call that needs it and is never held in a field.
 */
package diagnostic.online.business;

import android.content.Intent;

import com.daltania.bean.KeyValue;
import com.daltania.bean.TypeNameValue;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.net.DefaultHostnameVerifierAndSslSocketFactoryHolder;
import com.daltania.net.HttpMethodEnum;
import com.daltania.net.HttpRequest;
import com.daltania.net.HttpResponse;
import com.daltania.net.HttpReturnTypeEnum;
import com.daltania.net.HttpUtil;
import com.daltania.util.ByteAndHexUtil;
import com.daltania.util.EscapeUnescapeUtil;
import com.daltania.util.ReflectUtil;
import com.daltania.util.StrUtil;
import com.daltania.util.ThrowableUtil;

import diagnostic.online.bean.AccessIdAndSignKeyInfo;
import diagnostic.online.bean.DosClientUrlInfo;
import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.bean.DosServiceBizEnum;
import diagnostic.online.benz.sgw.MobileBenzSgwUtilService;
import diagnostic.online.enums.DosRequestTypeEnum;
import diagnostic.online.net.HttpResponseConverter;
import diagnostic.online.util.AndroidContextUtil;
import diagnostic.online.util.ApplicationInitUtil;
import diagnostic.online.util.DiagnosticOnlineConfigUtil;
import diagnostic.online.util.DosUrlUtil;
import diagnostic.online.util.HttpRequestAndDosHttpRequestUtil;
import diagnostic.online.util.HttpReturnCodeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * diagnostic online business core.
 */
public class DiagnosticOnlineBusinessCore {

    /**
     * Logger tag, and the prefix of every worker thread name built by threadFactory.
     */
    private static final String TAG = "DiagnosticOnlineBusinessCore";

    private static final Log LOG = LogFactory.getLogger(TAG);

    /**
     * Names each pool thread TAG + ".ThreadPoolExecutor.Thread#" + a counter, so the first thread
     * is ...Thread#1 and the next is #2. The factory is public, so any other executor built with
     * it shares the same counter and numbering.
     */
    public static final ThreadFactory threadFactory = new ThreadFactory() {

        // Starts at 1 and is never reset. Because core threads time out and are recreated, the
        // numbers keep growing over the life of the process rather than staying within 1..15.
        public final AtomicInteger atomicInteger = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            // Built once per thread, so the debug lines and the thread's own name carry the same
            // number.
            final String TAG2 = TAG + ".ThreadPoolExecutor.Thread#" + atomicInteger.getAndIncrement();
            if (LOG.isDebugEnabled()) {
                LOG.d(TAG2 + " start to create ...");
            }
            Thread result = new Thread(r, TAG2);
            if (LOG.isDebugEnabled()) {
                LOG.d(TAG2 + " start to create end");
            }
            return result;
        }

    };

    /**
     * Pool sizing with the standard ThreadPoolExecutor rules: up to 3 threads are started
     * directly, then up to 30 tasks queue, then threads grow to 15. Example: with 15 busy threads
     * and 30 queued tasks, the 46th pending task is rejected, and addTaskToExecutor reports that
     * as false.
     */
    private static final ExecutorService DIAGNOSTIC_ONLINE_EXECUTOR_SERVICE = new ThreadPoolExecutor(3, 15, 3, TimeUnit.SECONDS,
            new LinkedBlockingQueue<Runnable>(30), threadFactory);

    static {
        // The cast holds because the field is created as a ThreadPoolExecutor. With core timeout
        // on, even the 3 core threads exit after 3 idle seconds, so an idle pool holds no threads.
        // A failure here is only logged, and the pool stays usable with its core threads kept
        // alive.
        try {
            ((ThreadPoolExecutor) DIAGNOSTIC_ONLINE_EXECUTOR_SERVICE).allowCoreThreadTimeOut(true);
        } catch (Throwable throwable) {
            LOG.e("DiagnosticOnlineBusinessCore.<static> allowCoreThreadTimeOut", throwable);
        }
    }

    /**
     * Not instantiable; every member is static.
     */
    private DiagnosticOnlineBusinessCore() {
    }

    /**
     * Returns false instead of throwing when execute refuses the task: a full pool and queue, a
     * shut-down pool, or a null runnable, for which execute throws a NullPointerException. The
     * reason goes only to the error log.
     */
    public static boolean addTaskToExecutor(Runnable runnable) {
        try {
            DIAGNOSTIC_ONLINE_EXECUTOR_SERVICE.execute(runnable);
            return true;
        } catch (Throwable throwable) {
            LOG.e("DiagnosticOnlineBusinessCore.addTaskToExecutor runnable=" + runnable, throwable);
            return false;
        }
    }

    /**
     * Tasks already queued still run, but every later addTaskToExecutor call returns false. The
     * field is static final, so this pool cannot be replaced for the rest of the class's life.
     */
    public static void executorShutdown() {
        DIAGNOSTIC_ONLINE_EXECUTOR_SERVICE.shutdown();
    }

    /**
     * Returns the queued tasks that never started; running tasks get an interrupt. As with
     * executorShutdown, the pool cannot be restarted afterwards.
     */
    public static List<Runnable> executorShutdownNow() {
        return DIAGNOSTIC_ONLINE_EXECUTOR_SERVICE.shutdownNow();
    }

    /**
     * Full text entry point: parse, run the before-hooks, send the list, then run the after-hooks.
     * Any failure that escapes the hooks becomes the aiConvert string instead of an exception.
     */
    public static String send(String dosHttpRequestBufferStr) {
        try {
            if (LOG.isDebugEnabled()) {
                LOG.d("DiagnosticOnlineBusinessCore.send: dosHttpRequestBufferStr=" + dosHttpRequestBufferStr);
            }
            // A null list gives a size of -1, so both hook loops are skipped, and send(List)
            // answers with a missing-parameter error that reports -1.
            List<DosHttpRequest> dosHttpRequestList = DosHttpBusiness.toDosHttpRequest(dosHttpRequestBufferStr);
            int dosHttpRequestListSize = dosHttpRequestList == null ? -1 : dosHttpRequestList.size();
            for (int i = 0; i < dosHttpRequestListSize; i++) {
                DosHttpRequest dosHttpRequest = dosHttpRequestList.get(i);
                // A null element gets an empty map and so runs no hooks; send(List) rejects it
                // later.
                Map<String, String> configs = dosHttpRequest == null ? Collections.<String, String>emptyMap() : dosHttpRequest.getConfigs();

                // The value is tested for blankness before trimming, so a value of only spaces
                // runs no hooks.
                if (configs != null && !StrUtil.isBlankOrNullStr(configs.get("xdosHttpBeforeSendClassNames"))) {
                    String dosHttpBeforeSendClassNames = StrUtil.nullStrTrim(configs.get("xdosHttpBeforeSendClassNames"));
                    // Names are comma separated. Example: "a.B, ,c.D" splits into three parts; the
                    // middle one trims to blank and is skipped below.
                    String[] dosHttpBeforeSendClassNameArr = dosHttpBeforeSendClassNames.split(",");
                    if (LOG.isDebugEnabled()) {
                        LOG.d("DiagnosticOnlineBusinessCore.send: dosHttpBeforeSendClassNames=" + dosHttpBeforeSendClassNames +
                                " dosHttpBeforeSendClassNameArrLength=" + (dosHttpBeforeSendClassNameArr == null ? -1 : dosHttpBeforeSendClassNameArr.length));
                    }
                    // Hooks run in listed order, and each may change the request in place before
                    // it is sent.
                    for (int j = 0, dosHttpBeforeSendClassArrLength = dosHttpBeforeSendClassNameArr == null ? -1 : dosHttpBeforeSendClassNameArr.length;
                         j < dosHttpBeforeSendClassArrLength; j++) {
                        String clsName = StrUtil.nullStrTrim(dosHttpBeforeSendClassNameArr[j]);
                        if (StrUtil.isBlankOrNullStr(clsName)) {
                            continue;
                        }
                        // Each hook is isolated. Failing to obtain the class, a ClassCastException
                        // when the class is not a DosHttpBeforeSend, or beforeSend throwing is
                        // logged and fed back, and the remaining hooks and the send still go
                        // ahead.
                        try {
                            DosHttpBeforeSend dosHttpBeforeSend = (DosHttpBeforeSend) ReflectUtil.getNewInstance(clsName);
                            dosHttpBeforeSend.beforeSend(dosHttpRequest);
                        } catch (Throwable throwable) {
                            LOG.e("DiagnosticOnlineBusinessCore.send: dosHttpBeforeSendClassNameArr[" + j + "]=" + clsName, throwable);
                            DiagnosticOnlineFeedbackBusiness.feedback("DiagnosticOnlineBusinessCore.send: dosHttpBeforeSendClassNameArr[" + j + "]=" + clsName
                                    + " Throwable: " + ThrowableUtil.getThrowableStackTrace(throwable));
                        }
                    }
                }
            }

            // Sending starts only after the before-hooks of every request have run. For example,
            // request 1's hooks finish before request 0 is sent.
            String ret = send(dosHttpRequestList);

            // After-hooks are taken from every request in list order, but they all share the one
            // combined result string, whichever request produced it.
            for (int i = 0; i < dosHttpRequestListSize; i++) {
                DosHttpRequest dosHttpRequest = dosHttpRequestList.get(i);
                Map<String, String> configs = dosHttpRequest == null ? Collections.<String, String>emptyMap() : dosHttpRequest.getConfigs();

                if (configs != null && !StrUtil.isBlankOrNullStr(configs.get("xdosHttpAfterSendClassNames"))) {
                    String dosHttpAfterSendClassNames = StrUtil.nullStrTrim(configs.get("xdosHttpAfterSendClassNames"));
                    String[] dosHttpAfterSendClassNameArr = dosHttpAfterSendClassNames.split(",");

                    if (LOG.isDebugEnabled()) {
                        LOG.d("DiagnosticOnlineBusinessCore.send: dosHttpAfterSendClassNames=" + dosHttpAfterSendClassNames +
                                " dosHttpAfterSendClassNameArrLength=" + (dosHttpAfterSendClassNameArr == null ? -1 : dosHttpAfterSendClassNameArr.length));
                    }
                    for (int j = 0, dosHttpAfterSendClassArrLength = dosHttpAfterSendClassNameArr == null ? -1 : dosHttpAfterSendClassNameArr.length;
                         j < dosHttpAfterSendClassArrLength; j++) {
                        String clsName = StrUtil.nullStrTrim(dosHttpAfterSendClassNameArr[j]);
                        if (StrUtil.isBlankOrNullStr(clsName)) {
                            continue;
                        }
                        try {
                            DosHttpAfterSend dosHttpAfterSend = (DosHttpAfterSend) ReflectUtil.getNewInstance(clsName);
                            // Results chain. Example: ret "A" goes to hook 1, which returns "B",
                            // and hook 2 then receives "B". If a hook throws, ret keeps its last
                            // value.
                            ret = dosHttpAfterSend.afterSend(dosHttpRequest, ret);
                        } catch (Throwable throwable) {
                            LOG.e("DiagnosticOnlineBusinessCore.send: dosHttpAfterSendClassNameArr[" + j + "]=" + clsName, throwable);
                            DiagnosticOnlineFeedbackBusiness.feedback("DiagnosticOnlineBusinessCore.send: dosHttpAfterSendClassNameArr[" + j + "]=" + clsName
                                    + " Throwable: " + ThrowableUtil.getThrowableStackTrace(throwable));
                        }
                    }
                }
            }

            return ret;
        } catch (Throwable throwable) {
            // The error log carries the whole buffer; the feedback below carries only its length.
            LOG.e("DiagnosticOnlineBusinessCore.send: dosHttpRequestBufferStr=" + dosHttpRequestBufferStr, throwable);
            DiagnosticOnlineFeedbackBusiness.feedback("DiagnosticOnlineBusinessCore.send: dosHttpRequestBufferStrLength="
                    + (dosHttpRequestBufferStr == null ? -1 : dosHttpRequestBufferStr.length())
                    + " Throwable: " + ThrowableUtil.getThrowableStackTrace(throwable));
            return HttpResponseConverter.aiConvert(throwable);
        }
    }

    /**
     * Byte overload: parses and sends directly, without the before-send and after-send hooks that
     * the String overload runs.
     */
    public static String send(byte[] dosHttpRequestBufferStr) {
        // Stays "" unless the bytes decode with StrUtil.CHAR_SET; it is used only in log text.
        String dosHttpRequestBufferStr2 = "";
        try {
            List<DosHttpRequest> dosHttpRequestList = DosHttpBusiness.toDosHttpRequest(dosHttpRequestBufferStr);
            return send(dosHttpRequestList);
        } catch (Throwable throwable) {
            int dosHttpRequestBufferStrByteArrLength = dosHttpRequestBufferStr == null ? -1 : dosHttpRequestBufferStr.length;
            // Decoding is tried only for a non-empty array. A null array counts as length -1 and
            // skips decoding.
            if (dosHttpRequestBufferStrByteArrLength >= 1) {
                try {
                    dosHttpRequestBufferStr2 = new String(dosHttpRequestBufferStr, StrUtil.CHAR_SET);
                } catch (Throwable t) {
                    // undecodable bytes: log them as an empty string
                }
            }

            // The error log and the feedback carry the bytes both as hex and as decoded text. If
            // building or sending them throws, the shorter log below reports just the length.
            try {
                LOG.e("DiagnosticOnlineBusinessCore.send: dosHttpRequestBufferStrByteArr="
                        + ByteAndHexUtil.byteArrToHexString(dosHttpRequestBufferStr, " ") + " dosHttpRequestBufferStr=" + dosHttpRequestBufferStr2, throwable);
                DiagnosticOnlineFeedbackBusiness.feedback("DiagnosticOnlineBusinessCore.send: dosHttpRequestBufferStrByteArr="
                        + ByteAndHexUtil.byteArrToHexString(dosHttpRequestBufferStr, " ") + " dosHttpRequestBufferStr=" + dosHttpRequestBufferStr2
                        + " throwable: " + ThrowableUtil.getThrowableStackTrace(throwable));
            } catch (Throwable throwable2) {
                LOG.e("DiagnosticOnlineBusinessCore.send: dosHttpRequestBufferStrByteArrLength=" + dosHttpRequestBufferStrByteArrLength
                        + " dosHttpRequestBufferStr=" + dosHttpRequestBufferStr2, throwable2);
            }
            return HttpResponseConverter.aiConvert(throwable);
        }
    }

    /**
     * Handles one request. It serves the certificate/signing service and the activity service
     * locally, returns URLs for URL-only and web-view requests, and otherwise converts to an
     * HttpRequest and makes the network call. Every outcome, success or error, is returned as a
     * string.
     */
    public static String send(DosHttpRequest dosHttpRequest) {
        DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
        // This check comes before the null-request check, so a missing config is reported even
        // when the request is also null.
        if (diagnosticOnlineConfig == null) {
            return HttpReturnCodeUtil.MISSING_REQUIRED_CONFIGURATION_ERROR.toJsonStr("diagnosticOnlineConfig=null");
        }
        String serviceCode = null;
        String bizCode = null;
        String serviceVersion = null;
        String dosHttpRequestUrl = null;
        try {
            if (dosHttpRequest == null) {
                return HttpReturnCodeUtil.MISSING_REQUIRED_PARAMETER_ERROR.toJsonStr("dosHttpRequest=null");
            } else if (HttpReturnTypeEnum.FILE.getHttpReturnType().equalsIgnoreCase(dosHttpRequest.getExpectReturnType())) {
                if (!DosHttpBusiness.isReturnFilePathOk(dosHttpRequest.getReturnFilePath())) {
                    return HttpReturnCodeUtil.PARAMETER_FORMAT_ERROR.toJsonStr("returnFilePath Format Error: " + dosHttpRequest.getReturnFilePath());
                }
            }
            serviceCode = dosHttpRequest.getServiceCode();
            bizCode = dosHttpRequest.getBizCode();
            serviceVersion = dosHttpRequest.getServiceVersion();
            // The base-config service matches on serviceCode or on bizCode, ignoring case, and
            // keeps its timeouts as given. For all other requests, a timeout of -1 or lower is
            // replaced from the config. This changes the caller's object, so the after-send hooks
            // see the filled-in values.
            if (DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG.getServiceCode().equalsIgnoreCase(serviceCode)
                    || DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG.getBizCode().equalsIgnoreCase(bizCode)) {
            } else {
                if (dosHttpRequest.getConnectTimeout() <= -1) {
                    dosHttpRequest.setConnectTimeout(diagnosticOnlineConfig.getHttpConnectTimeout());
                }
                if (dosHttpRequest.getReadTimeout() <= -1) {
                    dosHttpRequest.setReadTimeout(diagnosticOnlineConfig.getHttpReadTimeout());
                }
            }

            // Local certificate/signing service: answered by static calls on the utility service
            // class. It needs no sign key and no host lookup, and its result is returned as-is.
            if ("BenzSgwLocalService".equalsIgnoreCase(serviceCode)) {
                // The API version is the value of the first URL parameter. An empty list or a
                // value of another type throws here and ends in the outer catch's error string.
                String apiVersion = (String) ((KeyValue) dosHttpRequest.getUrlParameters().get(0)).getValue();
                int formItemsSize = -1;
                List<TypeNameValue> formItems = dosHttpRequest.getFormItems();
                formItemsSize = formItems == null ? -1 : formItems.size();
                File benzSgwCertificatesPropertiesFile = null;
                // Finds the first form item of type "file" with the certificates-properties name,
                // comparing both ignoring case. A String value is used as a path and a File is
                // used as-is; any other value type leaves the file null. The loop stops at the
                // first match either way.
                for (int i = 0; i < formItemsSize; i++) {
                    TypeNameValue formItem = formItems.get(i);
                    if (formItem != null && "file".equalsIgnoreCase(formItem.getType())
                            && "benzSgwCertificatesPropertiesFile".equalsIgnoreCase(formItem.getName())) {
                        if (formItem.getValue() instanceof String) {
                            benzSgwCertificatesPropertiesFile = new File((String) formItem.getValue());
                        } else if (formItem.getValue() instanceof File) {
                            benzSgwCertificatesPropertiesFile = (File) formItem.getValue();
                        }
                        // the first matching item decides, whatever its value type
                        break;
                    }
                }
                if (LOG.isDebugEnabled()) {
                    LOG.d("DiagnosticOnlineBusinessCore.send: benzSgwCertificatesPropertiesFile=" + benzSgwCertificatesPropertiesFile +
                            (benzSgwCertificatesPropertiesFile == null ? "" : " benzSgwCertificatesPropertiesFile.isFile()=" + benzSgwCertificatesPropertiesFile.isFile()));
                }

                // The suffix test is case-sensitive. Example: a bizCode ending in "Certificate"
                // takes the certificate call, one ending in "EcuChallengeSign" takes the signing
                // call, and anything else gets PARAMETER_ERROR.
                if (bizCode.endsWith("Certificate")) {
                    return MobileBenzSgwUtilService.getBenzSgwCertificate(benzSgwCertificatesPropertiesFile, bizCode, apiVersion);
                } else if (bizCode.endsWith("EcuChallengeSign")) {
                    String ecuChallenge = null;
                    // The challenge is taken from the first item named ecuChallenge, of any type.
                    // If no item matches, null is passed on. A non-String value throws a
                    // ClassCastException, which is handled by the outer catch.
                    for (int i = 0; i < formItemsSize; i++) {
                        TypeNameValue formItem = formItems.get(i);
                        if (formItem != null && "ecuChallenge".equalsIgnoreCase(formItem.getName())) {
                            ecuChallenge = (String) formItem.getValue();
                            break;
                        }
                    }
                    return MobileBenzSgwUtilService.getEcuChallengeSign(benzSgwCertificatesPropertiesFile, bizCode, apiVersion, ecuChallenge);
                } else {
                    return HttpReturnCodeUtil.PARAMETER_ERROR.toJsonStr("bizCode=" + bizCode);
                }
            } else if ("StartActivityService".equalsIgnoreCase(serviceCode)) {
                // The whole request, including its result string, is left to the config's
                // startActivity.
                return diagnosticOnlineConfig.startActivity(dosHttpRequest);
            }

            // The sign-key rule applies only from here on, so the two local services above never
            // need a login. A blank signKey fails only when configs has needToSignUrl set to true;
            // otherwise the request proceeds.
            AccessIdAndSignKeyInfo accessIdAndSignKeyInfo = diagnosticOnlineConfig.getAccessIdAndSignKeyInfo(dosHttpRequest);
            if (StrUtil.isBlankOrNullStr(accessIdAndSignKeyInfo.getSignKey())
                    && StrUtil.toBoolean(dosHttpRequest.getConfigs().get("needToSignUrl"))) {
                return HttpReturnCodeUtil.NEED_TO_LOGIN_ERROR.toJsonStr("Url signKey is blank");
            }
            // The host is looked up by service, biz code and version. A blank serviceCode skips
            // the lookup and passes null.
            String hostName = StrUtil.isBlank(serviceCode) ? null : diagnosticOnlineConfig.getProtocolDomainPort(serviceCode, bizCode, serviceVersion);
            String vciSn = diagnosticOnlineConfig.getVciSn();
            String applicationId = ApplicationInitUtil.getApplicationId();
            String versionName = ApplicationInitUtil.getApplicationVersionName();
            HttpRequest httpRequest = HttpRequestAndDosHttpRequestUtil.toHttpRequest(dosHttpRequest, true, hostName, vciSn, applicationId,
                    versionName, accessIdAndSignKeyInfo);
            // Kept outside the try so the catch can report the failure by URL once one has been
            // built.
            dosHttpRequestUrl = httpRequest == null ? null : httpRequest.getUrl();
            // URL-only requests make no network call. The answer has the OK code and a one-element
            // data array holding the trimmed URL, as in "data":["<url>"].
            if (DosRequestTypeEnum.URL_ONLY.getRequestType().equalsIgnoreCase(dosHttpRequest.getRequestType())) {
                StringBuilder sb = new StringBuilder(1000);
                sb.append("{\"code\":\"");
                sb.append(HttpReturnCodeUtil.OK.getReturnCodeStr());
                sb.append("\",");
                sb.append("\"messsage\":\"");
                sb.append(EscapeUnescapeUtil.escapeJson(HttpReturnCodeUtil.OK.getReasonPhrase()));
                sb.append("\",");
                sb.append("\"data\":[\"");
                sb.append(EscapeUnescapeUtil.escapeJson(StrUtil.trim(httpRequest.getUrl())));
                sb.append("\"]}");
                return sb.toString();
            } else if (DosRequestTypeEnum.URL_WEB_VIEW.getRequestType().equalsIgnoreCase(dosHttpRequest.getRequestType())) {
                String url = StrUtil.trim(httpRequest.getUrl());
                // A blank URL is wrapped in a status-500 HttpResponse and converted. Other errors
                // in this method return toJsonStr text directly instead.
                if (StrUtil.isBlank(url)) {
                    HttpResponse httpResponse = new HttpResponse(500, HttpReturnTypeEnum.TEXT.getHttpReturnType());
                    httpResponse.setReturnValue(HttpReturnCodeUtil.URL_FORMAT_ERROR.toJsonStr("serviceCode=" + serviceCode + " bizCode=" + bizCode
                            + " serviceVersion=" + serviceVersion + " urlRelatviePath=" + dosHttpRequest.getUrlRelatviePath() + " url=" + url));
                    return HttpResponseConverter.aiConvert(httpResponse);
                }

                Class<?> urlWebViewIntentClass = diagnosticOnlineConfig.getUrlWebViewIntentClass(dosHttpRequest);
                // Without a view class, no activity starts. The JSON carries the
                // INTERNAL_SERVER_ERROR code, the URL and a detail field.
                if (urlWebViewIntentClass == null) {
                    StringBuilder sb = new StringBuilder(1000);
                    sb.append("{\"code\":\"");
                    sb.append(HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReturnCodeStr());
                    sb.append("\",");
                    sb.append("\"messsage\":\"");
                    sb.append(EscapeUnescapeUtil.escapeJson(HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.getReasonPhrase()));
                    sb.append("\",");
                    sb.append("\"data\":[\"");
                    sb.append(EscapeUnescapeUtil.escapeJson(StrUtil.trim(httpRequest.getUrl())));
                    sb.append("\"],");
                    sb.append("\"detail\":\"");
                    sb.append("urlWebViewIntentClass == null");
                    sb.append("\"}");
                    return sb.toString();
                }

                android.content.Context context = ApplicationInitUtil.getGlobalApplicationContext();
                if (context == null) {
                    LOG.e("DiagnosticOnlineBusinessCore.send: globalApplicationContext=null dosHttpRequest=" + dosHttpRequest);
                }

                Intent intent = new Intent(context, urlWebViewIntentClass);
                // Under the key "dosHttpRequestList" this passes a single request's JSON object,
                // while the list overload puts a JSON array under the same key.
                intent.putExtra("dosHttpRequestList", dosHttpRequest.toJsonString());
                if (LOG.isDebugEnabled()) {
                    LOG.d("DiagnosticOnlineBusinessCore.send: requestType=" + DosRequestTypeEnum.URL_WEB_VIEW.getRequestType() + " url=" + url);
                }
                // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                // context that is not an activity, such as the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // OK here means the start was requested. The reply has the same shape as the
                // URL-only one.
                StringBuilder sb = new StringBuilder(1000);
                sb.append("{\"code\":\"");
                sb.append(HttpReturnCodeUtil.OK.getReturnCodeStr());
                sb.append("\",");
                sb.append("\"messsage\":\"");
                sb.append(EscapeUnescapeUtil.escapeJson(HttpReturnCodeUtil.OK.getReasonPhrase()));
                sb.append("\",");
                sb.append("\"data\":[\"");
                sb.append(EscapeUnescapeUtil.escapeJson(StrUtil.trim(httpRequest.getUrl())));
                sb.append("\"]}");
                return sb.toString();
            } else {
                try {
                    // Anything thrown by the network send is converted right here, so it never
                    // reaches the outer catch. send(HttpRequest) has already fed the failure back,
                    // so it is not reported twice.
                    return HttpResponseConverter.aiConvert(DiagnosticOnlineBusinessCore.send(httpRequest));
                } catch (Throwable throwable) {
                    return HttpResponseConverter.aiConvert(throwable);
                }
            }
        } catch (Throwable throwable) {
            // If a URL was built, the failure is reported by URL; otherwise it is reported with
            // the request itself.
            LOG.e("DiagnosticOnlineBusinessCore.send: dosHttpRequest=" + dosHttpRequest, throwable);
            String errorDetail = "DiagnosticOnlineBusinessCore.send: serviceCode=" + serviceCode + " bizCode=" + bizCode + " serviceVersion=" + serviceVersion
                    + " Throwable: " + ThrowableUtil.getThrowableStackTrace(throwable);
            if (StrUtil.isBlankOrNullStr(dosHttpRequestUrl)) {
                DiagnosticOnlineFeedbackBusiness.feedback(dosHttpRequest, errorDetail);
            } else {
                DiagnosticOnlineFeedbackBusiness.feedback(dosHttpRequestUrl, null, errorDetail);
            }

            String diagnosticSoftCodes = DosUrlUtil.decodeFromUrlDirectoryCharacters(dosHttpRequest.getDiagnosticSoftCodes());
            // A diagnose-log record is written only when the decoded soft codes are non-blank and
            // are not the literal word "diagnosticSoftCodes".
            if (!DiagnosticOnlineConfigUtil.isBlankOrNullStr(diagnosticSoftCodes) && !"diagnosticSoftCodes".equalsIgnoreCase(diagnosticSoftCodes)) {
                diagnosticOnlineConfig.diagnoseLogRecordForDiagnosticOnline(errorDetail);
            }

            return HttpResponseConverter.aiConvert(throwable);
        }
    }

    /**
     * Handles a list. A single item is delegated to the single send. For two or more, the same
     * URL-building steps run for each item, and the URLs come back in one reply without any
     * network call.
     */
    public static String send(List<DosHttpRequest> dosHttpRequestList) {
        int dosHttpRequestListSize = dosHttpRequestList == null ? -1 : dosHttpRequestList.size();
        // Example: a null list reports dosHttpRequestListSize=-1, and an empty list reports 0.
        if (dosHttpRequestListSize <= 0) {
            return HttpReturnCodeUtil.MISSING_REQUIRED_PARAMETER_ERROR.toJsonStr("dosHttpRequestListSize=" + dosHttpRequestListSize);
        }
        if (dosHttpRequestListSize == 1) {
            // A single request may be of any type and does its own error handling and feedback.
            return send(dosHttpRequestList.get(0));
        }
        try {
            // Example: one URL-only request plus one web-view request gives PARAMETER_ERROR, and
            // nothing is built.
            if (!DosHttpBusiness.isAllUrlOnly(dosHttpRequestList) && !DosHttpBusiness.isAllUrlWebView(dosHttpRequestList)) {
                return HttpReturnCodeUtil.PARAMETER_ERROR.toJsonStr("dosHttpRequestListSize=" + dosHttpRequestListSize +
                        " When dosHttpRequestListSize>=2. requestType must all are the same: " +
                        DosRequestTypeEnum.URL_ONLY.getRequestType() + " Or " + DosRequestTypeEnum.URL_WEB_VIEW.getRequestType());
            }

            DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
            if (diagnosticOnlineConfig == null) {
                return HttpReturnCodeUtil.MISSING_REQUIRED_CONFIGURATION_ERROR.toJsonStr("diagnosticOnlineConfig=null");
            }

            List<HttpRequest> httpRequestList = new ArrayList<HttpRequest>();
            String vciSn = diagnosticOnlineConfig.getVciSn();
            String applicationId = ApplicationInitUtil.getApplicationId();
            String versionName = ApplicationInitUtil.getApplicationVersionName();
            for (int i = 0; i < dosHttpRequestListSize; i++) {
                DosHttpRequest dosHttpRequest = dosHttpRequestList.get(i);
                // A null element stops the whole batch. Earlier elements may already have had
                // their timeouts filled in.
                if (dosHttpRequest == null) {
                    return HttpReturnCodeUtil.MISSING_REQUIRED_PARAMETER_ERROR.toJsonStr("dosHttpRequest=null");
                }
                String serviceCode = dosHttpRequest.getServiceCode();
                String bizCode = dosHttpRequest.getBizCode();
                if (DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG.getServiceCode().equalsIgnoreCase(serviceCode)
                        || DosServiceBizEnum.COMMON_CONFIG_SERVICE_BASE_CONFIG.getBizCode().equalsIgnoreCase(bizCode)) {
                } else {
                    // The same timeout defaulting as the single send, applied to each element in
                    // place.
                    if (dosHttpRequest.getConnectTimeout() <= -1) {
                        dosHttpRequest.setConnectTimeout(diagnosticOnlineConfig.getHttpConnectTimeout());
                    }
                    if (dosHttpRequest.getReadTimeout() <= -1) {
                        dosHttpRequest.setReadTimeout(diagnosticOnlineConfig.getHttpReadTimeout());
                    }
                }
                String hostName = StrUtil.isBlank(serviceCode) ? null : diagnosticOnlineConfig.getProtocolDomainPort(serviceCode, bizCode, dosHttpRequest.getServiceVersion());

                AccessIdAndSignKeyInfo accessIdAndSignKeyInfo = diagnosticOnlineConfig.getAccessIdAndSignKeyInfo(dosHttpRequest);
                // The first element that lacks a required sign key stops the batch, and no URL is
                // returned for any element.
                if (StrUtil.isBlankOrNullStr(accessIdAndSignKeyInfo.getSignKey())
                        && StrUtil.toBoolean(dosHttpRequest.getConfigs().get("needToSignUrl"))) {
                    return HttpReturnCodeUtil.NEED_TO_LOGIN_ERROR.toJsonStr("Url signKey is blank");
                }
                HttpRequest httpRequest = HttpRequestAndDosHttpRequestUtil.toHttpRequest(dosHttpRequest, true, hostName, vciSn, applicationId, versionName,
                        accessIdAndSignKeyInfo);
                httpRequestList.add(httpRequest);
            }

            int httpRequestListSize = httpRequestList.size();
            // Checking the first element is enough, because the check above guaranteed that all
            // elements share one type.
            if (DosRequestTypeEnum.URL_ONLY.getRequestType().equalsIgnoreCase(dosHttpRequestList.get(0).getRequestType())) {
                StringBuilder sb = new StringBuilder(1000);
                sb.append("{\"code\":\"");
                sb.append(HttpReturnCodeUtil.OK.getReturnCodeStr());
                sb.append("\",");
                sb.append("\"messsage\":\"");
                sb.append(EscapeUnescapeUtil.escapeJson(HttpReturnCodeUtil.OK.getReasonPhrase()));
                sb.append("\",");
                sb.append("\"data\":[");
                // A comma goes before every item after the first. Example: three requests give
                // "data":["u1","u2","u3"].
                for (int i = 0; i < httpRequestListSize; i++) {
                    HttpRequest httpRequest = httpRequestList.get(i);
                    if (i >= 1) {
                        sb.append(",");
                    }
                    sb.append("\"");
                    sb.append(EscapeUnescapeUtil.escapeJson(StrUtil.trim(httpRequest.getUrl())));
                    sb.append("\"");
                }
                sb.append("]}");
                return sb.toString();
            } else {
                // For web view, the reply has the same shape as for URL-only. In addition, the
                // requests' JSON objects are joined into an array for the activity.
                StringBuilder sb = new StringBuilder(2000);
                sb.append("{\"code\":\"");
                sb.append(HttpReturnCodeUtil.OK.getReturnCodeStr());
                sb.append("\",");
                sb.append("\"messsage\":\"");
                sb.append(EscapeUnescapeUtil.escapeJson(HttpReturnCodeUtil.OK.getReasonPhrase()));
                sb.append("\",");
                sb.append("\"data\":[");
                for (int i = 0; i < httpRequestListSize; i++) {
                    HttpRequest httpRequest = httpRequestList.get(i);
                    if (i >= 1) {
                        sb.append(",");
                    }
                    sb.append("\"");
                    sb.append(EscapeUnescapeUtil.escapeJson(StrUtil.trim(httpRequest.getUrl())));
                    sb.append("\"");
                }
                sb.append("]}");
                StringBuilder dosHttpRequestListJson = new StringBuilder(1000);
                dosHttpRequestListJson.append("[");
                for (int i = 0; i < dosHttpRequestListSize; i++) {
                    DosHttpRequest dosHttpRequest = dosHttpRequestList.get(i);
                    if (i >= 1) {
                        dosHttpRequestListJson.append(",");
                    }
                    dosHttpRequestListJson.append(dosHttpRequest.toJsonString());
                }
                dosHttpRequestListJson.append("]");

                // The view class and the context come from the first request and serve the whole
                // batch.
                Class<?> urlWebViewIntentClass = diagnosticOnlineConfig.getUrlWebViewIntentClass(dosHttpRequestList.get(0));

                android.content.Context context = ApplicationInitUtil.getGlobalApplicationContext();
                if (context == null) {
                    LOG.e("DiagnosticOnlineBusinessCore.send: globalApplicationContext=null dosHttpRequestListSize=" + dosHttpRequestListSize
                            + " requestType=" + DosRequestTypeEnum.URL_WEB_VIEW.getRequestType() + " dosHttpRequestList=" + dosHttpRequestList);
                }
                Intent intent = new Intent(context, urlWebViewIntentClass);
                intent.putExtra("dosHttpRequestList", dosHttpRequestListJson.toString());
                if (LOG.isDebugEnabled()) {
                    LOG.d("DiagnosticOnlineBusinessCore.send: requestType=" + DosRequestTypeEnum.URL_WEB_VIEW.getRequestType()
                            + " dosHttpRequestListJsonStr=" + dosHttpRequestListJson);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                // The reply was built before the activity start, and it reports OK once
                // startActivity returns.
                return sb.toString();
            }
        } catch (Throwable throwable) {
            // The log carries the whole list; the feedback carries only its size.
            LOG.error("DiagnosticOnlineBusinessCore.send: dosHttpRequestList=" + dosHttpRequestList, throwable);
            DiagnosticOnlineFeedbackBusiness.feedback("DiagnosticOnlineBusinessCore.send: dosHttpRequestListSize=" + dosHttpRequestListSize
                    + " Throwable: " + ThrowableUtil.getThrowableStackTrace(throwable));
            return HttpResponseConverter.aiConvert(throwable);
        }
    }

    /**
     * Parses an HttpRequest from JSON, sends it and converts the response. A parse or send failure
     * is converted instead of being thrown.
     */
    public static String sendByHttpRequestJsonStr(String httpRequestJsonStr) {
        try {
            HttpRequest httpRequest = DosHttpBusiness.toHttpRequest(httpRequestJsonStr);
            HttpResponse httpResponse = send(httpRequest);
            return HttpResponseConverter.aiConvert(httpResponse);
        } catch (Throwable throwable) {
            return HttpResponseConverter.aiConvert(throwable);
        }
    }

    /**
     * Makes the network call. Local problems come back as status-200 TEXT responses with an error
     * JSON body. Exceptions are logged, fed back and then rethrown.
     */
    public static HttpResponse send(HttpRequest httpRequest) throws IOException {
        if (LOG.isDebugEnabled()) {
            LOG.d("DiagnosticOnlineBusinessCore.send: httpRequest=" + httpRequest);
        }
        try {
            {
                boolean isNetworkConnected = AndroidContextUtil.isNetworkConnected();
                // With no network, no request is made. The status is 200 and the NETWORK_ERROR
                // code is in the body, so callers must read the body's code rather than the HTTP
                // status.
                if (!isNetworkConnected) {
                    HttpResponse httpResponse = new HttpResponse(200, HttpReturnTypeEnum.TEXT.getHttpReturnType());
                    httpResponse.setReturnValue(HttpReturnCodeUtil.NETWORK_ERROR.toJsonStr("AndroidContextUtil.isNetworkConnected=false"));
                    return httpResponse;
                }
                DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();

                // Any URL that contains FEEDBACK_URL_FEATURE anywhere is refused unless the config
                // enables feedback.
                if (httpRequest.getUrl().indexOf(DiagnosticOnlineFeedbackBusiness.FEEDBACK_URL_FEATURE) >= 0) {
                    // without a config, feedback counts as disabled
                    boolean dosFeedbackEnable = diagnosticOnlineConfig == null ? false : diagnosticOnlineConfig.isDosFeedbackEnable();
                    if (!dosFeedbackEnable) {
                        if (LOG.isDebugEnabled()) {
                            LOG.d("DiagnosticOnlineBusinessCore.send: dosFeedbackEnable=" + dosFeedbackEnable);
                        }
                        HttpResponse httpResponse = new HttpResponse(200, HttpReturnTypeEnum.TEXT.getHttpReturnType());
                        httpResponse.setReturnValue(HttpReturnCodeUtil.CONFIG_DISABLE_ERROR
                                .toJsonStr("DiagnosticOnlineBusinessCore.send: dosFeedbackEnable=" + dosFeedbackEnable));
                        return httpResponse;
                    }
                }

                String expectReturnType = httpRequest.getExpectReturnType();
                if (HttpReturnTypeEnum.FILE.getHttpReturnType().equalsIgnoreCase(expectReturnType)) {
                    String returnFilePath = httpRequest.getReturnFilePath();
                    // A file download with a blank path fails here as
                    // MISSING_REQUIRED_PARAMETER_ERROR.
                    if (StrUtil.isBlank(returnFilePath)) {
                        HttpResponse httpResponse = new HttpResponse(200, HttpReturnTypeEnum.TEXT.getHttpReturnType());
                        httpResponse.setReturnValue(HttpReturnCodeUtil.MISSING_REQUIRED_PARAMETER_ERROR.toJsonStr("DiagnosticOnlineBusinessCore.send: expectReturnType="
                                + expectReturnType + " returnFilePath=" + returnFilePath));
                        return httpResponse;
                    }

                    File returnFile = new File(returnFilePath);
                    if (LOG.isDebugEnabled()) {
                        StringBuilder sb = new StringBuilder(150);
                        sb.append("DiagnosticOnlineBusinessCore.send: url=");
                        sb.append(httpRequest.getUrl());
                        sb.append(" returnFilePath=");
                        sb.append(httpRequest.getReturnFilePath());
                        // getCanonicalPath can throw. The catch keeps that from aborting the send;
                        // the problem is only logged and fed back.
                        try {
                            sb.append(" returnFile=");
                            sb.append(returnFile);
                            sb.append(returnFile.exists() ? (" returnFile.getCanonicalPath()=" + returnFile.getCanonicalPath()) : " FileNotFound");
                        } catch (Throwable throwable) {
                            LOG.e("DiagnosticOnlineBusinessCore.send: url=" + httpRequest.getUrl(), throwable);
                            DiagnosticOnlineFeedbackBusiness.feedback("DiagnosticOnlineBusinessCore.send: httpRequest url=" + httpRequest.getUrl()
                                    + " Throwable: " + ThrowableUtil.getThrowableStackTrace(throwable));
                        }
                        LOG.d(sb.toString());
                    }

                    String returnFilePathErrorJson = null;
                    if (StrUtil.isBlank(returnFilePath)) {
                        returnFilePathErrorJson = HttpReturnCodeUtil.DEVICE_FILE_PATH_ERROR.toJsonStr("isBlank returnFilePath=" + returnFilePath);
                    } else if (!DosHttpBusiness.isReturnFilePathOk(returnFilePath)) {
                        returnFilePathErrorJson = HttpReturnCodeUtil.DEVICE_FILE_PATH_ERROR.toJsonStr("!isReturnFilePathOk returnFilePath=" + returnFilePath);
                    }

                    if (returnFilePathErrorJson != null) {
                        HttpResponse httpResponse = new HttpResponse(200, HttpReturnTypeEnum.TEXT.getHttpReturnType());
                        httpResponse.setReturnValue(returnFilePathErrorJson);
                        return httpResponse;
                    }

                }

                // Without a config, the config's header step is skipped and the request goes out
                // with only its own headers.
                if (diagnosticOnlineConfig != null) {
                    diagnosticOnlineConfig.putHttpHeaderIfAbsent(httpRequest);
                }
                DefaultHostnameVerifierAndSslSocketFactoryHolder.forceToDefaultWhenNull(httpRequest);

                HttpResponse httpResponse = HttpUtil.send(httpRequest);

                // A null response or a status of 400 or more is fed back but still returned.
                // Example: a 404 response reaches the caller unchanged after one feedback call.
                // 3xx responses are not reported.
                if (httpResponse == null || httpResponse.getHttpStatusCode() >= 400) {
                    DiagnosticOnlineFeedbackBusiness.feedback(httpRequest.getUrl(), httpRequest.getRequestId(),
                            "DiagnosticOnlineBusinessCore.send: fail httpResponse=" + httpResponse);
                }

                if (LOG.isDebugEnabled()) {
                    LOG.d("DiagnosticOnlineBusinessCore.send: httpRequest=" + httpRequest + " httpResponse=" + httpResponse);
                }

                return httpResponse;
            }
        } catch (Exception e) {
            String httpRequestUrl = httpRequest == null ? "" : httpRequest.getUrl();
            try {
                LOG.e("DiagnosticOnlineBusinessCore.send: httpRequest exception: fullUrl=" + httpRequestUrl + " httpRequest=" + httpRequest, e);

                String throwableStringDetail = ThrowableUtil.getThrowableStackTrace(e);
                DiagnosticOnlineFeedbackBusiness.feedback(httpRequestUrl, httpRequest == null ? "" : httpRequest.getRequestId(),
                        "DiagnosticOnlineBusinessCore.send: httpRequest exception: fullUrl=" + httpRequestUrl + " " + throwableStringDetail);

                // The soft codes are parsed from the URL itself, with the same rule of non-blank
                // and not the literal word as in the single send.
                DosClientUrlInfo dosClientUrlInfo = new DosClientUrlInfo(httpRequestUrl);
                String diagnosticSoftCodes = dosClientUrlInfo.getDiagnosticSoftCodes();
                if (!DiagnosticOnlineConfigUtil.isBlankOrNullStr(diagnosticSoftCodes) && !"diagnosticSoftCodes".equalsIgnoreCase(diagnosticSoftCodes)) {
                    DiagnosticOnlineConfig diagnosticOnlineConfig = ApplicationInitUtil.getDiagnosticOnlineConfig();
                    if (diagnosticOnlineConfig != null) {
                        diagnosticOnlineConfig.diagnoseLogRecordForDiagnosticOnline("DiagnosticOnlineBusinessCore.send: httpRequest exception: fullUrl=" + httpRequestUrl
                                + " " + throwableStringDetail);
                    }
                }
            } catch (Exception e2) {
                // A failure while reporting is only logged, so it never replaces the original
                // exception.
                LOG.e("DiagnosticOnlineBusinessCore.send: httpRequest exception2: fullUrl=" + httpRequestUrl + " httpRequest=" + httpRequest, e2);
            }
            // The original exception is rethrown. Java's precise rethrow allows this under the
            // throws IOException clause, because the try block throws no other checked exception.
            throw e;
        }
    }

    public static String httpGet(String url) {
        // Plain GET that expects a text reply: no headers, no file, and -1 for both timeouts.
        return httpGet(url, null, -1, -1, HttpReturnTypeEnum.TEXT.getHttpReturnType(), null);
    }

    /**
     * GET helper. Unlike the DosHttpRequest path, nothing here replaces -1 timeouts with config
     * values. Failures come back as aiConvert strings, never as exceptions.
     */
    public static String httpGet(String url, Map<String, List<String>> headers, int connectTimeout, int readTimeout,
                                 String expectReturnType, String returnFilePath) {
        try {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setUrl(url);
            httpRequest.setMethod(HttpMethodEnum.GET.getName());
            httpRequest.setDoOutput(false);
            httpRequest.setConnectTimeout(connectTimeout);
            httpRequest.setReadTimeout(readTimeout);
            httpRequest.setExpectReturnType(expectReturnType);
            httpRequest.setReturnFilePath(returnFilePath);
            httpRequest.setHeaders(headers);
            HttpResponse httpResponse = send(httpRequest);
            return HttpResponseConverter.aiConvert(httpResponse);
        } catch (Throwable throwable) {
            return HttpResponseConverter.aiConvert(throwable);
        }
    }

    public static String httpPostBody(String url, String contentType, byte[] requestBody, int connectTimeout, int readTimeout,
                                      String expectReturnType, String returnFilePath) {
        try {
            // A blank content type defaults to "text/html".
            if (StrUtil.isBlank(contentType)) {
                contentType = "text/html";
            }

            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setUrl(url);
            httpRequest.setMethod(HttpMethodEnum.POST.getName());
            httpRequest.setDoOutput(true);
            httpRequest.setConnectTimeout(connectTimeout);
            httpRequest.setReadTimeout(readTimeout);
            httpRequest.addHeader("Content-Type", contentType);
            httpRequest.setExpectReturnType(expectReturnType);
            httpRequest.setReturnFilePath(returnFilePath);
            // The raw bytes are sent as the body, wrapped with type "byte[]" and name
            // "requestBody".
            TypeNameValue requestBodyTypeNameValue = new TypeNameValue("byte[]", "requestBody", requestBody);
            httpRequest.setRequestBody(requestBodyTypeNameValue);
            HttpResponse httpResponse = send(httpRequest);
            return HttpResponseConverter.aiConvert(httpResponse);
        } catch (Throwable throwable) {
            return HttpResponseConverter.aiConvert(throwable);
        }
    }

    /**
     * Form POST. This method sets no Content-Type header; any such header must come from the
     * caller's headers map. Failures come back as aiConvert strings.
     */
    public static String httpPostForm(String url, Map<String, List<String>> headers, List<TypeNameValue> formItems, int connectTimeout, int readTimeout,
                                      String expectReturnType, String returnFilePath) {
        try {
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setUrl(url);
            httpRequest.setMethod(HttpMethodEnum.POST.getName());
            httpRequest.setDoOutput(true);
            httpRequest.setConnectTimeout(connectTimeout);
            httpRequest.setReadTimeout(readTimeout);
            httpRequest.setFormItems(formItems);
            httpRequest.setHeaders(headers);
            httpRequest.setExpectReturnType(expectReturnType);
            httpRequest.setReturnFilePath(returnFilePath);
            HttpResponse httpResponse = send(httpRequest);
            return HttpResponseConverter.aiConvert(httpResponse);
        } catch (Throwable throwable) {
            return HttpResponseConverter.aiConvert(throwable);
        }
    }

}
