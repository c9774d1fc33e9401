package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The SOAP body of a software-list request: the user, the device serial number, and the product and
 * language codes of the list asked for.
 */
@Root(name = "getSoftList", strict = false)
public class SoapRequestBodyBean {
    @Element(name = "cc", required = false)
    String userId;
    @Element(name = "serialNo", required = false)
    String serialNo;
    @Element(name = "productType", required = false)
    String productType;
    @Element(name = "lanId", required = false)
    String lanId;

    public SoapRequestBodyBean(String userId, String serialNo, String productType, String lanId) {
        this.userId = userId;
        this.serialNo = serialNo;
        this.productType = productType;
        this.lanId = lanId;
    }
}
