/*
 * Turns an HTTP response or a thrown error into a JSON string with code and message fields, plus
 * data or detail, using return code entries from HttpReturnCodeUtil. aiConvert(HttpResponse) sends
 * 2xx responses whose application code equals OK's through a formatter chosen by return type, and
 * sends all other responses through an error path that looks up a code entry.
 * aiConvertToHttpReturnCodeInfo maps a throwable to a code entry, and aiConvert(Throwable) renders
 * that entry with a short or full stack trace as detail. All methods are static and share only the
 * logger.
 */
package diagnostic.online.net;

import com.daltania.exception.DaltaniaRuntimeException;
import com.daltania.log.Log;
import com.daltania.log.LogFactory;
import com.daltania.net.HttpHeaderUtil;
import com.daltania.net.HttpResponse;
import com.daltania.net.HttpReturnTypeEnum;
import com.daltania.util.Base64Util;
import com.daltania.util.EscapeUnescapeUtil;
import com.daltania.util.MathUtil;
import com.daltania.util.StrUtil;
import com.daltania.util.StreamUtil;
import com.daltania.util.ThrowableUtil;

import diagnostic.online.util.HttpReturnCodeUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.BindException;
import java.net.ConnectException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URISyntaxException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.security.cert.CertificateException;
import java.util.MissingFormatArgumentException;

import unnamed.MiscHelpers;

public class HttpResponseConverter {
  private static Log LOG = LogFactory.getLogger(HttpResponseConverter.class);

