/*
 * A mutable description of one request from the diagnostic software. It holds the service codes or
 * relative path, software information, configs, URL parameters, multi-valued headers, timeouts, a
 * body or form items, and the expected return type. addHeaders merges single-valued maps into the
 * header lists without repeating values. toJsonString flattens every field into one JSON object:
 * scalar fields always, collections only when non-empty, and typed values through toJson. Defaults
 * are GET, timeouts of -1, return type "text" and empty collections; setters may replace
 * collections with null.
 */
package diagnostic.online.bean;

import com.daltania.bean.KeyValue;
import com.daltania.bean.TypeNameValue;
import com.daltania.net.HttpMethodEnum;
import com.daltania.util.Base64Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Description: DosHttpRequest, 诊断软件发给DiagnosticOnline的请求: 服务代码/业务代码/服务版本或相对路径(也可为完整URL),
 * 诊断软件信息, 配置项, URL参数, 请求头, 请求体或表单项, 超时及期望的返回类型; 由HttpRequestAndDosHttpRequestUtil转成HttpRequest</p>
 **/
public class DosHttpRequest {

    /**
     * Defaults to GET until setMethod changes it.
     */
    private String method = HttpMethodEnum.GET.getName();

    private String serviceCode;

    private String bizCode;

    private String serviceVersion;

    private String urlRelatviePath;

    private String diagnosticOnlineUrlFeature;

    private String diagnosticSoftCodes;

    private String diagnosticSoftVersions;

    private String vin;

    private String timestamp;

    /**
     * Starts empty; setConfigs may replace it with null, and toJsonString then omits it.
     */
    private Map<String, String> configs = new HashMap<>();

    /**
     * Kept as a list so repeated keys and their order survive.
     */
    private List<KeyValue<String, String>> urlParameters = new ArrayList<>();

    /**
     * Each header name maps to all of its values, in the order they were added.
     */
    private Map<String, List<String>> headers = new HashMap<>();

    /**
     * -1 is the default for both timeouts, and toJsonString writes it as is.
     */
    private int connectTimeout = -1;

    private int readTimeout = -1;

    private String requestType;

    private TypeNameValue requestBody;

    private List<TypeNameValue> formItems = new ArrayList<>();

    // a request that names no return type (the base config's) is read as text: the response takes no null type
    private String expectReturnType = "text";

    /**
     * Written to the JSON as given; nothing in this class reads it.
     */
    private String returnFilePath;

    /**
     * 功能说明: 添加请求头(同名头已有该值时不重复添加)
     *
     * @param headerMap 请求头名和值
     */
    public void addHeaders(Map<String, String> headerMap) {
        // A null map adds nothing.
        if (headerMap == null) {
            return;
        }
        for (Map.Entry<String, String> entry : headerMap.entrySet()) {
            // Starting from {"A":["1"]}, adding {"A":"1","B":"2"} gives {"A":["1"],"B":["2"]}, and
            // adding {"A":"3"} then gives A ["1","3"].
            List<String> values = headers.get(entry.getKey());
            if (values == null) {
                values = new ArrayList<>();
                headers.put(entry.getKey(), values);
            }
            // Uses equals, so the same value is kept once per name; a null value is kept at most
            // once.
            if (!values.contains(entry.getValue())) {
                values.add(entry.getValue());
            }
        }
    }

