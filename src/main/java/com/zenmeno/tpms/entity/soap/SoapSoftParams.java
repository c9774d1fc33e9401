/*
 * Pairs a request header with a getSoftList body under one Envelope root, so Simple XML writes
 * them as its Header and Body elements; either part may be left null.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A software-list request envelope: its header and its body.
 */
@Root(name = "Envelope", strict = false)
public class SoapSoftParams {
    @Element(name = "Header", required = false)
    RequestHeader header;
    @Element(name = "Body", required = false)
    SoapRequestBodyBean body;

    public SoapSoftParams(RequestHeader header, SoapRequestBodyBean body) {
        this.header = header;
        this.body = body;
    }
}
