package diagnostic.online.business;

import com.daltania.bean.KeyValue;
import com.daltania.bean.TypeNameValue;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.net.HttpFormItemTypeEnum;
import com.daltania.net.HttpRequest;
import com.daltania.net.HttpReturnTypeEnum;
import com.daltania.util.Base64Util;
import com.daltania.util.MathUtil;
import com.daltania.util.StrUtil;

import diagnostic.online.bean.DosHttpRequest;
import diagnostic.online.enums.DosRequestTypeEnum;
import diagnostic.online.util.HttpRequestAndDosHttpRequestUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 构造http封装对象
 */
public class DosHttpBusiness {
    /**
     * Used only for the per-item debug trace in the caret parser, and that trace builds its
     * message only when debug logging is enabled.
     */
    private static Log LOG = LogFactory.getLogger(DosHttpBusiness.class.getName());
    private static final String TAG = "diagnostic.online.business.DosHttpBusiness";
    /**
     * String.split takes a regular expression, and a bare ^ is the start-of-input anchor, so it
     * must be escaped to split on the literal caret.
     */
    private final static String ITEM_SPLIT="\\^";
    /**
     * Colon has no special meaning in a regex, so the escape only keeps it literal; callers pass a
     * limit to split so that later colons stay inside the value part.
     */
    private final static String ITEM_INNER_SPLIT="\\:";

