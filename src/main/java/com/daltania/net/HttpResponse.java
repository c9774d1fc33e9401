/*
 * Holds the outcome of one HTTP exchange: status code, content length and encoding, headers, the
 * connection object, and a result value whose form is named by a return type string checked
 * against HttpReturnTypeEnum. Setters fill it field by field. The header getters flatten the
 * multi-valued header map into comma-joined strings. Constructors seed a content length of -1, and
 * the no-arg one also seeds status 500.
 */
package com.daltania.net;

import com.daltania.log.Log;
import com.daltania.log.LogFactory;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HttpResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private static Log LOG = LogFactory.getLogger(HttpResponse.class);

    private String contentEncoding;
	
	/**
	 * -1 marks an unknown length. Both constructors set it explicitly, so a fresh object does not
	 * report the long default of 0.
	 */
	private long contentLengthLong;
	
	private int httpStatusCode;

	/**
	 * Kept as a plain Object so any connection kind can be stored; callers must cast it back
	 * themselves.
	 */
	private Object httpConnection;

	/**
	 * Holds a canonical HttpReturnTypeEnum string when set through the one- or two-argument
	 * constructor or setReturnType; the no-arg constructor leaves it null.
	 */
	private String returnType;
	
	/**
	 * Stored exactly as passed to setResponseHeaders, with no copy made. It may be null, and the
	 * getters treat null and empty alike.
	 */
	private Map<String, List<String>> responseHeaders;
	
	private Object returnValue;

	public HttpResponse() {
		super();
		// Starts at 500, so a response that is never filled in reads as a server error rather than
		// as success.
		this.httpStatusCode = 500;
		this.contentLengthLong = -1L;
	}

	public HttpResponse(int httpStatusCode) {
		// Delegates with TEXT's string, so this form always ends up with the return type "text".
		this(httpStatusCode, HttpReturnTypeEnum.TEXT.getHttpReturnType());
	}
	
	public HttpResponse(int httpStatusCode, String returnType) {
		super();
		this.contentLengthLong = -1L;
		this.httpStatusCode = httpStatusCode;
        // The lookup trims and ignores case. For example, " Byte[] " resolves to BYTE_ARR and is
        // stored in its canonical form "byte[]".
        final HttpReturnTypeEnum httpReturnTypeEnum = HttpReturnTypeEnum.toHttpReturnTypeEnum(returnType);
        if (httpReturnTypeEnum == null) {
            // A blank or unrecognised name throws here instead of leaving returnType unset.
            throw new IllegalArgumentException("returnType="+returnType+" httpReturnTypeEnum="+httpReturnTypeEnum);
        } else {
            //Everything OK
        }
		this.returnType = httpReturnTypeEnum.getHttpReturnType();
	}

	public String getContentEncoding() {
        return contentEncoding;
    }

    /**
	 * 
	 * @return Returns the content length
	 */
	public long getContentLengthLong() {
		return contentLengthLong;
	}

    /**
     * Returns Content-Type as string.
     * @return Last Content-Type string
     */
    public String getContentType() {
        // HttpHeaderUtil.getHeader decides how the name is matched; only the last value of the
        // returned list is used.
        List<String> contentTypeList = HttpHeaderUtil.getHeader(responseHeaders, "Content-Type");
        // A missing list is counted as -1, so a null list and an empty list both reach the null
        // return.
        int contentTypeListSize = contentTypeList == null ? -1 : contentTypeList.size();
        if (contentTypeListSize > 0) {
            return contentTypeList.get(contentTypeListSize-1);
        } else {
            return null;
        }
    }

    public String getFlatResponseHeaderValue(String headerName) {
        if (responseHeaders == null) {
            return null;
        } else {
            //OK
        }
        if (headerName == null) {
            // A null name is looked up as the literal key "null".
            headerName = "null";
        } else {
            //OK
        }
        List<String> headerList = null;
        // Tries the exact name, then all lower case, then all upper case. A mixed form such as
        // "content-Type" will not find a key stored as "Content-type".
        if (responseHeaders.containsKey(headerName)) {
            headerList = responseHeaders.get(headerName);
        } else if (responseHeaders.containsKey(headerName.toLowerCase(Locale.US))) {
            headerList = responseHeaders.get(headerName.toLowerCase(Locale.US));
        } else if (responseHeaders.containsKey(headerName.toUpperCase(Locale.US))) {
            headerList = responseHeaders.get(headerName.toUpperCase(Locale.US));
        } else {
            headerList = null;
        }
        if (headerList == null) {
            return null;
        } else if (headerList.isEmpty()) {
            // An empty list gives "", which keeps a present-but-empty header distinct from an
            // absent one (null).
            return "";
        } else {
            //OK
        }
        StringBuilder headerValueBuilder = new StringBuilder();
        for (String value : headerList) {
            // Each value is prefixed with a comma. For example, ["a","b"] builds ",a,b", and the
            // leading comma is cut below to give "a,b".
            headerValueBuilder.append(',').append(value);
        }
        if (headerValueBuilder.length() >= 1) {
            headerValueBuilder.delete(0, 1);     // Remove extra comma
        }
        return headerValueBuilder.toString();
    }

    public Map<String, String> getFlatResponseHeaders() {
        if (responseHeaders == null || responseHeaders.isEmpty()) {
            return Collections.emptyMap();
        } else {
            //OK
        }
        Map<String, String> flatHeaders = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> entry : responseHeaders.entrySet()) {
            StringBuilder headerValueBuilder = new StringBuilder();
            if (entry.getValue() == null) {
                // A header whose value list is null is dropped entirely rather than mapped to "".
                continue;
            } else {
                //OK
            }
            for (String value : entry.getValue()) {
                headerValueBuilder.append(',').append(value);
            }
            if (headerValueBuilder.length() >= 1) {
                headerValueBuilder.delete(0, 1);     // Remove extra comma
            }
            // Keys are lower-cased with Locale.US, so callers must look up lower-case names; a
            // null key becomes "null". When two keys differ only in case, whichever the HashMap
            // iteration reaches last overwrites the other.
            final String headerName = entry.getKey() == null ? "null" : entry.getKey().toLowerCase(Locale.US);
            final String headerValue = headerValueBuilder.toString();
            if (LOG.isDebugEnabled()) {
                LOG.debug("headerName="+headerName+" headerValue="+headerValue);
            } else {
                //Only for debug
            }
            flatHeaders.put(headerName, headerValue);
        }
        
        // Callers get a read-only map, so the flattened result cannot be altered after it is
        // built.
        return Collections.unmodifiableMap(flatHeaders);
    }

	/**
	 * 
	 * @return Returns saved HTTP-connection object
	 */
	public Object getHttpConnection() {
		return httpConnection;
	}

	/**
	 * 
	 * @return Returns HTTP status code
	 */
	public int getHttpStatusCode() {
		return httpStatusCode;
	}

	public Map<String, List<String>> getResponseHeaders() {
        if (responseHeaders == null || responseHeaders.isEmpty()) {
            return Collections.emptyMap();
        } else {
            // This is a read-only view over the stored map, not a copy. Changes the caller makes
            // to the map it passed to setResponseHeaders still show through.
            return Collections.unmodifiableMap(responseHeaders);
        }
    }

	/**
	 * 
	 * @return Returns return type
	 */
	public String getReturnType() {
		return returnType;
	}

	/**
	 * 
	 * @return Returns reference to return object.
	 */
	public Object getReturnValue() {
		return returnValue;
	}

	public void setContentEncoding(String contentEncoding) {
        this.contentEncoding = contentEncoding;
    }

    /**
	 * 
	 * @param contentLength
	 *            Content length in bytes
	 */
	public void setContentLengthLong(long contentLength) {
		this.contentLengthLong = contentLength;
	}

	/**
	 * 
	 * @param httpConnection
	 *            Sets HTTP connection object
	 */
	public void setHttpConnection(Object httpConnection) {
		this.httpConnection = httpConnection;
	}
	
	/**
	 * 
	 * @param httpStatusCode
	 *            Sets HTTP return status code
	 */
	public void setHttpStatusCode(int httpStatusCode) {
		this.httpStatusCode = httpStatusCode;
	}

    public void setResponseHeaders(Map<String, List<String>> responseHeaders) {
        this.responseHeaders = responseHeaders;
    }

    /**
	 * 
	 * @param returnType
	 *            Sets return type. Must match one of the {@link HttpReturnTypeEnum} values
	 */
	public void setReturnType(String returnType) {
        // Uses the same lookup and rejection as the two-argument constructor, and stores the
        // canonical string, not the caller's spelling.
        final HttpReturnTypeEnum httpReturnTypeEnum = HttpReturnTypeEnum.toHttpReturnTypeEnum(returnType);
        if (httpReturnTypeEnum == null) {
            throw new IllegalArgumentException("returnType="+returnType+" httpReturnTypeEnum="+httpReturnTypeEnum);
        } else {
            //Everything OK
        }
		this.returnType = httpReturnTypeEnum.getHttpReturnType();
	}

	/**
	 * 
	 * @param returnValue
	 * 			Sets return value
	 */
	public void setReturnValue(Object returnValue) {
		this.returnValue = returnValue;
	}

	/**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        // Only the starting buffer size; the builder grows if the output is longer.
        final int initialCapacity = 1000;
        StringBuilder builder = new StringBuilder(initialCapacity);
        builder.append("HttpResponse [httpStatusCode=");
        builder.append(httpStatusCode);
        builder.append(", returnType=");
        builder.append(returnType);
        builder.append(", contentLengthLong=");
        builder.append(contentLengthLong);
        builder.append(", contentEncoding=");
        builder.append(contentEncoding);
        builder.append(", returnValue=");
        builder.append(returnValue);
        builder.append(", responseHeaders=");
        // Uses the map's own toString. The connection object is left out of the output.
        builder.append(responseHeaders);
        builder.append("]");
        return builder.toString();
    }

}
