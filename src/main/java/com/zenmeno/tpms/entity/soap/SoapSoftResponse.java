/*
 * Reads a software-list answer: the Envelope's Body maps to the nested SoapSoftResponseBody, whose
 * return element maps to a SoftReturn, and strict = false lets any other element pass unread.
 */
package com.zenmeno.tpms.entity.soap;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * A software-list answer envelope; its body holds the list's return element.
 */
@Root(name = "Envelope", strict = false)
public class SoapSoftResponse {
    @Element(name = "Body", required = false)
    SoapSoftResponseBody soapSoftResponseBody;

    /**
     * Null when the answer has no Body element, since that element is optional.
     */
    public SoapSoftResponseBody getSoapSoftResponseBody() {
        return soapSoftResponseBody;
    }

    @Root(name = "Body", strict = false)
    public static class SoapSoftResponseBody {
        @Element(name = "return", required = false)
        SoftReturn softReturn;

        public SoftReturn getSoftReturn() {
            return softReturn;
        }
    }
}