    /**
     * 将DosHttpRequest转bytes
     * @param dosHttpRequest
     * @return
     */
    public static byte[] dosHttpRequestToBufferByteArr(DosHttpRequest dosHttpRequest){
        // A null request yields a null string and so a null array. A non-null request always
        // produces a non-empty string, because the fixed fields are written unconditionally. UTF-8
        // is a charset every Java runtime must support, and the catch only turns the checked
        // exception into an unchecked one.
        final String bufferStr = toDosHttpRequestBufferStr(dosHttpRequest);
        byte[] arr = null;
        if(bufferStr!=null && bufferStr.length()>0){
            try {
                arr = bufferStr.getBytes("UTF-8");
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return arr;
    }
    /**
     * Numbers count as true when they are 1 or more, so 2 gives true while 0 or -1 give false;
     * strings go through StrUtil.toBoolean with the same default. Any other value type, such as a
     * Double 1.0, and a missing key or JSON null all yield defaultValue, and any exception is
     * swallowed into the default too.
     */
    public static boolean getBooleanValue(JSONObject jsonObj, String name, boolean defaultValue) {
        try {
            // opt returns null for a missing key instead of throwing, and JSONObject.NULL marks an
            // explicit JSON null; both are treated as absent here.
            Object v = jsonObj.opt(name);
            if(null != v && !JSONObject.NULL.equals(v)){
                if (v instanceof Integer) {
                    return ((Integer) v).intValue() >= 1;
                }else
                if (v instanceof Long) {
                    return ((Long) v).longValue() >= 1L;
                }else
                if (v instanceof String) {
                    return (boolean)StrUtil.toBoolean((String) v, defaultValue);
                }else
                if (v instanceof Boolean) {
                    return (boolean)v;
                }
            }
        } catch (Exception ignore) {}
        return defaultValue;
    }
    /**
     * Reads an int with the same fallbacks as getBooleanValue: missing keys, JSON null, unhandled
     * types such as Double, strings MathUtil.toInt cannot parse and any exception all give
     * defaultValue.
     */
    public static int getIntValue(JSONObject jsonObj, String name, int defaultValue) {
        try {
            Object v = jsonObj.opt(name);
            if(null != v && !JSONObject.NULL.equals(v)){
                if (v instanceof Integer) {
                    return ((Integer) v).intValue();
                }else
                if (v instanceof Long) {
                    // A Long is narrowed by intValue, which keeps only the low 32 bits, so
                    // 5000000000 becomes 705032704 rather than the default.
                    return ((Long) v).intValue();
                }else
                if (v instanceof String) {
                    return MathUtil.toInt((String) v, defaultValue);
                }
            }
        } catch (Exception ignore) {}
        return defaultValue;
    }
    /**
     * Long counterpart of getIntValue; an Integer widens without loss, and strings go through
     * MathUtil.toLong with the same default.
     */
    public static long getLongValue(JSONObject jsonObj, String name, long defaultValue) {
        try {
            Object v = jsonObj.opt(name);
            if(null != v && !JSONObject.NULL.equals(v)){
                if (v instanceof Integer) {
                    return ((Integer) v).intValue();
                }else
                if (v instanceof Long) {
                    return ((Long) v).longValue();
                }else
                if (v instanceof String) {
                    return MathUtil.toLong((String) v, defaultValue);
                }
            }
        } catch (Exception ignore) {}
        return defaultValue;
    }
    /**
     * 默认值仅在读取出错时返回，不存在的key返回null
     */
    public static Object getObjectValue(JSONObject jsonObj, String name, Object defaultValue) {
        // Starts from defaultValue so that, if opt throws (for example when jsonObj itself is
        // null), the caught exception leaves the default to be returned. A present value is
        // returned with whatever JSON type it has, and the callers in this class cast it to
        // String.
        Object v = defaultValue;
        try {
            v = jsonObj.opt(name);
            // JSON null is mapped to a Java null so callers that cast to String get null rather
            // than the NULL sentinel object.
            if(null != v && JSONObject.NULL.equals(v)){
                return null;
            }
        } catch (Exception ignore) {}
        return v;
    }
    /**
     * 默认值仅在读取出错时返回，不存在的下标返回null
     */
    public static Object getObjectValue(JSONArray jsonArr, int index, Object defaultValue) {
        // Same scheme for an array slot: an index outside the array makes opt return null, while
        // an exception such as one from a null array leaves the default.
        Object v = defaultValue;
        try {
            v = jsonArr.opt(index);
            if(null != v && JSONObject.NULL.equals(v)){
                return null;
            }
        } catch (Exception ignore) {}
        return v;
    }
    /**
     * Unlike getObjectValue, any non-null value is turned into text with String.valueOf, so the
     * number 42 gives "42" and a nested object gives its JSON text; missing keys and JSON null
     * give defaultValue.
     */
    public static String getStringValue(JSONObject jsonObj, String name, String defaultValue) {
        try {
            Object v = jsonObj.opt(name);
            if(null != v && !JSONObject.NULL.equals(v)){
                return String.valueOf(v);
            }
        } catch (Exception ignore) {}
        return defaultValue;
    }
    /**
     * 是否全部为仅URL请求
     * @param dosHttpRequestList
     * @return
     */
    public static boolean isAllUrlOnly(List<DosHttpRequest> dosHttpRequestList){
        // A null or empty list does not count as all URL-only and returns false. Otherwise each
        // element's request type is compared case-insensitively, and an element whose request type
        // is null fails the comparison and ends the scan with false.
        if(dosHttpRequestList==null || dosHttpRequestList.isEmpty()){
            return false;
        }
        for(DosHttpRequest dosHttpRequest:dosHttpRequestList) {
            if(!DosRequestTypeEnum.URL_ONLY.getRequestType().equalsIgnoreCase(dosHttpRequest.getRequestType())){
                return false;
            }
        }
        return true;
    }
    /**
     * 是否全部为WebView请求
     * @param dosHttpRequestList
     * @return
     */
    public static boolean isAllUrlWebView(List<DosHttpRequest> dosHttpRequestList){
        // Same scan as isAllUrlOnly, against the web-view request type; null and empty lists again
        // give false.
        if(dosHttpRequestList==null || dosHttpRequestList.isEmpty()){
            return false;
        }
        for(DosHttpRequest dosHttpRequest:dosHttpRequestList) {
            if(!DosRequestTypeEnum.URL_WEB_VIEW.getRequestType().equalsIgnoreCase(dosHttpRequest.getRequestType())){
                return false;
            }
        }
        return true;
    }
    /**
     * 检查文件保存路径是否非空
     * @param returnFilePath
     * @return true - 非空，false - 空
     */
    public static boolean isReturnFilePathOk(String returnFilePath){
        // Only the blank test decides; the path is not checked against the file system.
        return !StrUtil.isBlank(returnFilePath);
    }
    /**
     * 将buf转DosHttpRequest
     * @param dosHttpRequestBuf
     * @return
     */
    public static List<DosHttpRequest> toDosHttpRequest(byte[] dosHttpRequestBuf){
        try {
            final String dosHttpRequestBufferStr = toDosHttpRequestBufferStr(dosHttpRequestBuf);
            List<DosHttpRequest> dosHttpRequestList = toDosHttpRequest(dosHttpRequestBufferStr);
            return dosHttpRequestList;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
    /**
     * 将buf转String
     * @param dosHttpRequestBuf
     * @return
     */
    public static String toDosHttpRequestBufferStr(byte[] dosHttpRequestBuf){
        // len stays -1 for a null array, so both null and zero-length input skip decoding and
        // return the empty string rather than null.
        String buf = "";
        int len = -1;
        try {
            len = dosHttpRequestBuf==null?-1:dosHttpRequestBuf.length;
            if(len>0){
                buf = new String(dosHttpRequestBuf, "UTF-8");
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return buf;
    }
    /**
     * 解析单个请求: json串或以^分隔的bufferStr
     * @param dosHttpRequestBufferStr request转bufferStr
     * @return
     */
    private static DosHttpRequest toDosHttpRequestCore(String dosHttpRequestBufferStr){
        // Null and empty strings give null, which every caller in this class drops instead of
        // adding to its result list.
        if((dosHttpRequestBufferStr==null?-1:dosHttpRequestBufferStr.length())<=0){
            return null;
        }
        DosHttpRequest dosHttpRequest = new DosHttpRequest();
        // Only trimmed text wrapped in braces is read as JSON; everything else goes to the caret
        // parser, which splits the untrimmed string and trims each key itself.
        String jsonStr = dosHttpRequestBufferStr.trim();
        if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                return toDosHttpRequestCore(jsonObject);
            } catch (Exception e) {
                // Both JSON syntax errors and failures while reading fields, such as a non-string
                // value hitting a String cast, surface here as one IllegalArgumentException that
                // carries the input text.
                throw new IllegalArgumentException("toDosHttpRequestCore: dosHttpRequestBufferStr="+dosHttpRequestBufferStr, e);
            }
        } else {
            String item;
            String itemType;
            String[] itemValueArr;
            /** 以^作为分隔符,分离参数, 各项内以:分隔
             * method:value
             * serviceCode:value
             * bizCode:value
             * serviceVersion:value
             * urlRelatviePath:value
             * diagnosticSoftCodes:value
             * diagnosticSoftVersions:value
             * vin:value
             * timestamp:value
             * config(c):key:value
             * urlParameter(u):key:value
             * header(h):key:value
             * connectTimeout:value
             * readTimeout:value
             * requestType:value
             * form(f):type:name:value
             * body(requestBody,b):type:value
             * expectReturnType(r):type:filePath
             */
            String[] itemArr = dosHttpRequestBufferStr.split(DosHttpBusiness.ITEM_SPLIT);
            // Each item's key is the text before its first colon. Scalar keys split with limit 2
            // so the value keeps any later colons, e.g. "timestamp:12:30" stores "12:30". A later
            // item with the same scalar key overwrites an earlier one, while config, urlParameter
            // and header items accumulate.
            for (int i=0,len=itemArr.length;i<len;i++) {
                item = itemArr[i];
                int itemTypeIdx = item.indexOf(":");
                // An item with no colon, or one starting with a colon, has no key and is skipped
                // silently; this also drops the empty items produced by doubled carets.
                if(itemTypeIdx<=0){
                    continue;
                }
                itemType = StrUtil.trim(item.substring(0, itemTypeIdx));
                if((LOG.isDebugEnabled())){
                    LOG.debug("toDosHttpRequestCore: itemType="+itemType+" item="+item);
                }
                // Method, timestamp and requestType are only trimmed, matching the serializer,
                // which writes them without URL encoding; the code, version, path and vin fields
                // are URL-decoded because the serializer encodes them.
                if("method".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    dosHttpRequest.setMethod(StrUtil.trim(itemValueArr[1]));
                }else
                if("serviceCode".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    dosHttpRequest.setServiceCode(StrUtil.urlDecoder(StrUtil.trim(itemValueArr[1])));
                }else
                if("bizCode".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    dosHttpRequest.setBizCode(StrUtil.urlDecoder(StrUtil.trim(itemValueArr[1])));
                }else
                if("serviceVersion".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    dosHttpRequest.setServiceVersion(StrUtil.urlDecoder(StrUtil.trim(itemValueArr[1])));
                }else
                if("urlRelatviePath".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    dosHttpRequest.setUrlRelatviePath(StrUtil.urlDecoder(StrUtil.trim(itemValueArr[1])));
                }else
                if("diagnosticSoftCodes".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    dosHttpRequest.setDiagnosticSoftCodes(StrUtil.urlDecoder(StrUtil.trim(itemValueArr[1])));
                }else
                if("diagnosticSoftVersions".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    dosHttpRequest.setDiagnosticSoftVersions(StrUtil.urlDecoder(StrUtil.trim(itemValueArr[1])));
                }else
                if("vin".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    dosHttpRequest.setVin(StrUtil.urlDecoder(StrUtil.trim(itemValueArr[1])));
                }else
                if("timestamp".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    dosHttpRequest.setTimestamp(StrUtil.trim(itemValueArr[1]));
                }else
                if("config".equalsIgnoreCase(itemType) || "c".equalsIgnoreCase(itemType)){
                    // Limit 3 gives a key and a value, so "c:a:b:c" stores key "a" with value
                    // "b:c". An item with fewer than three parts leaves no index 2 in the array,
                    // and reading it throws.
                    itemValueArr = item.split(ITEM_INNER_SPLIT,3);
                    dosHttpRequest.getConfigs().put(StrUtil.urlDecoder(itemValueArr[1]), StrUtil.urlDecoder(itemValueArr[2]));
                }else
                if("urlParameter".equalsIgnoreCase(itemType) || "u".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,3);
                    KeyValue<String, String> keyValue = new KeyValue<>(StrUtil.urlDecoder(itemValueArr[1]), StrUtil.urlDecoder(itemValueArr[2]));
                    dosHttpRequest.getUrlParameters().add(keyValue);
                }else
                if("header".equalsIgnoreCase(itemType) || "h".equalsIgnoreCase(itemType)){
                    // Headers keep every distinct value per name in arrival order: repeating
                    // "h:Accept:a" leaves a single "a" in the list, while a following "h:Accept:b"
                    // adds a second value.
                    itemValueArr = item.split(ITEM_INNER_SPLIT,3);
                    Map<String, List<String>> headers = dosHttpRequest.getHeaders();
                    List<String> headerValueList = headers.get(StrUtil.urlDecoder(itemValueArr[1]));
                    if(headerValueList==null){
                        headerValueList = new ArrayList<String>();
                        headers.put(StrUtil.urlDecoder(itemValueArr[1]), headerValueList);
                    }
                    final String v = StrUtil.urlDecoder(itemValueArr[2]);
                    if(!headerValueList.contains(v)){
                        headerValueList.add(v);
                    }
                }else
                if("connectTimeout".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    // A non-numeric timeout becomes -1 through MathUtil.toInt's default instead of
                    // failing the parse; the JSON reader uses the same -1 default.
                    dosHttpRequest.setConnectTimeout(MathUtil.toInt(itemValueArr[1], -1));
                }else
                if("readTimeout".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    dosHttpRequest.setReadTimeout(MathUtil.toInt(itemValueArr[1], -1));
                }else
                if("requestType".equalsIgnoreCase(itemType)){
                    itemValueArr = item.split(ITEM_INNER_SPLIT,2);
                    dosHttpRequest.setRequestType(StrUtil.trim(itemValueArr[1]));
                }else
                if("form".equalsIgnoreCase(itemType) || "f".equalsIgnoreCase(itemType)){
                    // Limit 4 yields type, name and value, so the value may itself contain colons.
                    // The type is matched case-insensitively against the text type, "String" or
                    // "t", or against the file type or "f"; file values become File objects built
                    // from the decoded path, and any other type throws.
                    itemValueArr = item.split(ITEM_INNER_SPLIT,4);
                    if(HttpFormItemTypeEnum.TEXT.getHttpFormItemType().equalsIgnoreCase(itemValueArr[1]) || "String".equalsIgnoreCase(itemValueArr[1]) || "t".equalsIgnoreCase(itemValueArr[1])){
                        TypeNameValue formItem = new TypeNameValue(HttpFormItemTypeEnum.TEXT.getHttpFormItemType(), StrUtil.urlDecoder(itemValueArr[2]), StrUtil.urlDecoder(itemValueArr[3]));
                        dosHttpRequest.getFormItems().add(formItem);
                    }else
                    if(HttpFormItemTypeEnum.FILE.getHttpFormItemType().equalsIgnoreCase(itemValueArr[1]) || "f".equalsIgnoreCase(itemValueArr[1])){
                        TypeNameValue formItem = new TypeNameValue(HttpFormItemTypeEnum.FILE.getHttpFormItemType(), StrUtil.urlDecoder(itemValueArr[2]), new File(StrUtil.urlDecoder(itemValueArr[3])));
                        dosHttpRequest.getFormItems().add(formItem);
                    }else{
                        throw new IllegalArgumentException("form type must in [text,t,file,f], itemArr[1]="+itemValueArr[1]);
                    }
                }else
                if("body".equalsIgnoreCase(itemType)||"requestBody".equalsIgnoreCase(itemType)||"b".equalsIgnoreCase(itemType)){
                    // Limit 3 yields a type and a value. Text values are URL-decoded, file values
                    // become a File from the decoded path, and byte values are Base64-decoded
                    // straight from the item with no URL decoding. The body's name is always set
                    // to "requestBody", because the format does not carry a name.
                    itemValueArr = item.split(ITEM_INNER_SPLIT,3);
                    if(HttpFormItemTypeEnum.TEXT.getHttpFormItemType().equalsIgnoreCase(itemValueArr[1]) || "String".equalsIgnoreCase(itemValueArr[1]) || "t".equalsIgnoreCase(itemValueArr[1])){
                        TypeNameValue requestBody = new TypeNameValue(HttpFormItemTypeEnum.TEXT.getHttpFormItemType(), "requestBody",StrUtil.urlDecoder(itemValueArr[2]));
                        dosHttpRequest.setRequestBody(requestBody);
                    }else
                    if(HttpFormItemTypeEnum.FILE.getHttpFormItemType().equalsIgnoreCase(itemValueArr[1]) || "f".equalsIgnoreCase(itemValueArr[1])){
                        TypeNameValue requestBody = new TypeNameValue(HttpFormItemTypeEnum.TEXT.getHttpFormItemType(), "requestBody",new File(StrUtil.urlDecoder(itemValueArr[2])));
                        dosHttpRequest.setRequestBody(requestBody);
                    }else
                    if(HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType().equalsIgnoreCase(itemValueArr[1]) || "base64Url".equalsIgnoreCase(itemValueArr[1]) || "b".equalsIgnoreCase(itemValueArr[1])){//Base64
                        TypeNameValue requestBody = new TypeNameValue(HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType(), "requestBody", Base64Util.decode(itemValueArr[2]));
                        dosHttpRequest.setRequestBody(requestBody);
                    }else{
                        throw new IllegalArgumentException("form type must in [text,t,String,file,f,base64Url,byte[],Byte[],b], itemArr[1]="+itemValueArr[1]);
                    }
                }else
                if("expectReturnType".equalsIgnoreCase(itemType) || "r".equalsIgnoreCase(itemType)){
                    // The third part is stored as the return path only when the type equals the
                    // file return type; limit 3 keeps a path containing colons, such as
                    // C:\out.bin, in one piece. For other types any third part is ignored.
                    itemValueArr = item.split(ITEM_INNER_SPLIT,3);
                    dosHttpRequest.setExpectReturnType(StrUtil.trim(itemValueArr[1]));
                    if(HttpReturnTypeEnum.FILE.getHttpReturnType().equalsIgnoreCase(dosHttpRequest.getExpectReturnType())){
                        dosHttpRequest.setReturnFilePath(itemValueArr[2]);
                    }
                }else{
                    // Any key not matched above rejects the whole string, so a new field added to
                    // the serializer needs a matching branch here or the serializer's own output
                    // will fail to parse.
                    throw new IllegalArgumentException("toDosHttpRequestCore: i="+i+" itemType="+itemType+" not in[url,u,header,h,requestType,form,f,body,b,expectReturnType,r] dosHttpRequestBufferStr="+dosHttpRequestBufferStr);
                }
            }
        }
        // Only the caret branch reaches this check; JSON input already returned through the
        // JSONObject overload above.
        HttpRequestAndDosHttpRequestUtil.checkDosHttpRequest(dosHttpRequest);
        return dosHttpRequest;
    }
    /**
     * 单个json
     * {
     * "url":"/api/getName",
     * "method":"POST",
     * "headers":{
     * "header1":["value1","value2"]
     * },
     * "requestBody":{"name":"name","value":"java","type":"text"},
     * "formItems":[{"name":"formName1","type":"text","value":"formValue1"},{"name":"formName2","type":"text","value":"formValue2"},{"name":"formName3","type":"text","value":"formValue3"}],
     * "expectReturnType":"text",
     * "returnFilePath":"",
     * "connectTimeout":0,
     * "readTimeout":0,
     * "writeTimeout":0,
     * "chunkedStreamingMode":0,
     * "fixedLengthStreamingMode":0
     * }
     * @param httpRequestJsonStr request json串
     * @return
     */
    public static HttpRequest toHttpRequest(String httpRequestJsonStr){
        // Null, empty or non-brace input yields null rather than an exception; only brace-wrapped
        // text that fails to parse as a JSON object throws. When a key is absent or unreadable,
        // timeouts default to -1, the two streaming modes to 0, redirects and input to true, and
        // output, caches and user interaction to false.
        if((httpRequestJsonStr==null?-1:httpRequestJsonStr.length())<=0){
            return null;
        }
        String jsonStr = httpRequestJsonStr.trim();
        if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(jsonStr);
            } catch (Exception e) {
                throw new IllegalArgumentException("toHttpRequest: httpRequestJsonStr="+httpRequestJsonStr, e);
            }
            HttpRequest httpRequest = new HttpRequest();
            httpRequest.setUrl((String)getObjectValue(jsonObject, "url", null));
            httpRequest.setMethod((String)getObjectValue(jsonObject, "method", null));
            httpRequest.setConnectTimeout(getIntValue(jsonObject, "connectTimeout", -1));
            httpRequest.setReadTimeout(getIntValue(jsonObject, "readTimeout", -1));
            httpRequest.setWriteTimeout(getIntValue(jsonObject, "writeTimeout", -1));
            httpRequest.setChunkedStreamingMode(getIntValue(jsonObject, "chunkedStreamingMode", 0));
            httpRequest.setFixedLengthStreamingMode(getIntValue(jsonObject, "fixedLengthStreamingMode", 0));
            httpRequest.setRedirectsEnabled(getBooleanValue(jsonObject, "redirectsEnabled", true));
            httpRequest.setCircularRedirectsAllowed(getBooleanValue(jsonObject, "circularRedirectsAllowed", true));
            httpRequest.setDoInput(getBooleanValue(jsonObject, "doInput", true));
            httpRequest.setDoOutput(getBooleanValue(jsonObject, "doOutput", false));
            httpRequest.setUseCaches(getBooleanValue(jsonObject, "useCaches", false));
            httpRequest.setAllowUserInteraction(getBooleanValue(jsonObject, "allowUserInteraction", false));
            JSONObject headersJObj = jsonObject.optJSONObject("headers");
            if(headersJObj!=null && headersJObj.length()>=1){
                Map<String, List<String>> headers = new HashMap<>();
                JSONArray valuesJArr;
                Iterator<String> headersJObjKeys = headersJObj.keys();
                while(headersJObjKeys.hasNext()) {
                    String key = headersJObjKeys.next();
                    valuesJArr = headersJObj.optJSONArray(key);
                    int len = valuesJArr==null?-1:valuesJArr.length();
                    if(len<=0){
                        continue;
                    }
                    List<String> values = headers.get(key);
                    if(values==null){
                        values = new ArrayList<>();
                        headers.put(key, values);
                    }
                    for(int i=0; i<len; ++i){
                        String v = valuesJArr.optString(i);
                        if(v!=null){
                            values.add(v);
                        }
                    }
                }
                httpRequest.setHeaders(headers);
            }
            JSONObject requestBodyJObj = jsonObject.optJSONObject("requestBody");
            int len = requestBodyJObj==null?-1:requestBodyJObj.length();
            // A body is kept only with a non-blank type and a non-null value; its name may be
            // absent and then stays null.
            if(len>=1){
                String type = (String)getObjectValue(requestBodyJObj,"type",null);
                String name = (String)getObjectValue(requestBodyJObj,"name",null);
                String value = (String)getObjectValue(requestBodyJObj,"value",null);
                if(!StrUtil.isBlank(type) && value!=null){
                    TypeNameValue typeNameValue = new TypeNameValue(type, name, value);
                    httpRequest.setRequestBody(typeNameValue);
                }
            }
            JSONArray formItemsJArr = jsonObject.optJSONArray("formItems");
            int formItemsCount = formItemsJArr==null?-1:formItemsJArr.length();
            // Form entries that are not objects, are empty, or lack a non-blank type and name or a
            // value are dropped; the list is still set even if every entry was dropped.
            if(formItemsCount>=1){
                List<TypeNameValue> formItems = new ArrayList<>();
                JSONObject formItemJobj;
                for(int i=0;i<formItemsCount;++i){
                    formItemJobj = formItemsJArr.optJSONObject(i);
                    len = formItemJobj==null?-1:formItemJobj.length();
                    if(len<=0){
                        continue;
                    }
                    String type = (String)getObjectValue(formItemJobj,"type",null);
                    String name = (String)getObjectValue(formItemJobj,"name",null);
                    String value = (String)getObjectValue(formItemJobj,"value",null);
                    if(!StrUtil.isBlank(type) && !StrUtil.isBlank(name) && value!=null){
                        TypeNameValue typeNameValue = new TypeNameValue(type, name, value);
                        formItems.add(typeNameValue);
                    }
                }
                httpRequest.setFormItems(formItems);
            }
            httpRequest.setExpectReturnType((String)getObjectValue(jsonObject,"expectReturnType",null));
            httpRequest.setReturnFilePath((String)getObjectValue(jsonObject,"returnFilePath",null));
            return httpRequest;
        } else {
            return null;
        }
    }
    /**
     * 单个或多个请求
     * 单个json: {...}
     * 多个json: [{...},{...}]
     * 以,分隔的多个bufferStr: [bufferStr1,bufferStr2]
     * 或单个以^分隔的bufferStr
     * @param dosHttpRequestBufferStr request转bufferStr
     * @return
     */
    public static List<DosHttpRequest> toDosHttpRequest(String dosHttpRequestBufferStr){
        final List<DosHttpRequest> dosHttpRequestList = new ArrayList<>();
        final String jsonStr = StrUtil.trim(dosHttpRequestBufferStr);
        DosHttpRequest dosHttpRequest;
        if (jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
            dosHttpRequest = toDosHttpRequestCore(jsonStr);
            if (dosHttpRequest != null) {
                dosHttpRequestList.add(dosHttpRequest);
            }
        }else if (jsonStr.startsWith("[") && jsonStr.endsWith("]")) {
            final String jsonArrStr = jsonStr.substring(1,jsonStr.length()-1).trim();
            if (jsonArrStr.startsWith("{") && jsonArrStr.endsWith("}")) {
                try {
                    final JSONArray jsonArr = new JSONArray(dosHttpRequestBufferStr.trim());
                    final int jsonArrLen = jsonArr.length();
                    for(int i=0; i<jsonArrLen; ++i) {
                        dosHttpRequest = toDosHttpRequestCore(jsonArr.get(i).toString());
                        if (dosHttpRequest != null) {
                            dosHttpRequestList.add(dosHttpRequest);
                        }
                    }
                } catch (Exception e) {
                    throw new IllegalArgumentException("toDosHttpRequest: dosHttpRequestBufferStr="+dosHttpRequestBufferStr, e);
                }
            }else{
                final String[] jsonStrArr = jsonArrStr.split(",");
                for(String jsonStrItem:jsonStrArr) {
                    dosHttpRequest = toDosHttpRequestCore(jsonStrItem);
                    if (dosHttpRequest != null) {
                        dosHttpRequestList.add(dosHttpRequest);
                    }
                }
            }

        }else{
            dosHttpRequest = toDosHttpRequestCore(jsonStr);
            if (dosHttpRequest != null) {
                dosHttpRequestList.add(dosHttpRequest);
            }
        }
        return dosHttpRequestList;
    }
    /**
     * 将DosHttpRequest转以^分隔的bufferStr
     * @param dosHttpRequest
     * @return
     */
    public static String toDosHttpRequestBufferStr(DosHttpRequest dosHttpRequest){
        // Writes the fixed fields, then one item per config entry, URL parameter and header value,
        // then the timeouts and requestType, the body if it has a value, the form items and
        // finally expectReturnType; the parser accepts these keys in any order. Fields only the
        // JSON reader knows, such as diagnosticOnlineUrlFeature, are not written.
        if(dosHttpRequest==null){
            return null;
        }
        final StringBuilder dosHttpRequestBufferStrBuild = new StringBuilder(5*100);
        // The fixed fields come first, each separated by ^. The method, timestamp, the timeouts,
        // requestType and expectReturnType are written without URL encoding, so they must not
        // contain ^ or : if they are to parse back unchanged.
        dosHttpRequestBufferStrBuild.append("method").append(":").append(dosHttpRequest.getMethod()).append("^");
        dosHttpRequestBufferStrBuild.append("serviceCode").append(":").append(StrUtil.urlEncoder(dosHttpRequest.getServiceCode()));
        dosHttpRequestBufferStrBuild.append("^").append("bizCode").append(":").append(StrUtil.urlEncoder(dosHttpRequest.getBizCode()));
        dosHttpRequestBufferStrBuild.append("^").append("serviceVersion").append(":").append(StrUtil.urlEncoder(dosHttpRequest.getServiceVersion()));
        dosHttpRequestBufferStrBuild.append("^").append("urlRelatviePath").append(":").append(StrUtil.urlEncoder(dosHttpRequest.getUrlRelatviePath()));
        dosHttpRequestBufferStrBuild.append("^").append("diagnosticSoftCodes").append(":").append(StrUtil.urlEncoder(dosHttpRequest.getDiagnosticSoftCodes()));
        dosHttpRequestBufferStrBuild.append("^").append("diagnosticSoftVersions").append(":").append(StrUtil.urlEncoder(dosHttpRequest.getDiagnosticSoftVersions()));
        dosHttpRequestBufferStrBuild.append("^").append("vin").append(":").append(StrUtil.urlEncoder(dosHttpRequest.getVin()));
        dosHttpRequestBufferStrBuild.append("^").append("timestamp").append(":").append(dosHttpRequest.getTimestamp());
        dosHttpRequestBufferStrBuild.append("^");
        // Keys and values go through StrUtil.urlEncoder, and the parser runs StrUtil.urlDecoder on
        // each part, so both sides must keep using the matching pair.
        Map<String,String> configs = dosHttpRequest.getConfigs();
        int len = configs==null?-1:configs.size();
        if(len>=1){
            String k;
            String v;
            for(Map.Entry<String,String> entry:configs.entrySet()){
                k = entry.getKey();
                v = entry.getValue();
                dosHttpRequestBufferStrBuild.append("config").append(":").append(StrUtil.urlEncoder(k)).append(":").append(StrUtil.urlEncoder(v));
                dosHttpRequestBufferStrBuild.append("^");
            }
        }
        List<KeyValue<String,String>> urlParameters = dosHttpRequest.getUrlParameters();
        // A null list sets len to -1 so the loop does not run; each parameter becomes its own
        // urlParameter item, which keeps duplicates and their order.
        len = urlParameters==null?-1:urlParameters.size();
        KeyValue<String,String> urlParameter;
        for(int i=0; i<len; ++i){
            urlParameter = urlParameters.get(i);
            dosHttpRequestBufferStrBuild.append("urlParameter").append(":").append(StrUtil.urlEncoder(urlParameter.getKey())).append(":").append(StrUtil.urlEncoder(urlParameter.getValue()));
            dosHttpRequestBufferStrBuild.append("^");
        }
        Map<String, List<String>> headers = dosHttpRequest.getHeaders();
        len = headers==null?-1:headers.size();
        if(len>=1){
            String k;
            List<String> v;
            for(Map.Entry<String,List<String>> entry:headers.entrySet()){
                k = entry.getKey();
                v = entry.getValue();
                // Each value of a multi-valued header becomes its own header item; parsing merges
                // them back under one name and collapses duplicate values.
                int len2 = v==null?-1:v.size();
                for(int i=0; i<len2; ++i) {
                    String str = v.get(i);
                    dosHttpRequestBufferStrBuild.append("header").append(":").append(StrUtil.urlEncoder(k)).append(":").append(StrUtil.urlEncoder(str));
                    dosHttpRequestBufferStrBuild.append("^");
                }
            }
        }
        // Timeouts are ints written as plain digits, so MathUtil.toInt reads them back; a null
        // requestType is written by StringBuilder as the text "null".
        dosHttpRequestBufferStrBuild.append("connectTimeout").append(":").append(dosHttpRequest.getConnectTimeout());
        dosHttpRequestBufferStrBuild.append("^").append("readTimeout").append(":").append(dosHttpRequest.getReadTimeout());
        dosHttpRequestBufferStrBuild.append("^").append("requestType").append(":").append(dosHttpRequest.getRequestType());
        dosHttpRequestBufferStrBuild.append("^");
        TypeNameValue requestBody = dosHttpRequest.getRequestBody();
        // The value's Java type decides the written type: a String keeps the body's own type, a
        // File becomes the file type with its absolute path, and byte[] or Byte[] become the byte
        // type with URL-safe Base64 text that the parser decodes. The body's name is not written.
        if(requestBody!=null && requestBody.getValue()!=null){
            String type = requestBody.getType();
            String name = requestBody.getName();
            Object value = requestBody.getValue();
            if (!(value instanceof String)) {
                if (value instanceof File) {
                    type = HttpFormItemTypeEnum.FILE.getHttpFormItemType();
                    value = ((File)value).getAbsolutePath();
                }else if (value instanceof byte[]) {
                    type = HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType();
                    value = Base64Util.encodeUrlSafe((byte[])value);
                }else if (value instanceof Byte[]) {
                    type = HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType();
                    value = Base64Util.encodeUrlSafe((Byte[])value);
                }else {
                    throw new IllegalArgumentException("requestBody Type Unsupported: "+requestBody.getClass().getName()+". The Supported List: [String,byte[],Byte[],File]");
                }
            }
            dosHttpRequestBufferStrBuild.append("requestBody").append(":").append(type).append(":").append(StrUtil.urlEncoder((String)value));
            dosHttpRequestBufferStrBuild.append("^");
        }
        List<TypeNameValue> formItems = dosHttpRequest.getFormItems();
        len = formItems==null?-1:formItems.size();
        TypeNameValue formItem;
        for(int i=0; i<len; ++i){
            formItem = formItems.get(i);
            String type = formItem.getType();
            String name = formItem.getName();
            Object value = formItem.getValue();
            // Items with a null value are left out. A File value is written as its bare name
            // without directories, so parsing yields a File with a relative path; every other
            // value is cast to String.
            if(value!=null){
                if (value instanceof File) {
                    type = HttpFormItemTypeEnum.FILE.getHttpFormItemType();
                    value = ((File)formItem.getValue()).getName();//filePath => fileName
                }
                dosHttpRequestBufferStrBuild.append("form").append(":").append(type).append(":").append(StrUtil.urlEncoder(name)).append(":").append(StrUtil.urlEncoder((String)value));
                dosHttpRequestBufferStrBuild.append("^");
            }
        }
        // The return path is appended only for the file return type, unencoded, which matches the
        // parser's limit-3 split. No trailing caret follows, so the string ends with this item.
        dosHttpRequestBufferStrBuild.append("expectReturnType").append(":").append(dosHttpRequest.getExpectReturnType());
        if(HttpReturnTypeEnum.FILE.getHttpReturnType().equalsIgnoreCase(dosHttpRequest.getExpectReturnType())){
            dosHttpRequestBufferStrBuild.append(":").append(dosHttpRequest.getReturnFilePath());
        }

        final String dosHttpRequestBufferStr = dosHttpRequestBufferStrBuild.toString();
        return dosHttpRequestBufferStr;
    }
    /**
     * 将单个json对象转DosHttpRequest
     * @param jsonObject
     * @return
     */
    private static DosHttpRequest toDosHttpRequestCore(JSONObject jsonObject){
        DosHttpRequest dosHttpRequest = new DosHttpRequest();
        dosHttpRequest.setMethod((String)getObjectValue(jsonObject, "method", null));
        dosHttpRequest.setServiceCode((String)getObjectValue(jsonObject, "serviceCode", null));
        dosHttpRequest.setBizCode((String)getObjectValue(jsonObject, "bizCode", null));
        dosHttpRequest.setServiceVersion((String)getObjectValue(jsonObject, "serviceVersion", null));
        dosHttpRequest.setUrlRelatviePath((String)getObjectValue(jsonObject, "urlRelatviePath", null));
        dosHttpRequest.setDiagnosticOnlineUrlFeature((String)getObjectValue(jsonObject, "diagnosticOnlineUrlFeature", null));
        dosHttpRequest.setDiagnosticSoftCodes((String)getObjectValue(jsonObject, "diagnosticSoftCodes", null));
        dosHttpRequest.setDiagnosticSoftVersions((String)getObjectValue(jsonObject, "diagnosticSoftVersions", null));
        dosHttpRequest.setVin((String)getObjectValue(jsonObject, "vin", null));
        dosHttpRequest.setTimestamp((String)getObjectValue(jsonObject, "timestamp", 0L));
        JSONObject configsJObj = jsonObject.optJSONObject("configs");
        if(configsJObj!=null && configsJObj.length()>=1){
            Map<String, String> configs = new HashMap<>();
            Iterator<String> configsJObjKeys = configsJObj.keys();
            while(configsJObjKeys.hasNext()) {
                String key = configsJObjKeys.next();
                // A config entry that is JSON null is stored with a null value rather than
                // skipped.
                configs.put(key, (String)getObjectValue(configsJObj, key, null));
            }
            dosHttpRequest.setConfigs(configs);
        }
        JSONArray urlParametersJArr = jsonObject.optJSONArray("urlParameters");
        int urlParametersCount = urlParametersJArr==null?-1:urlParametersJArr.length();
        if(urlParametersCount>=1){
            List<KeyValue<String,String>> urlParameters = new ArrayList<>();
            JSONObject urlParameterJObj;
            for(int i=0;i<urlParametersCount;++i){
                urlParameterJObj = urlParametersJArr.optJSONObject(i);
                if(urlParameterJObj==null || urlParameterJObj.length()<=0){
                    continue;
                }
                String key = (String)getObjectValue(urlParameterJObj,"key",null);
                String value = (String)getObjectValue(urlParameterJObj,"value",null);
                // Parameters need a non-blank key and value, so an entry with an empty value is
                // dropped here, whereas the caret parser keeps "u:k:" as key "k" with an empty
                // value.
                if(!StrUtil.isBlank(key) && !StrUtil.isBlank(value)){
                    urlParameters.add(new KeyValue<>(key, value));
                }
            }
            dosHttpRequest.setUrlParameters(urlParameters);
        }
        JSONObject headersJObj = jsonObject.optJSONObject("headers");
        if(headersJObj!=null && headersJObj.length()>=1){
            Map<String, List<String>> headers = new HashMap<>();
            JSONArray valuesJArr;
            Iterator<String> headersJObjKeys = headersJObj.keys();
            while(headersJObjKeys.hasNext()) {
                String key = headersJObjKeys.next();
                valuesJArr = headersJObj.optJSONArray(key);
                int len = valuesJArr==null?-1:valuesJArr.length();
                if(len<=0){
                    continue;
                }
                List<String> values = headers.get(key);
                if(values==null){
                    values = new ArrayList<>();
                    headers.put(key, values);
                }
                for(int i=0; i<len; ++i){
                    // Values are read with getObjectValue, so JSON null entries are skipped and a
                    // non-string entry makes the cast throw.
                    String v = (String)getObjectValue(valuesJArr, i, null);
                    if(v!=null){
                        values.add(v);
                    }
                }
            }
            dosHttpRequest.setHeaders(headers);
        }
        dosHttpRequest.setConnectTimeout(getIntValue(jsonObject, "connectTimeout", -1));
        dosHttpRequest.setReadTimeout(getIntValue(jsonObject, "readTimeout", -1));
        dosHttpRequest.setRequestType((String)getObjectValue(jsonObject, "requestType", null));
        JSONObject requestBodyJObj = jsonObject.optJSONObject("requestBody");
        int len = requestBodyJObj==null?-1:requestBodyJObj.length();
        if(len>=1){
            String type = (String)getObjectValue(requestBodyJObj,"type",null);
            String name = (String)getObjectValue(requestBodyJObj,"name",null);
            String value = (String)getObjectValue(requestBodyJObj,"value",null);
            if(!StrUtil.isBlank(type) && value!=null){
                TypeNameValue typeNameValue = new TypeNameValue(type, name, value);
                dosHttpRequest.setRequestBody(typeNameValue);
            }
        }
        JSONArray formItemsJArr = jsonObject.optJSONArray("formItems");
        int formItemsCount = formItemsJArr==null?-1:formItemsJArr.length();
        if(formItemsCount>=1){
            List<TypeNameValue> formItems = new ArrayList<>();
            JSONObject formItemJobj;
            for(int i=0;i<formItemsCount;++i){
                formItemJobj = formItemsJArr.optJSONObject(i);
                len = formItemJobj==null?-1:formItemJobj.length();
                if(len<=0){
                    continue;
                }
                String type = (String)getObjectValue(formItemJobj,"type",null);
                String name = (String)getObjectValue(formItemJobj,"name",null);
                String value = (String)getObjectValue(formItemJobj,"value",null);
                if(!StrUtil.isBlank(type) && !StrUtil.isBlank(name) && value!=null){
                    TypeNameValue typeNameValue = new TypeNameValue(type, name, value);
                    formItems.add(typeNameValue);
                }
            }
            dosHttpRequest.setFormItems(formItems);
        }
        // The return path is read whatever expectReturnType holds, whereas the caret parser stores
        // it only for the file return type.
        dosHttpRequest.setExpectReturnType((String)getObjectValue(jsonObject,"expectReturnType",null));
        dosHttpRequest.setReturnFilePath((String)getObjectValue(jsonObject,"returnFilePath",null));
        return dosHttpRequest;
    }
}