    /**
     * 功能说明: 转成DosHttpBusiness.toDosHttpRequest可解析的json串
     *
     * @return json串
     */
    public String toJsonString() {
        try {
            JSONObject jsonObject = new JSONObject();
            // org.json's put drops the key when the value is null, so unset scalar fields are
            // missing from the JSON rather than written as null.
            jsonObject.put("method", method);
            jsonObject.put("serviceCode", serviceCode);
            jsonObject.put("bizCode", bizCode);
            jsonObject.put("serviceVersion", serviceVersion);
            jsonObject.put("urlRelatviePath", urlRelatviePath);
            jsonObject.put("diagnosticOnlineUrlFeature", diagnosticOnlineUrlFeature);
            jsonObject.put("diagnosticSoftCodes", diagnosticSoftCodes);
            jsonObject.put("diagnosticSoftVersions", diagnosticSoftVersions);
            jsonObject.put("vin", vin);
            jsonObject.put("timestamp", timestamp);
            if (configs != null && !configs.isEmpty()) {
                // Configs become a nested object; a null or empty map leaves the key out.
                jsonObject.put("configs", new JSONObject(configs));
            }
            if (urlParameters != null && !urlParameters.isEmpty()) {
                JSONArray urlParametersJArr = new JSONArray();
                for (KeyValue<String, String> urlParameter : urlParameters) {
                    // Each parameter becomes a {key, value} object, in list order and with
                    // duplicates kept.
                    urlParametersJArr.put(new JSONObject().put("key", urlParameter.getKey()).put("value", urlParameter.getValue()));
                }
                jsonObject.put("urlParameters", urlParametersJArr);
            }
            if (headers != null && !headers.isEmpty()) {
                JSONObject headersJObj = new JSONObject();
                for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                    // Every header becomes an array of its values, even when it has only one.
                    headersJObj.put(header.getKey(), new JSONArray(header.getValue()));
                }
                jsonObject.put("headers", headersJObj);
            }
            // Ints are always written, so both timeouts appear even at their -1 default.
            jsonObject.put("connectTimeout", connectTimeout);
            jsonObject.put("readTimeout", readTimeout);
            jsonObject.put("requestType", requestType);
            if (requestBody != null) {
                // The body goes through toJson, the same as each form item.
                jsonObject.put("requestBody", toJson(requestBody));
            }
            if (formItems != null && !formItems.isEmpty()) {
                JSONArray formItemsJArr = new JSONArray();
                for (TypeNameValue formItem : formItems) {
                    formItemsJArr.put(toJson(formItem));
                }
                jsonObject.put("formItems", formItemsJArr);
            }
            // Always present unless set to null, since the field starts as "text".
            jsonObject.put("expectReturnType", expectReturnType);
            jsonObject.put("returnFilePath", returnFilePath);
            return jsonObject.toString();
        } catch (JSONException e) {
            // The checked exception is rethrown unchecked, with toString in the message to show
            // which request failed.
            throw new IllegalArgumentException("toJsonString: " + this, e);
        }
    }

    /**
     * 值为File时写其路径, 为byte[]时写Base64串
     */
    private static JSONObject toJson(TypeNameValue typeNameValue) throws JSONException {
        // A File is written as its path and a byte[] as Base64. Any other value uses
        // String.valueOf, so an Integer 5 becomes "5". A null value leaves the "value" key out.
        Object value = typeNameValue.getValue();
        String valueStr = value instanceof File ? ((File) value).getPath()
                : value instanceof byte[] ? Base64Util.encode((byte[]) value) : value == null ? null : String.valueOf(value);
        return new JSONObject().put("type", typeNameValue.getType()).put("name", typeNameValue.getName()).put("value", valueStr);
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getServiceVersion() {
        return serviceVersion;
    }

    public void setServiceVersion(String serviceVersion) {
        this.serviceVersion = serviceVersion;
    }

    public String getUrlRelatviePath() {
        return urlRelatviePath;
    }

    public void setUrlRelatviePath(String urlRelatviePath) {
        this.urlRelatviePath = urlRelatviePath;
    }

    public String getDiagnosticOnlineUrlFeature() {
        return diagnosticOnlineUrlFeature;
    }

    public void setDiagnosticOnlineUrlFeature(String diagnosticOnlineUrlFeature) {
        this.diagnosticOnlineUrlFeature = diagnosticOnlineUrlFeature;
    }

    public String getDiagnosticSoftCodes() {
        return diagnosticSoftCodes;
    }

    public void setDiagnosticSoftCodes(String diagnosticSoftCodes) {
        this.diagnosticSoftCodes = diagnosticSoftCodes;
    }

    public String getDiagnosticSoftVersions() {
        return diagnosticSoftVersions;
    }

    public void setDiagnosticSoftVersions(String diagnosticSoftVersions) {
        this.diagnosticSoftVersions = diagnosticSoftVersions;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public Map<String, String> getConfigs() {
        return configs;
    }

    public void setConfigs(Map<String, String> configs) {
        this.configs = configs;
    }

    public List<KeyValue<String, String>> getUrlParameters() {
        return urlParameters;
    }

    public void setUrlParameters(List<KeyValue<String, String>> urlParameters) {
        this.urlParameters = urlParameters;
    }

    public Map<String, List<String>> getHeaders() {
        // Returns the live map, so changes made through it show up in later toJsonString calls.
        return headers;
    }

    public void setHeaders(Map<String, List<String>> headers) {
        this.headers = headers;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public String getRequestType() {
        return requestType;
    }

    public void setRequestType(String requestType) {
        this.requestType = requestType;
    }

    public TypeNameValue getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(TypeNameValue requestBody) {
        this.requestBody = requestBody;
    }

    public List<TypeNameValue> getFormItems() {
        return formItems;
    }

    public void setFormItems(List<TypeNameValue> formItems) {
        // Stores the list reference itself; a null list is skipped by toJsonString.
        this.formItems = formItems;
    }

    public String getExpectReturnType() {
        return expectReturnType;
    }

    public void setExpectReturnType(String expectReturnType) {
        this.expectReturnType = expectReturnType;
    }

    public String getReturnFilePath() {
        return returnFilePath;
    }

    public void setReturnFilePath(String returnFilePath) {
        this.returnFilePath = returnFilePath;
    }

    @Override
    public String toString() {
        // Lists only the routing fields, type, configs, parameters, headers and return type; it
        // leaves out the body, form items, timeouts, VIN and timestamp.
        return "DosHttpRequest [method=" + method + ", serviceCode=" + serviceCode + ", bizCode=" + bizCode + ", serviceVersion="
                + serviceVersion + ", urlRelatviePath=" + urlRelatviePath + ", requestType=" + requestType + ", configs=" + configs
                + ", urlParameters=" + urlParameters + ", headers=" + headers + ", expectReturnType=" + expectReturnType + "]";
    }
}