  /**
   * @param httpResponse
   * @return JSON string describing the response
   */
  public static String aiConvert(HttpResponse httpResponse) {
    // A null response yields INTERNAL_SERVER_ERROR JSON instead of an exception.
    if (httpResponse == null) {
      return HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.toJsonStr("httpResponse=null");
    }

    // 获取httpStatusCode
    int    httpStatusCode     = httpResponse.getHttpStatusCode();
    // 获取ReturnType
    String returnType         = httpResponse.getReturnType();
    // The application code starts as OK's code and is replaced only when the response has a
    // non-blank "code" header, which is parsed with OK's code as the default; a response without
    // the header is judged on HTTP status alone.
    HttpReturnCodeInfo hrcInfo = HttpReturnCodeUtil.OK;
    int responseCode = hrcInfo.getReturnCode();;
    if (!StrUtil.isBlankOrNullStr(httpResponse.getFlatResponseHeaderValue("code"))) {
      responseCode = MathUtil.toInt(httpResponse.getFlatResponseHeaderValue("code"), hrcInfo.getReturnCode());
    }

    // 如果是正常原始报文, 那么将其转换成串格式
    if (httpStatusCode >= 200 &&
        httpStatusCode <  300 &&
        responseCode == hrcInfo.getReturnCode())
       {// http status code：200-299, 操作已经成功接收。处理成功
      // Reached only when the status is 200-299 and the code equals OK's; status 200 with a code
      // header naming another code goes to the error branch. Any exception from a formatter below
      // is caught and returned as INTERNAL_SERVER_ERROR JSON.
      try {
        // 如果ReturnType是下载文件格式(File)的, 那么直接返回其路径
        HttpReturnTypeEnum hrte = HttpReturnTypeEnum.FILE;
        // The FILE case needs both a matching return type and an actual File value; a FILE type
        // holding anything else falls through to the later checks.
        if (hrte.getHttpReturnType().equalsIgnoreCase(returnType) &&
            httpResponse.getReturnValue() instanceof File
            ) {
          File returnFile = (File) httpResponse.getReturnValue();
          // getCanonicalPath can throw IOException, which the catch turns into error JSON.
          String returnFilePath = returnFile.getCanonicalPath();
          // Only an existing regular file gives success, and a directory or a missing path returns
          // INTERNAL_SERVER_ERROR. The data field holds the escaped path, not the file contents.
          if (returnFile.isFile()) {
            StringBuilder sb = new StringBuilder(300);
            sb.append("{\"");
            sb.append("code");
            sb.append("\":\"");
            sb.append(hrcInfo.getReturnCodeStr());
            sb.append("\",\"");
            sb.append("message");
            sb.append("\":\"");
            sb.append(EscapeUnescapeUtil.escapeJson(hrcInfo.getReasonPhrase()));
            sb.append("\",\"");
            sb.append("returnType");
            sb.append("\":\"");
            sb.append(hrte.getHttpReturnType());
            sb.append("\",\"");
            sb.append("data");
            sb.append("\":\"");
            sb.append(EscapeUnescapeUtil.escapeJson(returnFilePath));
            sb.append("\",\"");
            sb.append("httpStatusCode");
            // httpStatusCode is written as an unquoted JSON number, while code is a quoted string.
            sb.append("\":");
            sb.append(httpStatusCode);
            sb.append("}");
            String jsonStr = sb.toString();
            // An empty file is only logged as a warning; the success JSON is still returned.
            if (returnFile.length() <= 0 && LOG.isWarnEnabled()) {
              LOG.warn("aiConvert: returnFile.length() <= 0 returnFilePath=" + returnFilePath);
            }
            return jsonStr;
          } else {
            return HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.toJsonStr("aiConvert: can not write to returnFilePath");
          }
        } else if (HttpReturnTypeEnum.VOID.getHttpReturnType().equalsIgnoreCase(returnType)) {
          // VOID responses have no data, so only the OK entry and the status are rendered.
          return hrcInfo.toJsonStr(httpStatusCode);
        } else if (HttpReturnTypeEnum.BYTE_ARR.getHttpReturnType().equalsIgnoreCase(returnType)) {
          StringBuilder sb = new StringBuilder(8192);
          sb.append("{\"");
          sb.append("code");
          sb.append("\":\"");
          sb.append(hrcInfo.getReturnCodeStr());
          sb.append("\",\"");
          sb.append("message");
          sb.append("\":\"");
          sb.append(EscapeUnescapeUtil.escapeJson(hrcInfo.getReasonPhrase()));
          sb.append("\",\"");
          sb.append("returnType");
          sb.append("\":\"");
          // Bytes are sent as URL-safe Base64, so the reported returnType is BASE64_URL rather
          // than the byte-array type, which tells the receiver how to decode data.
          sb.append(HttpReturnTypeEnum.BASE64_URL.getHttpReturnType());
          sb.append("\",\"");
          sb.append("data");
          sb.append("\":\"");
          // A return value that is not a byte array throws ClassCastException here, which the
          // catch handles.
          sb.append(Base64Util.encode((byte[])httpResponse.getReturnValue(), "URL"));
          sb.append("\",\"");
          sb.append("httpStatusCode");
          sb.append("\":");
          sb.append(httpStatusCode);
          sb.append("}");
          return sb.toString();
        } else if (HttpReturnTypeEnum.INPUT_STREAM.getHttpReturnType().equalsIgnoreCase(returnType)) {
          // The whole stream is read into memory. A null result gives length -1 and, like an empty
          // stream, leaves data as an empty string.
          byte[] data = StreamUtil.getBytes((InputStream)httpResponse.getReturnValue(), true);
          int length = data == null ? -1 : data.length;
          String dataStr = "";
          if (length >= 1) {
            // The charset is taken from the Content-Type through HttpHeaderUtil, and UTF-8 is used
            // when that is blank; an unsupported charset name throws UnsupportedEncodingException,
            // which the catch handles.
            String encoding = HttpHeaderUtil.getCharset(httpResponse.getContentType());
            if (StrUtil.isBlank(encoding)) {
              encoding = "UTF-8";
            }
            dataStr = new String(data, encoding);
          }

          StringBuilder sb = new StringBuilder(8192);
          sb.append("{\"");
          sb.append("code");
          sb.append("\":\"");
          sb.append(hrcInfo.getReturnCodeStr());
          sb.append("\",\"");
          sb.append("message");
          sb.append("\":\"");
          sb.append(EscapeUnescapeUtil.escapeJson(hrcInfo.getReasonPhrase()));
          sb.append("\",\"");
          sb.append("returnType");
          sb.append("\":\"");
          // Decoded stream content is reported as TEXT.
          sb.append(HttpReturnTypeEnum.TEXT.getHttpReturnType());
          sb.append("\",\"");
          sb.append("data");
          sb.append("\":\"");
          sb.append(EscapeUnescapeUtil.escapeJson(dataStr));
          sb.append("\",\"");
          sb.append("httpStatusCode");
          sb.append("\":");
          sb.append(httpStatusCode);
          sb.append("}");
          return sb.toString();
        } else if (HttpReturnTypeEnum.BASE64_BASIC.getHttpReturnType().equalsIgnoreCase(returnType) ||
                   HttpReturnTypeEnum.BASE64_MIME.getHttpReturnType().equalsIgnoreCase(returnType) ||
                   HttpReturnTypeEnum.BASE64_URL.getHttpReturnType().equalsIgnoreCase(returnType)) {
          StringBuilder sb = new StringBuilder(8192);
          sb.append("{\"");
          sb.append("code");
          sb.append("\":\"");
          sb.append(hrcInfo.getReturnCodeStr());
          sb.append("\",\"");
          sb.append("message");
          sb.append("\":\"");
          sb.append(EscapeUnescapeUtil.escapeJson(hrcInfo.getReasonPhrase()));
          sb.append("\",\"");
          sb.append("returnType");
          sb.append("\":\"");
          // The caller's returnType is echoed as given, keeping its casing.
          sb.append(returnType);
          sb.append("\",\"");
          sb.append("data");
          sb.append("\":\"");
          // URL-safe Base64 uses only letters, digits, '-', '_' and '=', none of which need JSON
          // escaping, so it is appended as is. Basic and MIME values are escaped; MIME output may
          // contain line breaks.
          sb.append(HttpReturnTypeEnum.BASE64_URL.getHttpReturnType().equalsIgnoreCase(returnType)
                ? (String)httpResponse.getReturnValue()
                : EscapeUnescapeUtil.escapeJson((String)httpResponse.getReturnValue()));
          sb.append("\",\"");
          sb.append("httpStatusCode");
          sb.append("\":");
          sb.append(httpStatusCode);
          sb.append("}");
          return sb.toString();
        } else {// 其它返回类型: 直接返回字符串值
          // Any other return type is returned as the string itself, with no JSON wrapping; a null
          // value returns null, and a non-String value throws ClassCastException, which the catch
          // handles.
          return (String)httpResponse.getReturnValue();
        }
      } catch (Exception e) {
        LOG.error("aiConvert: exception", e);
        // The error JSON's detail holds the full stack trace of the failure.
        return HttpReturnCodeUtil.INTERNAL_SERVER_ERROR.toJsonStr("aiConvert: exception: " + ThrowableUtil.getThrowableStackTrace(e));
      }
    } else {// 其它HTTP状态码与应用层范围的返回码都视为异常!
      // On the error path only a String return value can be passed through, and it is trimmed just
      // for the shape test.
      String jsonStr = httpResponse.getReturnValue() instanceof String ? StrUtil.trim((String)httpResponse.getReturnValue()) : null;
      LOG.error(MiscHelpers.buildIntString(httpStatusCode, "aiConvert: exception: httpStatusCode=", " responseReturnValue=")
                           .append(httpResponse.getReturnValue()).toString());
      // A body shaped like a JSON object is returned without wrapping, and it is the original,
      // untrimmed value that is returned.
      if (jsonStr != null && jsonStr.startsWith("{") && jsonStr.endsWith("}")) {
        return (String)httpResponse.getReturnValue();
      } else {
        // With status 200 the failure came from the code header, so that code is looked up
        // directly. Any other status is looked up as 1000000 plus the status: 404 becomes 1000404,
        // and 201 with a mismatched code becomes 1000201.
        HttpReturnCodeInfo hrcInfoTemp = httpStatusCode == 200
          ? HttpReturnCodeUtil.get(responseCode)
          : HttpReturnCodeUtil.get(1000000 + httpStatusCode);

        // 如果取的对照code不存在，那么用通用错误ID
        hrcInfoTemp = hrcInfoTemp == null ? HttpReturnCodeUtil.UNKNOWN_ERROR : hrcInfoTemp;

        // The raw return value goes into detail, and the HTTP status is included as well.
        return hrcInfoTemp.toJsonStr("responseReturnValue=" + httpResponse.getReturnValue(), httpStatusCode);
      }
    }
  }

