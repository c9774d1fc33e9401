package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The SOAP header of a software-list request: who asks, and the request's signature.
 */
@Root(name = "authenticate", strict = false)
public class RequestHeader {
    @Element(name = "app_id", required = false)
    String userId;
    @Element(name = "sign", required = false)
    String sign;

    public RequestHeader(String userId, String sign) {
        this.userId = userId;
        this.sign = sign;
    }
}