  /**
   * @param e
   * @return the return code info matching the throwable
   */
  public static HttpReturnCodeInfo aiConvertToHttpReturnCodeInfo(Throwable e) {
    // The whole mapping is wrapped, so any Throwable raised during it, Errors included, is logged
    // and yields INTERNAL_SERVER_ERROR.
    try {
      if (e == null) {
        return HttpReturnCodeUtil.INTERNAL_SERVER_ERROR;
      }

      String name = e.getClass().getName();
      Throwable cause = e.getCause();
      // Spring types are matched by class name, so no Spring class has to be loaded. A
      // NestedServletException with a cause is unwrapped recursively, one level per call.
      if ("org.springframework.web.util.NestedServletException".equals(name) && cause != null) {
        return aiConvertToHttpReturnCodeInfo(cause);
      }
      // An upload that is too large maps to FILE_LENGTH_TOO_BIG_ERROR.
      if ("org.springframework.web.multipart.MaxUploadSizeExceededException".equals(name)) {
        return HttpReturnCodeUtil.FILE_LENGTH_TOO_BIG_ERROR;
      }

      // A DaltaniaRuntimeException keeps its own error id when HttpReturnCodeUtil has an entry for
      // it. The direct cause is checked the same way next, but only one level deep, and an unknown
      // id falls through to the type checks.
      if (e instanceof DaltaniaRuntimeException && HttpReturnCodeUtil.get(((DaltaniaRuntimeException)e).getErrorId()) != null) {
        return HttpReturnCodeUtil.get(((DaltaniaRuntimeException)e).getErrorId(), HttpReturnCodeUtil.INTERNAL_SERVER_ERROR);
      } else if (cause instanceof DaltaniaRuntimeException && HttpReturnCodeUtil.get(((DaltaniaRuntimeException)cause).getErrorId()) != null) {
        return HttpReturnCodeUtil.get(((DaltaniaRuntimeException)cause).getErrorId(), HttpReturnCodeUtil.INTERNAL_SERVER_ERROR);
      } else if (e instanceof IllegalArgumentException) {
        return HttpReturnCodeUtil.PARAMETER_ERROR;
      } else if (e instanceof MissingFormatArgumentException) {
        return HttpReturnCodeUtil.PARAMETER_FORMAT_ERROR;
      } else if (e instanceof BindException) {// i.e. Local port can't use
        return HttpReturnCodeUtil.INTERNAL_SERVER_ERROR;
      } else if (e instanceof ConnectException) {
        return HttpReturnCodeUtil.NETWORK_ERROR;
      } else if (e instanceof HttpRetryException) {
        return HttpReturnCodeUtil.NETWORK_ERROR;
      } else if (e instanceof MalformedURLException) {
      return HttpReturnCodeUtil.URL_FORMAT_ERROR;
      } else if (e instanceof NoRouteToHostException) {// i.e. No route to host
        return HttpReturnCodeUtil.URL_HOST_NAME_ERROR;
      } else if (e instanceof PortUnreachableException) {
        return HttpReturnCodeUtil.URL_PORT_ERROR;
      } else if (e instanceof ProtocolException) {
        return HttpReturnCodeUtil.URL_PROTOCOL_ERROR;
      } else if (e instanceof SocketException) {
        return HttpReturnCodeUtil.NETWORK_ERROR;
      } else if (e instanceof SocketTimeoutException) {
        return HttpReturnCodeUtil.NETWORK_TIMEOUT_ERROR;
      } else if (e instanceof UnknownHostException) {
        return HttpReturnCodeUtil.URL_HOST_NAME_ERROR;
      } else if (e instanceof UnknownServiceException) {
        return HttpReturnCodeUtil.URL_HOST_NAME_ERROR;
      } else if (e instanceof URISyntaxException) {
        return HttpReturnCodeUtil.URL_CONTAINS_ILLEGAL_CHARACTERS_ERROR;
      } else if (e instanceof CertificateException) {
        return HttpReturnCodeUtil.CERTIFICATE_INVALID_ERROR;
      } else if (e instanceof FileNotFoundException) {
        // Any throwable not listed, including other IOExceptions, ends as INTERNAL_SERVER_ERROR.
        return HttpReturnCodeUtil.NOT_FOUND;
      } else {
        return HttpReturnCodeUtil.INTERNAL_SERVER_ERROR;
      }
    } catch (Throwable tt) {// Exception/Error
      LOG.error("aiConvertToHttpReturnCodeInfo", tt);
      return HttpReturnCodeUtil.INTERNAL_SERVER_ERROR;
    }
  }

  /**
   * @param e
   * @return JSON string describing the throwable
   */
  public static String aiConvert(Throwable e) {
    // Uses the short form of the throwable as detail instead of the full stack trace.
    return aiConvert(e, false);
  }

  /**
   * @param e
   * @param isOutputAllDetail true to include the full stack trace
   * @return JSON string describing the throwable
   */
  public static String aiConvert(Throwable e, boolean isOutputAllDetail) {
    try {
      HttpReturnCodeInfo hrcInfoTemp = aiConvertToHttpReturnCodeInfo(e);

      // isOutputAllDetail chooses between the full stack trace and the short form for the detail
      // field.
      return hrcInfoTemp.toJsonStr(isOutputAllDetail ? ThrowableUtil.getThrowableStackTrace(e) : ThrowableUtil.getThrowableForShort(e));
    } catch (Throwable t) {// Exception/Error
      LOG.error("aiConvert", t);
      // The fallback JSON is built by hand rather than through toJsonStr, so a failure inside that
      // renderer cannot recur here; its detail is a fixed text.
      HttpReturnCodeInfo hrcInfoTemp = HttpReturnCodeUtil.INTERNAL_SERVER_ERROR;
      StringBuilder msg = new StringBuilder();
      msg.append("{\"");
      msg.append("code");
      msg.append("\":\"");
      msg.append(hrcInfoTemp.getReturnCodeStr());
      msg.append("\",\"");
      msg.append("message");
      msg.append("\":\"");
      msg.append(hrcInfoTemp.getReasonPhrase());
      msg.append("\",\"detail\":");
      msg.append("\"aiConvert Throwable\"}");

      return msg.toString();
    }
  }
}
